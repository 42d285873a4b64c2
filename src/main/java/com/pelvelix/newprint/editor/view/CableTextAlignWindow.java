/*
 * Popup list of three text alignment choices, left, right and center, that highlights the current
 * one and reports a tap to its Callback. The chosen Alignment lives in the align field, while the
 * adapter tracks the highlighted row by index; getDefaultPosition maps one to the other. setAlign
 * may be called before or after initView: before, the value waits in align and initView selects
 * its row; after, the adapter is reselected at once. A tap highlights the row, reports its
 * alignment and closes the window shortly after.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.text.Layout.Alignment;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.common.util.DimensionUtil;
import com.dorvivia.common.view.dialog.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class CableTextAlignWindow extends BasePopupWindow {
    private Callback callback;
    private TextAlignAdapter mAdapter;
    /**
     * Starts at center, matching the adapter's default index 2, which is the center entry in
     * getListData.
     */
    private Alignment align = Alignment.ALIGN_CENTER;

    public CableTextAlignWindow(Context mContext) {
        super(mContext);
    }

    public void setAlign(Alignment align) {
        this.align = align;
        if (mAdapter != null) {
            mAdapter.selectItem(getDefaultPosition(mAdapter.getData()));
        }
    }

    protected void initView(View rootView) {
        super.initView(rootView);
        mAdapter = new TextAlignAdapter();
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        List<TextAlignItem> listData = getListData();
        mAdapter.setList(listData);
        mAdapter.selectItem(getDefaultPosition(listData));

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.selectItem(position);

            TextAlignItem item = mAdapter.getItem(position);
            if (callback != null) {
                callback.onAlign(item.alignment);
            }
            // Dismissal waits 150 ms after the rebind so the new selection can be drawn before the
            // window closes.
            recyclerView.postDelayed(() -> dismiss(), 150);
        });
    }

    /**
     * Linear search for the entry whose alignment equals align; e.g. ALIGN_OPPOSITE gives 1. If
     * nothing matches, such as a null align, it falls back to 2, the center entry.
     */
    private int getDefaultPosition(List<TextAlignItem> listData) {
        for (int i = 0; i < listData.size(); i++) {
            TextAlignItem item = listData.get(i);
            if (item.alignment == align) {
                return i;
            }
        }
        return 2;
    }

    /**
     * Order matters: indices 0, 1, 2 are left, right, center, each entry's type equals its index,
     * and the fallback 2 in getDefaultPosition and TextAlignAdapter relies on center staying last.
     */
    private List<TextAlignItem> getListData() {
        List<TextAlignItem> data = new ArrayList<>();

        data.add(new TextAlignItem(0, R.drawable.icon_align_left_light, R.drawable.icon_align_left1, R.string.txt_left_align,
                Alignment.ALIGN_NORMAL));
        data.add(new TextAlignItem(1, R.drawable.icon_align_right_light, R.drawable.icon_align_right1, R.string.txt_right_align,
                Alignment.ALIGN_OPPOSITE));
        data.add(new TextAlignItem(2, R.drawable.icon_align_center_light, R.drawable.icon_align_center1, R.string.txt_center_align,
                Alignment.ALIGN_CENTER));
        return data;
    }

    protected int getLayoutId() {
        return R.layout.dialog_cable_text_align;
    }

    /**
     * Width and height are both dp_190; CableTextDialog subtracts the same dimension to place this
     * window above its anchor.
     */
    protected int initWidth() {
        return DimensionUtil.getDimension(getContext(), com.dorvivia.common.R.dimen.dp_190);
    }

    protected int initHeight() {
        return DimensionUtil.getDimension(getContext(), com.dorvivia.common.R.dimen.dp_190);
    }

    protected void initData() {
        super.initData();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        /**
         * 设置文字对齐方式
         */
        void onAlign(Alignment align);

    }

    /**
     * Row model: icon for the normal state, iconSelected for the highlighted one, a string
     * resource id for the label and the Alignment the row applies.
     */
    private static class TextAlignItem {
        private int type;
        private int icon;
        private int iconSelected;
        private int text;
        private Alignment alignment;

        public TextAlignItem() {
        }

        public TextAlignItem(int type, int icon, int iconSelected, int text, Alignment alignment) {
            this.type = type;
            this.icon = icon;
            this.iconSelected = iconSelected;
            this.text = text;
            this.alignment = alignment;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public int getIconSelected() {
            return iconSelected;
        }

        public void setIconSelected(int iconSelected) {
            this.iconSelected = iconSelected;
        }

        public int getText() {
            return text;
        }

        public void setText(int text) {
            this.text = text;
        }

        public Alignment getAlignment() {
            return alignment;
        }

        public void setAlignment(Alignment alignment) {
            this.alignment = alignment;
        }
    }

    /**
     * Highlights exactly one row by index; selectItem starts at 2 to match the default center
     * alignment.
     */
    private class TextAlignAdapter extends BaseQuickAdapter<TextAlignItem, BaseViewHolder> {
        private int selectItem = 2;

        public TextAlignAdapter() {
            super(R.layout.item_layout_cable_text_align);
        }

        @Override
        protected void convert(BaseViewHolder helper, TextAlignItem item) {
            // The bound row's adapter position is compared with selectItem to pick the look:
            // selected icon, check mark and black label when equal, otherwise the plain icon and a
            // color_6d7a88 label.
            int position = helper.getBindingAdapterPosition();
            boolean check = selectItem == position;

            helper.setText(R.id.tv_name, item.getText());
            helper.setVisible(R.id.iv_select, check);
            if (check) {
                helper.setImageResource(R.id.iv_icon, item.iconSelected);
                helper.setTextColor(R.id.tv_name, getContext().getColor(R.color.black));
            } else {
                helper.setImageResource(R.id.iv_icon, item.icon);
                helper.setTextColor(R.id.tv_name, getContext().getColor(R.color.color_6d7a88));
            }
        }

        /**
         * Rebinds every row, since both the old and the new highlighted rows must redraw and the
         * old index is not kept.
         */
        public void selectItem(int position) {
            selectItem = position;
            notifyDataSetChanged();
        }

    }
}
