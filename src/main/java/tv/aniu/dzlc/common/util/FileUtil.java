package tv.aniu.dzlc.common.util;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * Deletes everything inside the folder (or the file itself).
     */
    public static void clearFile(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                clearFile(child.getAbsolutePath());
            }
        }
        file.delete();
    }
}
