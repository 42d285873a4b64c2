/*
 * Shows cloud label documents grouped by tabs: tab 0 requests documents with folder id -1, and
 * each later tab stands for one entry in folders, offset by one. On resume it fetches the folder
 * list while hasLoaded is false and otherwise reloads the selected tab's documents; each such
 * request shows the loading dialog and reports to a CloudRecordCallback. showFileDialog,
 * editDocument and showFolderDialog all work on currentData, which they read but do not set.
 * openForEdit starts the cable or the general label editor for a record, chosen by its scene type.
 */
package com.pelvelix.newprint.label;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.dialog.FolderFileNewDialog;
import com.pelvelix.newprint.editor.CableLabelEditorActivity;
import com.pelvelix.newprint.editor.LabelEditorActivity;
import com.pelvelix.newprint.label.adapter.LabelCloudRecord1Adapter;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.bean.CloudData;
import com.dorvivia.api.bean.CloudFolder;
import com.dorvivia.common.view.ConstraintTabLayout;
import com.dorvivia.common.view.HLineItemDecoration;

import app.analytics.TrackEvent;

import java.text.MessageFormat;
import java.util.ArrayList;

import app.imageview.AlignMode;

import app.labelui.CloudRecordClickListener;
import app.labelui.CloudRecordLongClickListener;
import app.labelui.CloudRecordTabListener;
import app.labelui.CloudRecordCallback;

public class LabelCloudRecordActivity extends InitActivity {
    public static final int initialValue = 0;
    public LabelCloudRecord1Adapter adapter;
    /**
     * Tab i, for i of 1 or more, maps to folders.get(i - 1); cleared before each refetch in
     * onResume.
     */
    public final ArrayList<CloudFolder> folders = new ArrayList<>();
    public ConstraintTabLayout tabLayout;
    /**
     * Stays false unless onNewIntent finds a true "callback" extra; initData hides the recycle
     * button when it is true.
     */
    public boolean fromCallback;
    /**
     * The record the dialogs and editDocument act on; no method in this class assigns it.
     */
    public CloudData currentData;
    public FolderFileNewDialog fileDialog;
    public InputDialog folderDialog;
    /**
     * Chooses in onResume between fetching folders and reloading the current tab's documents.
     */
    public boolean hasLoaded = false;

    @Override
    public final void initListener() {
        findViewById(R.id.bt_back).setOnClickListener(new CloudRecordClickListener(this, 0));
        findViewById(R.id.bt_recycle).setOnClickListener(new CloudRecordClickListener(this, 1));
        findViewById(R.id.bt_folder).setOnClickListener(new CloudRecordClickListener(this, 2));
        tabLayout.addOnTabSelectedListener(new CloudRecordTabListener(this));
        adapter.setOnItemLongClickListener(new CloudRecordLongClickListener(this));
        adapter.setOnItemChildClickListener(new CloudRecordCallback(this, 0));
        adapter.recordHandler = new CloudRecordLongClickListener(this);
    }

