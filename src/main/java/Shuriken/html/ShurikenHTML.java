package Shuriken.html;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;

public class ShurikenHTML extends JFrame implements HyperlinkListener
{
	JEditorPane html;

	/**
	 * Runs twice on the event thread. With a URL it loads the page, then with url cleared it puts
	 * back the saved cursor. The url and cursor live in the frame's fields, so overlapping loads
	 * overwrite each other's values.
	 */
	class PageLoader implements Runnable {
		PageLoader( URL url, Cursor cursor ) {
			ShurikenHTML.this.url = url;
			ShurikenHTML.this.cursor = cursor;
		}

		public void run() {
			if( url == null ) {
				// restore the original cursor
				html.setCursor( cursor );

				Container parent = html.getParent();
				parent.repaint();
			}
			else {
				Document doc = html.getDocument();
				try {
					html.setPage( url );
				}
				catch( IOException ioe ) {
					// On a failed load, the document shown before is restored and a beep sounds.
					html.setDocument( doc );
					getToolkit().beep();
				}
				finally {
					// schedule the cursor to revert after
					// the paint has happened.
					url = null;
					// Because url is set to null in finally, the requeued pass restores the cursor
					// whether or not setPage succeeded.
					SwingUtilities.invokeLater( this );
				}
			}
		}
	}

	public ShurikenHTML()
	{
		super( "About Shuriken" );
		rootPane.setBorder( BorderFactory.createEtchedBorder() );
		rootPane.setLayout( new BorderLayout() );

		AccessibleContext ac = getAccessibleContext();
		ac.setAccessibleName( "html" );
		ac.setAccessibleDescription( "A panel for viewing HTML documents, and following their links" );

		try {
			URL url = null;
			File baseDir;
			File imageDir;
			File inFile;
			String filename;
			// construct the path to images/author.html


			filename = System.getProperty("user.dir");

			// The path is built from user.dir, so images/author.html must sit under the working
			// directory at startup.
			baseDir = new File(new File(filename).getPath());
			imageDir = new File(baseDir,"images");
			// Opens the same author.html file that AuthorHTML shows, in a larger 600 by 600 frame.
			inFile = new File(imageDir.getPath(),"author.html");
			filename = new String ("file:" + inFile.getPath());
			System.out.println("URLNAME" + filename);
			try {
				url = new URL(filename);
			}
			catch(MalformedURLException e) {
				System.err.println("Attempted to open intro.html but can't find it" +
									 "with  a bad URL:" + url );
				url = null;
			}
			// Without a URL, html remains null and the frame is never shown.
			if( url != null ) {
				// An unreadable file throws IOException here; it is only printed, and nothing is
				// displayed.
				html = new JEditorPane(url);
				html.setEditable(false);

				html.addHyperlinkListener( this );

				JScrollPane scroller = new JScrollPane();
				JViewport vp = scroller.getViewport();
				vp.add(html);
				vp.setBackingStoreEnabled(true);
				rootPane.add( scroller, BorderLayout.CENTER );
				setSize( 600, 600 );
				show();
			}
		}
		catch(MalformedURLException e)  {
			System.err.println( "Malformed URL:" + e );
		}
		catch(IOException e)   {
			System.err.println( "IOException" + e );
		}
	}

	/**
	 * Initialized after super() and before the constructor body, so it is ready when the
	 * constructor runs.
	 */
	JPanel rootPane = (JPanel)getContentPane();
	URL url;
	Cursor cursor;

	/**
	 * called when a HyperlinkEvent occurs.  Implements HyperlinkListener.
	 */
	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			linkActivated(e.getURL());
		}
	}

	/**
	 * follows the reference in an
	 * link.  The given url is the requested reference.
	 * By default this calls setPage,
	 * and if an exception is thrown the original previous
	 * document is restored and a beep sounded.  If an
	 * attempt was made to follow a link, but it represented
	 * a malformed url, this method will be called with a
	 * null argument.
	 *
	 * @param u the URL to follow
	 */
	protected void linkActivated(URL u) {
		// The loader is queued for later so the wait cursor appears before loading. With null u,
		// the loader only restores the saved cursor.
		Cursor c = html.getCursor();
		Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
		html.setCursor(waitCursor);
		SwingUtilities.invokeLater( new PageLoader( u, c ) );
	}
}
