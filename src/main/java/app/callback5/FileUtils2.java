/*
 * Static helpers for local files: creating folders and files, copying, writing bytes or streams,
 * deleting recursively, and measuring or formatting sizes. Checked I/O exceptions are caught and
 * printed rather than thrown, and success is mostly reported as a boolean. createDirByPath,
 * deleteDirByPath and fileExistsPath go through toFile, which turns a null or empty path into
 * null, so those calls then do nothing or return false. copyFile builds on ensureDirectory,
 * createFile and writeStreamToFile, and the delete helpers recurse through deleteFile and
 * deleteDirectory.
 */
package app.callback5;

import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

public abstract class FileUtils2 {
    public static final int BYTE = 1;
    public static final int GB = 1073741824;
    public static final int KB = 1024;
    public static final int MB = 1048576;

    /**
     * Rounds to a whole unit with %.0f in the default locale. Example: 1536 bytes is 1.5 KB and
     * prints as "2KB", while 1023 prints as "1023B". A negative size returns a message string
     * instead of a size.
     */
    public static String formatSize(long size) {
        if (size < 0) {
            return "shouldn't be less than zero!";
        }
        if (size < 1024) {
            return String.format("%.0fB", Double.valueOf(size));
        }
        if (size < 1048576) {
            return String.format("%.0fKB", Double.valueOf(size / 1024.0d));
        }
        return size < 1073741824 ? String.format("%.0fMB", Double.valueOf(size / 1048576.0d)) : String.format("%.0fGB", Double.valueOf(size / 1.073741824E9d));
    }

