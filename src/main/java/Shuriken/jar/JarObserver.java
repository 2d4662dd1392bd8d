package Shuriken.jar;

import java.util.zip.ZipEntry;

/**
 * Inform the world of ZIP operations.
 */
public interface JarObserver
{
	/**
	 * <code>end</code> is called when the ZIP operation is done.
	 */
	public abstract void end();

	/**
	 * <code>setCount</code> is called to inform the number of files
	 * that will be added.
	 */
	public abstract void setCount( int number );

	/**
	 * <code>setError</code> is called if an exception while adding a
	 * file is raised.
	 */
	public abstract void setError( String errorMessage );

	/**
	 * <code>setNext</code> is called every time a file has been
	 * added.
	 */
	public abstract void setNext( ZipEntry entry );

	/**
	 * <code>start</code> is called when the ZIP operation is started.
	 */
	public abstract void start();
}
