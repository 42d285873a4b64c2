/*
 * Finds document files on shared storage and turns them into list entries, each with an icon
 * chosen by its file extension. init stores a context, a content resolver and a weak reference to
 * the activity in static fields, so it must run before getAllFiles or getFilesByType. One path
 * walks a directory with recursionFiles and keeps files whose lowercased path ends with a suffix
 * set by setTypes. Those files go into a shared static list that callers read and clear. The other
 * path queries the media store and keeps rows that are in a requested FileUtils category, still
 * exist on disk and are not empty. Helpers format byte counts and map extensions to labels and
 * drawables.
 */
package com.pelvelix.newprint.document.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.pelvelix.newprint.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SortAllFiles {
    private static SortAllFiles instance;
    private static Context myContext;
    private static ContentResolver mContentResolver;
    /**
     * Held weakly so the static field does not keep a finished activity alive. It is null when
     * init got a context that is not an activity, and then permission cannot be requested.
     */
    private static WeakReference<Activity> myActivity;
    private static String[] PERMISSIONS={
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Call this once before the other static methods. The application context is kept for
     * permission checks so a short-lived context is not retained, and an activity, if one is
     * passed, is kept only weakly for the permission prompt.
     */
    public static void init(Context context){
        myContext=context.getApplicationContext();
        mContentResolver= context.getContentResolver();
        myActivity=(context instanceof Activity)?new WeakReference<>((Activity)context):null;
    }

    public static void getAllFiles(){
        // Without write permission, the method asks for both storage permissions with request code
        // 120, but only when a live activity is known, and then returns without listing. The
        // answer arrives in that activity's permission callback, so the caller has to call this
        // method again after permission is granted.
        if(ActivityCompat.checkSelfPermission(myContext,Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
            //没有授权进入
            Activity activity=myActivity!=null?myActivity.get():null;
            if(activity!=null){
                ActivityCompat.requestPermissions(activity,PERMISSIONS,120);
            }
         return;
        }
        // Path and DirectoryStream need API 26, so on older versions root stays null and the
        // guarded block below is skipped entirely.
        Path root=null;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            root=Environment.getExternalStorageDirectory().toPath();
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
        // Lists only the top level of external storage, not its subfolders, and logs the name of
        // each regular file. Nothing is collected or returned. The try-with-resources closes the
        // stream even when iteration fails.
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(root)) {
            for (Path path : dir) {
                if(Files.isRegularFile(path)){
                    Log.e("filelist1000",path.getFileName().toString());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        }
    }

    private static String[] types;

    /**
     * Splits a slash-separated list into suffixes, so ".pdf/.docx" becomes {".pdf", ".docx"}.
     * Because sortFiles lowercases only the path, these entries must be lowercase to match.
     */
    public static void setTypes(String all_type){
        types=all_type.split("/");
    }
    public static String[]getTypes(){
        return types;
    }
    public static class FileListItem{
         String path;
         int iconid;

        public FileListItem(String path, int iconid) {
            this.path = path;
            this.iconid = iconid;
        }
        public String getPath(){
            return path;
        }
        public int getIconid(){
            return iconid;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setIconid(int iconid) {
            this.iconid = iconid;
        }
    }
    /**
     * Shared result of recursionFiles. It is created lazily on the first regular file the walk
     * reaches, so it stays null until then. Later walks append to it unless clearFileList runs
     * first.
     */
    private static List<FileListItem> destinyFileList;
    /**
     * Empties the list but keeps the same instance, so references already obtained from
     * getDestinyFileList see the cleared contents.
     */
    public static void clearFileList(){
        if(destinyFileList!=null){
            destinyFileList.clear();
        }
    }
    public static List<FileListItem> getDestinyFileList(){
        return destinyFileList;
    }
    /**
     * 递归获取SD卡指定目录下的所有文件
     * @param dir 目录
     */
    public static void recursionFiles(File dir){
        // The walk is depth-first, so a subfolder is fully scanned before its next sibling. Names
        // starting with a dot are skipped for files and folders alike, so hidden trees are never
        // entered. listFiles returns null for unreadable paths or non-directories, which ends that
        // branch quietly. An exception is caught in the call where it happens, so the rest of that
        // folder is abandoned but the parent folder carries on.
        try {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for(File f : files){
            if(f.getName().startsWith(".")){
                continue;
            }
            if(f.isDirectory()){
                recursionFiles(f);
            }else{
                //过滤文件，符合要求的加入到链表中
                if(destinyFileList==null) {
                    destinyFileList = new ArrayList<>();
                }
                // getTypes is null if setTypes never ran. In that case sortFiles returns null and
                // nothing is added.
                FileListItem fileListItem=sortFiles(getTypes(),f.getAbsolutePath());
                if(fileListItem!=null) {
                    destinyFileList.add(fileListItem);
                }
            }
        }
        }catch (Exception e){
            Log.e("filelist exception",e.toString());
        }
    }

    /**
     * 相关文件筛选，符合的返回对应条目
     * @param type 过滤文件的种类
     * @param path 文件路径
     */
    public static FileListItem sortFiles(String[]type, String path){
        // Null types means no filter was set, so no file matches.
        if(type==null) {
            return null;
        }
       // The first matching suffix wins. For example, types {".pdf"} and the path "/sdcard/A.PDF"
       // lowercase to "/sdcard/a.pdf", which yields an entry with the PDF icon. The entry keeps
       // the path in its original case.
       for(String typeItem:type){
            if(path.toLowerCase().endsWith(typeItem)){
                FileListItem fileListItem=new FileListItem(path,getFileIconByPath(path));
                Log.e("filelist100",fileListItem.getPath());
               return fileListItem;
            }
        }
        return null;
    }
    /**
     * Uses the same extension mapping as getFileIconByPath but returns a short label instead of a
     * drawable, and an empty string for anything else. ".docx" needs its own test because it does
     * not end with ".doc".
     */
    public static String checkTypePath(String filePath){
        String shortPath=filePath.toLowerCase();
        if(shortPath.endsWith(".txt")){
           return "txt";
        }else if(shortPath.endsWith(".doc")||shortPath.endsWith(".docx")){
            return "word";
        }else if(shortPath.endsWith(".xls")||shortPath.endsWith(".xlsx")){
            return "excel";
        }else if(shortPath.endsWith(".ppt")||shortPath.endsWith(".pptx")){
            return "ppt";
        }else if(shortPath.endsWith(".pdf")){
            return "pdf";
        }else {
            return "";
        }
    }
    public static int getFileIconByPath(String path) {
        String newPath=path.toLowerCase();
        if (newPath.endsWith(".txt")) {
            return R.drawable.icon_document_txt;
        } else if (newPath.endsWith(".doc")||newPath.endsWith(".docx")) {
            return R.drawable.icon_document_word;
        } else if (newPath.endsWith(".xls")||newPath.endsWith(".xlsx")) {
            return R.drawable.icon_document_excel;
        } else if (newPath.endsWith(".ppt")||newPath.endsWith(".pptx")) {
            return R.drawable.icon_document_ppt;
        } else if (newPath.endsWith(".pdf")) {
            return R.drawable.icon_document_pdf;
        }
        // Any other extension falls back to the launcher icon.
        return R.mipmap.ic_launcher;
    }
    /**
     * 工具类，判断文件的类别
     *
     */
    public static class FileUtils {

        // 定义文件的类别
        public static final int TYPE_DOC = 0;
        public static final int TYPE_APK = 1;
        public static final int TYPE_ZIP = 2;

        /**
         * 判断文件类别
         */
        public static int getFileType(String filename) {
            // Category matching ignores case, and ".gz" also covers names like "x.tar.gz". Unknown
            // extensions give -1, which matches no TYPE constant.
            if((filename.toLowerCase().endsWith(".doc")
                    || filename.toLowerCase().endsWith(".docx")
                    || filename.toLowerCase().endsWith(".xls")
                    || filename.toLowerCase().endsWith(".xlsx")
                    || filename.toLowerCase().endsWith(".ppt")
                    || filename.toLowerCase().endsWith(".pptx")
                    || filename.toLowerCase().endsWith(".pdf")
                    || filename.toLowerCase().endsWith(".txt"))) {
                return TYPE_DOC;
            } else if (filename.toLowerCase().endsWith(".apk")) {
                return TYPE_APK;
            } else if (filename.toLowerCase().endsWith(".zip")
                    || filename.toLowerCase().endsWith(".rar")
                    || filename.toLowerCase().endsWith(".tar")
                    || filename.toLowerCase().endsWith(".gz")) {
                return TYPE_ZIP;
            } else{
                return -1;
            }
        }

        /**
         * 判断文件是否存在
         * @param filePath 文件绝对路径
         * @return 如果存在就返回true，否则返回false
         */
        public static boolean isExists(String filePath) {
            File file = new File(filePath);
            return file.exists();
        }
    }

    /**
     * Result entry of getFilesByType. fileSize holds bytes from the media store SIZE column, in
     * the form that formatFileSize expects.
     */
    public static class FileBean{
        public String path;
        public int iconId;
        public long fileSize;

        public FileBean(String path, int iconId) {
            this.path = path;
            this.iconId = iconId;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }
        public long getFileSize(){
            return this.fileSize;
        }

    }
    /**
     * 从媒体库获取符合类型的文件列表
     * @param type 文件的类型
     * @return 文件列表 , sortOrder ASC,DESC
     */
    public static List<FileBean> getFilesByType(int type,String sortOrder) {
        // Reads the whole external Files table with no selection and filters each row here. A row
        // is kept only when its path is in the requested FileUtils category, the file still exists
        // and the stored size is above zero. The method always returns a new list, never null. Any
        // failure, including a null cursor, is caught and yields whatever was collected so far,
        // and the cursor is closed in finally.
        List<FileBean> mFiles;
        mFiles = new ArrayList<>();
        String[] columns = new String[] {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.DATA
        };

        String[] queryColumns = new String[] {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.MIME_TYPE
        };
        String[] selectionArgs = new String[1];
        selectionArgs[0] = "application/pdf";
        Cursor cursor = null;
        try{
            cursor = mContentResolver.query(MediaStore.Files.getContentUri("external"),
                    new String[] { MediaStore.Files.FileColumns._ID,
                            MediaStore.Files.FileColumns.DATA,
                            MediaStore.Files.FileColumns.SIZE,
                    },
                    null,
                    null,
                    MediaStore.Files.FileColumns._ID + sortOrder //sortOrder ASC,DESC
            );
            //data
            int pathIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            //size
            int sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            Log.e("filelist_document_data",String.valueOf(pathIndex));
            Log.e("filelist_document_sizeindex",String.valueOf(sizeIndex));
            while (cursor.moveToNext()) {
                String path = cursor.getString(pathIndex);
                if(FileUtils.getFileType(path)==type){
                    // Media store rows can outlive their files, so the file's existence is checked
                    // on disk before the row is kept.
                    if(FileUtils.isExists(path)){
                        long fileSize=cursor.getLong(sizeIndex);
                        if(fileSize>0){
                            FileBean fileBean=new FileBean(path,getFileIconByPath(path));
                            fileBean.setFileSize(fileSize);
                            mFiles.add(fileBean);
                            Log.e("filelist ",String.valueOf(fileSize)+"_"+path);
                        }
                    }

                }

            }

        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return mFiles;
    }

    public static String  formatFileSize(long fileS) {
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            String size = "";
            // Picks the largest unit that holds at least one whole unit. Integer division decides
            // the unit, and float division gives the shown value with two decimals. For example,
            // 1536 gives 1536/1024 = 1, so the KB branch formats 1.5 as "1.50KB", while 500 stays
            // "500B". The GB divisor, 1073741824, still fits in an int.
            if (fileS / (1024 * 1024 * 1024) >= 1) {
                size = df.format((float) fileS / (1024 * 1024 * 1024)) + "GB";
            } else if (fileS / (1024 * 1024) >= 1) {
                size = df.format((float) fileS / (1024 * 1024)) + "MB";
            } else if (fileS / 1024 >= 1) {
                size = df.format((float)fileS / 1024) + "KB";
            } else {
                size = fileS + "B";
            }
            return size;
        } catch (Exception e) {
            Log.e("计算图片尺寸产生错误：",e.toString());
        }
        return null;
    }
}