    /**
     * Closes each non-null argument in order, printing any IOException so the remaining ones are
     * still closed.
     */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Refuses when the source is missing or not a regular file, or when the destination already
     * exists as a file, so an existing file is never overwritten; otherwise it creates the
     * destination's folders and streams the bytes across.
     */
    public static boolean copyFile(File file, File destFile) {
        if (file == null || destFile == null) {
            return false;
        }
        try {
            if (!file.exists() || !file.isFile() || (destFile.exists() && destFile.isFile())) {
                return false;
            }
            if (!ensureDirectory(destFile.getParentFile())) {
                return false;
            }
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                return writeStreamToFile(destFile, fileInputStream);
            } finally {
                closeQuietly(fileInputStream);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void createDirByPath(String path) {
        ensureDirectory(toFile(path));
    }

    /**
     * True if the folder exists or was created; false for null or when a non-directory already
     * sits at the path.
     */
    public static boolean ensureDirectory(File file) {
        if (file == null) {
            return false;
        }
        return file.exists() ? file.isDirectory() : file.mkdirs();
    }

    /**
     * An existing regular file counts as success and is left untouched, while an existing
     * directory at the path gives false.
     */
    public static boolean createFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        if (!ensureDirectory(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void deleteDirByPath(String path) {
        deleteDirectory(toFile(path));
    }

    /**
     * Deletes depth first and stops at the first child that cannot be removed, so whatever was
     * already deleted stays gone and the rest remains; a missing folder counts as success and a
     * regular file gives false.
     */
    public static boolean deleteDirectory(File file) {
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        if (!file.isDirectory()) {
            return false;
        }
        File[] listFiles = file.listFiles();
        if (listFiles != null && listFiles.length != 0) {
            for (File child : listFiles) {
                if (child.isFile()) {
                    if (!deleteFile(child)) {
                        return false;
                    }
                } else if (child.isDirectory() && !deleteDirectory(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Returns false for a directory, which is why deleteDirectory recurses into subfolders instead
     * of calling this on them.
     */
    public static boolean deleteFile(File file) {
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        return file.isFile() && file.delete();
    }

    /**
     * Empties the folder but keeps the folder itself, and stops silently at the first child that
     * cannot be removed.
     */
    public static void clearDirectory(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles == null || listFiles.length == 0) {
                    return;
                }
                for (File child : listFiles) {
                    if (child.isFile()) {
                        if (!deleteFile(child)) {
                            return;
                        }
                    } else if (child.isDirectory() && !deleteDirectory(child)) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Sums the lengths of all regular files under a folder recursively; a single file gives its
     * own length and a missing path gives 0.
     */
    public static double calculateSize(File file) {
        double length;
        double d = 0.0d;
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    if (child.isDirectory()) {
                        d = calculateSize(child) + d;
                    } else {
                        d += child.length();
                    }
                }
            }
            return d;
        } else if (!file.exists()) {
            return 0.0d;
        } else {
            length = file.length();
        }
        return d + length;
    }

    /**
     * Divides by 1024 until the value is under 1 of the next unit, then rounds half up to two
     * places (mode 4). Example: 1536 bytes gives 1.5 KB and prints "1.50KB", while 512 bytes
     * prints the raw double as "512.0B".
     */
    public static String getFormattedSize(String path) {
        double calculateSize = calculateSize(new File(path));
        double kb = calculateSize / 1024.0d;
        if (kb < 1.0d) {
            return calculateSize + "B";
        }
        double mb = kb / 1024.0d;
        if (mb < 1.0d) {
            return new BigDecimal(Double.toString(kb)).setScale(2, 4).toPlainString() + "KB";
        }
        double gb = mb / 1024.0d;
        if (gb < 1.0d) {
            return new BigDecimal(Double.toString(mb)).setScale(2, 4).toPlainString() + "MB";
        }
        double tb = gb / 1024.0d;
        if (tb < 1.0d) {
            return new BigDecimal(Double.toString(gb)).setScale(2, 4).toPlainString() + "GB";
        }
        // Here the BigDecimal is built from the double itself rather than from its decimal string,
        // then rounded to two places the same way.
        return new BigDecimal(tb).setScale(2, 4).toPlainString() + "TB";
    }

    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean fileExistsPath(String path) {
        return fileExists(toFile(path));
    }

    /**
     * Lower-cases the path and returns the text after the last dot (char 46), or "" when there is
     * none or the dot lies before the last separator. Example: "/a.b/c" has its dot at 2 and
     * separator at 4, so it gives "". Null or empty input is returned as it is.
     */
    public static String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        String lowerCase = path.toLowerCase();
        int dotIndex = lowerCase.lastIndexOf(46);
        int separatorIndex = lowerCase.lastIndexOf(File.separator);
        return (dotIndex == -1 || separatorIndex >= dotIndex) ? "" : lowerCase.substring(dotIndex + 1);
    }

    /**
     * Returns the part after the last separator, or the whole path when there is none; a path
     * ending in a separator gives "".
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        int lastIndexOf = path.lastIndexOf(File.separator);
        return lastIndexOf == -1 ? path : path.substring(lastIndexOf + 1);
    }

    /**
     * Null or empty bytes give false; otherwise the file is created if needed and then
     * overwritten, not appended to.
     */
    public static boolean writeBytes(File file, byte[] bytes) {
        boolean written = false;
        if (bytes != null) {
            if (bytes.length == 0) {
                return false;
            }
            if (createFile(file)) {
                BufferedOutputStream bufferedOutputStream = null;
                try {
                    try {
                        bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file, false));
                        bufferedOutputStream.write(bytes);
                        written = true;
                    } finally {
                        closeQuietly(bufferedOutputStream);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return written;
    }

    /**
     * Copies in 1024-byte chunks and closes both streams, including the caller's input, whatever
     * the outcome; a null file or one that cannot be created returns false and leaves the input
     * open.
     */
    public static boolean writeStreamToFile(File file, FileInputStream fileInputStream) {
        boolean written = false;
        if (file == null) {
            return false;
        }
        if (createFile(file)) {
            BufferedOutputStream bufferedOutputStream = null;
            try {
                try {
                    bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file, false));
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = fileInputStream.read(buffer, 0, 1024);
                        if (read == -1) {
                            break;
                        }
                        bufferedOutputStream.write(buffer, 0, read);
                    }
                    written = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return written;
            } finally {
                closeQuietly(fileInputStream, bufferedOutputStream);
            }
        }
        return written;
    }

    public static File toFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return new File(path);
    }
}
