/*
 * Turns a Uri into a readable local file path. "file" and other non-content schemes map straight
 * to their path. For "content" Uris the stream is copied into the app's external cache directory
 * under a derived name, and the copy's path is returned. The name comes from the provider's
 * display name, then from the last segment of its DATA column, then from the current time in
 * milliseconds. An extension missing from the name is added from the MIME type or, failing that,
 * from the first bytes of the content. Failures are printed and turned into null rather than
 * thrown.
 */
package com.pelvelix.newprint.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUriUtils {
    public static String getFileAbsolutePath(Context context, Uri fileUri) {
        String result = null;
        if (fileUri == null || context == null) return null;
        try {
            String uriSchema = fileUri.getScheme();
            // A Uri without a scheme makes the string switch throw NullPointerException, which the
            // catch below turns into a null result.
            switch (uriSchema) {
                case "file":
                    result = new File(fileUri.getPath()).getAbsolutePath();
                    break;

                case "content":
                    // Content Uris are not readable as files, so a named copy is made in the
                    // cache; an empty derived name means no copy is attempted.
                    String tempFileName = getFileNameFromUri(context, fileUri);
                    if (TextUtils.isEmpty(tempFileName)) {
                        result = null;
                        break;
                    }
                    result =
                            getPathFromInputStreamUri(
                                    context,
                                    fileUri,
                                    tempFileName);
                    break;
                default:
                    result = new File(fileUri.getPath()).getAbsolutePath();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Example: display name "scan" has no extension, so the DATA column is tried; if it holds
     * ".../scan.jpg" the name becomes "scan.jpg" and no MIME or header lookup follows.
     */
    public static String getFileNameFromUri(Context context, Uri uri) {
        if (context == null || uri == null) return null;
        String fileName = getFileNameFromDisplayName(context, uri);
        boolean hasExt = isHasExt(fileName);

        if (!hasExt) {
            String fileName2 = getFileNameFromData(context, uri);
            // The DATA-derived name replaces the display name only when it is non-empty, even if
            // it also lacks an extension.
            if (!TextUtils.isEmpty(fileName2)) {
                fileName = fileName2;
                hasExt = isHasExt(fileName2);
            }
        }

        if (TextUtils.isEmpty(fileName)) {
            // Last-resort name so the cache copy always has something to be called; two calls in
            // the same millisecond would get the same name.
            fileName = "" + System.currentTimeMillis();
        }

        if (!hasExt) {
            String fileTypeFromUri = getExtFromUri(context, uri);
            // The MIME type from the resolver comes first; sniffing the content's bytes is a
            // slower fallback that opens the stream.
            if (TextUtils.isEmpty(fileTypeFromUri))
                fileTypeFromUri = getExtFromHeader(context, uri);
            if (!TextUtils.isEmpty(fileTypeFromUri)) {
                // Avoids a double dot: "report." plus "pdf" gives "report.pdf", while "report"
                // gives the same result by adding the dot.
                if (fileName.endsWith(".")) {
                    fileName += fileTypeFromUri;
                } else {
                    fileName += "." + fileTypeFromUri;
                }
            }
        }

        return fileName;
    }

    /**
     * The display name is whatever the provider reports and may lack an extension; null is
     * returned when the column is missing or the query fails.
     */
    public static String getFileNameFromDisplayName(Context context, Uri uri) {
        if (context == null || uri == null) return null;
        Cursor cursor = null;
        String[] projection = {MediaStore.Images.Media.DISPLAY_NAME};

        try {
            cursor =
                    context.getContentResolver()
                            .query(
                                    uri,
                                    projection,
                                    null,
                                    null,
                                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex =
                        cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                if (columnIndex != -1) {
                    return cursor.getString(columnIndex);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Takes only the part after the last separator of the DATA value, so "/a/b/c.png" yields
     * "c.png"; a value without a separator yields null.
     */
    private static String getFileNameFromData(Context context, Uri uri) {
        if (context == null || uri == null) return null;
        Cursor cursor = null;
        String[] projection = {MediaStore.Images.Media.DATA};

        try {
            cursor =
                    context.getContentResolver()
                            .query(
                                    uri,
                                    projection,
                                    null,
                                    null,
                                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndex != -1) {
                    String data = cursor.getString(columnIndex);
                    if (!TextUtils.isEmpty(data)) {
                        int idx = data.lastIndexOf(File.separator);
                        if (idx >= 0) {
                            return data.substring(idx + 1);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String getPathFromInputStreamUri(Context context, Uri uri, String fileName) {
        String authority = uri.getAuthority();
        String filePath = null;

        // Without an authority no provider can be resolved, so null is returned without trying to
        // open a stream.
        if (authority != null) {
            try {
                File file = createTemporalFileFrom(context, uri, fileName);
                if (file != null) {
                    filePath = file.getPath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return filePath;
    }

    private static File createTemporalFileFrom(Context context, Uri uri, String fileName) {
        if (context == null || uri == null || fileName == null) return null;

        InputStream inputStream = null;
        OutputStream outputStream = null;
        File targetFile = null;
        File cacheFile = null;

        try {
            byte[] buffer = new byte[8 * 1024];

            // The stream is opened before the name check, so a rejected name still reaches the
            // finally block, which closes it.
            inputStream = context.getContentResolver().openInputStream(uri);

            File cacheDir = context.getExternalCacheDir();
            // getName() drops any directory parts of the derived name, and isDirectChild then
            // rejects names such as ".." whose canonical parent is not the cache directory itself.
            File candidate = new File(cacheDir, new File(fileName).getName());
            if (!isDirectChild(cacheDir, candidate)) {
                return null;
            }
            cacheFile = candidate;

            // An existing file of the same name is replaced, so two Uris deriving the same name
            // overwrite each other's copies.
            if (cacheFile.exists()) {
                cacheFile.delete();
            }

            outputStream = new FileOutputStream(cacheFile);

            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();

            // targetFile is set only after the whole stream has been copied, so any exception
            // leaves it null.
            targetFile = cacheFile;
        } catch (Exception e) {
            e.printStackTrace();
            // A partially written copy is removed so a later call does not find a truncated file.
            if (cacheFile != null && cacheFile.exists()) {
                cacheFile.delete();
            } else {
                targetFile = null;
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return targetFile;
    }

    /**
     * Both sides are canonicalised, so "." and ".." segments and symlinks are resolved before
     * comparing; a null dir is compared as the process's current directory.
     */
    private static boolean isDirectChild(File dir, File file) throws IOException {
        File base = (dir != null ? dir : new File("")).getCanonicalFile();
        File parent = file.getCanonicalFile().getParentFile();
        return base.equals(parent);
    }

    /**
     * A dot must exist and not be the last character: "a.pdf" and ".profile" count, "a." and "a"
     * do not.
     */
    private static boolean isHasExt(String fileName) {
        if (TextUtils.isEmpty(fileName)) return false;
        int i = fileName.lastIndexOf('.');
        return i >= 0 && i < fileName.length() - 1;
    }

    /**
     * Returns null when the resolver gives no MIME type or MimeTypeMap knows no extension for it.
     */
    public static String getExtFromUri(Context context, Uri uri) {
        if (context == null || uri == null) return null;
        String mimeType = context.getContentResolver().getType(uri);

        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
    }

    private static String getExtFromHeader(Context context, Uri uri) {
        if (context == null || uri == null) return null;
        InputStream inputStream = null;
        String ext = null;

        try {
            // A single read may fill fewer than eight bytes; unread slots stay zero, so the
            // eight-byte checks fail on very short content.
            byte[] header = new byte[8];
            inputStream = context.getContentResolver().openInputStream(uri);

            if (inputStream.read(header) > 0) {
                ext = FileExtUtil.getFileExtFromHeader(header);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return ext;
    }

    /**
     * Guesses an office or PDF extension by comparing the first bytes of content against fixed
     * patterns.
     */
    public static class FileExtUtil {
        private static boolean isDoc(byte[] header) {
            if (header == null || header.length < 8) return false;
            if (header[0] == (byte) 0xd0
                    && header[1] == (byte) 0xcf
                    && header[2] == (byte) 0x11
                    && header[3] == (byte) 0xe0
                    && header[4] == (byte) 0xa1
                    && header[5] == (byte) 0xb1
                    && header[6] == (byte) 0x1a
                    && header[7] == (byte) 0xe1) return true;
            return false;
        }

        private static boolean isDocx(byte[] header) {
            if (header == null || header.length < 4) return false;
            if (header[0] == 0x50
                    && header[1] == 0x4b
                    && header[2] == 0x03
                    && header[3] == 0x04) return true;
            return false;
        }

        private static boolean isXls(byte[] header) {
            if (header == null || header.length < 8) return false;
            if (header[0] == (byte) 0xd0
                    && header[1] == (byte) 0xcf
                    && header[2] == (byte) 0x11
                    && header[3] == (byte) 0xe0
                    && header[4] == (byte) 0xa1
                    && header[5] == (byte) 0xb1
                    && header[6] == (byte) 0x1a
                    && header[7] == (byte) 0xe1) return true;
            return false;
        }

        private static boolean isXlsx(byte[] header) {
            if (header == null || header.length < 4) return false;
            if (header[0] == 0x50
                    && header[1] == 0x4b
                    && header[2] == 0x03
                    && header[3] == 0x04) return true;
            return false;
        }

        private static boolean isPpt(byte[] header) {
            if (header == null || header.length < 8) return false;
            if (header[0] == (byte) 0xd0
                    && header[1] == (byte) 0xcf
                    && header[2] == (byte) 0x11
                    && header[3] == (byte) 0xe0
                    && header[4] == (byte) 0xa1
                    && header[5] == (byte) 0xb1
                    && header[6] == (byte) 0x1a
                    && header[7] == (byte) 0xe1) return true;
            return false;
        }

        private static boolean isPptx(byte[] header) {
            if (header == null || header.length < 4) return false;
            if (header[0] == 0x50
                    && header[1] == 0x4b
                    && header[2] == 0x03
                    && header[3] == 0x04) return true;
            return false;
        }

        private static boolean isPdf(byte[] header) {
            if (header == null || header.length < 4) return false;
            if (header[0] == 0x25
                    && header[1] == 0x50
                    && header[2] == 0x44
                    && header[3] == 0x46) return true;
            return false;
        }

        /**
         * isDoc, isXls and isPpt test identical bytes, as do isDocx, isXlsx and isPptx, so this
         * order decides the result: only "doc", "docx", "pdf" or null can come back.
         */
        public static String getFileExtFromHeader(byte[] header) {
            String ext = null;

            if (isDoc(header)) {
                ext = "doc";
            } else if (isDocx(header)) {
                ext = "docx";
            } else if (isXls(header)) {
                ext = "xls";
            } else if (isXlsx(header)) {
                ext = "xlsx";
            } else if (isPpt(header)) {
                ext = "ppt";
            } else if (isPptx(header)) {
                ext = "pptx";
            } else if (isPdf(header)) {
                ext = "pdf";
            }
            return ext;
        }
    }
}
