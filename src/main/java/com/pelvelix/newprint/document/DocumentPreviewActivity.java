/*
 * Activity that previews one document. The path and type from its intent go to a PdfLoadTask run
 * on ThreadPools.executor, which reports to DocumentPreviewCallback, and the pages appear in a
 * horizontal RecyclerView that snaps one page at a time. initView must run before initData and
 * initListener, which use the views and the adapter it creates. initData and onNewIntent copy the
 * extras into fields, then initData hands path, type and editability to the adapter; the back,
 * bottom, switch and arrow views each get a DocumentPreviewClickListener with codes 0 to 4.
 */
package com.pelvelix.newprint.document;

import pdf.PdfLoadTask;

import app.document.ui.DocumentPreviewClickListener;
import app.document.ui.DocumentPreviewCallback;

import newprint.home.dialog.NumberPickerDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.generated.Helpers;
import app.callback5.ThreadPools;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.document.adapter.DocumentPreviewAdapter;
import com.dorvivia.common.view.DrawableTextView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 文档预览
 */
public class DocumentPreviewActivity extends InitActivity {

    /**
     * Values for jumpPageType; 1 labels the bottom button prepare_print and any other value labels
     * it next_step.
     */
    public static final int JUMP_PAGE_TYPE_DEFAULT = 1;
    public static final int JUMP_PAGE_TYPE_TATTOO_PREVIEW = 2;
    public static final int JUMP_PAGE_TYPE_TATTOO_PREVIEW_NEW = 3;

    public DrawableTextView switchButton;
    public TextView pageCountView;
    public TextView bottomTextView;
    public DocumentPreviewAdapter adapter;
    public LinearLayout excelLayout;
    public ImageView leftArrow;
    public ImageView rightArrow;

    public String filePath;
    public String fileType;
    public int jumpPageType = 1;
    /**
     * Copies of the intent's path and type that buildFileJson prefers over filePath and fileType
     * when not empty.
     */
    public String originalPath;
    public String originalType;
    public String fileName;
    public int currentPage = 1;
    public NumberPickerDialog pageProvider;
    public final Handler handler = new Handler();
    /**
     * Kept so onDestroy can cancel the load; only openDocument sets it.
     */
    public PdfLoadTask loadTask;
    public final ArrayList pages = new ArrayList();
    public boolean isFirstLoad = true;

    public static void start(Context context, int jumpPageType, String path, String type, String originName) {
        // The path travels under the "path" key, which initData, onNewIntent and getHorizontalPath
        // read back.
        Intent intent = Helpers.createIntentWithExtra(context,DocumentPreviewActivity.class,"path",path);
        intent.putExtra("type", type);
        intent.putExtra("jumpPageType", jumpPageType);
        intent.putExtra("originName", originName);
        context.startActivity(intent);
    }

    /**
     * Returns a JSON string of path, type and name, or null if building it throws; an empty
     * originalPath makes the filePath entry fall back to the current filePath.
     */
    public final String buildFileJson() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("filePath", TextUtils.isEmpty(this.originalPath) ? this.filePath : this.originalPath);
            jSONObject.put("fileType", TextUtils.isEmpty(this.originalType) ? this.fileType : this.originalType);
            jSONObject.put("fileName", this.fileName);
            return jSONObject.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Inserts "_horizontal" before the last dot of the intent's path, e.g. "/d/sheet.pdf" becomes
     * "/d/sheet_horizontal.pdf". The path must contain a dot, since lastIndexOf returns -1
     * otherwise and substring(0, -1) throws.
     */
    public final String getHorizontalPath() {
        String path = getIntent().getStringExtra("path");
        int lastIndexOf = path.lastIndexOf(".");
        return path.substring(0, lastIndexOf) + "_horizontal" + path.substring(lastIndexOf);
    }

    public final void openDocument(String path, String type) {
        if (TextUtils.equals(type, "ppt")) {
        }
        showLoadingDialog();
        loadTask = new PdfLoadTask(mContext, path, null, new DocumentPreviewCallback(this));
        loadTask.executeOnExecutor(ThreadPools.executor, new Void[0]);
    }

