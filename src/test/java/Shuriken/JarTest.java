/*
 * Drives the jar-building and JAM-writing windows through the IDE helper and checks the files they
 * leave on disk. createJar and drag are the shared steps. createJar opens a CreateJarFileView,
 * names the jar, and waits until the view's current JarFileView is for that jar. drag selects a
 * tree node and hands a hand-built drop event to that JarFileView. The tests then read the written
 * jar back with JarFile, or read the JAM text, and compare bytes, entry counts and whole key
 * lines.
 */
package Shuriken;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Shuriken.jar.JarCompress;
import Shuriken.jar.JarObserver;
import Shuriken.resource.ResourceFactory;
import Shuriken.view.CreateJarFileView;
import Shuriken.view.JamFileView;
import Shuriken.view.JarFileView;

import java.awt.Container;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Creating a jar from files dragged onto the table, and writing a JAM file. */
public class JarTest {

	/**
	 * Returns only once the view's JarFileView is the one for this jar, so callers never get an
	 * earlier jar's window; the second call in the first test relies on this to see a fresh table.
	 */
	static JarFileView createJar(View view, File jar) throws Exception {
		IDE.edt(() -> view.menuBarView.button7.doClick());
		CreateJarFileView create = IDE.window(CreateJarFileView.class);
		IDE.choose(jar);
		IDE.click(create, "Open");
		// Waits for Ok to become enabled after the file is chosen, so the click that follows does
		// not land on a disabled button.
		IDE.await(create.okButton::isEnabled);
		IDE.click(create, "Ok");
		IDE.await(() -> view.getJarFileView() != null && view.getJarFileView().getJarFile().equals(jar));
		return view.getJarFileView();
	}

	/** Drags the tree's node of that name onto the table. */
	static void drag(JarFileView jarView, String name) throws Exception {
		// Selects the last row whose node text equals name; getFilename on the next line then
		// supplies the string that the drop carries.
		IDE.edt(() -> {
			for (int row = 0; row < jarView.tree.getRowCount(); row++)
				if (jarView.tree.getPathForRow(row).getLastPathComponent().toString().equals(name))
					jarView.tree.setSelectionRow(row);
		});
		String path = jarView.tree.getFilename();
		JTable table = jarView.fileTableView.table;
		// The file is let go in the middle of the table's area, empty or not.
		Container viewport = table.getParent();
		// For a 400 by 300 viewport the drop point is (200, 150); the assertSame then checks that
		// the table itself, not the viewport, is the deepest component there.
		Point point = new Point(viewport.getWidth() / 2, viewport.getHeight() / 2);
		assertSame(table, SwingUtilities.getDeepestComponentAt(viewport, point.x, point.y));
		// The anonymous subclass acts as a real drag: it offers only the plain string flavour,
		// hands over the path as a StringSelection and ignores acceptDrop, so no drag session is
		// needed.
		DropTargetDropEvent drop = new DropTargetDropEvent(table.getDropTarget().getDropTargetContext(),
				point, DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
			public boolean isDataFlavorSupported(DataFlavor flavor) { return flavor.equals(DataFlavor.stringFlavor); }
			public Transferable getTransferable() { return new StringSelection(path); }
			public void acceptDrop(int action) {}
		};
		IDE.edt(() -> jarView.drop(drop));
	}

