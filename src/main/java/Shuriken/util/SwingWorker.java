package Shuriken.util;

/**
 * Runs construct() on a thread of its own, so long work stays off the event thread.
 */
public abstract class SwingWorker {

	public abstract Object construct();

	public void start() {
		new Thread(new Runnable() {
			public void run() {
				construct();
			}
		}).start();
	}
}
