/*
 * Runs one image edit off the main thread. The caller sets a source bitmap and a callback, adjusts
 * edit parameters through the delegating getters and setters, then executes the task.
 * doInBackground hands the bitmap and parameters to TattooImageFilterManager.filter. onPostExecute
 * gives the callback both the untouched source and the result. The parameter object passed to the
 * second constructor is kept by reference, so edits made here also show in the caller's object.
 */
package com.pelvelix.newprint.tattoo;

import android.graphics.Bitmap;
import android.os.AsyncTask;

public class TattooImageEditTask extends AsyncTask<Void, Void, Bitmap> {
    private Bitmap bitmap;
    private TattooEditParam param;
    private Callback callback;

    public TattooImageEditTask() {
        param = new TattooEditParam();
    }

    /**
     * Keeps the given object itself, so a null argument leaves param null. Setters then do
     * nothing, getters return their defaults, and the task yields null.
     */
    public TattooImageEditTask(TattooEditParam orginParam) {
        param = new TattooEditParam();
        this.param = orginParam;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        if (param == null) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        Bitmap result = bitmap;
        // A negative filter id skips filtering, so the source bitmap itself becomes the result.
        if (param.filterId >= 0) {
            result = TattooImageFilterManager.filter(bitmap, param);
        }
        // A null or recycled bitmap is reported to the callback as null.
        if (result != null && !result.isRecycled()) {
            return result;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap1) {
        super.onPostExecute(bitmap1);
        // bitmap1 is the background result; the callback gets it together with the source held in
        // the bitmap field. Nothing is called when no callback is set.
        if (callback != null) {
            callback.onResult(bitmap, bitmap1);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public float getContrast() {
        if (param != null){
            return param.getContrast();
        }

        return 1;
    }

    public void setContrast(int contrast) {
        if (param != null){
            param.setContrast(contrast);
        }
    }

    public float getAngle() {
        if (param != null){
            return param.getAngle();
        }

        return 0;
    }

    public void setAngle(float angle) {
        if (param != null){
            param.setAngle(angle);
        }
    }

    public float getScaleX() {
        if (param != null){
            return param.getScaleX();
        }

        return 1;
    }

    public void setScaleX(float scaleX) {
        if (param != null){
            param.setScaleX(scaleX);
        }
    }

    public float getScaleY() {
        if (param != null){
            return param.getScaleY();
        }

        return 1;
    }

    public void setScaleY(float scaleY) {
        if (param != null){
            param.setScaleY(scaleY);
        }
    }

    public int getFilterId() {
        if (param != null){
            return param.filterId;
        }

        return -1;
    }

    public void setFilterId(int filterId) {
        if (param != null){
            param.setFilterId(filterId);
        }
    }

    public int getFilterValue() {
        if (param != null){
            return param.getFilterValue();
        }

        return -1;
    }

    public void setFilterValue(int filterValue) {
        if (param != null){
            param.setFilterValue(filterValue);
        }
    }

    public void reset() {
        if (param != null){
            param.reset();
        }
    }

    public interface Callback{
        public void onResult(Bitmap originImage, Bitmap editImage);
    }
}
