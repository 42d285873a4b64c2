/*
 * Builds a sectioned template grid in which header rows show a group title and normal rows show a
 * template cover. A cover frame takes the media's stored height-to-width ratio when both sizes are
 * present, otherwise it is square. Glide loads the small cover center-cropped with rounded
 * corners. Tapping the mask view passes the section to an ActionClickListener with code 3.
 */
package com.pelvelix.newprint.tattoo.adapter;

import android.content.res.Resources;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.TattooTemplateGroup;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.request.RequestOptions;

import app.tattoo.ai.MaterialListHolder;

import app.model3.TemplateSection;

import app.click.ActionClickListener;

public class TattooTemplateAdapter extends BaseSectionQuickAdapter<TemplateSection, BaseViewHolder> {
    public MaterialListHolder templateListener;

    public TattooTemplateAdapter() {
        // The layout given to the constructor is the header row. setNormalLayout supplies the
        // layout for template rows.
        super(R.layout.item_tattoo_group_title);
        setNormalLayout(R.layout.item_tattoo_template);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, TemplateSection section) {
        TattooTemplateGroup.Media media = section.template.getMedia();
        // Needs both sizes to be non-null. A zero width still passes the check and gives an
        // infinite ratio.
        boolean isOriginal = media.getImageWidth() != null && media.getImageHeight() != null;
        ImageView template_cover = helper.getView(R.id.item_image);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) template_cover.getLayoutParams();

        // 当宽高存在的时候 按照原图计算 否则使用默认 1:1的比率进行显示
        if (isOriginal) {
            // For example, 400 wide by 600 high gives 1.5, written as "1:1.5".
            float ratio = media.getImageHeight() / (1.0F * media.getImageWidth());
            params.dimensionRatio = "1:" + ratio;
        } else {
            params.dimensionRatio = "1:1";
        }
        template_cover.setLayoutParams(params);

        Resources resources = getContext().getResources();
        int margin = resources.getDimensionPixelSize(R.dimen.newprint_tattoo_image_default_margin);
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already-cropped
        // image. The corner radius reuses the default margin dimension.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(margin));

        Glide.with(template_cover).load(media.getMin_cover()).apply(options).into(template_cover);
        helper.getView(R.id.tattoo_template_mask).setOnClickListener(new ActionClickListener(3, this, section));
    }

    @Override
    public final void convertHeader(@NonNull BaseViewHolder helper, TemplateSection section) {
        // Header rows set only the section title.
        helper.setText(R.id.item_name, section.title);
    }
}
