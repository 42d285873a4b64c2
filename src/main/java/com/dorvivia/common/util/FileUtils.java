package com.dorvivia.common.util;

import java.io.File;

/** The common module's file helpers the download code calls, on utilcode's FileUtils. */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean isFileExists(String path) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(path);
    }

    /** "a/b.png" gives "png"; a name without a dot gives "". */
    public static String getFileExtension(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileExtension(path);
    }

    /** Copies src over dest (made with its folders); false when it fails. */
    public static boolean copyFile(File src, File dest) {
        return com.blankj.utilcode.util.FileUtils.copy(src, dest);
    }
}
