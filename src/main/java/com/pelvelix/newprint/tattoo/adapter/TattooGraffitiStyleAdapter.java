/*
 * Renders graffiti style choices as a label with an image. The item whose value equals
 * selectedValue gets white text and an image tinted with selectedColor, and every other item gets
 * black text and no tint. The full bind and the payload bind apply the same rule, so a payload
 * notify after changing selectedValue restyles the rows.
 */
package com.pelvelix.newprint.tattoo.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.TattooGraffitiStyleBean;

import java.util.List;

public class TattooGraffitiStyleAdapter extends BaseQuickAdapter<TattooGraffitiStyleBean, BaseViewHolder> {
    /**
     * Compared with equals against each item's value, so item values must be non-null. The item
     * with this initial value starts out highlighted.
     */
    public String selectedValue = "<sketch>";
    /**
     * Tint applied through setColorFilter to the selected style's image only, and cleared on the
     * other rows.
     */
    public final int selectedColor = Color.parseColor("#0670E8");

    public TattooGraffitiStyleAdapter() {
        super(R.layout.tattoo_item_graffiti_style);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, TattooGraffitiStyleBean item) {
        helper.setText(R.id.graffiti_style_label, item.getLabel());
        ImageView styleImage = helper.getView(R.id.graffiti_style_image);

        if (item.getValue().equals(selectedValue)) {
            helper.setTextColor(R.id.graffiti_style_label, Color.WHITE);
            styleImage.setColorFilter(selectedColor);
        } else {
            helper.setTextColor(R.id.graffiti_style_label, Color.BLACK);
            styleImage.clearColorFilter();
        }
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, TattooGraffitiStyleBean item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        ImageView styleImage = holder.getView(R.id.graffiti_style_image);

        // Same highlight rule as the full bind; the two copies have to stay in step.
        if (item.getValue().equals(selectedValue)) {
            holder.setTextColor(R.id.graffiti_style_label, Color.WHITE);
            styleImage.setColorFilter(selectedColor);
        } else {
            holder.setTextColor(R.id.graffiti_style_label, Color.BLACK);
            styleImage.clearColorFilter();
        }
    }
}
