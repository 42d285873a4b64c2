/*
 * Lists the user's shipping PDFs and accepts new ones. initData shows a loading dialog and loads
 * the list through SwitchTaskRunnable mode 8 on TaskExecutor. A PDF arriving by intent, or as the
 * result of request 1, is resolved to a file path and dispatched after 500 ms. importPdf checks
 * that the name ends in .pdf and copies it with ImportPdfTask. The add button opens a lazily
 * created HomeMenuDialog, and deleteRecursively removes a file or a whole folder tree.
 */
package com.pelvelix.newprint.shippingpdf;

import app.callback5.TaskExecutor;
import crop.StoragePermissionListener;

import newprint.home.dialog.HomeMenuDialog;

import importer.ImportPdfTask;


import com.bumptech.glide.FileHelpers;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.device.bean.ActionClickListener;
import com.pelvelix.newprint.print.DispatchRunnable;
import com.pelvelix.newprint.print.newparam.item.DispatchCallback;
import com.pelvelix.newprint.print.view.SwitchTaskRunnable;
import com.pelvelix.newprint.shippingpdf.adapter.ShippingPdfAdapter;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

public class ShippingPdfActivity extends InitActivity {

    /**
     * Created during field initialisation, so it posts to the thread that constructed the
     * activity.
     */
    public final Handler mainHandler = new Handler();
    public ShippingPdfAdapter pdfAdapter;

    public RecyclerView pdfList;
    public View addView;

    public static final int DEFAULT_TYPE = 0;
    public HomeMenuDialog popupMenu;
    public boolean hideHead = true;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_shipping_pdf;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String pdfPath = intent.getStringExtra("pdfFilePath");
        if (pdfPath == null) {
            // When the extra is missing, the path is resolved from the intent's data URI instead.
            pdfPath = FileHelpers.getPathFromUri(this, intent.getData());
        }
        // Only a path that exists on disk is dispatched, 500 ms later, through DispatchRunnable
        // mode 18.
        if (pdfPath != null && app.generated.Paths.exists(pdfPath)) {
            mainHandler.postDelayed(new DispatchRunnable(18, this, pdfPath), 500);
        }
        // Becomes false whenever the extra is missing, even though the field starts as true.
        hideHead = intent.getBooleanExtra("hideHead", false);
    }

    @Override
    public final void initView() {
        pdfList = this.findViewById(R.id.shipping_recycler);
        ImageView back = this.findViewById(R.id.img_back);
        addView = this.findViewById(R.id.img_add);
        // The add button's clicks are handled in onClick(int) under R.id.img_add.
        addView.setOnClickListener(this);
        pdfList.setLayoutManager(new LinearLayoutManager(this));
        pdfAdapter = new ShippingPdfAdapter();
        pdfList.setAdapter(pdfAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.shipping_pdf_empty, null);
        pdfAdapter.setEmptyView(emptyView);
    }

    @Override
    public final void initData() {
        showLoadingDialog();
        TaskExecutor.getInstance().execute(new SwitchTaskRunnable(this, 8));
    }

    @Override
    public final void initListener() {
        this.findViewById(R.id.img_back).setOnClickListener(new ActionClickListener(this, 26));
        pdfAdapter.actionListener = new StoragePermissionListener(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 3 is handled; its data goes through the same path resolution
        // as onNewIntent.
        if (requestCode == 1 && resultCode == 3) {
            onNewIntent(data);
        }
    }

    @Override
    public final void onClick(int id) {
        if (id == R.id.img_back) {
            this.finish();
        } else if (id == R.id.img_add) {
            // The menu is built once and then reused on later taps.
            if (popupMenu == null) {
                popupMenu = new HomeMenuDialog(this);
                popupMenu.listener = new DispatchCallback(this, 20);
            }
            popupMenu.show();
        }
    }

    public final void importPdf(String pdfPath) {
        // Empty paths and paths with no dot anywhere are ignored silently, with no toast.
        if (TextUtils.isEmpty(pdfPath) || !pdfPath.contains(".")) {
            return;
        }
        String newName = pdfPath.substring(pdfPath.lastIndexOf(File.separator) + 1);
        // The check ignores case: "/a/b/Label.PDF" yields the name "Label.PDF" and is accepted,
        // while "/a/b/scan.jpg" shows the import-fail toast.
        if (!newName.toLowerCase().endsWith(".pdf")) {
            showToast(getString(R.string.import_fail));
            return;
        }
        TaskExecutor.getInstance().execute(new ImportPdfTask(this, 1, pdfPath, newName));
    }

    /**
     * Children are deleted depth-first before their folder, because File.delete does not remove a
     * folder that still has entries; null input returns at once.
     */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }
        if (file.isDirectory()) {
            // listFiles can return null, for example when the folder cannot be read; the folder
            // itself is still deleted afterwards.
            File[] childFiles = file.listFiles();
            if (childFiles != null && childFiles.length > 0) {
                // 递归删除目录中的子目录下
                for (File f : childFiles) {
                    deleteRecursively(f);
                }
            }
            file.delete();
        } else if (file.exists()) {
            file.delete();
        }
    }

}
