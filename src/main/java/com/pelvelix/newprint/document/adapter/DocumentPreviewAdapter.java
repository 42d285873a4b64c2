/*
 * Shows one page thumbnail per segment; each row is itemWidth wide and the two ends of the list
 * get wider margins. If a rendered image file for the page already exists, the row draws from that
 * file. Otherwise the row clears its image, and a background task renders that single page from
 * documentPath and hands the result to a callback together with the segment. Each row also shows a
 * page counter with a check state, and the select and delete icons follow the editable flag.
 */
package com.pelvelix.newprint.document.adapter;

import model.Segment;

import app.pdf.PdfToImageTask;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.document.DocumentPreviewActivity;
import com.dorvivia.common.view.DrawableTextView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.callback5.CallbackDispatcher;
import app.callback5.ThreadPools;
import app.click.ClickDispatcher;

import com.bumptech.glide.request.RequestOptions;

import app.listeners3.ItemClickListener;

public class DocumentPreviewAdapter extends BaseQuickAdapter<Segment, BaseViewHolder> {

    public static final int DEFAULT_MODE = 0;
    /**
     * Width given to every row; together with itemHeight it is also the target size of each
     * decoded image. It must be set before binding, because a value of zero gives rows no width.
     */
    public int itemWidth;
    public int itemHeight;
    public String documentPath;
    /**
     * Kind string that chooses the render rotation and is passed to the render task as its format.
     */
    public String documentType;
    /**
     * When true, rows show their select and delete icons.
     */
    public boolean editable = false;

    public DocumentPreviewActivity previewActivity;

    public DocumentPreviewAdapter() {
        super(R.layout.item_document_preview);

    }

    @Override
    public final void convert(BaseViewHolder helper, Segment item) {
        View selectContainer = helper.getView(R.id.select_container);
        ImageView select = selectContainer.findViewById(R.id.image_select);
        ImageView delete = selectContainer.findViewById(R.id.image_delete);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) selectContainer.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // The first row gets the wider top_bar_height start margin and the last row gets the same
        // end margin; in a list with one item, both apply. All other sides use page_padding_large.
        int itemPosition = getItemPosition(item);
        if (itemPosition == 0) {
            layoutParams.setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen.top_bar_height));
        } else {
            layoutParams.setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen.page_padding_large));
        }

        int itemCount = getItemCount();
        if (itemPosition == itemCount - 1) {
            layoutParams.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.top_bar_height));
        } else {
            layoutParams.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.page_padding_large));
        }

        selectContainer.setLayoutParams(layoutParams);

        ImageView imageView = helper.getView(R.id.iv_document_file_icon);
        // label holds the path of a rendered page image, and start holds the zero-based page
        // index.
        String localPath = item.label;
        int page = item.start;
        if (localPath != null && app.generated.Paths.exists(localPath)) {
            // With memory and disk caches skipped, a file rewritten at the same path is read again
            // on each bind.
            Glide.with(getContext())
                    .load(item.label).skipMemoryCache(true)
                    .apply(new RequestOptions().override(itemWidth, itemHeight))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        } else {

            // Loading an empty model clears any image left in the recycled row while the page
            // renders.
            Glide.with(getContext())
                    .load("").skipMemoryCache(true)
                    .apply(new RequestOptions().override(itemWidth, itemHeight))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);

            // Rotation rules: ppt pages always turn 90 degrees, excel pages turn only when rows
            // are wider than they are tall (for example 400 by 300), and every other kind stays at
            // 0.
            float angle = 0;
            if (TextUtils.equals(documentType, "ppt")) {
                angle = 90;
            }
            if (TextUtils.equals(documentType, "excel")) {
                Log.d("debug", documentType+"___excel");
                // 如果宽度大于高度则旋转
                if (itemWidth > itemHeight) {
                    angle = 90;
                }

            }
            ArrayList<Integer> list = new ArrayList<>();
            list.add(page);
            // The task renders only this one page, and the dispatcher is given the segment along
            // with the result.
            PdfToImageTask task = new PdfToImageTask(getContext(), documentPath, null, angle, list, new CallbackDispatcher(28,this, false, item));
            task.format = documentType;
            task.executeOnExecutor(ThreadPools.executor);
        }

        DrawableTextView drawableTextView = helper.getView(R.id.tv_document_file_name);
        // The counter is one-based and end is the page total, so start 0 with end 12 shows "1/12".
        String format = MessageFormat.format("{0}/{1}", page + 1, item.end);
        drawableTextView.setText(format);
        drawableTextView.setCheck(item.selected);
        // Tapping the counter reports the row position and the segment.
        drawableTextView.setOnClickListener(new ItemClickListener(itemPosition, 0, this, item));

        delete.setOnClickListener(new ClickDispatcher(11, this, item));

        if (editable) {
            delete.setVisibility(View.VISIBLE);
            select.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
            select.setVisibility(View.GONE);
        }

    }


}