	@Test
	public void aJarIsWrittenFromTheDraggedFilesAndItsSizeGoesToTheJam() throws Exception {
		View view = IDE.view();
		File dir = Files.createTempDirectory(IDE.dir.toPath(), "jar").toFile();
		byte[] bytes = {(byte) 0xCA, (byte) 0xFE, 1, 2, 3};
		Files.write(new File(dir, "A.class").toPath(), bytes);
		new File(dir, "folder").mkdir();
		view.getModel().getFileSystemModel().setUserSelectedDirectory(dir);
		File jar = new File(dir, "Demo.jar");

		JarFileView jarView = createJar(view, jar);
		drag(jarView, "A.class");
		// One row named A.class shows the drop added exactly the dragged file.
		assertEquals(1, jarView.fileTableView.table.getRowCount());
		assertEquals("A.class", jarView.fileTableView.table.getValueAt(0, 0));

		List<String> errors = new ArrayList<>();
		// The observer records both error messages and every entry the compressor starts, so the
		// single message expected below proves the folder gave an error and no entry.
		jarView.compress.addObserver(new JarObserver() {
			public void end() {}
			public void setCount(int number) {}
			public void setError(String errorMessage) { errors.add(errorMessage); }
			public void setNext(ZipEntry entry) { errors.add("entry " + entry.getName()); }
			public void start() {}
		});
		jarView.compress.addFile(new File(dir, "folder"), "folder");
		assertEquals(1, errors.size());
		assertTrue(errors.get(0).startsWith(new File(dir, "folder").getPath()));

		// finish writes the jar; it is read only after the window has gone.
		IDE.click(jarView, "finish");
		IDE.await(() -> !jarView.isShowing());
		try (JarFile made = new JarFile(jar)) {
			assertArrayEquals(bytes, made.getInputStream(made.getEntry("A.class")).readAllBytes());
			// The folder that failed earlier left no entry, so A.class is the only one.
			assertNull(made.getEntry("folder"));
			assertEquals(1, made.size());
		}
		IDE.edt(() -> view.menuBarView.button8.doClick());
		JamFileView jam = IDE.window(JamFileView.class);
		// Row 1, column 1 of the JAM window must hold the jar's length as a decimal string, e.g.
		// "512" for a 512-byte jar.
		assertEquals(Long.toString(jar.length()), jam.table.getValueAt(1, 1));
		jam.dispose();

		// A second jar starts with an empty table, so files dropped for the first jar do not carry
		// over.
		JarFileView second = createJar(view, new File(dir, "Second.jar"));
		assertEquals(0, second.fileTableView.table.getRowCount());
		second.dispose();
	}

	@Test
	public void aFolderAddedWithItsSubfoldersKeepsTheirPathsInTheJar() throws Exception {
		// Uses JarCompress without the GUI: open, addFile on res with true, true and 9, then
		// close. Each x.txt holds its own subfolder path, so the checks prove both the entry names
		// and their contents.
		File dir = Files.createTempDirectory("tree").toFile();
		for (String sub : new String[] {"res/a", "res/b"}) {
			new File(dir, sub).mkdirs();
			Files.write(new File(dir, sub + "/x.txt").toPath(), sub.getBytes());
		}
		File jar = new File(dir, "Res.jar");
		JarCompress compress = new JarCompress(jar);
		compress.open();
		compress.addFile(new File(dir, "res"), true, true, 9);
		// close comes before the JarFile reads the finished jar back.
		compress.close();
		try (JarFile made = new JarFile(jar)) {
			assertArrayEquals("res/a".getBytes(), made.getInputStream(made.getEntry("res/a/x.txt")).readAllBytes());
			assertArrayEquals("res/b".getBytes(), made.getInputStream(made.getEntry("res/b/x.txt")).readAllBytes());
		}
	}

	@Test
	public void aJamFileIsWrittenIntoTheSelectedFolderOnceItHasAName() throws Exception {
		View view = IDE.view();
		File dir = Files.createTempDirectory(IDE.dir.toPath(), "jam").toFile();
		view.getModel().getFileSystemModel().setUserSelectedDirectory(dir);
		IDE.menu("Build", "Write JAM...");
		JamFileView jam = IDE.window(JamFileView.class);
		// Rows 0, 5 and 8 of column 1 are set; the checks below match them to the AppName, SPsize
		// and LastModified lines.
		IDE.edt(() -> {
			jam.table.setValueAt("Game", 0, 1);
			jam.table.setValueAt("1024", 5, 1);
			jam.table.setValueAt("Mon, 01 Dec 2026 10:00:00", 8, 1);
		});
		// An OK answer is set up before the first press of ok, which raises the FILENAME_WARNING
		// message while no file name is given.
		IDE.answer(JOptionPane.OK_OPTION);
		IDE.click(jam, "ok");
		IDE.await(() -> ResourceFactory.getProperty("FILENAME_WARNING").equals(IDE.message));
		// Nothing is written while the name is empty.
		assertEquals(0, dir.list().length);

		// With a name set, the second ok writes Game.jam into the selected folder and closes the
		// window.
		IDE.edt(() -> jam.textField.setText("Game.jam"));
		IDE.click(jam, "ok");
		IDE.await(() -> !jam.isShowing());
		String written = new String(Files.readAllBytes(new File(dir, "Game.jam").toPath()));
		// Each key is matched with a newline before and after it, so it must be a whole "key =
		// value" line and not the file's first line.
		assertTrue(written.contains("\nAppName = Game\n"));
		assertTrue(written.contains("\nSPsize = 1024\n"));
		assertTrue(written.contains("\nLastModified = Mon, 01 Dec 2026 10:00:00\n"));
	}
}
