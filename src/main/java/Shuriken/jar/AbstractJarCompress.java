package Shuriken.jar;

import java.io.File;

/**
 * Perform ZIP compression.
 */
abstract public class AbstractJarCompress
{
	protected File mCompressedFile;
	protected JarObserverContainer mObserverCont;
	
	/**
	 * Set the compressed file.
	 */
	public AbstractJarCompress( File compressedFile )
	{
		// Each compressor owns its own observer list; observers added to one instance are not
		// notified by another.
		mCompressedFile = compressedFile;
		mObserverCont = new JarObserverContainer();
	}

	/**
	 * Add a single file or recursively add several files to the 
	 * current ZIP file.
	 */
	private void addFile( File in,
						  File base,
						  boolean doRecurse,
						  boolean removeBaseDir,
						  boolean firstInRecursion,
						  int compressionLevel )
	{
		if( in.isDirectory() == false )
		{
			String fileName = in.getAbsolutePath();
			String baseName = base.getAbsolutePath();
			String lastComponent = in.getName();

			String pathInZip;
			if( removeBaseDir && fileName.startsWith(baseName) )
			{
				pathInZip = fileName.substring( baseName.length() );
			}
			else
			{
				pathInZip = fileName;
			}

			// The level is set again before every file, so one call's level applies to all files
			// it adds.
			setCompressionLevel( compressionLevel );
			// The entry keeps the file's path below the base, with '/' and no leading separator:
			// base /a and file /a/b/c.txt give "b/c.txt".
			addFile( in, pathInZip.replace( File.separatorChar, '/' ).replaceFirst( "^/+", "" ) );
		}
		else if( firstInRecursion || doRecurse )
		{
			// The first directory is always listed. Subdirectories are entered only when doRecurse
			// is true, so without it only the direct files of that directory are added.
			File[] files = in.listFiles();
			for( int i = 0; files != null && i < files.length; i++ )
			{
				addFile( files[i],
						 base,
						 doRecurse,
						 removeBaseDir,
						 false /* firstInRecursion */,
						 compressionLevel );
			}
		}
	}

	/**
	 * Add a single file to the opened ZIP file.
	 */
	abstract protected void addFile( File in, String zipName );

	/**
	 * Add a single directory or file to the current ZIP file.
	 */
	public void addFile( File in,
						 boolean doRecurse,
						 boolean removeBaseDir,
						 int compressionLevel )
	{
		// Uses the parent directory as the base and marks this as the first call, so a directory
		// passed here is listed even when doRecurse is false.
		addFile( in,
				 in.getParentFile(),
				 doRecurse,
				 removeBaseDir,
				 true /* firstInRecursion */,
				 compressionLevel );
	}

	/**
	 * Add observer.
	 */
	public void addObserver( JarObserver obs )
	{
		mObserverCont.addObserver( obs );
	}

	/**
	 * Close ZIP file.
	 */
	abstract public void close();

	/**
	 * Open ZIP file.
	 */
	abstract public void open() throws Exception;

	/**
	 * Remove observer.
	 */
	public void removeObserver( JarObserver obs )
	{
		mObserverCont.removeObserver( obs );
	}

	/**
	 * Set ZIP compression level.
	 */
	abstract protected void setCompressionLevel( int level );

	/**
	 * @return Compressed file's path.
	 */
	public String toString()
	{
		return mCompressedFile.getAbsolutePath();
	}
}
