/*
 * Shows a list of page-image paths as preview tiles, each with a "position/total" label, a
 * selection icon and an image whose aspect comes from ratio. A full bind finds the item's index,
 * reads its selection state from selectedMap by that index, and takes the bitmap from bitmapMap or
 * else starts a BitmapLoadTask on the shared ThreadPools executor. A payload bind only refreshes
 * the selection icon, so selection changes are redrawn without touching the image.
 * getSelectedPaths reads the chosen paths back out of selectedMap.
 */
package com.pelvelix.newprint.shippingpdf.adapter;

import app.pdf.view.SortComparator;

import app.document.ui.ResultHandler;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

import pdf.BitmapLoadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.callback5.ThreadPools;

import app.listeners3.ItemClickListener;

public class CropPdfImagePreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Width-to-height ratio written into the preview's constraint dimensionRatio on each bind; a
     * change only affects tiles bound afterwards.
     */
    public float ratio = 1.0f;
    /**
     * Keys are item indexes as found by the scan in convert, values are paths; the SortComparator
     * decides the order getSelectedPaths returns them in.
     */
    public final TreeMap<Integer, String> selectedMap = new TreeMap<>(new SortComparator(4));
    /**
     * Path-to-Bitmap lookup; a hit skips starting a load task.
     */
    public final HashMap bitmapMap = new HashMap();
    /**
     * mode and loadFlag are copied into each new load task, so a change reaches only loads started
     * after it.
     */
    public int mode = 1;
    public boolean loadFlag = true;

    public CropPdfImagePreviewAdapter() {
        super(R.layout.item_crop_pdf_preview_image);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, String str) {
        int itemCount = getItemCount();
        LinearLayout parentLl = baseViewHolder.getView(R.id.parent_ll);
        ImageView previewIv = baseViewHolder.getView(R.id.preview_iv);
        ImageView selectStatusIv = baseViewHolder.getView(R.id.select_status_iv);
        TextView indexTv = baseViewHolder.getView(R.id.index_tv);
        List<String> data = getData();
        // position of the item in the data list, -1 if absent
        int indexOf = -1;
        // The scan stops at the first equal path, so duplicate paths share one index, label and
        // selection state; it costs a pass over the whole list on every bind.
        for (int i = 0; i < data.size(); i++) {
            if (str.equals(data.get(i))) {
                indexOf = i;
                break;
            }
        }
        // The label is one-based, e.g. the third of ten items shows "3/10".
        indexTv.setText(String.format("%d/%d", indexOf + 1, itemCount));
        if (this.selectedMap.containsKey(indexOf)) {
            selectStatusIv.setImageResource(R.drawable.btn_doneicon_sel);
        } else {
            selectStatusIv.setImageResource(R.drawable.btn_donetblank);
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) previewIv.getLayoutParams();
        // A ratio of 0.75 gives "0.75:1", a tile three quarters as wide as it is tall.
        layoutParams.dimensionRatio = this.ratio + ":1";
        previewIv.setLayoutParams(layoutParams);
        // The tag is replaced on every bind, so a recycled view always names the path it currently
        // shows.
        previewIv.setTag(str);
        Bitmap bitmap = (Bitmap) this.bitmapMap.get(str);
        if (bitmap != null) {
            previewIv.setImageBitmap(bitmap);
        } else {
            Context context = getContext();
            int i = this.mode;
            boolean z = this.loadFlag;
            ResultHandler norvaNexCallback = new ResultHandler(this, 9, str, previewIv);
            BitmapLoadTask bitmapLoadTask = new BitmapLoadTask();
            bitmapLoadTask.context = context;
            bitmapLoadTask.path = str;
            bitmapLoadTask.mode = i;
            bitmapLoadTask.loadFlag = z;
            bitmapLoadTask.callback = norvaNexCallback;
            bitmapLoadTask.executeOnExecutor(ThreadPools.executor, new String[0]);
        }
        // The listener gets the same first-match index used for the label and selection icon.
        parentLl.setOnClickListener(new ItemClickListener(this, indexOf, str, 2));
    }

    @Override
    public final void convert(BaseViewHolder viewHolder, String str, List<?> list) {
        super.convert(viewHolder, str, list);
        ImageView imageView = viewHolder.getView(R.id.select_status_iv);
        List<String> data = getData();
        int indexOf = -1;
        for (int i = 0; i < data.size(); i++) {
            if (str.equals(data.get(i))) {
                indexOf = i;
                break;
            }
        }
        // Same index scan and icon choice as the full bind; the label, image and click listener
        // stay as they were.
        if (this.selectedMap.containsKey(indexOf)) {
            imageView.setImageResource(R.drawable.btn_doneicon_sel);
        } else {
            imageView.setImageResource(R.drawable.btn_donetblank);
        }
    }

    /**
     * Returns paths in the comparator's key order, not in the order they were selected; an empty
     * map gives an empty list.
     */
    public final List getSelectedPaths() {
        Set<Map.Entry<Integer, String>> entrySet = this.selectedMap.entrySet();
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<Integer, String> entry : entrySet) {
            arrayList.add(entry.getValue());
        }
        return arrayList;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    }
}
