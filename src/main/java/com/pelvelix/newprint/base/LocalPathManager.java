/*
 * Builds absolute path strings for the app's cache and file folders on external storage, from one
 * shared instance created eagerly. init must run with a Context before any getter, because every
 * getter reads mContext and throws a NullPointerException while it is still null. Each getter
 * joins a base folder taken from the Context with fixed or given segments through MessageFormat;
 * folder getters end with a slash and file getters do not. Only getCachePath creates the folder it
 * names, and the rest just return strings.
 */
package com.pelvelix.newprint.base;

import android.content.Context;

import java.io.File;
import java.text.MessageFormat;

public class LocalPathManager {

    private Context mContext;
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final LocalPathManager ourInstance = new LocalPathManager();

    public static LocalPathManager getInstance() {
        return ourInstance;
    }

    private LocalPathManager() {
    }

    public void init(Context context) {
        // Keeping the application context means the singleton does not hold on to a shorter-lived
        // Context such as an Activity.
        mContext = context.getApplicationContext();
    }

    public String getThresholdCacheDir() {
        // Cache folders can be cleared by the system, unlike the getExternalFilesDir folders used
        // further down.
        return MessageFormat.format("{0}/threshold/", mContext.getExternalCacheDir().getAbsolutePath());
    }

    public String getPrintCacheDir() {
        return MessageFormat.format("{0}/print/", mContext.getExternalCacheDir().getAbsolutePath());
    }

    public String getCropCacheDir() {
        return MessageFormat.format("{0}/crop/", mContext.getExternalCacheDir().getAbsolutePath());
    }

    public String getRotateCacheDir() {
        return MessageFormat.format("{0}/rotate/", mContext.getExternalCacheDir().getAbsolutePath());
    }

    public String getExportCacheDir() {
        return MessageFormat.format("{0}/export/", mContext.getExternalCacheDir().getAbsolutePath());
    }

    public String getSaveDir() {
        // An empty type asks for the root of the app's external files folder, so this gives
        // <files>/save/.
        return MessageFormat.format("{0}/save/", mContext.getExternalFilesDir("").getAbsolutePath());
    }

    public String getTextFontPath(int id) {
        // Example: id 3 gives <files>/textfont/3.ttf; the overload below returns the folder itself
        // with a trailing slash.
        return MessageFormat.format("{0}/{1}.ttf", mContext.getExternalFilesDir("textfont").getAbsolutePath(), id);
    }

    public String getTextFontPath() {
        return MessageFormat.format("{0}/", mContext.getExternalFilesDir("textfont").getAbsolutePath());
    }

    public String getEvmeVelDir() {
        return MessageFormat.format("{0}/tiny_label/", mContext.getExternalFilesDir("").getAbsolutePath());
    }

    public String getStickerPath(String name) {
        return MessageFormat.format("{0}/{1}", mContext.getExternalFilesDir("sticker").getAbsolutePath(), name);
    }

    public String getPath(String dir, String name) {
        return MessageFormat.format("{0}/{1}", mContext.getExternalFilesDir(dir).getAbsolutePath(), name);
    }

    public String getCachePath(String dir, String name) {
        String cacheDir = MessageFormat.format("{0}/{1}", mContext.getExternalCacheDir().getAbsolutePath(), dir);
        // mkdirs also creates any missing parents, so dir may hold several segments such as a/b.
        if (!new File(cacheDir).exists()) {
            new File(cacheDir).mkdirs();
        }
        return MessageFormat.format("{0}/{1}", cacheDir, name);
    }

    public String getTemplatePath(String market) {
        return MessageFormat.format("{0}/{1}", mContext.getExternalFilesDir("template").getAbsolutePath(), market);
    }

    public String getMaterialPath(String material) {
        return MessageFormat.format("{0}/{1}", mContext.getExternalFilesDir("material").getAbsolutePath(), material);
    }


    public String getTemplatePath(String market, String file) {
        return MessageFormat.format("{0}/{1}/{2}", mContext.getExternalFilesDir("template").getAbsolutePath(), market, file);
    }

    /**
     * Example: market "shop", categoryId 2 and file "t.json" give <files>/template/shop/2/t.json;
     * getTemplateParentPath returns the same path without the file.
     */
    public String getTemplatePath(String market, int categoryId, String file) {
        return MessageFormat.format("{0}/{1}/{2}/{3}", mContext.getExternalFilesDir("template").getAbsolutePath(), market, categoryId, file);
    }

    public String getTemplateParentPath(String market, int categoryId) {
        return MessageFormat.format("{0}/{1}/{2}", mContext.getExternalFilesDir("template").getAbsolutePath(), market, categoryId);
    }

    public String getExportDir() {
        return MessageFormat.format("{0}/export/", mContext.getExternalFilesDir("").getAbsolutePath());
    }

    public String getNorvaNexPath() {
        return MessageFormat.format("{0}/", (mContext.getExternalFilesDir("portrait_anime").getAbsolutePath()));
    }

    public String getNorvaNexCachePath() {
        // Same portrait_anime subfolder name as getNorvaNexPath, but under the cache folder
        // instead of the files folder.
        return MessageFormat.format("{0}/portrait_anime/", mContext.getExternalCacheDir().getAbsolutePath());
    }
}
