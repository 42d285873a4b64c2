/*
 * Shows a list of image file paths as printable preview pages, each with a page counter and a
 * checkbox. Binding sets the row's aspect ratios and width, then starts a LoadBitmapTask on
 * ThreadPools.executor that decodes the file downscaled, redraws it 200 dp wide on white and
 * applies an OpenCV conversion picked by the print mode and contrast settings.
 * setBitmapIfTagMatches shows a result only while the holder's tag still equals its path. A
 * position-keyed checkTable holds selection; setPreviewList fills it before binding, and each
 * toggle reports the checked paths through OnSelectDataChangeCallback.
 */
package com.pelvelix.newprint.print.adapter;

import app.callback5.ThreadPools;
import app.device.callbacks.CallbackDispatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.yalantis.ucrop.util.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.opencv.algorithm.OpenCVUtils;

public class PrintPreviewAdapter extends BaseQuickAdapter<String, PrintPreviewAdapter.ViewHolder> {
    /**
     * Dimension ratio for every row's background; when null or empty, each row falls back to its
     * own image ratio.
     */
    private String backgroundRatio;
    /**
     * Checked state per adapter position, set to true for every path by setPreviewList;
     * getSelectData, both convert methods and toggleCheck unbox entries directly, so every bound
     * position needs an entry.
     */
    private SparseArray<Boolean> checkTable;
    /**
     * Threshold handed to OpenCV threshold when isModeHasShowContrast is true; starts at 180.
     */
    private int contrast;
    private boolean isModeHasShowContrast;
    /**
     * Content width in pixels applied to each row; convert unboxes it, so setParam must supply a
     * non-null value before rows bind.
     */
    private Integer itemWidth;
    /**
     * Copied into each load task: 5 selects gray, 0 selects getFlyodBitmapNew, any other value a
     * threshold conversion. Starts at 1.
     */
    private int printMode;
    private OnSelectDataChangeCallback selectDataChangeCallback;

    /**
     * Turns one image path into a preview bitmap off the UI thread, copying mode and contrast at
     * creation so later adapter changes do not affect a task already started.
     */
    public static class LoadBitmapTask extends AsyncTask<String, Integer, Bitmap> {
        private int contrast;
        private boolean isModeHasShowContrast = false;
        private OnLoadBitmapCallback callback;
        private String path;
        private int printMode = 1;
        /**
         * If the context is gone when the task runs, decodeBitmap returns null and the callback
         * receives null.
         */
        private WeakReference<Context> refContext;

        public LoadBitmapTask(Context context, String path, int printMode, boolean isModeHasShowContrast, int contrast, OnLoadBitmapCallback callback) {
            this.refContext = new WeakReference<>(context);
            this.path = path;
            this.printMode = printMode;
            this.isModeHasShowContrast = isModeHasShowContrast;
            this.contrast = contrast;
            this.callback = callback;
        }

