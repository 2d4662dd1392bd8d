package Shuriken.jar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

/**
 * Writes the jar file, telling the observers of each entry added.
 */
public class JarCompress extends AbstractJarCompress
{
	protected JarOutputStream mOut;

	public JarCompress( File compressedFile )
	{
		super( compressedFile );
	}

	/**
	 * Create the jar file.
	 */
	public void open() throws Exception
	{
		mOut = new JarOutputStream( new FileOutputStream( mCompressedFile ) );
		mObserverCont.start();
	}

	/**
	 * Write the file's bytes as the entry zipName; a file that can't be read adds no entry and is
	 * reported as an error.
	 */
	public void addFile( File in, String zipName )
	{
		try
		{
			byte[] data = Files.readAllBytes( in.toPath() );
			JarEntry entry = new JarEntry( zipName );
			mOut.putNextEntry( entry );
			mOut.write( data );
			mOut.closeEntry();
			mObserverCont.setNext( entry );
		}
		catch( IOException e )
		{
			mObserverCont.setError( in.getPath() + ": " + e );
		}
	}

	public void setCompressionLevel( int level )
	{
		mOut.setLevel( level );
	}

	/**
	 * Finish the jar file.
	 */
	public void close()
	{
		try
		{
			mOut.close();
		}
		catch( IOException e )
		{
			mObserverCont.setError( e.toString() );
		}
		mObserverCont.end();
	}
}
