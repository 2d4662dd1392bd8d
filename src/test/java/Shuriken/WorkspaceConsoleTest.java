/*
 * Tests the workspace dialog, the console's typed commands and compiling the open file with the
 * JDK. console, type and colourOf are the shared steps. console opens the console window from the
 * Build menu, type fires a command from its text field as Enter would, and colourOf reads the
 * foreground colour where a text last appears in the output. Compile runs are awaited until the
 * class file exists and the output ends with the finish line.
 */
package Shuriken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Shuriken.model.JamFileModel;
import Shuriken.view.ConsoleView;
import Shuriken.view.WorkSpaceView;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JOptionPane;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.Test;

/** Workspaces, the console and compiling with the JDK. */
public class WorkspaceConsoleTest {

	@Test
	public void aWorkspaceIsCreatedOrOpened() throws Exception {
		View view = IDE.view();
		// Ok with the name Work creates workspace/Work under IDE.dir, holding a Work.java whose
		// only text is a comment line, makes it the tree root and fills the JAM model.
		IDE.edt(() -> view.menuBarView.button1.doClick());
		WorkSpaceView ws = IDE.window(WorkSpaceView.class);
		IDE.edt(() -> ws.textField.setText("Work"));
		IDE.click(ws, "Ok");
		File work = new File(IDE.dir, "workspace/Work");
		IDE.await(() -> !ws.isShowing());
		assertEquals("//Work.java", new String(Files.readAllBytes(new File(work, "Work.java").toPath())));
		assertEquals(work, view.fileExplorerView.getTree().getModel().getRoot());
		JamFileModel jam = view.getModel().getJamFileModel();
		// JAM rows 0, 3 and 6 hold the name, the name with .jar added, and the name again.
		assertEquals("Work", jam.getValueAt(0, 1));
		assertEquals("Work.jar", jam.getValueAt(3, 1));
		assertEquals("Work", jam.getValueAt(6, 1));

		// The root is moved away so the second run can show that choosing an existing workspace
		// sets it back.
		IDE.edt(() -> view.getModel().getFileSystemModel().setRoot(IDE.dir.getPath()));
		IDE.edt(() -> view.menuBarView.button1.doClick());
		WorkSpaceView again = IDE.window(WorkSpaceView.class);
		IDE.edt(() -> again.textField.setText("Work"));
		// A YES answer is set up for the dialog raised by the existing name; the workspace then
		// opens as root.
		IDE.answer(JOptionPane.YES_OPTION);
		IDE.click(again, "Ok");
		IDE.await(() -> work.equals(view.fileExplorerView.getTree().getModel().getRoot()));
	}

	static ConsoleView console() throws Exception {
		IDE.menu("Build", "Console");
		return IDE.window(ConsoleView.class);
	}

	static void type(ConsoleView console, String command) throws Exception {
		IDE.edt(() -> {
			console.textField.setText(command);
			console.textField.postActionEvent();
		});
	}

	/**
	 * Looks up the last occurrence so the newest output line is the one whose colour is read.
	 */
	static Color colourOf(ConsoleView console, String text) {
		StyledDocument doc = console.editPane.getStyledDocument();
		int at = console.editPane.getText().lastIndexOf(text);
		return StyleConstants.getForeground(doc.getCharacterElement(at).getAttributes());
	}

	@Test
	public void theConsoleRunsTypedCommands() throws Exception {
		IDE.view();
		File sub = new File(IDE.dir, "c1");
		sub.mkdir();
		Files.write(new File(sub, "X.java").toPath(), "class X {}".getBytes());
		ConsoleView console = console();
		// A bare cd comes first, then cd c1, after which pwd must print sub's path as the last
		// line.
		type(console, "cd");
		type(console, "cd c1");
		type(console, "pwd");
		assertTrue(console.editPane.getText().endsWith(sub.getPath() + "\n"));
		type(console, "ls");
		// ls output starts after its echoed command line, one name per line.
		assertTrue(console.editPane.getText().endsWith(">  ls\nX.java\n"));
		type(console, "javac X.java");
		IDE.await(() -> new File(sub, "X.class").exists() && console.editPane.getText().endsWith(">finish....\n"));
		Files.write(new File(sub, "W.java").toPath(), "class W {}".getBytes());
		// ijavac takes the file, the word jade and a class folder as its arguments.
		type(console, "ijavac W.java jade " + new File("stubs/sdk/common/api/classes").getAbsolutePath());
		IDE.await(() -> new File(sub, "W.class").exists() && console.editPane.getText().endsWith(">finish....\n"));
		type(console, "cd ..");
		type(console, "dir");
		// dir marks folders with a trailing slash.
		assertTrue(console.editPane.getText().contains("c1/\n"));
		type(console, "cd nothere");
		// Failed commands are reported in red.
		assertEquals(Color.red, colourOf(console, "> Can't find files"));
		type(console, "bogus");
		assertEquals(Color.red, colourOf(console, "> Can't find a Command"));

		IDE.click(console.menuBar, "Close");
		IDE.await(() -> !console.isShowing());
	}

	@Test
	public void theOpenFileCompilesWithTheJdk() throws Exception {
		View view = IDE.view();
		File dir = Files.createTempDirectory(IDE.dir.toPath(), "jdk").toFile();
		File good = new File(dir, "Y.java");
		Files.write(good.toPath(), "class Y {}".getBytes());
		IDE.open(good);
		IDE.menu("Build", "Compile with JDK");
		ConsoleView console = IDE.window(ConsoleView.class);
		IDE.await(() -> new File(dir, "Y.class").exists() && console.editPane.getText().endsWith(">finish....\n"));

		File bad = new File(dir, "Z.java");
		Files.write(bad.toPath(), "class Z { int }".getBytes());
		IDE.open(bad);
		IDE.menu("Build", "Compile with JDK");
		// A syntax error is reported with file and line number, shown in red, and no class file is
		// written.
		IDE.await(() -> console.editPane.getText().contains("Z.java:1: error"));
		assertEquals(Color.red, colourOf(console, "Z.java:1: error"));
		assertFalse(new File(dir, "Z.class").exists());
	}
}
