/*
 * Deletes a path recursively, removing children before their folder, because a folder can only be
 * removed once it is empty.
 */
package com.tencent.common.util;

import java.io.File;

/**
 * File helpers of the zone.
 */
public class FileHelper {
    /** Deletes a file, or a folder with all it holds; true when nothing is left. */
    public static boolean delFile(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        // Failures on children are ignored, so the folder's own delete then fails; a path that is
        // already gone still counts as success.
        return f.delete() || !f.exists();
    }
}