    @Override
    public final void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        adapter = new LabelCloudRecord1Adapter();
        final RecyclerView rv_content = findViewById(R.id.rv_content);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_content.setLayoutManager(layoutManager);
        rv_content.addItemDecoration(new HLineItemDecoration(getResources().getDimensionPixelSize(R.dimen.px_21),
                getColor(R.color.white), AlignMode.Center));
        rv_content.setAdapter(adapter);
        // Shown while the list is empty, including right after loadDocuments clears it.
        adapter.setEmptyView(R.layout.empty);
    }

    @Override
    public final void initData() {
        findViewById(R.id.bt_recycle).setVisibility(fromCallback ? View.GONE : View.VISIBLE);
    }



    @Override
    public final int getLayoutId() {
        return R.layout.activity_label_cloud_record;
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing extra yields false.
            fromCallback = intent.getBooleanExtra("callback", false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!hasLoaded) {
            // Emptied first so the refetched folders are not appended after the old ones, which
            // would break the tab-to-folder mapping.
            this.folders.clear();
            showLoadingDialog();
            ApiHelper.getInstance().getCloudFolder(mContext, new CloudRecordCallback(this, 2));
        } else {
            int position = tabLayout.getSelectedTabPosition();
            loadDocuments(position);
        }
    }

    public final void loadDocuments(int tabPosition) {
        // Clears the old tab's rows before the new request so they are not shown under the new
        // tab.
        adapter.setList(null);
        if (tabPosition == 0) {
            showLoadingDialog();
            ApiHelper.getInstance().getCloudDocument(mContext, null, -1, new CloudRecordCallback(this, 3));
        } else {
            // Tab 2 reads folders.get(1); a tab index greater than folders.size() throws
            // IndexOutOfBoundsException.
            final CloudFolder folder = folders.get(tabPosition - 1);
            showLoadingDialog();
            ApiHelper.getInstance().getCloudDocument(mContext, null, folder.getId(), new CloudRecordCallback(this, 3));
        }
    }

    /**
     * Needs currentData with a scene and at least two mm entries, or it throws; the dialog and its
     * click callback are built only once.
     */
    public final void showFileDialog() {
        if (fileDialog == null) {
            fileDialog = new FolderFileNewDialog(mContext);
            fileDialog.clickCallback = new CloudRecordCallback(this, 1);
        }
        fileDialog.show();
        final CloudData data = currentData;
        String url = data.getScene().getDiagram();
        String name = data.getName();
        ArrayList<Integer> mm = data.getScene().getMm();
        Glide.with(fileDialog.getContext()).load(url).into(fileDialog.ivPreview);
        fileDialog.tvName.setText(name);
        // An mm of [40, 30] renders as 40x30mm.
        fileDialog.tvSize.setText(MessageFormat.format("{0}x{1}mm", mm.get(0), mm.get(1)));
    }

    public final void editDocument(int fromType, String targetId) {
        // Does nothing when currentData is null.
        if (currentData != null) {
            showLoadingDialog();
            ApiHelper.getInstance().editCloudDocument(mContext, currentData.getId(), currentData.getScene(), targetId, fromType, new CloudRecordCallback(this, 5));
        }
    }

    /**
     * Puts width and height into the tracking bundle only when mm has exactly two entries, records
     * the click event, then starts CableLabelEditorActivity for scene type 1 and
     * LabelEditorActivity for any other type, passing the record id under recordId.
     */
    public final void openForEdit(CloudData data) {
        ArrayList<Integer> sections = data.getScene().getMm();
        Bundle args = app.generated.Paths.bundle("type", "draft");
        if (sections != null && sections.size() == 2) {
            args.putInt("width", sections.get(0));
            args.putInt("height", sections.get(1));
        }
        onRecordClick(TrackEvent.clk_tag_print_to_edit, args);
        if (data.getScene().getType() == 1) {
            Intent intent = new Intent(mContext, CableLabelEditorActivity.class);
            intent.putExtra("recordId", data.getId());
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, LabelEditorActivity.class);
            intent.putExtra("recordId", data.getId());
            mContext.startActivity(intent);
        }
    }

    public static void showFolderDialog(LabelCloudRecordActivity context, boolean move) {
        if (context.folderDialog == null) {
            context.folderDialog = new InputDialog(context.mContext);
            context.folderDialog.resultListener = new CloudRecordLongClickListener(context);
        }
        context.folderDialog.setTitle(context.getString(R.string.edit_folder));
        if (context.currentData != null && context.currentData.getScene() != null) {
            // Without currentData or its scene, the hint stays whatever the reused dialog last
            // had.
            context.folderDialog.inputView.setHint(MessageFormat.format("{0}", context.currentData.getScene().getName()));
        }
        // The input is cleared on every call, and target carries the move flag.
        context.folderDialog.setInputText("");
        context.folderDialog.target = move;
        context.folderDialog.show();
    }
}
