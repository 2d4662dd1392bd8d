package Shuriken.edit;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

import javax.swing.event.DocumentEvent;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.PlainView;
import javax.swing.text.Segment;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.Utilities;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * One style per token, and the factory of the views that paint each token in the foreground
 * colour of its style.
 */
public class JavaContext extends StyleContext implements ViewFactory {

	private final Style[] tokenStyles = new Style[Token.all.length];
	private JavaView view;

	public JavaContext() {
		Style parent = getStyle(DEFAULT_STYLE);
		for (int i = 0; i < Token.all.length; i++) {
			if (Token.all[i] != null)
				tokenStyles[i] = addStyle(Token.all[i].toString(), parent);
		}
		StyleConstants.setForeground(tokenStyles[Token.STRINGVAL.getScanValue()], new Color(0, 128, 0));
	}

	/** The style of the token with that scan value, or null where no token has it. */
	public Style getStyleForScanValue(int value) {
		return value >= 0 && value < tokenStyles.length ? tokenStyles[value] : null;
	}

	/** The view made last, the one of the editor's current document. */
	public JavaView getView() { return view; }

	public View create(Element elem) {
		view = new JavaView(elem);
		return view;
	}

	/**
	 * Paints its lines token by token. The tokens of the whole document are scanned again after
	 * each change, since an opened or closed block comment changes the lines after it.
	 */
	public class JavaView extends PlainView {

		private Token[] marks;

		JavaView(Element elem) {
			super(elem);
		}

		protected float drawUnselectedText(Graphics2D g, float x, float y, int p0, int p1)
				throws BadLocationException {
			if (marks == null)
				marks = Token.scan(getDocument().getText(0, getDocument().getLength()));
			Segment text = getLineBuffer();
			for (int start = p0, end; start < p1; start = end) {
				Token token = marks[start];
				for (end = start + 1; end < p1 && marks[end] == token; end++);
				g.setColor(token == null ? getContainer().getForeground()
						: StyleConstants.getForeground(tokenStyles[token.getScanValue()]));
				getDocument().getText(start, end - start, text);
				x = Utilities.drawTabbedText(text, x, y, g, this, start);
			}
			return x;
		}

		public void insertUpdate(DocumentEvent e, Shape a, ViewFactory f) {
			marks = null;
			super.insertUpdate(e, a, f);
			getContainer().repaint();
		}

		public void removeUpdate(DocumentEvent e, Shape a, ViewFactory f) {
			marks = null;
			super.removeUpdate(e, a, f);
			getContainer().repaint();
		}
	}
}
