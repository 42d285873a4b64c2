/*
 * Binds each saved MicroText to a list row. The name gets a leading dot. The stored image bytes
 * are decoded, scaled so the bitmap's height matches a fixed row height, and cut to the left part
 * that fits the row width. The pixel width and height are worked out from the screen and dimension
 * resources on the first bind and reused for every later row.
 */
package com.pelvelix.newprint.text.adapter;

import app.callback.CallbackAdapter;

import text.BannerClickListener;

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

/**
 * Shows saved MicroText items as rows with a name and a preview cropped to the row width. Clicks
 * go to BannerClickListener with codes 0 (image: edit), 1 (print) and 2 (rename).
 */
public class BannerTextListAdapter extends BaseQuickAdapter<MicroText, BaseViewHolder> {

    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    public CallbackAdapter callback;
    public int height;
    public int width;

    public BannerTextListAdapter() {
        super(R.layout.adapter_text_list);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, MicroText microText) {
        // width doubles as a not-yet-measured flag: while it is zero or less, it becomes the
        // screen width minus 146dp and height is set to 85dp, and height is assigned nowhere else.
        if (width <= 0) {
            width = getContext().getResources().getDisplayMetrics().widthPixels;
            width -= getContext().getResources().getDimensionPixelSize(R.dimen.view_146_dp);
            this.height = getContext().getResources().getDimensionPixelSize(R.dimen.view_85_dp);
        }
        helper.setText(R.id.adapter_text_name_view, MessageFormat.format("·{0}", microText.getName()));
        ImageView imageView = helper.getView(R.id.adapter_text_image_view);
        imageView.getLayoutParams().height = getContext().getResources().getDimensionPixelSize(R.dimen.view_60_dp);
        byte[] bytes = microText.getImage();
        // Requires bytes that decode as an image, since decodeByteArray returns null for anything
        // else.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        float ratio = height * 1.0f / bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);

        // width / ratio is the number of source columns that fill the row once scaled: height 255
        // px over a 510 px tall bitmap gives ratio 0.5, so an 800 px row takes 1600 columns; min
        // keeps this within the bitmap so createBitmap never reads past its right edge.
        int tempWidth = Math.min((int) (width / ratio), bitmap.getWidth());
        bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                tempWidth, bitmap.getHeight());
        imageView.setImageBitmap(bitmap);
        // setImageMatrix takes effect only when the view's scale type is MATRIX.
        imageView.setImageMatrix(matrix);
        imageView.setOnClickListener(new BannerClickListener(this, microText, 0));
        helper.getView(R.id.adapter_text_setting_view).setOnClickListener(new BannerClickListener(this, microText, 1));
        helper.getView(R.id.adapter_text_delete_view).setOnClickListener(new BannerClickListener(this, microText, 2));
    }
}
