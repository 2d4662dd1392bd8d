// Stand-in for the I-JADE emulator jar, a host program this machine lacks.
package ijade;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Properties;

/**
 * Stand-in for the I-JADE emulator jar, a host program this machine lacks; it emulates no handset.
 * Run as "java -jar <this jar> <file>.jam", it reads the JAM file ("key = value" lines), loads
 * AppClass from the jar that PackageURL names beside it, and prints what it loaded.
 */
public class Emulator {

	public static void main(String[] args) throws Exception {
		File jam = new File(args.length > 0 ? args[0] : "");
		if (!jam.isFile()) fail("no JAM file " + jam);
		Properties attributes = new Properties();
		try (Reader in = new FileReader(jam)) {
			attributes.load(in);
		}
		File jar = new File(jam.getAbsoluteFile().getParentFile(), attributes.getProperty("PackageURL", "").trim());
		if (!jar.isFile()) fail("no jar file " + jar);
		String appClass = attributes.getProperty("AppClass", "").trim();
		try (URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, null)) {
			Class<?> loaded = loader.loadClass(appClass);
			System.out.println("I-JADE stand-in: loaded " + loaded.getName() + " (" + attributes.getProperty("AppName", "")
					+ ") from " + jar.getName());
		} catch (ClassNotFoundException e) {
			fail("no class " + appClass + " in " + jar);
		}
	}

	static void fail(String message) {
		System.out.println("I-JADE stand-in: " + message);
		System.exit(1);
	}
}
