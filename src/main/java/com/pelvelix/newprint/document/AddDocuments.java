/*
 * Activity that lists documents returned by AppUtils.queryDocuments and filters them by type tab.
 * initView sets up the tabs, list, adapter and search field, and reads the "act" extra that
 * initData later uses to keep only .pdf files. initData turns each query record into a
 * LocalDocument and appends it to allDocuments, shownDocuments and cachedDocuments. Selecting a
 * tab rebuilds shownDocuments from allDocuments, either whole for the first tab or by matching
 * type, and then rebinds the adapter.
 */
package com.pelvelix.newprint.document;

import app.click.ViewClickListener;

import app.print.task.FieldTextWatcher;

import app.evmevel.TaggedCallbackRouter;

import app.document.ui.DispatchTask;

import app.pdf.ConversionRecord;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.document.adapter.DocumentFileAdapter;
import com.pelvelix.newprint.room.entity.LocalDocument;
import com.dorvivia.common.view.ConstraintTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.device.ActionClickListener;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import app.util2.AppUtils;

public class AddDocuments extends InitActivity implements TabLayout.OnTabSelectedListener {

    public static final int DEFAULT_VALUE = 0;

    public boolean sortAscending = true;
    public String sortOrder = " DESC";
    public ConstraintTabLayout tabLayout;
    public DocumentFileAdapter adapter;
    public RecyclerView recyclerView;
    public ArrayList fileInfos;
    /**
     * Refilled together with shownDocuments in initData and filterByType, but left alone when the
     * first tab restores the full list.
     */
    public ArrayList cachedDocuments;
    /**
     * 显示的文档
     */
    public ArrayList shownDocuments;
    /**
     * 所有文档
     */
    public ArrayList allDocuments;

    /**
     * Text of the last selected tab other than the first; it is not reset when the first tab is
     * picked.
     */
    public String documentType = "";
    /**
     * Value of the "act" extra; "pdf" limits the list and the tabs to PDF files, and null means no
     * limit.
     */
    public String actionFilter = "";

    public ImageView backButton;
    public TextInputEditText searchInput;



