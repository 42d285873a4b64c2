/*
 * Lists saved text-edit drafts as cards whose image box is sized by the draft's tag height. Each
 * card loads the draft's saved image with Glide and shows its creation date. The print button
 * opens PrintActivityTtj with the draft's image path. Tapping the card posts the draft's id and
 * tag height on EventBus, then opens TtjActivity.
 */
package com.pelvelix.newprint.adapter;

import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.printer.PrintActivityTtj;
import com.pelvelix.newprint.entity.TextEditDraftBoxEntity;
import com.pelvelix.newprint.ttj.TtjActivity;
import com.idhardmory.baselibrary.tool.DateUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AdapterTTjDraft extends BaseQuickAdapter<TextEditDraftBoxEntity, BaseViewHolder> {
    public AdapterTTjDraft(@Nullable List<TextEditDraftBoxEntity> data) {
        super(R.layout.item_ttj_draft, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextEditDraftBoxEntity item) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.preview);
        ImageView ivCodeImg = helper.getView(R.id.iv_code_img);

        int height = item.getTagHeight();
        FrameLayout.LayoutParams newP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width grows with tag height while the height stays at 60 dp: 30 gives 120 dp, 40 gives
        // 150 dp, and 50 gives 180 dp. Any other value, 60 included, gives 210 dp and the size-60
        // background.
        if (height == 30) {

            newP.height = ConvertUtils.dp2px(60);
            newP.width = ConvertUtils.dp2px(120);
            ivCodeImg.setBackgroundResource(R.drawable.shape_size30_ttj);

        } else {
            if (height == 40) {
                newP.height = ConvertUtils.dp2px(60);
                newP.width = ConvertUtils.dp2px(150);
                ivCodeImg.setBackgroundResource(R.drawable.shape_size40_ttj);
            } else {
                if (height == 50) {
                    newP.height = ConvertUtils.dp2px(60);
                    newP.width = ConvertUtils.dp2px(180);
                    ivCodeImg.setBackgroundResource(R.drawable.shape_size50_ttj);
                } else {
                    newP.height = ConvertUtils.dp2px(60);
                    newP.width = ConvertUtils.dp2px(210);
                    ivCodeImg.setBackgroundResource(R.drawable.shape_size60_ttj);
                }
            }
        }
        // Pins the image to the left edge of its frame, centered vertically.
        newP.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

        ivCodeImg.setLayoutParams(newP);

        Glide.with(mContext).load(item.getBitmapString())
                .apply(options)
                .into(ivCodeImg);

        ImageButton imageButton = helper.getView(R.id.ib_print);
        imageButton.setOnClickListener(v -> {
            PrintActivityTtj.startByPath(mContext, item.getBitmapString());
        });
        helper.itemView.setOnClickListener(v -> {
            // Message.obtain takes a Message from the system pool; receivers read what 100017, the
            // draft id in obj and the tag height in arg2.
            Message message = Message.obtain();
            message.what = 100017;
            message.obj = item.getId();
            message.arg2 = item.getTagHeight();
            EventBus.getDefault().post(message);
            // TtjActivity is started with 30 whatever the draft's tag height; the real height
            // reaches receivers only through the posted message.
            TtjActivity.start(mContext, 30);
        });

        // Shows createTime as a dot-separated four-digit year, month and day.
        helper.setText(R.id.tv_time, DateUtils.format(item.getCreateTime(), "yyyy.MM.dd"));
    }
}
