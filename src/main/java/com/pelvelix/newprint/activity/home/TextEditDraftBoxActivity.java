/*
 * Shows saved drafts from DraftDbHelper as a three-column thumbnail grid and lets the user delete
 * them. initWidgets queries the database on a worker thread, converts each row's image bytes to a
 * bitmap, and then builds the adapter on the UI thread. A delete callback removes the matching
 * row, re-queries the whole table and rebuilds draftList. The edit toggle shows or hides the
 * delete badge on every item.
 */
package com.pelvelix.newprint.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.adapter.DraftGridAdapter;
import com.pelvelix.newprint.entity.TextEditDraftBoxEntity;
import com.pelvelix.newprint.utils.ListUtils;
import com.idharmony.utils.BitmapUtil;
import com.lib.label.db.DraftDbHelper;
import com.lib.label.entity.DraftEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class TextEditDraftBoxActivity extends ParentActivity {
    private final String TAG = TextEditDraftBoxActivity.class.getSimpleName();
    TextView textRight;
    RecyclerView recyclerView;
    TextView textTitle;
    LinearLayout layNoData;

    private DraftGridAdapter draftAdapter;
    private boolean editMode = false;
    /**
     * Backing list shared with draftAdapter. Entries hold the row id and a decoded thumbnail.
     */
    private List<TextEditDraftBoxEntity> draftList = new ArrayList<>();
    /**
     * Latest query result, used to map a grid item's id back to its database row.
     */
    private List<DraftEntity> dbEntities;

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        draftAdapter = new DraftGridAdapter(this, draftList, 0);
        // A position of -1 closes the screen instead of deleting.
        draftAdapter.setOnDeleteListener((position) -> {
            if (position == -1) {
                finish();
                return;
            }
            showLoadingDialog();
            Executors.newCachedThreadPool().execute(() -> {
                // Deletes the first row whose id equals the clicked item's id, then stops
                // searching.
                TextEditDraftBoxEntity textEditDraftBoxEntity = draftList.get(position);
                //找到符合点击位置id的dbEntity
                for (DraftEntity dbEntity : dbEntities) {
                    if (textEditDraftBoxEntity.getId() == dbEntity.getId().longValue()) {
                        DraftDbHelper.getInstance(this).delete(dbEntity);
                        break;
                    }
                }
                //重新获取Entity
                dbEntities = DraftDbHelper.getInstance(this).queryAll();
                runOnUiThread(() -> {
                    draftList.clear();
                    for (DraftEntity dbEntity : dbEntities) {
                        //默认不显示删除按钮，在setDeleteMode()中重新设置
                        draftList.add(new TextEditDraftBoxEntity(dbEntity.id.longValue(), BitmapUtil.toBitmap(dbEntity.imageData), false));
                    }
                    dismissLoadingDialog();
                    com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(2131820725));
                    // When nothing is left, the edit button is hidden and the empty-state layout
                    // is shown.
                    if (ListUtils.isEmpty(draftList)) {
                        textRight.setVisibility(View.GONE);
                        layNoData.setVisibility(View.VISIBLE);
                    }
                    // Rebuilt entries start without the delete badge, so the current edit mode is
                    // reapplied.
                    setDeleteMode(editMode);
                });
            });
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(draftAdapter);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, TextEditDraftBoxActivity.class);
        context.startActivity(starter);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_right:
                // The label is chosen from the old mode before editMode is flipped.
                if (!editMode) {
                    textRight.setText(getResources().getString(2131820643));
                } else {
                    textRight.setText(getResources().getString(2131821660));
                }
                editMode = !editMode;
                setDeleteMode(editMode);
                break;
            case R.id.lay_title:
                finish();
                break;
        }
    }

    @Override
    protected void initWidgets() {
        // draftAdapter is created only after loading finishes, which is why setDeleteMode guards
        // against a null adapter.
        Executors.newCachedThreadPool().execute(() -> {
            dbEntities = DraftDbHelper.getInstance(this).queryAll();
            for (DraftEntity dbEntity : dbEntities) {
                draftList.add(new TextEditDraftBoxEntity(dbEntity.id.longValue(), BitmapUtil.toBitmap(dbEntity.imageData), false));
            }
            runOnUiThread(() -> {
                if (ListUtils.isEmpty(dbEntities)) {
                    textRight.setVisibility(View.GONE);
                    layNoData.setVisibility(View.VISIBLE);
                }
                initRecyclerView();
                setDeleteMode(editMode);
            });
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        textTitle.setText(getResources().getString(2131820793));
        textRight.setText(getResources().getString(2131821660));
        textRight.setVisibility(View.VISIBLE);
    }

    /**
     * 是否为删除模式
     * @param isDeleteMode
     */
    private void setDeleteMode(boolean isDeleteMode) {
        // Calls made before the adapter exists are ignored.
        if (draftAdapter == null) {
            return;
        }
        for (TextEditDraftBoxEntity textEditDraftBoxEntity : draftList) {
            textEditDraftBoxEntity.setShowDelete(isDeleteMode);
        }
        draftAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return 2131558480;
    }
}
