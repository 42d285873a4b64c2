/*
 * Lists documents found by ScanDocumentsTask and filters them by tab: type 1 shows all, 2 word, 3
 * pdf and 4 text, matching the tab handlers. initWidgets creates the lists and the adapter, shows
 * a loading dialog and starts the scan, whose callback hands the documents to DocumentScanThread;
 * addDocEntity appends entries to allDocs. A tab tap sets currentType, restyles the tabs and
 * rebuilds docList, which the adapter shares, before refreshListView notifies it. Tapping a
 * document starts DocumentRenderRunnable on a new thread, and bitmapCache holds snapshot bitmaps
 * that are recycled when the screen restarts.
 */
package com.pelvelix.newprint.activity.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.h_2;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.adapter.DocumentAdapter;
import com.pelvelix.newprint.task.ScanDocumentsTask;
import com.pelvelix.newprint.entity.DocEntity;
import com.pelvelix.newprint.entity.Document;
import com.pelvelix.newprint.utils.ColorUtils;
import com.pelvelix.newprint.utils.BitmapUtils;
import com.pelvelix.newprint.utils.FileUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DocumentPrintActivity
  extends ParentActivity
  implements DocumentAdapter.OnItemActionListener
{
  /**
   * This list is static, so the snapshots outlive any single instance. onRestart recycles and
   * empties it, so a bitmap taken from here must not be drawn after that.
   */
  public static List<Bitmap> bitmapCache = new ArrayList<>();
  List<DocEntity> allDocs;
  View viewAll;
  View viewPdf;
  View viewText;
  View viewWord;
  /**
   * Selected tab type, from 1 to 4; it starts at 1, which shows all documents.
   */
  private int currentType = 1;
  /**
   * docList is the list the adapter was given, so it is cleared and refilled in place rather than
   * replaced.
   */
  List<DocEntity> docList;
  DocumentAdapter documentAdapter;
  LinearLayout layNoData;
  RecyclerView recycler;
  List<String> pathList = new ArrayList<>();
  private int pageSize = 8;
  private List<DocEntity> pdfDocs;
  TextView textTitle;
  TextView tvAll;
  TextView tvContent;
  TextView tvPdf;
  TextView tvText;
  TextView tvWord;
  private List<DocEntity> textDocs;
  private List<DocEntity> wordDocs;
  
  /**
   * Rebuilds docList for a tab. Types 2, 3 and 4 each build their list from allDocs on first
   * selection and reuse it afterwards, so documents added to allDocs later appear under All but
   * not under a tab already opened. Any other type returns after clearing docList, without
   * refreshing the adapter.
   */
  private void filterDocsByType(int type) {
    this.docList.clear();
    if (type != 1) {
      if (type != 2) {
        if (type != 3) {
          if (type != 4) {
            return;
          } 
          if (this.textDocs == null) {
            this.textDocs = new ArrayList<>();
            for (DocEntity entity : this.allDocs) {
              if (entity.getDocType() == 4)
                this.textDocs.add(entity); 
            } 
          } 
          this.docList.addAll(this.textDocs);
          refreshListView();
          return;
        } 
        if (this.pdfDocs == null) {
          this.pdfDocs = new ArrayList<>();
          for (DocEntity entity : this.allDocs) {
            if (entity.getDocType() == 3)
              this.pdfDocs.add(entity); 
          } 
        } 
        this.docList.addAll(this.pdfDocs);
        refreshListView();
        return;
      } 
      if (this.wordDocs == null) {
        this.wordDocs = new ArrayList<>();
        for (DocEntity entity : this.allDocs) {
          if (entity.getDocType() == 2)
            this.wordDocs.add(entity); 
        } 
      } 
      this.docList.addAll(this.wordDocs);
      refreshListView();
      return;
    } 
    // With allDocs empty the no-data layout is made visible (0 is View.VISIBLE), and
    // refreshListView then decides it again from docList.
    if (this.allDocs.size() > 0) {
      this.docList.addAll(this.allDocs);
    } else {
      this.layNoData.setVisibility(0);
    } 
    refreshListView();
  }
  
  /**
   * Resets all four tabs to the plain line background, the text_black colour and normal weight. It
   * then highlights only the tab for type, with bold text and a purple indicator; an unknown type
   * leaves every tab unhighlighted.
   */
  private void updateTabStyle(int type) {
    this.viewAll.setBackgroundResource(R.drawable.shape_line_top);
    this.viewPdf.setBackgroundResource(R.drawable.shape_line_top);
    this.viewText.setBackgroundResource(R.drawable.shape_line_top);
    this.viewWord.setBackgroundResource(R.drawable.shape_line_top);
    this.tvAll.setTextColor(ColorUtils.getColor(this.activity, R.color.text_black));
    this.tvWord.setTextColor(ColorUtils.getColor(this.activity, R.color.text_black));
    this.tvPdf.setTextColor(ColorUtils.getColor(this.activity, R.color.text_black));
    this.tvText.setTextColor(ColorUtils.getColor(this.activity, R.color.text_black));
    this.tvAll.getPaint().setFakeBoldText(false);
    this.tvWord.getPaint().setFakeBoldText(false);
    this.tvPdf.getPaint().setFakeBoldText(false);
    this.tvText.getPaint().setFakeBoldText(false);
    if (type != 1) {
      if (type != 2) {
        if (type != 3) {
          if (type == 4) {
            this.tvText.setTextColor(-16777216);
            this.tvText.getPaint().setFakeBoldText(true);
            this.viewText.setBackgroundColor(ColorUtils.getColor(this.activity, R.color.text_purple));
          } 
        } else {
          this.tvPdf.setTextColor(-16777216);
          this.tvPdf.getPaint().setFakeBoldText(true);
          this.viewPdf.setBackgroundColor(ColorUtils.getColor(this.activity, R.color.text_purple));
        } 
      } else {
        this.tvWord.setTextColor(-16777216);
        this.tvWord.getPaint().setFakeBoldText(true);
        this.viewWord.setBackgroundColor(ColorUtils.getColor(this.activity, R.color.text_purple));
      } 
    } else {
      this.tvAll.setTextColor(-16777216);
      this.tvAll.getPaint().setFakeBoldText(true);
      this.viewAll.setBackgroundColor(ColorUtils.getColor(this.activity, R.color.text_purple));
    } 
  }
  
  @Override
  protected void initData(Bundle savedInstanceState) {
    this.textTitle.setText(R.string.text_entry_file);
    // Orientation 1 is LinearLayoutManager's vertical layout, not reversed.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity, 1, false);
    this.recycler.setLayoutManager(linearLayoutManager);
  }
  
  @Override
  public void onItemClick(String path, String name) {
    // Each tap renders the chosen document on its own new thread, which keeps that work off the
    // main thread.
    new Thread(new DocumentRenderRunnable(this, path, name)).start();
  }

  private void addDocEntity(Document document, int type) {
    DocEntity docEntity = new DocEntity();
    docEntity.setDocName(document.getTitle());
    docEntity.setPath(document.getPath());
    // The byte size is turned into display text by FileUtils.formatFileSize.
    docEntity.setDocSize(FileUtils.formatFileSize(Double.valueOf(document.getSize()).doubleValue()));
    docEntity.setDocModifyTime(h_2.b(document.getPath()));
    docEntity.setDocType(type);
    this.allDocs.add(docEntity);
  }
  
  /**
   * Snapshots a TextView through its drawing cache, taking the bitmap while the cache is enabled.
   * The compressed result is added to the shared bitmapCache.
   */
  private void captureViewAsBitmap(TextView view) {
    view.setDrawingCacheEnabled(true);
    Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
    view.setDrawingCacheEnabled(false);
    bitmapCache.add(BitmapUtils.compressBitmap(bitmap));
  }
  
  @Override
  protected int getLayoutId() {
    return R.layout.activity_document_print;
  }
  
  @Override
  protected void initWidgets() {
    // The lists and the adapter are set up before the scan starts, so its results have a list and
    // an adapter to fill.
    this.docList = new ArrayList<>();
    this.allDocs = new ArrayList<>();
    DocumentAdapter documentAdapter = new DocumentAdapter(this.activity, this.docList);
    this.documentAdapter = documentAdapter;
    this.recycler.setAdapter(documentAdapter);
    this.documentAdapter.setOnItemActionListener(this);
    showLoadingDialog();
    ScanDocumentsTask scanDocumentsTask = new ScanDocumentsTask(this, documents -> {
            scanDocuments(documents);
        });
    scanDocumentsTask.execute(new Void[0]);
  }
  
  @Override
  protected void onRestart() {
    super.onRestart();
    // Every cached bitmap is recycled before the list is cleared, which frees their pixel memory
    // when the user returns to this screen.
    Iterator<Bitmap> iterator = bitmapCache.iterator();
    while (iterator.hasNext())
        iterator.next().recycle();
    bitmapCache.clear();
  }
  
  public void onViewClicked(View view) {
    // Only iv_back finishes the screen; other ids routed here are ignored.
    if(view.getId() == R.id.iv_back)
    finish();
  }
  
  public void onViewClicked2(View view) {
    // Each tab button sets the type, restyles the tabs and filters, in that order; ids not listed
    // return with no change.
    switch (view.getId()) {
      default:
          return;
      case R.id.btn_text:
        this.currentType = 4;
        updateTabStyle(this.currentType);
        filterDocsByType(this.currentType);
        return;
      case R.id.btn_pdf:
        this.currentType = 3;
        updateTabStyle(this.currentType);
        filterDocsByType(this.currentType);
        return;
      case R.id.btn_word:
        this.currentType = 2;
        updateTabStyle(this.currentType);
        filterDocsByType(this.currentType);
        return;
      case R.id.btn_all:
        this.currentType = 1;
        updateTabStyle(this.currentType);
        filterDocsByType(this.currentType);
        return;
    }
  }

  /**
   * 刷新Listview的值
   */
  private void refreshListView() {
    // 8 is View.GONE and 0 is View.VISIBLE, so the empty layout shows exactly when docList is
    // empty.
    if (this.docList.size() > 0) {
      this.layNoData.setVisibility(8);
    } else {
      this.layNoData.setVisibility(0);
    }
    this.documentAdapter.notifyDataSetChanged();
  }

  /**
   * 扫描文档.
   * @param documents
   */
  private void scanDocuments(List<Document> documents) {
    // The scan result is passed to a new thread rather than handled on the callback's thread.
    DocumentScanThread documentScanThread = new DocumentScanThread(this, documents);
    documentScanThread.start();
  }

}
