package Shuriken.edit;

import javax.swing.text.PlainDocument;
import javax.swing.undo.UndoManager;

/**
 * The plain-text document of the Java editor; its undo manager records every edit.
 */
public class JavaDocument extends PlainDocument {

	private final UndoManager undo = new UndoManager();

	public JavaDocument() {
		addUndoableEditListener(undo);
	}

	public UndoManager getUndo() { return undo; }
}