    @Override
    public final void initData() {
        // The intent is read only while filePath is empty, so a second call reuses the fields
        // instead of reopening the document.
        if (TextUtils.isEmpty(this.filePath) && getIntent() != null) {
            this.filePath = getIntent().getStringExtra("path");
            this.fileType = getIntent().getStringExtra("type");
            // Defaults to 1, JUMP_PAGE_TYPE_DEFAULT, when the extra is absent.
            this.jumpPageType = getIntent().getIntExtra("jumpPageType", 1);
            this.originalPath = this.filePath;
            this.originalType = this.fileType;
            this.fileName = getIntent().getStringExtra("originName");
            // Without an originName extra the name is the last path segment, e.g. "/d/report.pdf"
            // gives "report.pdf".
            if (TextUtils.isEmpty(this.fileName) && !TextUtils.isEmpty(this.originalPath)) {
                this.fileName = new File(this.originalPath).getName();
            }
            openDocument(this.filePath, this.fileType);
        }
        DocumentPreviewAdapter documentPreviewAdapter = this.adapter;
        String str = this.filePath;
        String str2 = this.fileType;
        documentPreviewAdapter.documentPath = str;
        documentPreviewAdapter.documentType = str2;
        // Only a "pdf" type makes the adapter editable; the comparison is case-sensitive, so "PDF"
        // does not.
        documentPreviewAdapter.editable = TextUtils.equals("pdf",str2);
        // The Excel switch replaces the page count only when the type is "excel" and the
        // _horizontal copy exists on disk.
        if (!"excel".equals(this.fileType) || !new File(getHorizontalPath()).exists()) {
            this.pageCountView.setVisibility(View.VISIBLE);
            this.excelLayout.setVisibility(View.GONE);
        } else {
            this.pageCountView.setVisibility(View.GONE);
            this.excelLayout.setVisibility(View.VISIBLE);
        }
        if (this.jumpPageType != 1) {
            this.bottomTextView.setText(R.string.next_step);
            return;
        }
        this.bottomTextView.setText(R.string.prepare_print);
    }

    @Override
    public final void initListener() {
        View backButton = findViewById(R.id.back_x6);
        backButton.setOnClickListener(new DocumentPreviewClickListener(this,0));
        bottomTextView.setOnClickListener(new DocumentPreviewClickListener(this,1));
        switchButton.setOnClickListener(new DocumentPreviewClickListener(this,2));
        leftArrow.setOnClickListener(new DocumentPreviewClickListener(this,3));
        rightArrow.setOnClickListener(new DocumentPreviewClickListener(this,4));
        adapter.previewActivity = this;
    }

    @Override
    public final void initView() {
        this.switchButton = findViewById(R.id.radio_horizontal_x6);
        this.pageCountView = findViewById(R.id.page_count_x6);
        this.bottomTextView = findViewById(R.id.print_gopt_x6);
        this.excelLayout = findViewById(R.id.excel_flag_switch_x6);
        this.leftArrow = findViewById(R.id.left_arrow_x6);
        this.rightArrow = findViewById(R.id.right_arrow_x6);
        RecyclerView recyclerView = findViewById(R.id.print_tasks_x4);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new DocumentPreviewAdapter();
        recyclerView.setAdapter(adapter);
        // PagerSnapHelper makes each fling settle on a single page.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Each page item is the screen size minus the width_182 and height_370 dimensions, e.g. a
        // 1080-pixel-wide screen with width_182 resolving to 182 px gives 898.
        int i2 = displayMetrics.widthPixels - getResources().getDimensionPixelSize(R.dimen.width_182);
        int i3 = displayMetrics.heightPixels - getResources().getDimensionPixelSize(R.dimen.height_370);
        DocumentPreviewAdapter documentPreviewAdapter = this.adapter;
        documentPreviewAdapter.itemWidth = i2;
        documentPreviewAdapter.itemHeight = i3;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.label_15_doc_preview;
    }

    @Override
    public final void onDestroy() {
        // loadTask is set only by openDocument, so this expects a document to have been opened;
        // cancel(true) may interrupt the running load.
        loadTask.cancel(true);
        // Dropping every pending message keeps queued work from touching the activity after it is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Replaces every field with the new intent's extras and reloads, even when a file is already
     * open, unlike initData, which then hands them to the adapter and the views.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // getHorizontalPath reads the intent, so it must be the new document's.
            setIntent(intent);
            this.filePath = intent.getStringExtra("path");
            this.fileType = intent.getStringExtra("type");
            this.originalPath = this.filePath;
            this.originalType = this.fileType;
            this.fileName = intent.getStringExtra("originName");
            if (TextUtils.isEmpty(this.fileName) && !TextUtils.isEmpty(this.originalPath)) {
                this.fileName = new File(this.originalPath).getName();
            }
            this.jumpPageType = intent.getIntExtra("jumpPageType", 1);
            // Since filePath is now set, the initData call below skips the intent read and its own
            // openDocument unless the new path is empty.
            openDocument(this.filePath, this.fileType);
            initData();
        }
    }
}
