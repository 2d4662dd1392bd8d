package Shuriken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Shuriken.model.ShurikenPropertyModel;
import Shuriken.resource.ResourceFactory;
import Shuriken.view.ConsoleView;
import Shuriken.view.SetPreverifyView;
import Shuriken.view.SettingView;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.tools.ToolProvider;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The i-appli tool chain through the I-JADE and SDK stand-ins; the first test needs no path set yet. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class IAppliTest {
	static final File IJADE = new File("target/shuriken-1.0-ijade.jar").getAbsoluteFile();
	static final File PREVERIFY = new File("stubs/sdk/bin/preverify").getAbsoluteFile();

	/**
	 * Writes both paths straight into the settings and selects a new temporary folder, so each
	 * build test starts from its own files whatever earlier tests left.
	 */
	static File demo(View view) throws Exception {
		ShurikenPropertyModel settings = view.getModel().getPropertyModel();
		settings.write("IJADEPATH", IJADE.getPath());
		settings.write("PREVERIFY_PATH", PREVERIFY.getPath());
		File dir = Files.createTempDirectory(IDE.dir.toPath(), "app").toFile();
		view.getModel().getFileSystemModel().setUserSelectedDirectory(dir);
		return dir;
	}

	static String console() {
		ConsoleView console = (ConsoleView) IDE.view.getViewHandler().getView("ConsoleView");
		return console == null ? "" : console.editPane.getText();
	}

	@Test
	public void a_compilingAndRunningForIAppliWarnWhileNoIJadePathIsSet() throws Exception {
		IDE.view();
		// Each answer is queued before its menu click, so the warning dialog is closed as it shows
		// and its message lands in IDE.message.
		IDE.answer(JOptionPane.OK_OPTION);
		IDE.menu("Build", "Compile for i-appli");
		IDE.await(() -> ResourceFactory.getProperty("COMPILE_IAPPLI_WARNING").equals(IDE.message));
		String before = console();
		IDE.answer(JOptionPane.OK_OPTION);
		IDE.menu("Build", "Run I-JADE");
		IDE.await(() -> ResourceFactory.getProperty("RUN_IJADE_WARNING").equals(IDE.message));
		// An unchanged console shows that the run item started nothing after its warning.
		assertEquals(before, console());
	}

	/** Sets a path as a user does: its window, open, the file chooser, ok, Yes. */
	static void setPath(String item, Class<? extends JFrame> type, File path) throws Exception {
		IDE.menu("Settings", item);
		JFrame setting = IDE.window(type);
		JTextField field = IDE.find(setting, JTextField.class);
		// The chooser answer must be waiting before open is clicked; the field then shows the
		// chosen path.
		IDE.choose(path);
		IDE.click(setting, "open");
		IDE.await(() -> field.getText().equals(path.getPath()));
		// Yes waits for the dialog that ok is expected to bring up, after which the window must
		// close.
		IDE.answer(JOptionPane.YES_OPTION);
		IDE.click(setting, "ok");
		IDE.await(() -> !setting.isShowing());
	}

	@Test
	public void b_theIJadePathIsSetThroughItsWindow() throws Exception {
		setPath("I-JADE Path...", SettingView.class, IJADE);
		assertEquals(IJADE.getPath(), IDE.view().getModel().getPropertyModel().getIJADEPath());
	}

	@Test
	public void c_thePreverifyPathIsSetThroughItsWindow() throws Exception {
		setPath("Preverify Path...", SetPreverifyView.class, PREVERIFY);
		assertEquals(PREVERIFY.getPath(), IDE.view().getModel().getPropertyModel().getPreverifyPath());
	}

	@Test
	public void d_theOpenFileCompilesForIAppliAgainstTheSdkClasses() throws Exception {
		View view = IDE.view();
		File dir = demo(view);
		File source = new File(dir, "Demo.java");
		Files.write(source.toPath(), "public class Demo { String s = \"i-appli\"; }".getBytes());
		IDE.open(source);
		IDE.menu("Build", "Compile for i-appli");
		File cls = new File(dir, "Demo.class");
		// The result comes later than the menu click, so the test waits for both the class file
		// and the console's closing line.
		IDE.await(() -> cls.exists() && console().endsWith(">finish....\n"));
		try (DataInputStream in = new DataInputStream(new FileInputStream(cls))) {
			// Class-file header: the four-byte magic and the minor version are skipped, then the
			// major version must be 52.
			in.readInt();
			in.readUnsignedShort();
			assertEquals(52, in.readUnsignedShort());
		}
	}

	@Test
	public void e_theSelectedFoldersClassesArePreverifiedIntoOutputByOneRun() throws Exception {
		View view = IDE.view();
		File dir = demo(view);
		// The class file holds just two bytes; only its presence in the folder matters to this
		// test.
		Files.write(new File(dir, "Demo.class").toPath(), new byte[] {(byte) 0xCA, (byte) 0xFE});
		// The preverify tool, behind a script that counts its runs.
		File runs = new File(dir, "runs"), counted = new File(dir, "bin/preverify");
		counted.getParentFile().mkdir();
		// The script appends one line to runs per call, then execs PREVERIFY with the same
		// arguments.
		Files.write(counted.toPath(), ("#!/bin/sh\necho run >> " + runs + "\nexec " + PREVERIFY + " \"$@\"\n").getBytes());
		counted.setExecutable(true);
		view.getModel().getPropertyModel().write("PREVERIFY_PATH", counted.getPath());
		IDE.answer(JOptionPane.YES_OPTION);
		IDE.menu("Build", "Preverify");
		IDE.await(() -> new File(dir, "output/Demo.class").exists());
		IDE.await(() -> console().endsWith(">preverified Demo\n>finish....\n"));
		// A single line in runs means the whole folder was preverified by one run.
		assertEquals("run\n", new String(Files.readAllBytes(runs.toPath())));
	}

	@Test
	public void f_iJadeRunsTheFirstJamOfTheSelectedFolder() throws Exception {
		View view = IDE.view();
		File dir = demo(view);
		Files.write(new File(dir, "Demo.java").toPath(), "public class Demo {}".getBytes());
		// The system Java compiler builds Demo.class, which is then packed alone into Demo.jar.
		ToolProvider.getSystemJavaCompiler().run(null, null, null, new File(dir, "Demo.java").getPath());
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(dir, "Demo.jar")))) {
			jar.putNextEntry(new JarEntry("Demo.class"));
			jar.write(Files.readAllBytes(new File(dir, "Demo.class").toPath()));
		}
		// The descriptor names the app, its jar and its main class, which the awaited console line
		// must echo.
		Files.write(new File(dir, "Demo.jam").toPath(), "\nAppName = Demo\nPackageURL = Demo.jar\nAppClass = Demo\n".getBytes());
		IDE.menu("Build", "Run I-JADE");
		IDE.await(() -> console().contains(">I-JADE stand-in: loaded Demo (Demo) from Demo.jar"));
	}
}
