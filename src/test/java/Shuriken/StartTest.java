/*
 * Checks start-up and side features of the main View: the splash and main window, that menu items
 * cover the registered actions, and file-tree navigation. It also covers the About pages and their
 * links, switching look and feel by class name, and the log writer run as a separate process. Each
 * GUI test takes the View from the IDE helper; the log test needs none.
 */
package Shuriken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import Shuriken.html.ShurikenHTML;
import Shuriken.model.FileSystemModel;
import Shuriken.util.DefaultKabukiTheme;
import Shuriken.util.DefaultShurikenTheme;
import Shuriken.view.ConsoleView;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JEditorPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.tree.TreePath;

import org.junit.Test;

/** Start, the file tree, the About windows, the look and feel and the log writer. */
public class StartTest {

	@Test
	public void startShowsTheSplashThenTheMainWindow() throws Exception {
		View view = IDE.view();
		assertNotNull(IDE.shuriken.splash);
		// The splash exists at start and must be hidden before the main window's parts are
		// checked.
		IDE.await(() -> !IDE.shuriken.splash.isShowing());
		assertTrue(view.isShowing());
		// The tool bar must hold exactly nine components.
		assertEquals(9, view.menuBarView.toolBar.getComponentCount());
		assertTrue(view.fileExplorerView.getTree().isShowing());
		assertTrue(view.emacsView.getEditor().isShowing());
		assertTrue(view.statusView.textField.isShowing());
		assertTrue(MetalLookAndFeel.getCurrentTheme() instanceof DefaultShurikenTheme);
	}

	@Test
	public void theMenusReachEveryActionButThePathButtons() throws Exception {
		View view = IDE.view();
		// Collects the first action listener of every menu item, from the main menu bar and from
		// the console window's own menu bar.
		Set reached = new HashSet();
		reach(view.menuBarView.menuBar, reached);
		IDE.menu("Build", "Console");
		reach(IDE.window(ConsoleView.class).menuBar, reached);
		// Every action in actionHash except the three path actions must be reached; a missing or
		// extra listener makes the sets differ.
		Set expected = new HashSet(view.actionHash.values());
		expected.remove(view.ijadeOpenPathAction);
		expected.remove(view.ijadePathOkAction);
		expected.remove(view.preverifyPathOkAction);
		assertEquals(expected, reached);
	}

	/**
	 * Fails, naming the item, on any disabled item; null entries, which JMenu.getItem returns for
	 * separators, are skipped.
	 */
	static void reach(JMenuBar bar, Set reached) {
		for (int i = 0; i < bar.getMenuCount(); i++) {
			JMenu menu = bar.getMenu(i);
			for (int j = 0; j < menu.getItemCount(); j++) {
				JMenuItem item = menu.getItem(j);
				if (item == null) continue;
				assertTrue(item.getText(), item.isEnabled());
				reached.add(item.getActionListeners()[0]);
			}
		}
	}

	@Test
	public void theTreeGoesDownUpHomeAndReloads() throws Exception {
		View view = IDE.view();
		FileSystemModel model = view.getModel().getFileSystemModel();
		JTree tree = view.fileExplorerView.getTree();
		File sub = new File(IDE.dir, "sub");
		sub.mkdir();
		// The root is set to the test folder and the tree refreshed before sub can be selected by
		// its two-step path.
		IDE.edt(() -> {
			model.setRoot(IDE.dir.getPath());
			model.fireStructureChanged();
			tree.setSelectionPath(new TreePath(new Object[] {IDE.dir, sub}));
		});
		// Selecting a folder node makes it the user-selected directory.
		assertEquals(sub, model.getUserSelectedDirectory());

		// Going down makes the selected folder the root; while still empty it shows one row.
		IDE.edt(() -> view.fileMenuBarView.goDownTool.doClick());
		assertEquals(sub, tree.getModel().getRoot());
		assertEquals(1, tree.getRowCount());

		Files.write(new File(sub, "A.java").toPath(), "class A {}".getBytes());
		// The reload lets the tree show the file written after it was built; expanding the root
		// then gives two rows, sub and A.java.
		IDE.edt(() -> view.fileMenuBarView.fileReloadTool.doClick());
		IDE.edt(() -> tree.expandRow(0));
		assertEquals(2, tree.getRowCount());

		IDE.edt(() -> view.fileMenuBarView.goUpTool.doClick());
		assertEquals(IDE.dir, tree.getModel().getRoot());

		IDE.edt(() -> view.fileMenuBarView.goHomeTool.doClick());
		// Home is expected to be the parent of IDE.dir, not IDE.dir itself.
		assertEquals(IDE.dir.getParentFile(), tree.getModel().getRoot());
	}

	@Test
	public void theAboutWindowsShowThePageAndFollowItsLinks() throws Exception {
		IDE.view();
		String dir = System.getProperty("user.dir");
		// user.dir points at the working folder while the pages load, and finally restores it so
		// later tests see the old value.
		System.setProperty("user.dir", new File("").getAbsolutePath());
		try {
			IDE.menu("Help", "About IShuriken");
			ShurikenHTML about = IDE.window(ShurikenHTML.class);
			JEditorPane page = IDE.find(about, JEditorPane.class);
			assertTrue(page.getText().contains("i-appli"));
			// Builds a link to the settings anchor of the shown page and fires it as activated;
			// the link counts as followed once the page URL's ref is settings.
			URL link = new URL(page.getPage(), "#settings");
			IDE.edt(() -> page.fireHyperlinkUpdate(new HyperlinkEvent(page, HyperlinkEvent.EventType.ACTIVATED, link)));
			IDE.await(() -> "settings".equals(page.getPage().getRef()));
			about.dispose();

			IDE.menu("Help", "About the Author");
			assertTrue(IDE.find(IDE.window(Shuriken.html.AuthorHTML.class), JEditorPane.class).getText().contains("IShuriken"));
		} finally {
			System.setProperty("user.dir", dir);
		}
	}

	@Test
	public void kabukiCanBeSetByName() throws Exception {
		IDE.view();
		try {
			// Setting the look and feel by class name must install the Kabuki theme; finally puts
			// the Shuriken look and feel back for other tests.
			UIManager.setLookAndFeel("Shuriken.util.KabukiLookAndFeel");
			assertTrue(MetalLookAndFeel.getCurrentTheme() instanceof DefaultKabukiTheme);
		} finally {
			UIManager.setLookAndFeel("Shuriken.util.ShurikenLookAndFeel");
		}
	}

	@Test
	public void theLogWriterAppendsToShurikenLog() throws Exception {
		File dir = Files.createTempDirectory("log").toFile();
		// Runs Shuriken.log.Test twice in the temp folder with the same java and class path; each
		// run must exit with 0.
		for (int run = 0; run < 2; run++) {
			Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
					System.getProperty("java.class.path"), "Shuriken.log.Test").directory(dir).start();
			assertEquals(0, p.waitFor());
		}
		String log = new String(Files.readAllBytes(new File(dir, "Shuriken.log").toPath()));
		assertTrue(log.startsWith("log file Start"));
		// With limit -1 trailing empty parts are kept, so three parts means Hello occurs exactly
		// twice, once per run, showing the second run appended rather than overwrote.
		assertEquals(3, log.split("Hello", -1).length);
	}
}
