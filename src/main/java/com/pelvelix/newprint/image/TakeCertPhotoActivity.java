/*
 * Lays out a list of image paths on a paper preview view, with back, print and save buttons
 * handled by CertPhotoClickListener codes 0 to 2 and item taps going to CertTextInputListener.
 * Paths come from the images extra set by start or, when a LocalFile is passed as data, from its
 * image list. initData sets fixed paper, item and content sizes on the view before giving it the
 * list.
 */
package com.pelvelix.newprint.image;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.content.Intent;

import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.image.view.PaperImageView;
import com.pelvelix.newprint.room.entity.LocalFile;

import java.util.ArrayList;

import app.scan2.CertPhotoClickListener;
import app.scan2.CertTextInputListener;

public class TakeCertPhotoActivity extends InitActivity {
    public static final int DEFAULT_MODE = 0;

    public PaperImageView paperImageView;
    public InputDialog dialog;
    public ArrayList imagePaths;
    public LocalFile localFile;

    /**
     * Pass a list of path strings; it is stored under the images key that onNewIntent reads.
     */
    public static void start(Context context, ArrayList arrayList) {
        Intent intent = new Intent(context, TakeCertPhotoActivity.class);
        intent.putStringArrayListExtra("images", arrayList);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_take_cert_photo;
    }

    @Override
    public final void initData() {
        // Only the item margin comes from resources; the other sizes are fixed numbers.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dp_15);
        PaperImageView paperImageView2 = this.paperImageView;
        paperImageView2.paperWidth = 210;
        paperImageView2.paperHeight = 297;
        paperImageView2.itemWidth = 129;
        paperImageView2.itemHeight = 81;
        paperImageView2.contentWidth = 203;
        paperImageView2.itemMargin = dimensionPixelSize;
        // The view is laid out again so the new sizes apply.
        paperImageView2.requestLayout();
        ArrayList arrayList = this.imagePaths;
        // A null list leaves the view's paths unset.
        if (arrayList != null) {
            this.paperImageView.setPathList(arrayList);
        }
    }

    @Override
    public final void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new CertPhotoClickListener(this, 0));
        findViewById(R.id.iv_print).setOnClickListener(new CertPhotoClickListener(this, 1));
        findViewById(R.id.iv_save).setOnClickListener(new CertPhotoClickListener(this, 2));
        this.paperImageView.setOnItemClickListener(new CertTextInputListener(this));
    }

    @Override
    public final void initView() {
        this.paperImageView = findViewById(R.id.paper_view);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.imagePaths = intent.getStringArrayListExtra("images");
        LocalFile localFile2 = (LocalFile) intent.getSerializableExtra("data");
        // A LocalFile's images replace the list from the extra.
        this.localFile = localFile2;
        if (localFile2 != null) {
            this.imagePaths = localFile2.getImages();
        }
    }
}
