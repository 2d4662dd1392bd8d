/*
 * Drives the shared IDE's editor through its file tree, menu buttons, dialogs and keys, then
 * checks the text, the open file, the files on disk and the status line. setUp gives each test a
 * new temporary folder as the tree's root. Dialogs are answered by helper threads started before
 * the click, since that click runs inside invokeAndWait and would block on a modal dialog.
 */
package Shuriken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Shuriken.edit.Token;
import Shuriken.model.EmacsModel;
import Shuriken.model.FileSystemModel;
import Shuriken.resource.ResourceFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.Test;

/** Open, New, Save and the Java editor. */
public class EditorTest {
	View view;
	JEditorPane editor;
	EmacsModel emacsModel;
	File dir;

	@Before
	public void setUp() throws Exception {
		view = IDE.view();
		editor = view.emacsView.getEditor();
		emacsModel = view.getModel().getEmacsModel();
		dir = Files.createTempDirectory(IDE.dir.toPath(), "ed").toFile();
		FileSystemModel model = view.getModel().getFileSystemModel();
		// Setting the root and firing the structure change both run on the event thread, so the
		// tree shows the new folder before the test selects anything in it.
		IDE.edt(() -> {
			model.setRoot(dir.getPath());
			model.fireStructureChanged();
		});
	}

	void select(File file) throws Exception {
		JTree tree = view.fileExplorerView.getTree();
		IDE.edt(() -> tree.setSelectionPath(file.equals(dir) ? new TreePath(dir) : new TreePath(new Object[] {dir, file})));
	}

	File write(String name, String text) throws Exception {
		File f = new File(dir, name);
		Files.write(f.toPath(), text.getBytes());
		IDE.edt(() -> view.fileReloadAction.execute());
		return f;
	}

