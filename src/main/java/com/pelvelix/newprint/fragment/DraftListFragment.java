/*
 * Shows locally stored drafts of one kind in a two-column grid and supports select-all, toggling
 * delete mode and deleting the selected drafts. type is read from the argument bundle and picks
 * LabelPaperType.TEXT for 1 and IMAGE_TEXT for any other value in every LabelDao query. Two
 * parallel lists are kept: labels holds the stored LabelData, and entities holds one
 * TextEditDraftBoxEntity per label, built from its id, bitmap string, tag height and style JSON.
 * Item taps post a bus message about whether every item is selected, and a save message triggers a
 * delayed reload.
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
import com.pelvelix.newprint.adapter.DraftGridAdapter;
import com.pelvelix.newprint.entity.TextEditDraftBoxEntity;
import com.pelvelix.newprint.util.EventTracker;
import com.pelvelix.newprint.util.ListUtils;
import com.pelvelix.newprint.util.ToastUtils;
import com.e.label.constant.LabelPaperType;
import com.e.label.model.LabelData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.b.d_2;

import label.data.db.dao.LabelDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DraftListFragment extends BaseFragment2{

    RecyclerView recyclerView;
    SmartRefreshLayout refresh_layout;
    LinearLayout layNoData;

    private DraftGridAdapter adapter;

    private int type;
    /**
     * Remembered so that deleteSelected can reapply it to the rebuilt entities.
     */
    private boolean deleteMode = false;

    /**
     * Passed to the adapter in initRecycler and always cleared and refilled in place. The adapter
     * is notified after changes.
     */
    private List<TextEditDraftBoxEntity> entities = new ArrayList<>();
    private List<LabelData> labels = new ArrayList<>();
    /**
     * Created in setupViews, so loadData and deleteSelected need setupViews to have run first.
     */
    private LabelDao draftRepository;

    private void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(activity,2);
        adapter = new DraftGridAdapter(activity, entities, type);
        adapter.setOnItemClickListener(pos -> {
            // A position of -1 is ignored.
            if (pos == -1) {
                return;
            }

            // Counts the selected entities after a tap. For example, with 3 drafts and 3 selected,
            // 200034 is posted; with 2 selected, 200035 is posted. An empty list posts 200034
            // because 0 equals 0.
            List<TextEditDraftBoxEntity> selectEntities = new ArrayList<>();
            for (TextEditDraftBoxEntity textEditDraftEntity : entities) {
                if (textEditDraftEntity.isSelect()){
                    selectEntities.add(textEditDraftEntity);
                }
            }
            // tell the parent whether every item is selected
            if (selectEntities.size()== entities.size()){
                EventTracker.post(200034);
            }else {
                EventTracker.post(200035);
            }

            labels.size();
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_draft_list;
    }

    public static DraftListFragment newInstance(int type) {
        // Packs the type into a bundle under the key "type", the key that setupViews reads.
        Bundle args = new Bundle();
        args.putInt("type", type);
        DraftListFragment fragment = new DraftListFragment();
        fragment.m(args);
        return fragment;
    }


    /**
     * 是否全选
     *
     */
    public void selectAll(boolean selectAll) {
        // Sets every entity to the given value and redraws the whole grid. Unlike an item tap,
        // this posts no bus message.
        for (TextEditDraftBoxEntity textEditDraftBoxEntity : entities) {
            textEditDraftBoxEntity.setSelect(selectAll);
        }
        adapter.notifyDataSetChanged();
    }

    public void deleteSelected() {

        // Gathers the selected entities. If there are none, a toast is shown and nothing is
        // deleted.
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
        //选择删除
        for (TextEditDraftBoxEntity selectEntity : selectEntities) {
            // Each selected id is compared with every stored label, and each label with a matching
            // id is deleted.
            for (LabelData labelData : labels) {
                if (selectEntity.getId() == labelData.getId()){

                    draftRepository.delete(labelData);
                }
            }
        }

        // After deleting, both lists are rebuilt from a fresh query instead of removing single
        // entries, so they match storage again and every selection flag is reset to false.
        labels.clear();
        List<LabelData> allLabel = this.draftRepository.queryLabels((type == 1) ? LabelPaperType.TEXT : LabelPaperType.IMAGE_TEXT);
        if (allLabel != null && allLabel.size() > 0) {
            labels.addAll(allLabel);
        }

        entities.clear();
        for (LabelData miniLabel : labels) {
            TextEditDraftBoxEntity entity = new TextEditDraftBoxEntity(miniLabel.getId(), false, miniLabel.getBitmapString(), miniLabel.getTagHeight(), miniLabel.getTextStyleJson());
            entities.add(entity);
        }

        com.blankj.utilcode.util.ToastUtils.showShort(F().getString(R.string.delete_success));
        // Only the empty case touches layNoData; a non-empty result leaves it as it was.
        if (ListUtils.isEmpty(entities)) {
            layNoData.setVisibility(View.VISIBLE);
        }
        // Reapplying the current mode marks the new entities for the delete view and notifies the
        // adapter, which redraws the grid.
        setDeleteMode(deleteMode);
    }

    /**
     * Marks every entity to show or hide its delete marker and then redraws. adapter must already
     * exist, so initRecycler has to have run.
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
        // Order matters: type and the DAO must be set before initRecycler builds the adapter and
        // before initLoad.
        type = m().getInt("type");
        draftRepository = new LabelDao();
        initRecycler();

        refresh_layout.a((d_2) refreshLayout -> loadData());
        initLoad();
    }

    @Override
    public void loadData() {

        entities.clear();
        labels.clear();
        // A reload started by the save event skips the progress dialog. The flag is cleared here,
        // so later loads show the dialog again.
        if (!pendingRefresh) {
            startProgressDialog();
        }
        pendingRefresh = false;
        // The query returns its list directly, so the whole load finishes inside this call.
        List<LabelData> allLabel = this.draftRepository.queryLabels((type == 1) ? LabelPaperType.TEXT : LabelPaperType.IMAGE_TEXT);
        if (allLabel != null && allLabel.size() > 0) {
            labels.addAll(allLabel);
            // 显示草稿箱
            for (LabelData miniLabel : labels) {
                TextEditDraftBoxEntity entity = new TextEditDraftBoxEntity(miniLabel.getId(), false, miniLabel.getBitmapString(), miniLabel.getTagHeight(), miniLabel.getTextStyleJson());
                entities.add(entity);
            }

            if (ListUtils.isEmpty(labels)) {
                stopProgressDialog();
                refresh_layout.a();
                layNoData.setVisibility(View.VISIBLE);
            } else {
                stopProgressDialog();
                refresh_layout.a();
                layNoData.setVisibility(View.GONE);
                if (adapter != null){
                    adapter.notifyDataSetChanged();
                }

            }
        } else {
            stopProgressDialog();
            refresh_layout.a();
            layNoData.setVisibility(View.VISIBLE);
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Set by subscribeEvent and read by loadData to suppress the dialog for that one reload.
     */
    private boolean pendingRefresh;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(Message event) {
        switch (event.what) {
            // a draft was saved: reload after a short delay
            case 200036:
                pendingRefresh = true;
                // Reloads after 1000 ms on the UI thread. Several saves within that window each
                // schedule their own reload.
                com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(() -> loadData(), 1000L);
                break;
            default:
        }
    }
}
