/*
 * Shows saved drafts in a pull-to-refresh list. loadData empties the lists and asks
 * CategoryRepository for drafts, passing a DraftListCallback built with this fragment.
 * showDraftList turns network results of draft type 3 into TextEditDraftBoxEntity rows, in the
 * reverse of the received order, and switches the no-data image. A tap on the time-order control
 * flips the current order and its icon, and an EventBus message whose what is 200036 reloads the
 * list after one second.
 */
package com.pelvelix.newprint.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.activity.parent.BaseFragment2;
import com.pelvelix.newprint.adapter.AdapterTTjDraft;
import com.pelvelix.newprint.entity.DraftMainNetResult;
import com.pelvelix.newprint.entity.TextEditDraftBoxEntity;
import com.pelvelix.newprint.repository.CategoryRepository;
import com.pelvelix.newprint.util.ListUtils;
import com.lib.label.model.LabelData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.b.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentTtjDraft extends BaseFragment2 {
    RecyclerView recycler;
    ImageView ivNoData;
    SmartRefreshLayout smartReFresh;
    ImageView ivTimeOrder;
    /**
     * Holds 0 or 1, flipped by each tap in onViewClicked to choose which order icon is shown.
     */
    private int sortState;
    /**
     * The adapter holds this same list instance, so the list is always changed in place and
     * followed by notifyDataSetChanged, never replaced.
     */
    private List<TextEditDraftBoxEntity> draftList = new ArrayList<>();
    private List<LabelData> labelList = new ArrayList<>();
    private AdapterTTjDraft draftAdapter;

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // The adapter receives draftList itself; reassigning the field later would leave the
        // adapter showing the old list.
        draftAdapter = new AdapterTTjDraft(draftList);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(draftAdapter);
    }

    @Override
    public int getLayoutId() {
        return 2131558684;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecycler();
        initData();

        smartReFresh.f(false);
        smartReFresh.a((d_2) refreshLayout -> loadData());
    }

    @Override
    public void loadData() {
        // The rows are cleared and the adapter notified before the request, so old drafts
        // disappear at once while the new list is pending.
        draftList.clear();
        if (draftAdapter != null) {
            draftAdapter.notifyDataSetChanged();
        }
        labelList.clear();
        CategoryRepository.getInstance().getDraftList(0, 0, new DraftListCallback(this));
    }

    /**
     * Keeps only drafts whose type is 3 and puts them in draftList in place of its previous entries. An empty result shows the
     * no-data image. Otherwise the list is reversed, so the last entry received comes first.
     */
    private void showDraftList(List<DraftMainNetResult.DataBean.ListBean> list) {

        List<DraftMainNetResult.DataBean.ListBean> pictureList = new ArrayList<>();
        // list must not be null, because the for-each loop throws NullPointerException on null.
        for (DraftMainNetResult.DataBean.ListBean bean : list) {
            if (bean.getDraftType() == 3) {
                pictureList.add(bean);
            }
        }

        draftList.clear();
        for (DraftMainNetResult.DataBean.ListBean bean2 : pictureList) {
            draftList.add(new TextEditDraftBoxEntity(bean2.getId(), false, bean2.getBitmapString(), bean2.getTagHeight(), bean2.getTextStyleJson(), bean2.getCreateTime()));
        }

        if (ListUtils.isEmpty(draftList)) {
            ivNoData.setVisibility(View.VISIBLE);
            if (draftAdapter != null) {
                draftAdapter.notifyDataSetChanged();
            }
        } else {
            // Example: received entries A (type 3), B (type 1) and C (type 3) leave [A, C], which
            // this shows as [C, A].
            Collections.reverse(draftList);
            ivNoData.setVisibility(View.GONE);
            if (draftAdapter != null) {
                draftAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reverses the rows currently shown and flips sortState with its icon: from 0 it sets one icon
     * and moves to 1, and from 1 the other icon and back to 0. Two taps restore the original
     * order.
     */
    public void onViewClicked() {
        Collections.reverse(draftList);
        if (draftAdapter != null) {
            draftAdapter.notifyDataSetChanged();
        }

        if (sortState == 0) {
            ivTimeOrder.setBackgroundResource(2131624107);
            sortState = 1;
        } else {
            ivTimeOrder.setBackgroundResource(2131624106);
            sortState = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(Message message) {
        // The reload is scheduled on the UI thread 1000 ms later rather than run at once; the
        // message only triggers it and carries no draft data.
        if (message.what == 200036) {
            //刷新保存草稿列表
            com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(() -> loadData(), 1000L);
        }
    }
}
