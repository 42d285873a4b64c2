/*
 * Binds the home list of saved templates. Each row gets a dotted name, a formatted save time,
 * three action views and a preview cut from the stored image file. The usable width and height are
 * read from resources on the first bind and kept in itemWidth and itemHeight. The decoded bitmap
 * is scaled so its height matches itemHeight and cropped from the left to the width that fits, and
 * a matching scale matrix is set on the view.
 */
package com.pelvelix.newprint.tattoo.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.room.entity.TattooEditorData;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.newprint.tattoo.TattooTemplateClickListener;
import app.newprint.tattoo.TattooItemActionListener;

/**
 * 主页 可用纹身贴模板列表 适配器类
 */
public class TattooHomeTemplateAdapter extends BaseQuickAdapter<TattooEditorData, BaseViewHolder> {
    /**
     * One instance, pattern yyyy.MM.dd HH:mm in the default locale, reused across every bind.
     * SimpleDateFormat keeps mutable state, and here it is used only from convert.
     */
    public final SimpleDateFormat timeFormat;
    public TattooItemActionListener clickCallback;
    /**
     * Both sizes stay 0 until the first bind measures them. Only itemWidth <= 0 triggers the
     * measuring, so setting it back to 0 forces both to be read again.
     */
    public int itemHeight;
    public int itemWidth;

    public TattooHomeTemplateAdapter() {
        super(R.layout.tattoo_item_home_template_layout);
        timeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, TattooEditorData item) {
        // 初始化可用区域的宽度与高度
        if (itemWidth <= 0) {
            Resources resource = getContext().getResources();
            int marginHorizontal = resource.getDimensionPixelSize(R.dimen.newprint_large_space);
            // Screen width minus one large margin. For example, a 1080 px screen with a 48 px
            // margin gives 1032.
            itemWidth = resource.getDisplayMetrics().widthPixels - marginHorizontal;
            itemHeight = resource.getDimensionPixelSize(R.dimen.newprint_tattoo_home_local_item_height);
        }

        // The name gets a middle-dot prefix, so "Rose" shows as "·Rose".
        helper.setText(R.id.tattoo_template_name, MessageFormat.format("·{0}", item.getName()));
        String saveTime = timeFormat.format(new Date(item.getTimestamp()));
        helper.setText(R.id.tattoo_template_time, saveTime);

        ImageView image = helper.getView(R.id.item_image);
        image.getLayoutParams();

        View deleteBtn = helper.getView(R.id.tattoo_template_delete);
        // Codes 0, 1 and 2 go with the delete, select and more views. All three listeners are
        // rebuilt on each bind so a recycled row points at the current item.
        deleteBtn.setOnClickListener(new TattooTemplateClickListener(this, item, 0));

        View selectBtn = helper.getView(R.id.tattoo_template_select);
        selectBtn.setOnClickListener(new TattooTemplateClickListener(this, item, 1));

        View moreBtn = helper.getView(R.id.tattoo_template_more);
        moreBtn.setOnClickListener(new TattooTemplateClickListener(this, item, 2));

        // Decodes the whole file on every bind. decodeFile returns null when the path cannot be
        // decoded, and the row then gets its name, time and buttons but no picture.
        Bitmap bitmap = BitmapFactory.decodeFile(item.getImage());
        if (bitmap == null) {
            Toast.makeText(getContext(), item.getName() + " ——未取到图片 " + item.getImage(), Toast.LENGTH_SHORT).show();
            image.setImageDrawable(null);
            return;
        }

        float ratioHeight = bitmap.getHeight() * 1.0F;
        // This scale makes the bitmap's height equal itemHeight. For example, itemHeight 300 and a
        // bitmap 600 high give 0.5.
        float ratio = itemHeight / ratioHeight;
        // Source pixels that fill itemWidth at that scale: 1032 / 0.5 = 2064. The next line caps
        // this at the bitmap's width, so a 1500 px wide image keeps all 1500 px.
        int width = (int) (itemWidth / ratio);
        width = Math.min(width, bitmap.getWidth());  // 宽度需要与原始图片宽度比较 取最小值
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();

        // 图片按高度缩放 并且按可用宽度裁剪
        matrix.postScale(ratio, ratio);
        // The crop keeps full height and the leftmost width pixels. The scaling itself is left to
        // the matrix set just after.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        image.setImageBitmap(bitmap);
        image.setImageMatrix(matrix);
    }
}