	static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()));
	}

	@Test
	public void filesOpenFromTheTreeAndFromTheOpenDialog() throws Exception {
		File b = write("B.java", "class B {}");
		File notes = write("notes.txt", "notes");
		File cls = write("B.class", "xx");
		select(b);
		assertEquals("class B {}", editor.getText());
		assertEquals(b, emacsModel.getFile());

		// A .class file is not opened, so the editor keeps B's text.
		select(cls);
		assertEquals("class B {}", editor.getText());
		// The first answer, No, keeps B when the text file is selected; the later Yes lets
		// notes.txt replace it.
		IDE.answer(JOptionPane.NO_OPTION);
		select(notes);
		assertEquals("class B {}", editor.getText());
		select(b);
		IDE.answer(JOptionPane.YES_OPTION);
		select(notes);
		assertEquals("notes", editor.getText());

		File c = write("C.java", "class C {}");
		IDE.choose(c);
		// With the chooser answer already waiting, button3 opens C.java through the open dialog.
		IDE.edt(() -> view.menuBarView.button3.doClick());
		assertEquals("class C {}", editor.getText());
		assertEquals(c, emacsModel.getFile());
		JFileChooser chooser = ((Shuriken.action.FileOpenAction) view.getAction("FileOpenAction")).fileOpenView.fileChooser;
		assertEquals("(*.java)", chooser.getFileFilter().getDescription());
		assertFalse(chooser.getFileFilter().accept(notes));
	}

	/** Whether this process holds the file open. */
	static boolean isOpen(File f) throws Exception {
		// Each entry of /proc/self/fd links to a file this process holds open, and its canonical
		// path is that file's path.
		for (File fd : new File("/proc/self/fd").listFiles())
			if (f.getPath().equals(fd.getCanonicalPath())) return true;
		return false;
	}

	@Test
	public void newAndSave() throws Exception {
		select(write("B.java", "class B {}"));
		select(dir);
		IDE.edt(() -> view.menuBarView.button2.doClick());
		// New names the file Untitled in the selected folder but writes nothing to disk until a
		// save.
		assertEquals(new File(dir, "Untitled"), emacsModel.getFile());
		assertEquals("", editor.getText());
		assertFalse(new File(dir, "Untitled").exists());

		IDE.edt(() -> editor.replaceSelection("class D {}"));
		File d = new File(dir, "D.java");
		IDE.choose(d);
		IDE.edt(() -> view.menuBarView.button4.doClick());
		assertEquals("class D {}", read(d));
		// After the save, the written file must no longer be held open.
		assertFalse(isOpen(d));

		File b = write("B.java", "class B {}");
		select(b);
		assertFalse(isOpen(b));
		IDE.edt(() -> editor.replaceSelection("// changed\n"));
		// Ctrl+S saves straight to the opened file, with no chooser shown.
		key(KeyEvent.VK_S);
		assertEquals("// changed\nclass B {}", read(b));
		assertFalse(isOpen(b));

		// An Untitled that is there already is opened and kept.
		File untitled = write("Untitled", "my notes");
		IDE.edt(() -> view.menuBarView.button2.doClick());
		assertEquals("my notes", editor.getText());
		assertEquals("my notes", read(untitled));
	}

	@Test
	public void aSaveThatFailsSaysSoInTheStatusLine() throws Exception {
		File gone = new File(dir, "gone");
		gone.mkdir();
		File g = new File(gone, "G.java");
		Files.write(g.toPath(), "class G {}".getBytes());
		select(dir);
		IDE.open(g);
		// Deleting the file and its folder after opening makes both Ctrl+S and the Save As button
		// fail to write.
		Files.delete(g.toPath());
		Files.delete(gone.toPath());
		key(KeyEvent.VK_S);
		String failed = ResourceFactory.getProperty("SAVE_FAILED");
		assertTrue(view.statusView.textField.getText().startsWith(failed));

		IDE.edt(() -> view.statusView.setStatus(""));
		IDE.choose(g);
		IDE.edt(() -> view.menuBarView.button4.doClick());
		assertTrue(view.statusView.textField.getText().startsWith(failed));
	}

	void key(int code) throws Exception {
		key(editor, code);
	}

	static void key(Component target, int code) throws Exception {
		IDE.edt(() -> {
			KeyEvent e = new KeyEvent(target, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
					InputEvent.CTRL_DOWN_MASK, code, KeyEvent.CHAR_UNDEFINED);
			KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(target, e);
		});
	}

	@Test
	public void emacsKeysMoveAndEdit() throws Exception {
		select(write("E.java", "abc\ndef\n"));
		IDE.edt(() -> editor.setCaretPosition(0));
		// Trace on "abc\ndef\n": Ctrl+F moves to 1, two Ctrl+B stop at 0, Ctrl+E goes to the line
		// end 3, Ctrl+N keeps column 3 on the next line at 4 + 3 = 7, Ctrl+A returns to its start
		// 4, Ctrl+P to 0.
		key(KeyEvent.VK_F);
		assertEquals(1, editor.getCaretPosition());
		key(KeyEvent.VK_B);
		key(KeyEvent.VK_B);
		assertEquals(0, editor.getCaretPosition());
		key(KeyEvent.VK_E);
		assertEquals(3, editor.getCaretPosition());
		key(KeyEvent.VK_N);
		assertEquals(7, editor.getCaretPosition());
		key(KeyEvent.VK_A);
		assertEquals(4, editor.getCaretPosition());
		key(KeyEvent.VK_P);
		assertEquals(0, editor.getCaretPosition());
		// Ctrl+D, Ctrl+Tab, Ctrl+R and Ctrl+H together must turn the first a into a tab.
		key(KeyEvent.VK_D);
		key(KeyEvent.VK_TAB);
		key(KeyEvent.VK_R);
		key(KeyEvent.VK_H);
		assertEquals("\tbc\ndef\n", editor.getText());
		key(KeyEvent.VK_V);
		// Ctrl+V is expected to leave the caret one before the end, at 7.
		assertEquals(editor.getText().length() - 1, editor.getCaretPosition());

		// The keys are this editor's own: Ctrl+H in another editor pane, such as an About
		// window's, leaves this one alone.
		key(new JEditorPane(), KeyEvent.VK_H);
		assertEquals("\tbc\ndef\n", editor.getText());
	}

	@Test
	public void cutCopyPasteAndUndoFromTheMenu() throws Exception {
		select(write("U.java", "one two"));
		// The user clicks into the editor; with no window manager the focus event is handed in.
		IDE.edt(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(editor,
				new FocusEvent(editor, FocusEvent.FOCUS_GAINED)));
		// Trace: cutting 0..4 removes "one ", pasting at 3 gives "twoone "; copying "two" and
		// pasting at 0 gives "twotwoone ".
		IDE.edt(() -> editor.select(0, 4));
		IDE.menu("Edit", "Cut");
		// Menu clicks are queued with invokeLater, so each result is waited for rather than read
		// at once.
		IDE.await(() -> editor.getText().equals("two"));
		IDE.edt(() -> editor.setCaretPosition(3));
		IDE.menu("Edit", "Paste");
		IDE.await(() -> editor.getText().equals("twoone "));
		IDE.edt(() -> editor.select(0, 3));
		IDE.menu("Edit", "Copy");
		IDE.edt(() -> editor.setCaretPosition(0));
		IDE.menu("Edit", "Paste");
		IDE.await(() -> editor.getText().equals("twotwoone "));
		IDE.menu("Edit", "Undo");
		IDE.await(() -> editor.getText().equals("twoone "));
		// The three undos reverse the second paste, the first paste and the cut, in that order.
		IDE.menu("Edit", "Undo");
		IDE.menu("Edit", "Undo");
		IDE.await(() -> editor.getText().equals("one two"));
		// One Undo more than the edits leaves the text the file was opened with.
		IDE.menu("Edit", "Undo");
		// An empty invokeAndWait lets the queued Undo run before the text is read.
		IDE.edt(() -> {});
		assertEquals("one two", editor.getText());
	}

	@Test
	public void commentsStringsAndKeywordsShowInTheirColours() throws Exception {
		select(write("K.java", "/* note\n still */ public class K { String s = \"text\"; }"));
		BufferedImage image = new BufferedImage(editor.getWidth(), editor.getHeight(), BufferedImage.TYPE_INT_RGB);
		IDE.edt(() -> editor.paint(image.getGraphics()));
		assertTrue(shows(image, new Color(120, 50, 0)));
		assertTrue(shows(image, new Color(102, 102, 255)));
		// (0, 128, 0) is the foreground JavaContext sets on the string style, so the literal
		// "text" must be painted in it.
		assertTrue(shows(image, new Color(0, 128, 0)));
	}

	static boolean shows(BufferedImage image, Color colour) {
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (image.getRGB(x, y) == colour.getRGB()) return true;
		return false;
	}

	@Test
	public void scanningRules() {
		// Unescaped, this is a two-line block comment, the keyword int, a string holding an
		// escaped quote, a line comment, a character literal, intx and if.
		String text = "/* int\n int */ int s = \"int\\\" int\"; // int\n'i' intx if";
		Token[] marks = Token.scan(text);
		assertEquals(Token.COMMENT, marks[text.indexOf(" int */")]);
		assertEquals(Token.COMMENT, marks[text.indexOf("*/") + 1]);
		// keywords[26] is "int", so its scan value is 70 + 26.
		assertEquals(70 + 26, marks[text.indexOf(" int s") + 1].getScanValue());
		assertEquals(Token.STRINGVAL, marks[text.indexOf("int\\\"")]);
		// The second int comes after the escaped quote, so the two-character skip over the
		// backslash kept the string open.
		assertEquals(Token.STRINGVAL, marks[text.indexOf("int\";")]);
		assertEquals(Token.COMMENT, marks[text.indexOf("// int") + 3]);
		assertEquals(Token.STRINGVAL, marks[text.indexOf("'i'") + 1]);
		// intx is one longer identifier, not the keyword int, so it stays plain.
		assertNull(marks[text.indexOf("intx")]);
		assertTrue(marks[text.length() - 1].getScanValue() >= 70);
	}
}
