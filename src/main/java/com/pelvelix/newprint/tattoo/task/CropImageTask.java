/*
 * Splits a bitmap into a grid of tiles on a background thread and hands the list to a callback on
 * the main thread. Before cropping it deletes the files left in the app's "tattoo_crop" external
 * files folder. Tiles are added row by row, left to right, and tiles on the right and bottom edges
 * are clamped to the bitmap bounds.
 */
package com.pelvelix.newprint.tattoo.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

public class CropImageTask extends AsyncTask<String, Integer, ArrayList<Bitmap>> {

    private Callback callback;

    private int index = 0;

    private String cropFolderPath;

    private Bitmap bitmap;

    private int rowCount;

    private int columnCount;

    public CropImageTask(Context context,Bitmap bitmap,int rowCount,int columnCount,Callback callback) {
        this.callback = callback;
        this.bitmap = bitmap;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        // The folder path is resolved once here, so the Context is not kept after construction.
        cropFolderPath = context.getExternalFilesDir("tattoo_crop").getAbsolutePath();
    }

    @Override
    protected ArrayList<Bitmap> doInBackground(String... strings) {
        File file = new File(cropFolderPath);
        if(file.exists()){
            File[] cropFileList = file.listFiles();
            for (File cropFile:cropFileList) {
                cropFile.delete();
            }
        }
        ArrayList<Bitmap> cropImageList = new ArrayList<>();
        // Despite its name, rowSize is the tile width (width / columnCount), and columnSize is the
        // tile height; both counts must be non-zero or the integer division throws
        // ArithmeticException.
        int rowSize = bitmap.getWidth()/columnCount;
        int columnSize = bitmap.getHeight()/rowCount;
        for (int i = 0;i < rowCount;i++){
            for (int j = 0;j < columnCount;j++){
                int left = j*rowSize;
                int top = i*columnSize;
                if(left < bitmap.getWidth() && top < bitmap.getHeight()){
                    int cropWidth = rowSize;
                    // Clamps the edge tile, e.g. width 90 with 3 columns gives 30; the last tile
                    // has left 60, 60+30 >= 90, so cropWidth = 90-60 = 30.
                    if(left+rowSize >= bitmap.getWidth()){
                        cropWidth = bitmap.getWidth()-left;
                    }
                    int cropHeight = columnSize;
                    if(top+columnSize >= bitmap.getHeight()){
                        cropHeight = bitmap.getHeight()-top;
                    }
                    Matrix matrix = new Matrix();
                    // The identity matrix with filtering off copies the region as is, with no
                    // scaling.
                    Bitmap subBitmap = Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight, matrix, false);
                    cropImageList.add(subBitmap);
                }
            }
        }
        return cropImageList;
    }

    @Override
    protected void onPostExecute(ArrayList<Bitmap> cropImageList) {
        super.onPostExecute(cropImageList);
        // With no callback the tiles are computed and then dropped.
        if(callback != null){
            callback.onCropResult(cropImageList);
        }
    }

    public interface Callback{
        void onCropResult(ArrayList<Bitmap> cropImageList);
    }
}
