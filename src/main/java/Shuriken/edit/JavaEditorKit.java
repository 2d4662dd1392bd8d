package Shuriken.edit;

import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Document;
import javax.swing.text.ViewFactory;

/**
 * Editor kit for "text/java": Java documents shown through the views of its one JavaContext.
 */
public class JavaEditorKit extends DefaultEditorKit {

	private final JavaContext preferences = new JavaContext();

	public String getContentType() { return "text/java"; }

	public JavaContext getStylePreferences() { return preferences; }

	public ViewFactory getViewFactory() { return preferences; }

	public Document createDefaultDocument() { return new JavaDocument(); }
}
