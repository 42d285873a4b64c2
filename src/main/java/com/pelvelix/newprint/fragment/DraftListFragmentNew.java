/*
 * Shows one kind of draft in a two-column selectable grid, loading and deleting through
 * CategoryRepository callbacks instead of LabelDao. loadData clears the lists and requests the
 * draft list. On success, bindDrafts keeps only the entries whose draft type equals this
 * fragment's type and turns each one into a TextEditDraftBoxEntity. deleteSelected sends the
 * selected ids as one comma-joined string and reloads on success. A SelectListener set by the
 * caller is called after an item check and after a successful delete.
 */
package com.pelvelix.newprint.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.BaseFragment2;
import com.pelvelix.newprint.adapter.DraftSelectGridAdapter;
import com.pelvelix.newprint.entity.DraftMainNetResult;
import com.pelvelix.newprint.entity.TextEditDraftBoxEntity;
import com.pelvelix.newprint.repository.CategoryRepository;
import com.pelvelix.newprint.repository.MyWholeCallBack;
import com.pelvelix.newprint.util.ListUtils;
import com.pelvelix.newprint.util.ToastUtils;
import com.e.label.model.LabelData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.b.d_2;

import label.data.db.dao.LabelDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DraftListFragmentNew extends BaseFragment2{

    RecyclerView recyclerView;
    SmartRefreshLayout refresh_layout;
    LinearLayout layNoData;

    private DraftSelectGridAdapter adapter;

    private int type;
    private boolean deleteMode = false;

    /**
     * The list the adapter renders, rebuilt by bindDrafts after each successful load.
     */
    List<TextEditDraftBoxEntity> entities = new ArrayList<>();
    List<LabelData> labels = new ArrayList<>();
    private LabelDao draftRepository;
    /**
     * Set through setSelectListener. onCheck skips the call when it is null.
     */
    SelectListener selectListener;

    private void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(activity,2);
        adapter = new DraftSelectGridAdapter(activity, entities, type,true);
        adapter.setOnItemListener(new DraftSelectGridAdapter.OnItemListener() {
            @Override
            public void onSelect(TextEditDraftBoxEntity textEditDraftBoxEntity) {

            }

            @Override
            public void onCheck() {
                // Always passes true, because onCheck carries no selection state.
                if (selectListener!=null){

                    selectListener.onSelectChanged(true);
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_draft_list;
    }

    public static DraftListFragmentNew newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        DraftListFragmentNew fragment = new DraftListFragmentNew();
        fragment.m(args);
        return fragment;
    }


    public void deleteSelected() {

        // Gathers the selected entities. If there are none, a toast is shown and no request is
        // sent.
        List<TextEditDraftBoxEntity> selectEntities = new ArrayList<>();
        for (TextEditDraftBoxEntity textEditDraftEntity : entities) {
            if (textEditDraftEntity.isSelect()){
                selectEntities.add(textEditDraftEntity);
            }
        }
        if (selectEntities.size()==0){
            ToastUtils.show(activity,"no choose");
            return;
        }

        // Builds the id string: ids 5, 9 and 12 become "5,9,12". Each id gets a trailing comma,
        // and the last comma is removed below.
        StringBuilder sb = new StringBuilder();
        for (TextEditDraftBoxEntity entity : selectEntities) {
            long id = entity.getId();
            sb.append(id);
            sb.append(",");
        }
        // The early return above guarantees at least one id, so sb is never empty at this point.
        sb.deleteCharAt(sb.length()-1);
        String ids = sb.toString();
        // The result arrives in the callback. The grid reloads only on success; on failure a toast
        // is shown and the list stays as it was.
        CategoryRepository.getInstance().deleteDrafts(ids, new MyWholeCallBack<String>(1) {
            @Override
            public void onComplete(boolean isSuccess, String response, Exception e) {
                if(isSuccess){

                    loadData();
                    selectListener.onSelectChanged(true);

                }else {
                    com.blankj.utilcode.util.ToastUtils.showShort("删除失败");

                }
            }
        });

    }

    /**
     * Marks every entity to show or hide its delete marker and then redraws. This needs the
     * adapter from initRecycler.
     */
    public void setDeleteMode(boolean editMode) {
        this.deleteMode = editMode;
        for (TextEditDraftBoxEntity textEditDraftBoxEntity : entities) {
            textEditDraftBoxEntity.setShowDelete(editMode);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        // type and the DAO are set before initRecycler builds the adapter and before initLoad.
        type = m().getInt("type");
        draftRepository = new LabelDao();
        initRecycler();

        refresh_layout.a((d_2) refreshLayout -> loadData());
        initLoad();
    }

    private boolean pendingRefresh;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(Message event) {
        switch (event.what) {
            // a draft was saved: reload after a short delay
            case 200036:
                pendingRefresh = true;
                com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(() -> loadData(), 1000L);
                break;
            default:
        }
    }

    @Override
    public void loadData() {

        entities.clear();
        labels.clear();

        // Only a load started by the save event skips the dialog. The flag is reset in the
        // callback rather than here, so it stays set until the response arrives.
        if (!pendingRefresh){
            startProgressDialog();
        }
        // entities is emptied before the request, but the adapter is notified only in the
        // callback.
        CategoryRepository.getInstance().getDraftList(0,0, new MyWholeCallBack<DraftMainNetResult>(1) {
            @Override
            public void onComplete(boolean isSuccess, DraftMainNetResult response, Exception e) {
                stopProgressDialog();
                pendingRefresh =false;
                // Only a successful, non-null response is bound.
                if(isSuccess && response!=null) {
                    List<DraftMainNetResult.DataBean.ListBean> list = response.getData().getList();
                    bindDrafts(list);
                } else {
                    // On failure or a null response, entities stays cleared and the adapter is
                    // notified of it.
                    refresh_layout.a();
                    if (adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                    ToastUtils.show(activity, "load failed");
                }
            }
        });

    }

    private void bindDrafts(List<DraftMainNetResult.DataBean.ListBean> list) {
        // Keeps entries whose getDraftType() equals type, in the order received. For example, with
        // type 2 only entries of draft type 2 are shown.
        List<DraftMainNetResult.DataBean.ListBean> listself = new ArrayList<>();
        entities.clear();
        for (DraftMainNetResult.DataBean.ListBean listBean : list) {

            if (listBean.getDraftType()==type){
                listself.add(listBean);
            }
        }

        for (DraftMainNetResult.DataBean.ListBean listBean : listself) {
            TextEditDraftBoxEntity entity = new TextEditDraftBoxEntity(listBean.getId(), false, listBean.getBitmapString(), listBean.getTagHeight(), listBean.getTextStyleJson());
            entities.add(entity);
        }

        // Both branches end the refresh and notify the adapter; they differ only in the visibility
        // of the no-data view.
        if (ListUtils.isEmpty(entities)) {

            refresh_layout.a();
            layNoData.setVisibility(View.VISIBLE);
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }
        } else {

            refresh_layout.a();
            layNoData.setVisibility(View.GONE);
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Stores the listener that is called after item checks and after successful deletes.
     */
    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Callback to the host about selection changes. This fragment always passes true.
     */
    public interface SelectListener{
        void onSelectChanged(boolean checked);
    }
}
