/*
 * Splits a path string: getFileName keeps the text after the last separator, or the whole string
 * if there is none.
 */
package unnamed;

import java.io.File;

public class PathUtils {
	public static String getFileName(String allPath) {
		return StringUtils.isEmpty(allPath) ? "" : allPath.substring(allPath
				.lastIndexOf(File.separator) + 1);
	}

	public static String getFileExtension(String allPath) {
		// Returns an empty string when there is no dot. Only the text after the last dot is kept,
		// so a.tar.gz gives gz.
		return StringUtils.isEmpty(allPath) || allPath.lastIndexOf('.') < 0 ? "" : allPath.substring(allPath
				.lastIndexOf('.') + 1);
	}
}
