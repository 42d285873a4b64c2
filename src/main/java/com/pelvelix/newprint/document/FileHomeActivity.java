/*
 * Lists local documents in tabs by document kind, and sends a document opened or shared from
 * another app to the matching screen. initView builds the tab strip and the list with its empty
 * view. initListener wires the two header views and gives the adapter a result listener. initData
 * binds the parsing service and starts the first load. A tab change maps the tab position to a
 * kind string and reruns the same background load behind a loading dialog. onNewIntent resolves
 * the incoming Uri to a path, then chooses an image screen, a PDF screen or a server upload from
 * the file's extension and the saved printer category.
 */
package com.pelvelix.newprint.document;

import app.document.ui.DispatchTask;
import app.document.ui.FileHomeClickListener;
import app.document.ui.FileHomeResultListener;
import app.document.ui.FileHomeServiceConnection;

import newprint.home.dialog.HomeMenuDialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback5.CallbackDispatcher;
import app.callback5.FileUtils2;
import app.callback5.TaskExecutor;
import app.prefs.AppUtil;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.document.adapter.FileHomeAdapter;
import com.pelvelix.newprint.document.util.DocumentCommon;
import com.pelvelix.newprint.image.ImageHomeActivity;
import com.pelvelix.newprint.service.ParseDocumentService;
import com.pelvelix.newprint.shippingpdf.ShippingPdfActivity;
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.common.view.ConstraintTabLayout;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;


public class FileHomeActivity extends InitActivity implements TabLayout.OnTabSelectedListener {


    /**
     * Tab position that loadByType maps to no kind; it is reloaded once storage access has been
     * granted.
     */
    public static final int DEFAULT_TYPE = 0;
    public FileHomeAdapter adapter;
    public HomeMenuDialog helper;
    /**
     * Set outside this file; onDestroy treats a non-null value as a sign that the service is
     * bound.
     */
    public ParseDocumentService parseService;
    /**
     * Path resolved by the last onNewIntent call; it is a field, so it survives between intents.
     */
    public String filePath;
    public final FileHomeServiceConnection serviceConnection = new FileHomeServiceConnection(this);
    public FileHomeResultListener dispatcher;
    public ConstraintTabLayout tabLayout;

    /**
     * Maps a tab position to a kind string, then shows the loading dialog and runs the load on the
     * shared executor. Position 3, for example, gives "pdf". Position 0 and any value above 6
     * leave the string empty, which is the same request that initData makes.
     */
    public final void loadByType(int type) {
        String s = "";
        if (type == 1) {
            s = "word";
        } else if (type == 2) {
            s = "ppt";
        } else if (type == 3) {
            s = "pdf";
        } else if (type == 4) {
            s = "excel";
        } else if (type == 5) {
            s = "txt";
        } else if (type == 6) {
            s = "hwp";
        }


        this.showLoadingDialog();
        TaskExecutor.getInstance().execute(new DispatchTask(3, this, s));
    }

    @Override
    public final void initData() {
        this.dispatcher = new FileHomeResultListener(this);
        Intent intent = new Intent(this, ParseDocumentService.class);
        // BIND_AUTO_CREATE creates the service if it is not running yet.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        this.showLoadingDialog();
        // The first load asks for the empty kind string, the same request as the first tab.
        TaskExecutor.getInstance().execute(new DispatchTask(3, this, ""));
    }

    @Override
    public final void initListener() {
        // Two header views share one listener class, and the second argument tells them apart.
        findViewById(R.id.ll_document_layout).setOnClickListener(new FileHomeClickListener(this, 0));
        findViewById(R.id.collect_background).setOnClickListener(new FileHomeClickListener(this, 1));
        // This line reads adapter, so initView must have run before this method.
        adapter.scanner = new FileHomeResultListener(this);
    }

