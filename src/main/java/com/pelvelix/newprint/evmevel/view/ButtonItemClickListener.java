/*
 * Handles taps on the items of two kinds of button list. Mode 0 treats the stored adapter as a
 * grid adapter, and any other mode treats it as the horizontal text adapter. Both paths move the
 * adapter's selectedData to the tapped item and repaint only the old and new rows, using an empty
 * payload. The text path also smooth-scrolls the list and turns the bound ViewPager2 through the
 * dispatcher stored as selectedListener.
 */
package com.pelvelix.newprint.evmevel.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.device.callbacks.CallbackDispatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvelix.newprint.evmevel.bean.GridButtonData;
import com.pelvelix.newprint.evmevel.bean.TextButtonData;

import java.util.List;

//设置按钮项的点击监听器
public final class ButtonItemClickListener implements OnItemClickListener {
    /**
     * The adapter this listener was built for. onItemClick casts and uses it instead of the
     * callback's adapter argument, so its type must match clickMode.
     */
    public final BaseQuickAdapter adapter;
    public final int clickMode;

    public ButtonItemClickListener(BaseQuickAdapter adapter, int clickMode) {
        this.clickMode = clickMode;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        switch (clickMode) {
            case 0:
                GridButtonView.GridButtonAdapter gridAdapter = (GridButtonView.GridButtonAdapter) adapter;
                List<GridButtonData> gridList = gridAdapter.getData();

                // The old row is found before selectedData is overwritten. indexOf gives -1 when
                // nothing was selected or the item is gone, and that row is then not repainted.
                int selectedIdx = -1;
                if (gridAdapter.selectedData != null) {
                    selectedIdx = gridList.indexOf(gridAdapter.selectedData);
                }

                GridButtonData selectData = gridList.get(position);
                gridAdapter.selectedData = selectData;
                if (gridAdapter.itemSelectListener != null) {
                    gridAdapter.itemSelectListener.onGridButtonSelected(selectData);
                }

                if (selectedIdx >= 0) {
                    gridAdapter.notifyItemChanged(selectedIdx, "");
                }
                gridAdapter.notifyItemChanged(position, "");

                break;
            case 1:
            default:
                // In this branch the scroll call comes before selectedData changes, because
                // scrollToAdjacent picks its direction from the old selection: with item 2
                // selected, tapping 5 aims at 6 and tapping 1 aims at 0.
                HorizontalButtonListView.TextAdapter textAdapter = (HorizontalButtonListView.TextAdapter) adapter;

                //视图处理
                textAdapter.outer.scrollToAdjacent(position);

                List<TextButtonData> list = textAdapter.getData();
                int idx = -1;
                if (textAdapter.selectedData != null) {
                    idx = list.indexOf(textAdapter.selectedData);
                }

                //设置选中
                textAdapter.selectedData = list.get(position);
                // Tapping the already selected item gives idx equal to position, so that row is
                // simply notified twice.
                if (idx >= 0) {
                    textAdapter.notifyItemChanged(idx, "");
                }
                textAdapter.notifyItemChanged(position, "");

                // selectedListener must be a CallbackDispatcher holding the list view (payload) and the pager (target). The page change leads back into
                // HorizontalButtonPageChangeListener, and the cleared flag stops it from scrolling
                // a second time. The flag only covers callbacks made during setCurrentItem.
                if (textAdapter.selectedListener != null) {
                    //切换页面时暂停列表跟随页面滚动
                    CallbackDispatcher dispatcher = (CallbackDispatcher) textAdapter.selectedListener;
                    HorizontalButtonListView listView = (HorizontalButtonListView) dispatcher.getPayload();
                    listView.pagerSyncEnabled = false;
                    ((ViewPager2) dispatcher.getTarget()).setCurrentItem(position);
                    listView.pagerSyncEnabled = true;
                }
                break;
        }
    }
}
