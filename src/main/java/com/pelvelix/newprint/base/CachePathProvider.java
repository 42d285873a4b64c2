package com.pelvelix.newprint.base;

import android.content.Context;
import android.content.Intent;
import android.os.ConditionVariable;

import java.io.File;
import java.text.MessageFormat;

import app.result.ActivityResultListener;

/**
 * Shared instance whose context field serves two roles. It must hold a Context before any path
 * getter runs, and a ConditionVariable before a result callback fires; otherwise the cast throws
 * ClassCastException.
 */
public final class CachePathProvider implements ActivityResultListener{

    public static final CachePathProvider instance = new CachePathProvider();

    // Holds a Context for the path getters, or a ConditionVariable for the result callbacks
    public Object context;

    /**
     * Both OK and canceled open the condition, so a thread waiting on it resumes either way.
     */
    @Override
    public void onResultOK(Intent data) {
        ((ConditionVariable) context).open();
    }

    @Override
    public void onResultCanceled(Intent data) {
        ((ConditionVariable) context).open();
    }
    
    /**
     * getExternalCacheDir returns null when external storage is unavailable, and this call then
     * throws. Returned paths end in "/".
     */
    public String getCropDir() {
        return MessageFormat.format("{0}/crop/", ((Context) context).getExternalCacheDir().getAbsolutePath());
    }

    public String getPrintDir() {
        return MessageFormat.format("{0}/print/", ((Context) context).getExternalCacheDir().getAbsolutePath());
    }

    public String getPrintPreviewDir() {
        return MessageFormat.format("{0}/print_preview/", ((Context) context).getExternalCacheDir().getAbsolutePath());
    }

    public String getNorvaNexDir() {
        return MessageFormat.format("{0}/portrait_anime/", ((Context) context).getExternalCacheDir().getAbsolutePath());
    }

    public String getSaveDir() {
        return MessageFormat.format("{0}/save/", ((Context) context).getExternalFilesDir("").getAbsolutePath());
    }


    /**
     * Only this getter creates its directory. The child is joined to the path but not created. For
     * example, "a" and "b.png" give <cache>/a/b.png.
     */
    public String getOrCreateDir(String directory, String child) {
        String dir = MessageFormat.format("{0}/{1}", ((Context) context).getExternalCacheDir().getAbsolutePath(), directory);
        if (!app.generated.Paths.exists(dir)) {
            new File(dir).mkdirs();
        }
        return MessageFormat.format("{0}/{1}", dir, child);
    }

    public String getTemplateDir(String category) {
        return MessageFormat.format("{0}/{1}", ((Context) context).getExternalFilesDir("template").getAbsolutePath(), category);
    }

    /**
     * MessageFormat groups digits by locale, so id 12345 can become "12,345" in the path.
     */
    public String getTemplateItemDir(int id, String category) {
        return MessageFormat.format("{0}/{1}/{2}", ((Context) context).getExternalFilesDir("template").getAbsolutePath(), category, id);
    }

    public String getTemplateItemPath(int id, String category, String file) {
        return MessageFormat.format("{0}/{1}/{2}/{3}", ((Context) context).getExternalFilesDir("template").getAbsolutePath(), category, id, file);
    }

    public String getTextFontDir() {
        return MessageFormat.format("{0}/", ((Context) context).getExternalFilesDir("textfont").getAbsolutePath());
    }

    /**
     * Same digit grouping applies to id in the file name.
     */
    public String getTextFontFile(int id) {
        return MessageFormat.format("{0}/{1}.ttf", ((Context) context).getExternalFilesDir("textfont").getAbsolutePath(), id);
    }

    /** The app's external cache directory, without a trailing "/". */
    public String getCacheDir() {
        return ((Context) context).getExternalCacheDir().getAbsolutePath();
    }

    /** Scanned pages are saved here before preview; the caller clears it before each save. */
    public String getScanCacheDir() {
        return MessageFormat.format("{0}/scan/", ((Context) context).getExternalCacheDir().getAbsolutePath());
    }

    /** Cropped images are saved here; the caller clears it before each crop. */
    public String getImageCacheDir() {
        return MessageFormat.format("{0}/image/", ((Context) context).getExternalCacheDir().getAbsolutePath());
    }

    /** A named folder in the cache, e.g. "pdf_assets" for downloaded PDF assets. */
    public String getDirPath(String name) {
        return MessageFormat.format("{0}/{1}/", ((Context) context).getExternalCacheDir().getAbsolutePath(), name);
    }

    /**
     * Cloud templates of one kind ("tattoo", "a4"), cached under their cover's file name; no
     * trailing "/".
     */
    public String getCloudDir(String category) {
        return MessageFormat.format("{0}/{1}", ((Context) context).getExternalFilesDir("cloud").getAbsolutePath(), category);
    }

    /**
     * Downloaded fonts land where getTextFontFile reads them from, so a font downloaded as
     * "<id>.ttf" is found by its id.
     */
    public String getDownloadDir() {
        return getTextFontDir();
    }

}
