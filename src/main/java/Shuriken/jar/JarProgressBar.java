package Shuriken.jar;

import Shuriken.util.SwingWorker;

import java.awt.Container;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.ProgressMonitor;
import javax.swing.ProgressMonitorInputStream;

/**
 * Reads a file in a background thread while a progress monitor
 * shows how far it has got.
 */

public class JarProgressBar {

	public SwingWorker worker;
	public FileInputStream in;
	public ProgressMonitorInputStream proIn;
	public ProgressMonitor monitor;
	public File file;
	public JarCompress compress; // let Jar compress
	public File jarFile;

	public static int times = 0;

	public JarProgressBar(File file)
	{
		this.file = file;
	}

	/**
	 * Called from the SwingWorker's construct method.
	 */
	public Object doWork() {

		int n;

		try
		{

			// Each read advances the progress monitor. The bytes themselves are discarded; only
			// the progress matters.
			while ((n = proIn.read()) != -1)
			{

				try
				{
					Thread.sleep(0);
				}
				catch (InterruptedException ignore) {}
				// Once the user cancels, the next read from ProgressMonitorInputStream throws
				// InterruptedIOException. The catch below then returns "Interrupted".
				if (monitor.isCanceled()) {
					proIn.close();
					in.close();
				}
			}
			proIn.close();
			return "All Done";

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "Interrupted";

		}
	}

	/**
	 * Open the file with a progress monitor and start reading it.
	 */
	public void start(Container content)
	{
		try
		{
			in = new FileInputStream(file);
		}
		catch (IOException e)
		{
			// A file that can't be read shows no progress.
			e.printStackTrace();
			return;
		}
		proIn = new ProgressMonitorInputStream(content, "add this file to jar file", in);
		monitor = proIn.getProgressMonitor();

		// Zero delays make the dialog appear at once, even for small files.
		monitor.setMillisToDecideToPopup(0);
		monitor.setMillisToPopup(0);

		// read the file in a background thread
		worker = new SwingWorker()
		{
			public Object construct()
			{
				return doWork();
			}
		};
		// Returns immediately; the reading continues on the worker's thread.
		worker.start();
	}
}