    /**
     * Keeps the documents whose stored type equals the lowercased tab text, or all of them when
     * the text is empty. For a tab labeled "PDF" the test is file.getType().equals("pdf"), so tab
     * labels must match the type strings set in initData up to case.
     */
    public final void filterByType(String type) {
        this.shownDocuments.clear();
        this.cachedDocuments.clear();
        this.adapter.notifyDataSetChanged();
        ArrayList _fileNames = new ArrayList();
        Iterator it = allDocuments.iterator();
        while (it.hasNext()) {
            LocalDocument file = (LocalDocument) it.next();
            if (file.getType().equals(type.toLowerCase()) || type.length() == 0) {
                this.shownDocuments.add(file);
                _fileNames.add(file.getFileName());
                this.cachedDocuments.add(file);
            }
        }
        adapter.getClass();
        ArrayList shown = this.shownDocuments;
        runOnUiThread(new DispatchTask(DEFAULT_VALUE,this,shown));
        // Setting the adapter again and notifying makes the RecyclerView redraw from the refilled
        // list.
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void initData() {
        // Lists are created only when absent; existing ones keep their entries, so each call
        // appends to them.
        if(this.cachedDocuments == null){
            this.cachedDocuments = new ArrayList();
        }
        if(this.allDocuments == null){
            this.allDocuments = new ArrayList();
        }
        if(this.fileInfos == null){
            this.fileInfos = new ArrayList();
        }
        getApplicationContext();
        AppUtils.contentResolver = getContentResolver();
        // Replaces the list created above with the query result.
        this.fileInfos = AppUtils.queryDocuments(sortOrder);
        if(this.shownDocuments == null){
            this.shownDocuments = new ArrayList();
        }
        DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        Iterator it = this.fileInfos.iterator();
        while (it.hasNext()) {
            ConversionRecord document = (ConversionRecord) it.next();
            File fd = new File(document.name);
            LocalDocument file = new LocalDocument();
            // File.lastModified returns 0 for a path that does not exist, so such a record shows
            // the epoch time in the device's zone.
            file.setTimestamp(fd.lastModified());
            file.setModifyTime(formatter.format(new Date(fd.lastModified())));
            file.setFileName(fd.getName());
            file.setPdfPath(fd.getPath());
            file.setId(document.pageCount);
            file.setSize(document.sizeBytes);
            if (this.actionFilter != null) {
                String actionFilter2 = this.actionFilter;
                // With the "pdf" filter, a name like "Report.PDF" is kept because the check
                // lowercases it, while "notes.txt" is skipped before reaching any list.
                if (actionFilter2.equals("pdf") && !document.name.toLowerCase().endsWith(".pdf")) {
                    continue;
                }
            }
            String str2 = AppUtils.getFileType(document.name);
            // Only these five values set a type; any other result leaves the document's type
            // unset.
            switch (str2) {
                case "pdf": {
                    file.setType("pdf");
                    break;
                }
                case "txt": {
                    file.setType("txt");
                    break;
                }
                case "ppt": {
                    file.setType("ppt");
                    break;
                }
                case "excel": {
                    file.setType("excel");
                    break;
                }
                case "word": {
                    file.setType("word");
                    break;
                }
            }
            // Each kept record goes into all three lists in query order.
            this.allDocuments.add(file);
            this.shownDocuments.add(file);
            this.cachedDocuments.add(file);
        }
        ArrayList shown = this.shownDocuments;
        if(shown != null){
            runOnUiThread(new DispatchTask(DEFAULT_VALUE,this,shown));
        }
    }

    @Override
    public final void initListener() {
        // searchInput is assigned in initView, which must run before this.
        this.searchInput.addTextChangedListener(new FieldTextWatcher(this,1));
    }

    @Override
    public final void initView() {
        this.actionFilter = getIntent().getStringExtra("act");
        this.backButton = findViewById(R.id.back_x4);
        backButton.setOnClickListener(new ViewClickListener(this,3));

        View button = findViewById(R.id.back_x6);
        button.setOnClickListener(new ActionClickListener(this,16));

        this.tabLayout = findViewById(R.id.print_taskbar_x4);
        // Without the "pdf" filter every tab from document_page_tabs is shown; with it only the
        // first entry, which onTabSelected treats as show-all.
        if (this.actionFilter == null || !this.actionFilter.equals("pdf")) {
            this.tabLayout.setTabText(getResources().getStringArray(R.array.document_page_tabs));
        } else {
            String tabName = getResources().getStringArray(R.array.document_page_tabs)[0];
            this.tabLayout.setTabText(new String[]{tabName});
        }

        this.tabLayout.addOnTabSelectedListener(this);
        this.recyclerView = findViewById(R.id.print_tasks_x4);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new DocumentFileAdapter();
        this.recyclerView.setAdapter(adapter);
        View noDataView = LayoutInflater.from(this).inflate(R.layout.document_list_empty, null);
        adapter.setEmptyView(noDataView);

        adapter.adapterHelper = new TaggedCallbackRouter(this,13);
        this.searchInput = findViewById(R.id.search_input_x4);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.label_13_doc_page;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Log.e("tablayout_my", tab.getText().toString());
        // The first tab shows every document without calling filterByType, so cachedDocuments and
        // documentType keep their previous contents.
        if (tab.getPosition() == 0) {
            this.shownDocuments.clear();
            this.adapter.notifyDataSetChanged();
            this.shownDocuments.addAll(this.allDocuments);
            ArrayList shown = this.shownDocuments;
            runOnUiThread(new DispatchTask(DEFAULT_VALUE,this,shown));
            recyclerView.setAdapter(adapter);
            this.adapter.notifyDataSetChanged();
            return;
        }
        String tabText = tab.getText().toString();
        // Any other tab passes its own label as the type, e.g. "Word" becomes "word" inside
        // filterByType.
        this.documentType = tabText;
        filterByType(tabText);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
