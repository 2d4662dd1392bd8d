package Shuriken;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: the one IDE of the test run, started as a user starts it (user.home and user.dir
 * point at temporary folders), and the hands that click its buttons and answer its dialogs.
 */
public class IDE {
	public static IShuriken shuriken;
	public static View view;
	public static File home, dir;

	public static synchronized View view() throws Exception {
		if (view == null) {
			home = Files.createTempDirectory("home").toFile();
			dir = Files.createTempDirectory("work").toFile();
			System.setProperty("user.home", home.getPath());
			System.setProperty("user.dir", dir.getPath());
			// A settings folder that lacks its version folder, as a user may have left it.
			new File(home, ".iShuriken").mkdir();
			shuriken = new IShuriken();
			for (Frame frame : Frame.getFrames())
				if (frame instanceof View) view = (View) frame;
		}
		return view;
	}

	public static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	public static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			Thread.sleep(50);
		}
	}

	/** The showing window of that type, waited for. */
	public static <T extends Window> T window(Class<T> type) throws InterruptedException {
		Object[] found = new Object[1];
		await(() -> {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing()) found[0] = w;
			return found[0] != null;
		});
		return type.cast(found[0]);
	}

	/** The first component of that type under c, or null. */
	public static <T extends Component> T find(Container c, Class<T> type) {
		return find(c, type, t -> true);
	}

	/** The first component of that type under c that passes the test, or null. */
	static <T extends Component> T find(Container c, Class<T> type, Predicate<T> test) {
		for (Component child : c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents()) {
			if (type.isInstance(child) && test.test(type.cast(child))) return type.cast(child);
			if (child instanceof Container) {
				T t = find((Container) child, type, test);
				if (t != null) return t;
			}
		}
		return null;
	}

	/** Clicks the button with that text under c, on the event thread. */
	public static void click(Container c, String text) throws Exception {
		AbstractButton b = button(c, text);
		if (b == null) throw new AssertionError("no button " + text);
		SwingUtilities.invokeLater(b::doClick);
	}

	static AbstractButton button(Container c, String text) {
		return find(c, AbstractButton.class, b -> text.equals(b.getText()));
	}

	/** The item of the main window's menu bar: menu label, then item label. */
	public static JMenuItem menu(JMenuBar bar, String menu, String item) {
		for (int i = 0; i < bar.getMenuCount(); i++)
			if (bar.getMenu(i).getText().equals(menu)) return (JMenuItem) button(bar.getMenu(i), item);
		throw new AssertionError("no menu " + menu);
	}

	public static void menu(String menu, String item) throws Exception {
		JMenuItem mi = menu(view().menuBarView.menuBar, menu, item);
		assert mi != null && mi.isEnabled();
		SwingUtilities.invokeLater(mi::doClick);
	}

	/** The message of the dialog answered last. */
	public static Object message;

	/** The component of that type in a showing window, waited for. */
	static <T extends Component> T showing(Class<T> type) throws InterruptedException {
		Object[] found = new Object[1];
		await(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && (found[0] = find(w, type)) != null) return true;
			return false;
		});
		return type.cast(found[0]);
	}

	/** Answers the next option dialog that shows with that option, from another thread. */
	public static Thread answer(int option) {
		return helper(() -> {
			JOptionPane pane = showing(JOptionPane.class);
			message = pane.getMessage();
			edt(() -> pane.setValue(option));
		});
	}

	/** Picks the file in the next file chooser that shows, from another thread. */
	public static Thread choose(File file) {
		return helper(() -> {
			JFileChooser chooser = showing(JFileChooser.class);
			edt(() -> {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			});
		});
	}

	/** Opens the file in the editor, as a click on it in the file tree does. */
	public static void open(File file) throws Exception {
		edt(() -> {
			view.getModel().getEmacsModel().setFile(file);
			view.emacsView.readFile(file);
		});
	}

	interface Step { void run() throws Exception; }

	static Thread helper(Step step) {
		Thread t = new Thread(() -> {
			try {
				step.run();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		t.start();
		return t;
	}
}
