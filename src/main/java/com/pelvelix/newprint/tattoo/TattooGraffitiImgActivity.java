/*
 * Shows a picked image, uploads it, and keeps the style, text and type passed in by launch. launch
 * packs the path, style, text and type extras, and onNewIntent reads them back, with type
 * defaulting to 0. When a path is present, initData displays the image with Glide, shows the
 * loading dialog and uploads the file, sending the result to a TaggedCallback tagged 1. The
 * handler is emptied in onDestroy so no queued work runs after the page closes.
 */
package com.pelvelix.newprint.tattoo;

import app.click.ViewClickListener;

import app.dispatch2.DispatchTask;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.dorvivia.api.ApiHelper;

import java.io.File;

import app.tattoo.ai.TattooClickListener;
import app.tattoo.ai.TaggedCallback;

public class TattooGraffitiImgActivity extends InitActivity {

    public static final int DEFAULT_TYPE = 0;
    public TextView textView;
    public ImageView imageView;
    public TextView styleView;
    public int type;
    public String uploadedUrl;
    public String resultUrl;
    public String imagePath;
    public String style;
    public String text;
    public final Handler handler = new Handler();

    public final DispatchTask loadTimeoutTask = new DispatchTask(this, 23);

    /**
     * Marks the text view with a light red background and the infringement message; it takes the
     * activity as a parameter rather than using this.
     */
    public static void showErrorState(TattooGraffitiImgActivity activity) {
        activity.textView.setBackgroundColor(Color.parseColor("#FFE1E1"));
        activity.textView.setText(R.string.infringement);
    }

    public static void launch(Activity context, String path, String style, String text, int type) {
        Intent intent = new Intent(context, TattooGraffitiImgActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("style", style);
        intent.putExtra("text", text);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public final void initData() {
        // Without a path nothing is shown or uploaded, and no loading dialog appears.
        if (imagePath != null) {
            Glide.with(mContext)
                    .load(imagePath)
                    .into(imageView);
            showLoadingDialog();
            ApiHelper.getInstance().uploadFileLuisLink(mContext,
                    new File(imagePath), 6, new TaggedCallback(this, 1));
        }
    }

    @Override
    public final void initListener() {
        findViewById(R.id.btn_text_left).setOnClickListener(new TattooClickListener(this, 2));
        styleView.setOnClickListener(new ViewClickListener(this, 8));
    }

    @Override
    public final void initView() {
        imageView = findViewById(R.id.image_view);
        styleView = findViewById(R.id.style_view);
        textView = findViewById(R.id.text_view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.tattoo_acitivty_graffiti_img;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            imagePath = intent.getStringExtra("path");
            style = intent.getStringExtra("style");
            text = intent.getStringExtra("text");
            type = intent.getIntExtra("type", DEFAULT_TYPE);
        }
    }
}
