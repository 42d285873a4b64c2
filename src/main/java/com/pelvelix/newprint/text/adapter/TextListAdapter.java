/*
 * Binds each saved MicroText to a list row, scaling the decoded image so its width fills the row
 * and cutting it at the bottom to the row height. Clicks on the image, setting and delete views go
 * to TextListClickListener with codes 0, 1 and 2.
 */
package com.pelvelix.newprint.text.adapter;

import app.callback.CallbackAdapter;

import text.TextListClickListener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.room.entity.MicroText;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TextListAdapter extends BaseQuickAdapter<MicroText, BaseViewHolder> {
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    public CallbackAdapter callback;
    public int width;
    public int height;

    public TextListAdapter() {
        super(R.layout.adapter_text_list);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, MicroText microText) {
        // Measured once on the first bind: width is the screen width minus 146dp, and height
        // (95dp) is set only here.
        if (width <= 0) {
            width = getContext().getResources().getDisplayMetrics().widthPixels;
            width -= getContext().getResources().getDimensionPixelSize(R.dimen.view_146_dp);
            this.height = getContext().getResources().getDimensionPixelSize(R.dimen.view_95_dp);
        }
        helper.setText(R.id.adapter_text_name_view, MessageFormat.format("·{0}", microText.getName()));
        ImageView imageView = helper.getView(R.id.adapter_text_image_view);
        imageView.getLayoutParams().height = getContext().getResources().getDimensionPixelSize(R.dimen.view_70_dp);
        byte[] bytes = microText.getImage();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // ratio maps source pixels to row pixels: a 900 px row over an 1800 px wide bitmap gives
        // 0.5.
        float ratio = width * 1.0f / bitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);

        // height / ratio is the number of source rows that fill the row: 285 / 0.5 = 570. The
        // value is capped at the bitmap height so createBitmap stays inside it.
        int tempHeight = Math.min((int) (height / ratio), bitmap.getHeight());
        bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), tempHeight);
        imageView.setImageBitmap(bitmap);
        imageView.setImageMatrix(matrix);
        imageView.setOnClickListener(new TextListClickListener(this, microText, 0));
        helper.getView(R.id.adapter_text_setting_view).setOnClickListener(new TextListClickListener(this, microText, 1));
        helper.getView(R.id.adapter_text_delete_view).setOnClickListener(new TextListClickListener(this, microText, 2));
    }
}