        /**
         * Two-pass decode: a bounds-only pass reads the width, a power-of-two sample size brings
         * it to the screen width or below, then the sampled image is redrawn onto a white
         * ARGB_8888 canvas 200 dp wide with height scaled by the same factor.
         */
        private Bitmap decodeBitmap(String path) {
            Context context = this.refContext.get();
            if (context == null) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int outWidth = options.outWidth;
            // For a 4000 px wide file on a 1080 px screen the loop goes 4000, 2000, 1000, giving
            // sampleSize 4 and a decoded width near 1000.
            int sampleSize = 1;
            int maxWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
            // Doubles the sample size until the sampled width no longer exceeds the limit.
            while (outWidth > maxWidth) {
                outWidth >>= 1;
                sampleSize <<= 1;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap decoded = BitmapFactory.decodeFile(path, options);
            // If the file cannot be decoded, this method returns null and no conversion is
            // attempted.
            if (decoded == null) {
                return null;
            }
            int targetWidth = DensityUtil.dip2px(context, 200.0f);
            // Example: a 1000 px decoded width and 200 dp at density 3 (600 px) give scale 0.6, so
            // a 1500 px tall image becomes 900 px tall.
            float scale = targetWidth / (decoded.getWidth() * 1.0f);
            Bitmap scaled = Bitmap.createBitmap(targetWidth, (int) (decoded.getHeight() * scale), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(scaled);
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // -1 is opaque white, so transparent source pixels end up white in the scaled bitmap.
            canvas.drawColor(-1);
            canvas.drawBitmap(decoded, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            return scaled;
        }

        @Override // android.os.AsyncTask
        public Bitmap doInBackground(String... params) {
            Bitmap bitmap = decodeBitmap(this.path);
            if (bitmap == null) {
                return null;
            }
            int mode = this.printMode;
            Bitmap result = mode == 5 ? OpenCVUtils.getInstance().gray(bitmap) : mode == 0 ? OpenCVUtils.getInstance().getFlyodBitmapNew(bitmap) : this.isModeHasShowContrast ? OpenCVUtils.getInstance().threshold(bitmap, this.contrast) : OpenCVUtils.getInstance().threshold2(bitmap);
            // The intermediate bitmap is recycled only when OpenCV returned a new object, so a
            // conversion that returns its input does not lose the result.
            if (bitmap != result) {
                bitmap.recycle();
            }
            return result;
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            OnLoadBitmapCallback callback = this.callback;
            if (callback != null) {
                callback.onGetResult(bitmap);
            }
        }
    }

    public interface OnLoadBitmapCallback {
        void onGetResult(Bitmap bitmap);
    }

    public interface OnSelectDataChangeCallback {
        void onSelectDataChanged(List<String> list);
    }

    public static class ViewHolder extends BaseViewHolder {
        ConstraintLayout cLayoutBackground;
        ConstraintLayout clayoutContent;
        ImageView ivCheck;
        ImageView ivContent;
        LinearLayout lLayoutCheck;
        TextView tvPage;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.cLayoutBackground = view.findViewById(R.id.c_layout_background);
            this.clayoutContent = view.findViewById(R.id.c_layout_content);
            this.ivContent = view.findViewById(R.id.iv_content);
            this.lLayoutCheck = view.findViewById(R.id.l_layout_check);
            this.ivCheck = view.findViewById(R.id.iv_check);
            this.tvPage = view.findViewById(R.id.tv_page);
        }

        /**
         * The ratio goes on the background's constraint params and the width on the content view;
         * width is unboxed, so null is not allowed.
         */
        public void setBackgroundLayoutParam(String dimensionRatio, Integer width) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.cLayoutBackground.getLayoutParams();
            layoutParams.dimensionRatio = dimensionRatio;
            this.cLayoutBackground.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams contentLayoutParams = this.clayoutContent.getLayoutParams();
            contentLayoutParams.width = width.intValue();
            this.clayoutContent.setLayoutParams(contentLayoutParams);
        }

        public void setImageRatio(String dimensionRatio) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.ivContent.getLayoutParams();
            layoutParams.dimensionRatio = dimensionRatio;
            this.ivContent.setLayoutParams(layoutParams);
        }

        public void setIsCheck(boolean checked) {
            this.ivCheck.setImageResource(checked ? R.drawable.ic_check_p : R.drawable.check_n);
        }

        /**
         * The check row is hidden when there is at most one page, so a single page cannot be
         * unchecked from the UI; the label is 1-based, e.g. index 0 of 3 shows "1 / 3".
         */
        public void setPageIndex(int index, int count) {
            if (count <= 1) {
                this.lLayoutCheck.setVisibility(View.GONE);
            } else {
                this.lLayoutCheck.setVisibility(View.VISIBLE);
            }
            this.tvPage.setText(String.format("%d / %d", Integer.valueOf(index + 1), Integer.valueOf(count)));
        }
    }

    /**
     * Starts with no background ratio or width, print mode 1, contrast 180 and contrast
     * thresholding off.
     */
    public PrintPreviewAdapter() {
        super(R.layout.item_print_preview);
        this.backgroundRatio = null;
        this.itemWidth = null;
        this.printMode = 1;
        this.contrast = 180;
        this.checkTable = new SparseArray<>();
        this.isModeHasShowContrast = false;
    }

    /**
     * A late result for an old path is dropped because a rebound holder's tag names a different
     * path or none.
     */
    public static void setBitmapIfTagMatches(ViewHolder viewHolder, String path, Bitmap bitmap) {
        String tag = (String) viewHolder.ivContent.getTag();
        if (tag == null || !tag.equals(path)) {
            return;
        }
        viewHolder.ivContent.setImageBitmap(bitmap);
    }

