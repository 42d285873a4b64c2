/*
 * Shows a bottom strip of image filters with a slider that is shown when the filter with id 2 is
 * chosen. Tapping a row sends that filter to the callback, with a Param holding the slider value
 * for id 2 and null for the others; releasing the slider resends the id 2 filter with the new
 * value. setCallback needs the adapter from initViewsOld, and setProgress, setSelectFilterId and
 * setShowBitmap update the slider, the selection and the preview bitmap from outside.
 */
package com.pelvelix.newprint.tattoo.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.tattoo.TattooImageFilter;
import com.pelvelix.newprint.tattoo.adapter.TattooImageFilterAdapter;
import app.tattoo.ai.IndexedText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class TattooImageFilterDialog extends BaseDialog {

    private RecyclerView recyclerView;
    private TattooImageFilterAdapter adapter;
    private Callback callback;
    private AutoSeekBar sbProgress;
    /**
     * Slider value used when setProgress receives -1.
     */
    private int defaultProgress = 31;
    /**
     * The filters in display order; the adapter lists them as their id and name. Made in
     * initViewsOld, which the dialog's constructor runs before this class's field initialisers.
     */
    private List<TattooImageFilter> filters;

    public TattooImageFilterDialog(Context mContext) {
        super(mContext);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.tattoo_dialog_image_filter;
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        sbProgress = findViewById(R.id.sb_progress);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new TattooImageFilterAdapter();
        recyclerView.setAdapter(adapter);
        filters = new ArrayList<>();
        // Ids are not in list order (position 3 holds id 8), so lookups here compare getId rather
        // than rely on an index.
        filters.add(new TattooImageFilter(0, R.drawable.icon_photo_filter, getString(R.string.app_txt_image_filter_original)));
        filters.add(new TattooImageFilter(1, R.drawable.icon_photo_filter_threshold, getString(R.string.app_txt_image_filter_gray)));
        filters.add(new TattooImageFilter(2, R.drawable.icon_photo_filter_gray, getString(R.string.app_txt_image_filter_line)));
        filters.add(new TattooImageFilter(8, R.drawable.icon_photo_filter_gray, "Gamma1"));
        filters.add(new TattooImageFilter(7, R.drawable.icon_photo_filter_gray, "Gamma2"));
        filters.add(new TattooImageFilter(10, R.drawable.icon_photo_filter_gray, "Gamma3"));
        filters.add(new TattooImageFilter(9, R.drawable.icon_photo_filter_gray, "Gamma4"));
        filters.add(new TattooImageFilter(11, R.drawable.icon_photo_filter_gray, getString(R.string.app_txt_image_filter_realistic)));
        // Adds one row per filter in the same order, so adapter position i matches filters.get(i),
        // which the click handler depends on.
        for (TattooImageFilter filter : filters) {
            adapter.addData(new IndexedText(filter.getId(), filter.getName()));
        }
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        sbProgress.setListener(new AutoSeekBar.OnProgressListener() {
            @Override
            public void onStartTouch(int progress) {

            }

            @Override
            public void onStopTouch(int colorsProgress) {
                // Nothing is sent without a callback or when no filter with id 2 is listed;
                // otherwise the released value goes out in a new Param.
                if (callback != null) {
                    TattooImageFilter filter = getThresholdFilter();
                    if (filter != null) {
                        Param param = new Param();
                        param.setProgress(colorsProgress);
                        callback.onImageFilter(filter, param);
                    }
                }
            }

            @Override
            public void onProgressChanged(int current, int progress) {

            }
        });
        // The slider starts hidden until a row with id 2 is tapped or selected.
        showProgress(false);
    }

    /**
     * A linear scan that returns the first filter whose id is 2, or null.
     */
    private TattooImageFilter getThresholdFilter() {
        for (TattooImageFilter filter : filters) {
            if (filter.getId() == 2) {
                return filter;
            }
        }
        return null;
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);

    }

    /**
     * Row taps and slider releases read this field when they fire, so a later call changes the
     * target for both.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
        // Each call replaces the adapter's item listener, and the adapter must already exist.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> a, View view, int position) {
                TattooImageFilter imageFilter = filters.get(position);
                if (callback == null) {
                    return;
                }
                // For id 2 the slider is shown and its current value is sent; any other filter
                // hides it and passes a null Param, so receivers must handle null.
                if (imageFilter.getId() == 2) {
                    showProgress(true);
                    Param param = new Param();
                    param.setProgress(sbProgress.getProgress());
                    callback.onImageFilter(imageFilter, param);
                } else {
                    showProgress(false);
                    callback.onImageFilter(imageFilter, null);
                }
            }
            // The adapter reports its rows' settings button to its own filter loader alone, so
            // onSetting has no caller here.
        });
    }

    public void freshFilterList() {
        if (adapter != null) {
            // Redraws every row; before the views exist this does nothing.
            adapter.notifyDataSetChanged();
        }
    }

    public void setProgress(int progress) {
        if (sbProgress != null) {
            // -1 selects defaultProgress, giving 31; calls made before the slider exists are
            // ignored.
            sbProgress.setProgress(progress == -1 ? defaultProgress : progress, false);

        }
    }

    public void setSelectFilterId(int filterId) {
        // The given id is stored as the adapter's selected position before the redraw, and the
        // slider is shown only for id 2.
        adapter.selectedPosition = filterId;
        adapter.notifyDataSetChanged();
        if (filterId == 2) {
            showProgress(true);
        } else {
            showProgress(false);
        }
    }

    public void showProgress(boolean isShow) {
        if (isShow) {
            sbProgress.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the slider's space from the layout.
            sbProgress.setVisibility(View.GONE);
        }
    }

    public void setShowBitmap(Bitmap showBitmap) {
        if (adapter != null) {
            // The adapter keeps this bitmap and every row redraws; calls made before the views
            // exist are ignored.
            adapter.sourceBitmap = showBitmap;
            adapter.notifyDataSetChanged();
        }
    }


    public interface Callback {
        void onImageFilter(TattooImageFilter imageFilter, Param param);
        void onSetting(int filterId);
    }

    /**
     * Extra settings for a filter; only the slider value is carried.
     */
    public static class Param {
        private int progress;

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }
}
