/*
 * Lists saved editor documents for one editor type and reloads them on every resume. start packs
 * the type and an optional fixed height into the launch intent. onNewIntent reads them back,
 * together with a callback flag that hides the icon button. initView builds the adapter and list,
 * and initListener attaches the click handlers and the item listener. onResume shows a loading
 * dialog before handing an EditorLoadTask to the shared TaskExecutor.
 */
package com.pelvelix.newprint.editor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback5.TaskExecutor;
import app.util.CallbackDispatcher;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.editor.adapter.EditorListAdapter;
import com.pelvelix.newprint.room.entity.EditorData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EditortListActivity extends InitActivity {
    /**
     * Editor kinds passed as the type extra; of these, only water transfer and tattoo roll change
     * the title in initData.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LABEL = 1;
    public static final int TYPE_WATER_TRANSFER = 2;
    public static final int TYPE_TATTOO_ROLL = 3;
    /**
     * Intent key for the optional fixed height; it is written only when the height is positive.
     */
    public static final String EXTRA_FIXED_HEIGHT_MM = "fixedHeightMm";
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    public boolean fromCallback;
    public int type;
    public EditorListAdapter adapter;
    public EditorData selectedData;
    /**
     * Starts at -1, before any row is chosen.
     */
    public int selectedIndex = -1;
    public InputDialog loadingDialog;
    public int defaultHeight = 50;
    public boolean pending = false;
    public int fixedHeightMm = 0;

    public EditortListActivity() {
        dateFormat.format(new Date());
    }

    public static void start(Context context, int type, int fixedHeightMm) {
        Intent intent = new Intent(context, EditortListActivity.class);
        intent.putExtra("type", type);
        // A zero or negative height is left out, so onNewIntent falls back to its default of 0.
        if (fixedHeightMm > 0) {
            intent.putExtra(EXTRA_FIXED_HEIGHT_MM, fixedHeightMm);
        }
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.content_editor;
    }

    @Override
    public final void initData() {
        // Any other type keeps the title set in the layout.
        if (type == TYPE_WATER_TRANSFER) {
            TextView title = findViewById(R.id.fileName);
            title.setText(getString(R.string.title_edit_of_water_transfer));
        } else if (type == TYPE_TATTOO_ROLL) {
            TextView title = findViewById(R.id.fileName);
            title.setText(getString(R.string.title_tattoo_roll));
        }
    }

    @Override
    public final void initListener() {
        findViewById(R.id.img_file).setOnClickListener(new EditorEntryClickListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new EditorEntryClickListener(this, 1));
        findViewById(R.id.icon).setOnClickListener(new EditorEntryClickListener(this, 2));
        adapter.itemListener = new CallbackDispatcher(this, 14);
    }

    @Override
    public final void initView() {
        adapter = new EditorListAdapter();
        RecyclerView mRvList = findViewById(R.id.rl_list);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
        // The adapter shows this layout while the list has no items.
        adapter.setEmptyView(R.layout.rv_empty_view_editor);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Missing extras give type 0 (TYPE_NORMAL), no callback flag and a fixed height of 0.
            type = intent.getIntExtra("type", 0);
            fromCallback = intent.getBooleanExtra("callback", false);
            fixedHeightMm = intent.getIntExtra(EXTRA_FIXED_HEIGHT_MM, 0);
        }
        // Runs even for a null intent, using whatever fromCallback already holds.
        findViewById(R.id.icon).setVisibility(fromCallback ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The dialog is shown before the background load starts. Because this runs on every
        // resume, returning from an editor refreshes the list.
        showLoadingDialog();
        TaskExecutor.getInstance().execute(new EditorLoadTask(this, 1));
    }
}
