package com.mivevan.caiduoduo.util;

import java.io.File;

/**
 * File deletion.
 */
public class FileAccessor {

    public static boolean delFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Deletes the files inside the folder and its subfolders; the folder itself stays.
     */
    public static void deleteDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteDir(f);
            }
            f.delete();
        }
    }
}
