// Stand-in for a file cleanup library: deletes the given paths, folders with all they hold.
package tools.files.io.cleanup;

import java.io.File;

public class FileCleaner {

    public static void delete(String path) {
        delete(new File(path));
    }

    public static void deleteAll(String[] paths) {
        for (String path : paths) {
            delete(path);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
