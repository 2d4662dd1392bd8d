package Shuriken.util;

import java.io.File;

/**
 * Path helpers shared by the console, the file tree and the build actions.
 */
public class MiscUtilities {

	/**
	 * Returns the folder that holds path, so applying it twice goes up two levels. The root has no
	 * parent and is returned as it is.
	 */
	public static String getParentOfPath(String path) {
		String parent = new File(path).getParent();
		return parent == null ? path : parent;
	}

	/**
	 * An absolute path stands alone; a relative one is joined to dir.
	 */
	public static String constructPath(String dir, String path) {
		if (new File(path).isAbsolute())
			return path;
		return new File(dir, path).getPath();
	}
}