    /**
     * Reads only the bounds and returns width over height as "r:1", e.g. a 600 by 800 image gives
     * "0.75:1".
     */
    private String getImageRatio(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return (options.outWidth / (options.outHeight * 1.0f)) + ":1";
    }

    /**
     * Rebinds every row only when the mode actually changes, which restarts the image loads with
     * the new mode.
     */
    public void changePrintMode(int printMode) {
        if (setPrintMode(printMode)) {
            notifyDataSetChanged();
        }
    }

    /**
     * Walks positions in order, so the returned paths keep list order; checked pages 1 and 3 of 3
     * give those two paths.
     */
    public List<String> getSelectData() {
        ArrayList<String> list = new ArrayList<>();
        List<String> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (this.checkTable.get(i).booleanValue()) {
                list.add(data.get(i));
            }
        }
        return list;
    }

    /**
     * Takes effect only at the next bind; unlike changePrintMode and setParam, no refresh is
     * triggered here.
     */
    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    /**
     * Also applied only when rows are next bound.
     */
    public void setModeHasShowContrast(boolean isModeHasShowContrast) {
        this.isModeHasShowContrast = isModeHasShowContrast;
    }

    public void setOnSelectDataChangeCallback(OnSelectDataChangeCallback selectDataChangeCallback) {
        this.selectDataChangeCallback = selectDataChangeCallback;
    }

    /**
     * Stores both values and refreshes every row; a null itemWidth fails at the next bind.
     */
    public void setParam(String backgroundRatio, Integer itemWidth) {
        this.backgroundRatio = backgroundRatio;
        this.itemWidth = itemWidth;
        notifyDataSetChanged();
    }

    /**
     * Marks every new path checked, filling the table before setList so rows bound afterwards find
     * an entry for each position.
     */
    public void setPreviewList(List<String> list) {
        this.checkTable.clear();
        for (int i = 0; i < list.size(); i++) {
            this.checkTable.put(i, Boolean.TRUE);
        }
        setList(list);
    }

    /**
     * Returns whether the mode changed so callers can skip a redundant refresh, as changePrintMode
     * does.
     */
    public boolean setPrintMode(int printMode) {
        if (this.printMode == printMode) {
            return false;
        }
        this.printMode = printMode;
        return true;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(@NonNull ViewHolder viewHolder, String path) {
        Context context = viewHolder.ivContent.getContext();
        // Captured at bind time into the click listener, so a toggle acts on the position this row
        // was bound at.
        final int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        String imageRatio = getImageRatio(path);
        String ratio = this.backgroundRatio;
        // Example: with backgroundRatio null and a 600 by 800 image, the background also uses
        // "0.75:1".
        if (TextUtils.isEmpty(ratio)) {
            ratio = imageRatio;
        }
        viewHolder.setImageRatio(imageRatio);
        viewHolder.setBackgroundLayoutParam(ratio, this.itemWidth);
        viewHolder.setPageIndex(bindingAdapterPosition, getItemCount());
        viewHolder.setIsCheck(this.checkTable.get(bindingAdapterPosition).booleanValue());
        viewHolder.lLayoutCheck.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                toggleCheck(bindingAdapterPosition, view);
            }
        });
        // The tag lets the async result skip holders that were rebound to another path.
        viewHolder.ivContent.setTag(path);
        // A fresh task starts on every full bind, on ThreadPools.executor rather than AsyncTask's
        // default serial executor; the holder and path go to the dispatcher so the result can be
        // matched to this row.
        new LoadBitmapTask(context, path, this.printMode, this.isModeHasShowContrast, this.contrast, new CallbackDispatcher(14, viewHolder, path)).executeOnExecutor(ThreadPools.executor, new String[0]);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(@NonNull ViewHolder viewHolder, String path, @NonNull List<?> list) {
        super.convert(viewHolder, path, list);
        viewHolder.setIsCheck(this.checkTable.get(viewHolder.getBindingAdapterPosition()).booleanValue());
    }

    /**
     * Flips the entry, rebinds the row with a payload, then reports all checked paths, e.g.
     * unchecking page 2 of 3 reports pages 1 and 3.
     */
    private void toggleCheck(int position, View view) {
        this.checkTable.put(position, Boolean.valueOf(!this.checkTable.get(position).booleanValue()));
        notifyItemChanged(position, "");
        if (this.selectDataChangeCallback != null) {
            this.selectDataChangeCallback.onSelectDataChanged(getSelectData());
        }
    }
}
