/*
 * Holds a PhotoView bound to photo_view, and reads a path, a position and a cache count from the
 * object m() returns; both numbers default to 0 when missing.
 */
package com.pelvelix.newprint.fragment.templet;

import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.BindView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.BaseFragment2;
import com.github.chrisbanes.photoview.PhotoView;

public class PDFDetailFragment extends BaseFragment2 {
    @BindView(R.id.photo_view)
    PhotoView photoView;
    private String path;
    private int position;
    private int cacheCount;
    private Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdf_detail;
    }

    @Override
    protected void initData() {
        path = m().getString("path");
        position = m().getInt("position", 0);
        cacheCount = m().getInt("cacheCount", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void ga() {
        super.ga();
    }

    @Override
    public void ea() {
        super.ea();
        // Recycles only when a bitmap is held; recycle frees its pixel memory, and the bitmap
        // cannot be drawn afterwards.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
