package Shuriken.jar;

import java.util.Vector;
import java.util.zip.ZipEntry;

/**
 * Inform the world of ZIP operations.
 */
public class JarObserverContainer extends Vector implements JarObserver
{
	/**
	 * <code>addObserver</code> adds an observer to the observer list.
	 */
	public void addObserver( JarObserver observer )
	{
		// Duplicates are ignored, so each observer hears each event once.
		if( false == contains( observer ) )
		{
			add( observer );
		}
	}

	/**
	 * <code>end</code> is called when the ZIP operation is done.
	 */
	public void end()
	{
		// Observers are notified in the order they were added, on the caller's thread. The loop
		// re-reads size() each pass, so removing an observer during a callback shifts the later
		// observers and the next one is skipped.
		for( int i = 0; i < size(); i ++ )
		{
			( (JarObserver) elementAt(i) ).end();
		}
	}

	/**
	 * <code>removeObserver</code> removes an observer to the observer
	 * list.
	 */
	public void removeObserver( JarObserver observer )
	{
		if( contains( observer ) )
		{
			// Vector.remove(Object) drops the first element equal to the observer.
			remove( observer );
		}
	}

	/**
	 * <code>setCount</code> is called to inform the number of files
	 * that will be added.
	 */
	public void setCount( int number )
	{
		for( int i = 0; i < size(); i ++ )
		{
			( (JarObserver) elementAt(i) ).setCount( number );
		}
	}

	/**
	 * <code>setError</code> is called if an exception while adding a
	 * file is raised.
	 */
	public void setError( String errorMessage )
	{
		for( int i = 0; i < size(); i ++ )
		{
			( (JarObserver) elementAt(i) ).setError( errorMessage );
		}
	}

	/**
	 * <code>setNext</code> is called every time a file has been
	 * added.
	 */
	public void setNext( ZipEntry entry )
	{
		for( int i = 0; i < size(); i ++ )
		{
			( (JarObserver) elementAt(i) ).setNext( entry );
		}
	}

	/**
	 * <code>start</code> is called when the ZIP operation is started.
	 */
	public void start()
	{
		for( int i = 0; i < size(); i ++ )
		{
			( (JarObserver) elementAt(i) ).start();
		}
	}
}
