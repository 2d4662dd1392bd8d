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

public class AuthorHTML extends JFrame  implements HyperlinkListener
{
	JEditorPane html;


	/**
	 * Runs twice on the event thread. The first pass loads the page, and the second, with url
	 * null, restores the saved cursor. It keeps url and cursor in the frame's fields, so a second
	 * loader created before the first finishes overwrites them.
	 */
	class PageLoader implements Runnable {
		PageLoader( URL url, Cursor cursor ) {
			AuthorHTML.this.url = url;
			AuthorHTML.this.cursor = cursor;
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
					// If loading fails, the pane is put back on the document it showed before.
					html.setDocument( doc );
					getToolkit().beep();
				}
				finally {
					// schedule the cursor to revert after
					// the paint has happened.
					url = null;
					// url is cleared in finally, so the requeued pass always takes the restore
					// branch, even after a failed load.
					SwingUtilities.invokeLater( this );
				}
			}
		}
	}

	public AuthorHTML()
	{

		super( "About iShuriken's Author" );
		rootPane.setBorder( BorderFactory.createEtchedBorder() );
		rootPane.setLayout( new BorderLayout() );

		AccessibleContext ac = getAccessibleContext();
		ac.setAccessibleName( "html" );
		ac.setAccessibleDescription( "A panel for viewing HTML documents, and following their links" );

		try  {
			URL url = null;
			File baseDir;
			File imageDir;
			File inFile;
			String filename;

			// construct the path to images/author.html
			filename = System.getProperty("user.dir");
			// The page is resolved against user.dir, so it is found only when the program runs
			// from the directory holding images/author.html.
			baseDir = new File(new File(filename).getPath());
			imageDir = new File(baseDir,"images");
			inFile = new File(imageDir.getPath(),"author.html");

			filename = new String( "file:" + inFile.getPath() );
			try {
				url = new URL(filename);
			} catch(MalformedURLException e) {
				System.err.println("Attempted to open intro.html but can't find it" +
									 "with  a bad URL:" + url );
				url = null;
			}
			// If no URL could be built, html stays null and the frame is never sized or shown.
			if( url != null ) {
				// Throws IOException if the file cannot be read; the catch below reports it and
				// the frame is not shown.
				html = new JEditorPane(url);
				html.setEditable(false);

				html.addHyperlinkListener( this );

				JScrollPane scroller = new JScrollPane();
				JViewport vp = scroller.getViewport();
				vp.add(html);
				vp.setBackingStoreEnabled(true);
				rootPane.add( scroller, BorderLayout.CENTER );
				setSize( 400, 300 );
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
	 * Field initializers run after super() and before the constructor body, so rootPane is set
	 * before the constructor uses it.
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
		// The load is queued with invokeLater, so the wait cursor can show first. A null u skips
		// loading and only restores the saved cursor.
		Cursor c = html.getCursor();
		Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
		html.setCursor(waitCursor);
		SwingUtilities.invokeLater( new PageLoader( u, c ) );
	}
}