    @Override
    public final void initView() {

        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setTabText(getResources().getStringArray(R.array.document_first_menu));
        tabLayout.addOnTabSelectedListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileHomeAdapter();
        recyclerView.setAdapter(adapter);
        View view_layout = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        // The adapter shows this view whenever its list is empty.
        adapter.setEmptyView(view_layout);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_file_home;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Reselecting the current tab does nothing, so the list reloads only when the position
        // changes.
        this.loadByType(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only on Android 11 or later and only when all-files access is held; otherwise
        // nothing happens. The load goes through runOnUiThread because it shows a dialog.
        if (requestCode == 1024) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    runOnUiThread(() -> {
                        loadByType(DEFAULT_TYPE);
                    });
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (parseService != null) {
            // Unbinds first, then clears the service's reference to this screen's listener, so the
            // service no longer holds the destroyed activity's listener.
            unbindService(serviceConnection);
            parseService.fileHomeResultListener = null;
            parseService = null;
        }
    }

    // 递归删除文件夹
    public static void deleteRecursively(File file) {
        // Children are deleted before their parent because File.delete removes only empty
        // directories. listFiles returns null when a directory cannot be read, and then only the
        // attempt to delete the directory itself remains. A null argument is ignored.
        if (file == null) return;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    deleteRecursively(f);
                }
            }
        }
        file.delete();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A VIEW intent carries the file in its data Uri and a SEND intent carries it in
        // EXTRA_STREAM; a missing Uri ends handling before any routing.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri == null) {
                return;
            }
            filePath = com.bumptech.glide.FileHelpers.getPathFromUri(this, uri);
        } else if (intent != null && Intent.ACTION_SEND.equals(intent.getAction())){
//            通过分享进入
            Parcelable parcelableExtra = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (parcelableExtra == null) {
                return;
            }
            Uri uri = (Uri) parcelableExtra;
            filePath = com.bumptech.glide.FileHelpers.getPathFromUri(this, uri);
        }

        if (filePath == null) {
            return;
        }

        // Images skip the document checks, and routing follows the saved printer category, which
        // defaults to 1. Categories 1, 2, 5 and 6 open the image screen and 4 opens the tattoo
        // label editor. Category 7 opens the editor when the saved paper type is 2, its default,
        // and the image screen otherwise. Any other category starts nothing, yet the activity
        // still finishes.
        if (filePath.endsWith(".png") || filePath.endsWith(".jpg") || filePath.endsWith(".jpeg")) {
            int model = AppUtil.getPrefInt(this, 1, "printer_category_value");
            if (model == 1 || model == 2) {
                ImageHomeActivity.start(this, filePath);
            } else if (model == 4) {
                ArrayList<String> list = new ArrayList<>();
                list.add(filePath);
                TattooEditLabelNewActivity.startWithImages(this, list);
            } else if (model == 5 || model == 6) {

                ImageHomeActivity.start(this, filePath);
            } else if (model == 7) {
                int pref = AppUtil.getPrefInt(mActivity, 2, "tattoo_printer_paper_type");
                if (pref == 2) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(filePath);
                    TattooEditLabelNewActivity.startWithImages(this, list);
                } else {
                    ImageHomeActivity.start(this, filePath);
                }
            }

            finish();
            return;
        }

        // The file extension is mapped to a document kind such as "pdf", and only that kind string
        // decides the checks below.
        String fileExtension = DocumentCommon.getFileTypeFromMimeType(FileUtils2.getFileExtension(filePath));
        // An extension of no document kind shows a toast and keeps this activity open.
        if (fileExtension == null) {
            showToast(getString(R.string.file_path_invalid));
            return;
        }

        int model = AppUtil.getPrefInt(this, 1, "printer_category_value");
        // PDFs skip the upload for categories 4, 5 and 6, and for category 7 only when the paper
        // type is 2. Categories 5 and 6 open the shipping PDF screen with the path under
        // "pdfFilePath"; the other two cases open the preview screen.
        if (fileExtension.equals("pdf") && (model == 6 || model == 5)) {
            String s = filePath;
            Intent intent1 = new Intent(this, ShippingPdfActivity.class);
            intent1.putExtra("pdfFilePath", s);
            startActivity(intent1);
            finish();
            return;
        }
        if (fileExtension.equals("pdf") && model == 4) {
            DocumentPreviewActivity.start(this, 2, filePath, "pdf", null);
            finish();
            return;
        }

        if (fileExtension.equals("pdf") && model == 7 && AppUtil.getPrefInt(this, 2, "tattoo_printer_paper_type") == 2) {
            DocumentPreviewActivity.start(this, 2, filePath, "pdf", null);
            finish();
            return;
        }


        String s = filePath;

        // Every other document is sent with its path to the upload config request, including a PDF
        // under category 1. The loading dialog is shown, and this activity does not finish here.
        showLoadingDialog();
        ApiHelper.getInstance().uploadDocumentConfig(this, new CallbackDispatcher(27, this,false, s));
    }


}
