/*
 * Lays picked images out in a one-, two- or three-column staggered grid with an adjustable gap,
 * then saves the arrangement. setImages reads only the pixel size of each image and passes the
 * items to A4ImageTemplateAdapter, which scales each cell to adapter.itemWidth. setLayoutMode
 * divides columnWidth by the column count and swaps in a new layout manager, while the border
 * button cycles space and writes it into the single GridSpaceItemDecoration the list uses.
 * initView posts a TemplateListener with code 0 to the list, and save shows a loading dialog
 * before handing a TemplateListener with code 1 to TaskExecutor.
 */
package com.pelvelix.newprint.image.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.image.adapter.A4ImageTemplateAdapter;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.GridSpaceItemDecoration;

import java.util.ArrayList;

import app.analytics.TrackEvent;

import app.scan2.DialogCallback;

import lannorex.dialog.EditorDialog;

import handlers.TemplateListener;

import app.image.filter.ImageTemplateItem;

import app.picker.ImageInfo;

import app.callback5.TaskExecutor;

public class ImageTemplateFragment extends BaseA4ImageTemplateFagment {

    public static final int DEFAULT_VALUE = 0;

    public LinearLayout container;

    public ImageView layoutOneButton;

    public ImageView layoutTwoButton;

    public ImageView layoutThreeButton;

    public DrawableTextView borderButton;

    public RecyclerView recyclerView;

    public A4ImageTemplateAdapter adapter;

    public ImageTemplateItem templateItem;

    /**
     * Gap handed to itemDecoration; it starts at 0 and cycles through 5, 10 and 30 in onViewClick.
     */
    public int space = DEFAULT_VALUE;

    /**
     * Full width available to the grid; setLayoutMode divides it by the column count to get each
     * cell width.
     */
    public int columnWidth;

    public GridSpaceItemDecoration itemDecoration;

    public EditorDialog editorDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_image_template;
    }

    @Override
    public final void beforeInit() {
        layoutOneButton = rootView.findViewById(R.id.iv_layout_one);
        layoutTwoButton = rootView.findViewById(R.id.iv_layout_two);
        layoutThreeButton = rootView.findViewById(R.id.iv_layout_three);

        container = rootView.findViewById(R.id.ll_image_container);

        borderButton = rootView.findViewById(R.id.tv_border_button);

        recyclerView = rootView.findViewById(R.id.rv_template_list);
        adapter = new A4ImageTemplateAdapter();
        // Item animations are off, so the full refreshes after layout or border changes redraw
        // cells in place.
        adapter.setAnimationEnable(false);
        recyclerView.setAdapter(adapter);

        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration();
        decoration.spanCount = -1;
        decoration.orientation = 1;
        decoration.space = space;
        decoration.fullSpanCount = 0;
        // The decoration is kept in a field so that onViewClick can change its gap without adding
        // a second decoration.
        itemDecoration = decoration;
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public final void initArguments(Bundle extras) {

    }

    @Override
    public final void initView() {
        registerPictureSelectModel();

        // Posting defers TemplateListener code 0 to a later pass of the UI thread, after the list
        // has been attached.
        recyclerView.post(new TemplateListener(this, 0));
    }

    @Override
    public final void initListener() {
        adapter.callback = new DialogCallback(this, 7);

        // This fragment handles all four buttons, and onViewClick tells them apart by view id.
        borderButton.setOnClickListener(this);
        layoutOneButton.setOnClickListener(this);
        layoutTwoButton.setOnClickListener(this);
        layoutThreeButton.setOnClickListener(this);
    }

    @Override
    public final void setImages(ArrayList<ImageInfo> images) {
        ArrayList<ImageTemplateItem> imagePathList = new ArrayList<>();

        for (ImageInfo imageInfo : images) {
            String path = imageInfo.path;

            // Read only the image bounds
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            int width = options.outWidth;
            int height = options.outHeight;

            ImageTemplateItem item = new ImageTemplateItem();
            item.path = path;
            item.width = width;
            item.height = height;

            imagePathList.add(item);
        }

        // The adapter exists only after beforeInit; before that, the built list is dropped and
        // nothing is stored.
        if (null != adapter) {
            adapter.setList(imagePathList);
        }
    }

    /**
     * Mode 0, 1 and 2 give one, two and three columns, and any other value also gives three. With
     * columnWidth 900, cells are 900, 450 or 300 wide; integer division turns 1000 / 3 into 333.
     */
    public final void setLayoutMode(int mode) {
        // A background resource of 0 removes the highlight from the buttons that are not selected.
        layoutOneButton.setBackgroundResource(mode == 0 ? R.drawable.border_button_select : 0);
        layoutTwoButton.setBackgroundResource(mode == 1 ? R.drawable.border_button_select : 0);
        layoutThreeButton.setBackgroundResource(mode == 2 ? R.drawable.border_button_select : 0);

        if (mode == 0) {
            adapter.itemWidth = columnWidth;
            // The selection is cleared and every item is rebound so that each cell is resized to
            // the new itemWidth.
            adapter.selectedPosition = -1;
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        } else if (mode == 1) {
            adapter.itemWidth = columnWidth / 2;
            adapter.selectedPosition = -1;
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        } else {
            adapter.itemWidth = columnWidth / 3;
            adapter.selectedPosition = -1;
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        }

        Bundle bundle = new Bundle();
        // The event records the column count as a string, mode + 1, so mode 1 is sent as "2".
        bundle.putString("type", "" + (mode + 1));
        recordPageEvent(TrackEvent.clk_mulimg_print_permutation, bundle);
    }

    @Override
    public final void onViewClick(int id) {
        if (id == R.id.tv_border_button) {
            // Cycle the border width: 0 -> 5 -> 10 -> 30 -> 0
            if (space == 0) {
                space = 5;
                borderButton.setText(R.string.text_1);
                borderButton.setDrawable(R.drawable.ic_input);
            } else if (space == 5) {
                space = 10;
                borderButton.setText(R.string.text_1234);
                borderButton.setDrawable(R.drawable.ic_sort);
            } else if (space == 10) {
                space = 30;
                borderButton.setText(R.string.text_1222);
                borderButton.setDrawable(R.drawable.ic_max);
            } else {
                space = DEFAULT_VALUE;
                borderButton.setText(R.string.text_2000);
                borderButton.setDrawable(R.drawable.ic_no);
            }

            Bundle bundle = new Bundle();
            // The event records only whether any gap is set, not its size.
            bundle.putBoolean("type", space > 0);
            recordPageEvent(TrackEvent.clk_mulimg_print_border, bundle);

            // The existing decoration is changed in place, and the range change below makes the
            // list lay out again with the new gap.
            itemDecoration.space = space;

            adapter.selectedPosition = -1;
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        } else if (id == R.id.iv_layout_one) {
            setLayoutMode(0);
        } else if (id == R.id.iv_layout_two) {
            setLayoutMode(1);
        } else if (id == R.id.iv_layout_three) {
            setLayoutMode(2);
        }
    }

    @Override
    public final void save() {
        showLoadingDialog();

        // TemplateListener code 1 runs on TaskExecutor, after the loading dialog has been shown
        // above.
        TaskExecutor.getInstance().execute(new TemplateListener(this, 1));
    }
}
