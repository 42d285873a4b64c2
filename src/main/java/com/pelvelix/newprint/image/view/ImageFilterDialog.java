/*
 * Bottom panel listing image filters in a horizontal RecyclerView. initViewsOld builds the adapter
 * and fills it with six entries, each an ImageFilter made of an id, an icon and a label. The
 * host's ImageHomeCallbacks is stored on the adapter rather than on the dialog.
 */
package com.pelvelix.newprint.image.view;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.image.adapter.ImageFilterAdapter;
import com.pelvelix.newprint.image.bean.ImageFilter;
import com.dorvivia.common.view.dialog.BaseDialog;

import app.scan2.ImageHomeCallbacks;

public class ImageFilterDialog extends BaseDialog {
    private ImageFilterAdapter adapter;

    public ImageFilterDialog(Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter = new ImageFilterAdapter());

        // Ids run from 0 to 5 in display order: original, gray, threshold, lomo, sharpen, vintage.
        // Each id is passed explicitly as the first argument, so reordering these calls does not
        // renumber the filters.
        adapter.addData(new ImageFilter(0,
                R.drawable.icon_photo_filter,
                getString(R.string.app_txt_image_filter_type_original)));
        adapter.addData(new ImageFilter(1,
                R.drawable.icon_photo_filter_gray,
                getString(R.string.app_txt_image_filter_type_gray)));
        adapter.addData(new ImageFilter(2,
                R.drawable.icon_photo_filter_threshold,
                getString(R.string.app_txt_image_filter_type_threshold)));
        adapter.addData(new ImageFilter(3,
                R.drawable.icon_photo_filter_lomo,
                getString(R.string.app_txt_image_filter_type_lomo)));
        adapter.addData(new ImageFilter(4,
                R.drawable.icon_photo_filter_sharpen,
                getString(R.string.app_txt_image_filter_type_sharpen)));
        adapter.addData(new ImageFilter(5,
                R.drawable.icon_photo_filter_retro,
                getString(R.string.app_txt_image_filter_type_vintage)));
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
    }

    /**
     * Stores the listener directly on the adapter, which exists only once initViewsOld has run;
     * before that the adapter is null and this call throws.
     */
    public void setCallback(ImageHomeCallbacks callback) {
        adapter.filterListener = callback;
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_image_filter;
    }
}
