/*
 * Fragment that shows the icons of one sticker group in a grid. getInstance stores the sticker
 * type, group id and group name as arguments. initView reads them, finds the matching group in
 * AppState.stickerIconStickers and fills the grid with each label's cover image. Selections go to
 * a CallbackDispatcher set in beforeInit, and stickerLabels keeps the labels in the same order as
 * the grid items.
 */
package com.pelvelix.newprint.evmevel.fragment;

import app.callback.CallbackDispatcher;

import android.os.Bundle;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.evmevel.bean.GridButtonData;
import com.pelvelix.newprint.evmevel.view.GridButtonView;
import com.dorvivia.api.bean.Sticker;
import com.dorvivia.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 小标签 图标分组的图标列表
 */
public class SelectEvmeVelIconFragment extends BaseFragment {

    // 在进入页面的时候传进来的Intent数据
    public static final String INTENT_KEY_TYPE = "type";
    public static final String INTENT_KEY_GROUP_ID = "group_id";
    public static final String INTENT_KEY_GROUP_NAME = "group_name";
    public static final String INTENT_KEY_LIST = "list";

    public CallbackDispatcher pendingListener;
    public int stickerType = 0;
    public String groupId = null;
    public String groupName = null;
    /**
     * Holds the matched group's labels; grid position i was built from element i of this list.
     */
    public ArrayList stickerLabels;
    public GridButtonView gridView;

    /** A page of one sticker group: the icons of that group of the given sticker type. */
    public static SelectEvmeVelIconFragment getInstance(int type, Sticker group) {
        SelectEvmeVelIconFragment fragment = new SelectEvmeVelIconFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_KEY_TYPE, type);
        // The id is stored as a string, and initView compares it with "" + s.getId(), the same
        // conversion, so an id of 42 becomes "42" on both sides.
        bundle.putString(INTENT_KEY_GROUP_ID, "" + group.getId());
        bundle.putString(INTENT_KEY_GROUP_NAME, group.getName());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void initListener() {

    }

    @Override
    public final void beforeInit() {
        // initView fills this view, so beforeInit must run before it.
        gridView = rootView.findViewById(R.id.common_grid_view);
        gridView.setGridItemSelectListener(new CallbackDispatcher(this, 18));
    }

    @Override
    public final void initArguments(Bundle bundle) {

    }

    @Override
    public final void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.stickerType = bundle.getInt(INTENT_KEY_TYPE);
            this.groupId = bundle.getString(INTENT_KEY_GROUP_ID);
            this.groupName = bundle.getString(INTENT_KEY_GROUP_NAME);
            // 拿到集合
            List<Sticker> stickerList = AppState.stickerIconStickers.get(this.stickerType);
            // 然后找到对应分组
            for (Sticker s : stickerList == null ? new ArrayList<Sticker>() : stickerList) {
                if (groupId != null && groupId.equals("" + s.getId())) {
                    // If several groups share the id, the last match overwrites both stickerLabels
                    // and the grid.
                    stickerLabels = new ArrayList(s.getStickerlabel());
                    // 加载列表
                    ArrayList buttonList = new ArrayList();
                    for (Sticker.Stickerlabel s2 : (ArrayList<Sticker.Stickerlabel>) stickerLabels) {
                        buttonList.add(new GridButtonData(s2.getMedia().getCover(), ""));
                    }
                    // false leaves no cell preselected.
                    this.gridView.setItems(buttonList, false);
                }
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_common_grid;
    }
}
