/*
 * Shows plate templates as cards whose frame size and background come from the row's adapter
 * position, not from the template. Each card shows the template's name, size name, plate text and
 * an optional icon. Tapping a card maps the same position to a height and opens TtjActivity with
 * that height, the plate text and the icon resource.
 */
package com.pelvelix.newprint.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.entity.TtjTemplate;
import com.pelvelix.newprint.ttj.TtjActivity;

import java.util.List;

public class AdapterTemplate extends BaseQuickAdapter<TtjTemplate, BaseViewHolder> {
    public AdapterTemplate(@Nullable List<TtjTemplate> data) {
        super(R.layout.item_template, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TtjTemplate item) {
        helper.setText(R.id.tv_content, item.getName());
        FrameLayout frameLayout = helper.getView(R.id.flCodeView);
        ImageView imageView = helper.getView(R.id.iv_icon);
        // pos is read once at bind time and reused by the click handler below, so the card size
        // and the launched height both come from the same position.
        int pos = helper.getAdapterPosition();

        FrameLayout.LayoutParams newP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Positions 0, 1 and 2 get widths of 90, 120 and 150 dp, and any later position gets 180
        // dp. The height is 45 dp in every case.
        if (pos == 0) {
            newP.height = ConvertUtils.dp2px(45);
            newP.width = ConvertUtils.dp2px(90);
            frameLayout.setBackgroundResource(R.drawable.shape_size30_ttj);

        } else {
            if (pos == 1) {
                newP.height = ConvertUtils.dp2px(45);
                newP.width = ConvertUtils.dp2px(120);
                frameLayout.setBackgroundResource(R.drawable.shape_size40_ttj);
            } else {
                if (pos == 2) {
                    newP.height = ConvertUtils.dp2px(45);
                    newP.width = ConvertUtils.dp2px(150);
                    frameLayout.setBackgroundResource(R.drawable.shape_size50_ttj);
                } else {
                    newP.height = ConvertUtils.dp2px(45);
                    newP.width = ConvertUtils.dp2px(180);
                    frameLayout.setBackgroundResource(R.drawable.shape_size60_ttj);
                }
            }
        }
        newP.gravity = Gravity.CENTER;

        frameLayout.setLayoutParams(newP);
        helper.setText(R.id.tvSizePlate, item.getSizeName());
        // A resId of 0 means no icon: this call then sets neither a background nor a size on the
        // icon view.
        if (item.getResId() != 0) {
            helper.setBackgroundRes(R.id.iv_icon, item.getResId());
            imageParams.height = ConvertUtils.dp2px(26);
            imageParams.width = ConvertUtils.dp2px(26);
            imageView.setLayoutParams(imageParams);
        }
        helper.setText(R.id.tvSizePlateCode, item.getPlateContent());

        helper.itemView.setOnClickListener(v -> {
            // Position 0 gives 30, 1 gives 40 and 2 gives 50, and any other position keeps 60,
            // matching the four card sizes above.
            int height = 60;
            if (pos == 0) {
                height = 30;
            } else if (pos == 1) {
                height = 40;
            } else if (pos == 2) {
                height = 50;
            }
            TtjActivity.startWithPlate(mContext, height, item.getPlateContent(), item.getResId());
        });
    }
}
