/*
 * Previews a file named by launch extras or by a VIEW intent URI, and picks the route by suffix.
 * PDFs are opened with PdfRenderer, and their pages are rendered into bitmaps held in
 * bitmapEntities, which the gallery adapter displays. Doc and docx files are loaded into a WebView
 * created in code from DocHelper's HTML path; other files are read as text and wrapped in HTML.
 * Page bitmaps are rendered lazily in a window around the selected gallery position, and recycled
 * when the list is reset or the activity is destroyed. The loading flag blocks gallery selection
 * and font-size changes until a WebView page finishes or the first PDF page is ready. Printing
 * gathers the selected pages' bitmaps on a worker thread and hands them to the print screen
 * through a sticky EventBus event.
 */
package com.pelvelix.newprint.activity.home;

import pdf.printer.WebViewPdfPrinter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.activity.printer.PrintActivityForeign;
import com.pelvelix.newprint.adapter.PageAdapter;
import com.pelvelix.newprint.adapter.recycler.GalleryLayoutManager;
import com.pelvelix.newprint.adapter.recycler.GalleryItemListener;
import com.pelvelix.newprint.helper.UriPathUtils;
import com.pelvelix.newprint.entity.BitmapEntity;
import com.pelvelix.newprint.entity.event.BitmapEvent;
import com.pelvelix.newprint.util.BitmapUtils;
import com.pelvelix.newprint.util.DocHelper;
import com.pelvelix.newprint.util.FileNameUtils;
import com.pelvelix.newprint.util.FileUtils;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.util.ToastUtils;
import com.idhardmory.baselibrary.thread.ThreadPoolManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

public class WordPreviewActivity extends ParentActivity {
    TextView textTitle;
    RecyclerView recycler;
    ImageView ivSelect;
    TextView tvPage;
    LinearLayout selectPageLayout;
    ImageView imgSizeLess;
    ImageView imgSizeAdd;
    ImageView imgEdit;
    ProgressBar docBarLoading;
    ImageView image_right;
    private WebView webView;
    private String filePath;
    private String fileName;
    private static final int DEFAULT_VISIBLE_PAGES = 11;
    /**
     * Size of the window of pages kept rendered around the current one. loadPdf resets it to
     * DEFAULT_VISIBLE_PAGES and lowers it to pageCount for shorter files.
     */
    int visiblePages = DEFAULT_VISIBLE_PAGES;
    /**
     * One entity per PDF page index, created by loadPdf with a null bitmap. The adapter is built
     * on this same list object, so the list is only emptied in place and never replaced.
     */
    public List<BitmapEntity> bitmapEntities = new ArrayList<>();
    PageAdapter adapter;
    private List<Bitmap> selectedBitmaps = new ArrayList<>();
    /**
     * Maps a page index to its selected flag. loadPdf adds every page as false, the select button
     * toggles the current page, and printSelectedPages prints the pages marked true; it has no
     * entries until a PDF is loaded.
     */
    Map<Integer, Boolean> selectedMap = new HashMap<>();
    /**
     * Pixel size for text files and the base of the doc text zoom; the size buttons move it in
     * steps of 2 from 30, within minFontSize 24 and maxFontSize 40.
     */
    private int fontSize = 30;
    boolean enabled = true;
    private int defaultZoom = 80;
    private int textZoom = 120;
    private int maxFontSize = 40;
    private int minFontSize = 24;
    /**
     * True while a load is in progress; gallery selection and the size buttons are ignored until
     * onPageFinished or the first PDF page render sets it false.
     */
    boolean loading = true;
    private File saveDir;
    private PdfRenderer pdfRenderer;
    /**
     * Page count of the open PdfRenderer; it stays 0 while no PDF has been opened, which makes
     * renderPage return null.
     */
    int pageCount;
    int currentPage;
    /**
     * Set by createBluetoothFilter; fallbackToDuplicate loads this PDF and onDestroy deletes it.
     */
    String duplicatePath;
    private DocHelper docHelper;
    private String txtContent;

    /**
     * Drops all page bitmaps first, then reloads. Text is rebuilt with the new fontSize, and doc
     * files reload with a text zoom that follows fontSize: defaultZoom at minFontSize, so the
     * starting 30 gives 100, the zoom of the first load.
     */
    private void reloadDocument() {
        LogUtils.log("===doc===fontSize=" + fontSize);
        docBarLoading.setVisibility(View.VISIBLE);
        loading = true;
        // Emptying the list here means onPageFinished starts again from an empty gallery.
        resetPages();
        // Matches the suffixes without a dot, as loadFile does.
        if (!filePath.endsWith("doc") && !filePath.endsWith("docx")) {
            loadTxt();
        } else {
            // Integer math: at 40 the zoom is 80 * 40 / 24 = 3200 / 24, truncated to 133.
            webView.getSettings().setTextZoom(defaultZoom * fontSize / minFontSize);
            loadHtml(null);
        }

    }

    //加载可见内容
    final void preloadBitmaps() {
        // Renders the first visiblePages pages. renderPage returns null past pageCount and results
        // beyond the list size are not stored, so for a text or doc file with no PDF open nothing
        // is kept.
        for (int i = 0; i < visiblePages; i++) {
            Bitmap bitmap = renderPage(i);
            if (i < bitmapEntities.size())
                bitmapEntities.get(i).setBitmap(bitmap);
        }

    }

    /**
     * Attaches the gallery layout manager with item 0 selected; its selection listener drives
     * currentPage, the page label and preloading, and the adapter shares bitmapEntities with the
     * rest of the activity.
     */
    private void setupRecycler() {
        GalleryLayoutManager mLayoutManager;
        mLayoutManager = new GalleryLayoutManager(0);
        mLayoutManager.attach(recycler, 0);//设置选中第一个item
        mLayoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                // Selections during a load are ignored, so currentPage and the label keep their
                // last values.
                if (!loading) {
                    currentPage = position;
                    // The label is 1-based: position 0 of a 12-page file passes 1 and 12 to the
                    // print_page_size format.
                    tvPage.setText(String.format(getResString(R.string.print_page_size), currentPage + 1, pageCount));
                    preloadAround(position);
                }

            }
        });//设置滑动监听
        mLayoutManager.setItemListener(new GalleryItemListener());
        adapter = new PageAdapter(this, R.layout.item_bitmap_preview, (ArrayList<BitmapEntity>) bitmapEntities);//设置adapter
        adapter.setOnItemClickListener(position -> {
            // Unboxes the map value directly, so it expects an entry for the position, which
            // loadPdf adds for every page.
            if (selectedMap.get(position)) {
                ivSelect.setImageResource(R.mipmap.check_on);
            } else {
                ivSelect.setImageResource(R.mipmap.check_circle_icon);
            }
        });
        recycler.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_preview;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        image_right.setVisibility(View.VISIBLE);
        image_right.setBackgroundResource(R.mipmap.ic_save);
        selectPageLayout.setVisibility(View.GONE);
        // The extras come from launch; a VIEW intent with a URI replaces the path below.
        filePath = getIntent().getStringExtra("path");
        fileName = getIntent().getStringExtra("fileName");
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String str = Uri.decode(uri.getEncodedPath());
                if (TextUtils.isEmpty(str)) return;

                // A path that splits into four parts, such as "/a/b/c" giving "", "a", "b" and
                // "c", is resolved through UriPathUtils instead of being used as is.
                if (str.split("/").length == 4) {
                    str = UriPathUtils.getPath(activity, uri);
                }
                LogUtils.log("str: " + str);

                // "/external_files/Download/a.pdf" becomes "/Download/a.pdf", then gets the
                // external storage directory in front because it is not already under
                // /storage/emulated/0.
                if (str.startsWith("/external_files")) {
                    filePath = str.replace("/external_files", "");
                    if (!filePath.startsWith("/storage/emulated/0")) {
                        String base = Environment.getExternalStorageDirectory() + filePath;
                        filePath = base;
                    }
                } else if (str.startsWith("/external")) {
                    filePath = str.replace("/external", Environment.getExternalStorageDirectory() + "");

                } else {
                    filePath = str.replace("/external", Environment.getExternalStorageDirectory() + "");
                }
                // The name is rebuilt from the path: the name without extension plus everything
                // from the last dot, e.g. ".docx".
                if (filePath.contains(".")) {
                    fileName = FileNameUtils.getNameWithoutExtension(filePath) + filePath.substring(filePath.lastIndexOf("."));
                }
            }
        }
        // The title is fileName without its last extension, so "report.docx" shows as "report".
        if (!TextUtils.isEmpty(fileName)) {
            if (filePath.contains("."))
                textTitle.setText(fileName.substring(0, fileName.lastIndexOf(".")));
        }
        // Created in code instead of taken from the layout; loadHtml loads content into it and
        // createBluetoothFilter prints from it.
        webView = new WebView(this);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The adapter must exist before loadFile, whose load paths call
        // adapter.notifyDataSetChanged.
        setupRecycler();
        loadFile();


    }

    private void loadFile() {
        // With no path nothing loads.
        if (TextUtils.isEmpty(filePath)) return;
        docBarLoading.setVisibility(View.VISIBLE);
        // Suffixes are matched without a dot. The size buttons are hidden for PDFs because
        // fontSize only changes the HTML built for text and doc files.
        if (filePath.endsWith("pdf")) {
            loadPdf(filePath);
            imgSizeAdd.setVisibility(View.GONE);
            imgSizeLess.setVisibility(View.GONE);
        } else if (filePath.endsWith("doc") || filePath.endsWith("docx")) {
            loadDoc();
        } else {
            // The text is read once; reloadDocument rebuilds the HTML from txtContent without
            // rereading the file.
            txtContent = readTextFile(filePath);
            loadTxt();
        }
    }

    private void loadTxt() {
        LogUtils.log("==loadTxt==fontSize===" + fontSize);
        // htmlEncode escapes markup characters so the file's text shows literally, all inside one
        // paragraph sized at fontSize pixels.
        loadHtml(new StringBuffer()
                .append("<html><meta charset=\"utf-8\"><body>")
                .append("<p style=\"font-size:" + fontSize + "px;\">" + TextUtils.htmlEncode(txtContent) + "</p>")
                .append("</body></html>").toString());
    }

    final void fallbackToDuplicate() {
        // Replaces the current page list with the duplicate PDF's pages and redraws the gallery.
        loadPdf(duplicatePath);
        adapter.notifyDataSetChanged();
    }

    private void printSelectedPages() {
        // Runs on the pool thread so that rendering missing pages keeps the UI thread free; the
        // loading dialog shown by onViewClicked is dismissed once the results are back on the UI
        // thread.
        ThreadPoolManager.getInstance().getExecutor().execute(() -> {
            selectedBitmaps = new ArrayList<>();
            for (Map.Entry<Integer, Boolean> entry1 : selectedMap.entrySet()) {
                Integer key = entry1.getKey();
                if (entry1.getValue()) {
                    BitmapEntity entity = bitmapEntities.get(key);
                    // A page whose bitmap was never rendered or was recycled is rendered fresh; a
                    // page that fails to render is left out.
                    if (entity.getBitmap() == null || entity.getBitmap().isRecycled()) {
                        Bitmap rendered = renderPage(key);
                        if (rendered != null) selectedBitmaps.add(rendered);
                    } else
                        selectedBitmaps.add(entity.getBitmap());
                }
            }
            runOnUiThread(() -> {
                dismissLoadingDialog();
                if (selectedBitmaps != null) {
                    if (selectedBitmaps.size() > 0) {
                        // A sticky post keeps the event, so PrintActivityForeign, started next,
                        // can still receive it after it registers.
                        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new BitmapEvent(selectedBitmaps, false));
                        PrintActivityForeign.start(activity, false);
                    } else
                        ToastUtils.show(activity, R.string.please_selected_page);

                } else {
                    ToastUtils.show(activity, getResources().getString(R.string.no_page));
                }
            });
        });
    }

    private void loadDoc() {
        // Passing null makes loadHtml open the file at docHelper.htmlPath rather than inline data.
        docHelper = new DocHelper(filePath);
        loadHtml(null);
    }

    private void recycleBitmaps() {
        // Recycles every held bitmap, then clears the list in place so the adapter sees it empty;
        // callers notify the adapter.
        for (BitmapEntity entity :
                bitmapEntities) {
            if (entity.getBitmap() != null) {
                entity.getBitmap().recycle();
                entity.setBitmap(null);
            }
        }
        bitmapEntities.clear();
    }

    private void resetPages() {
        // Hides the page selector and empties the gallery before a reload.
        selectPageLayout.setVisibility(View.GONE);
        recycleBitmaps();
        adapter.notifyDataSetChanged();
    }

    final void preloadAround(int position) {
        if (position < 0) {
            return;
        }

        // The window runs from position - visiblePages/2 up to but not including position +
        // visiblePages/2: with 11 pages and position 20, pages 15 to 24 are checked. Indices below
        // 0 are skipped, and the loop ends at pageCount.
        for (int i = position - visiblePages / 2; i < position + (visiblePages / 2); i++) {
            if (i < 0) {
                continue;
            }
            if (i >= pageCount) {
                return;
            }

            // An empty list means no PDF is loaded, so nothing is rendered.
            if (bitmapEntities == null) return;
            if (bitmapEntities.size() == 0) {
                return;
            }
            BitmapEntity entity = bitmapEntities.get(i);
            // Only missing or recycled bitmaps are rendered; bitmaps outside the window are not
            // released here.
            if (entity.getBitmap() == null || entity.getBitmap().isRecycled()) {
                entity.setBitmap(renderPage(i));
            }
        }
    }

    /**
     * Returns null for positions at or past pageCount. On any failure it falls back to the bitmap
     * the entity already holds if it is still usable, else null.
     */
    private Bitmap renderPage(int position) {
        if (pageCount <= position) return null;
        Bitmap bm = null;
        PdfRenderer.Page page = null;
        try {
            page = pdfRenderer.openPage(position);

            // densityDpi / 108 is integer division, so the scale is a whole number. At 480 dpi it
            // is 4 and a page 612 wide becomes 2448 pixels; below 108 dpi it is 0, createBitmap
            // rejects the zero size, and the catch path runs.
            int width = getResources().getDisplayMetrics().densityDpi / 108 * page.getWidth();
            int height = getResources().getDisplayMetrics().densityDpi / 108 * page.getHeight();

            //宽度过大时按比例缩小
            if (width > com.blankj.utilcode.util.v.d()) {
                // Height is scaled by the same ratio as width before width is set to the cap,
                // keeping the aspect: a 2448 x 3168 page capped to 1000 wide becomes 1000 x 1294.
                height = height * com.blankj.utilcode.util.v.d() / width;
                width = com.blankj.utilcode.util.v.d();
            }
            bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bm);
            // The white fill makes areas the page leaves transparent show as white.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bm, 0, 0, null);

            // The destination rectangle is the whole bitmap, so the page is scaled to fill it.
            page.render(bm, new Rect(0, 0, width, height), null,
                    PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            bm = BitmapUtils.process(bm);

        } catch (Exception e) {
            e.printStackTrace();
            if (bm != null) bm.recycle();
            bm = null;
        } finally {
            // PdfRenderer allows one open page at a time, so the page is closed on every path
            // before the next openPage.
            if (page != null) page.close();
        }
        if (bm == null) {
            Bitmap old = bitmapEntities.get(position).getBitmap();
            return old == null || old.isRecycled() ? null : old;
        }
        return bm;
    }

    final void recycleBitmap(int position) {
        // Recycles the bitmap but keeps it in the entity; preloadAround and printSelectedPages
        // treat a recycled bitmap as missing and render the page again.
        try {
            if (position < 0 || position > pageCount - 1) {
                return;
            }
            BitmapEntity entity = bitmapEntities.get(position);
            if (entity.getBitmap() != null) {
                entity.getBitmap().recycle();

            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onDestroy() {
        // Releases the page bitmaps and the renderer, then deletes the duplicate and the PDF
        // written by createBluetoothFilter.
        super.onDestroy();
        recycleBitmaps();
        if (pdfRenderer != null) {
            try {
                pdfRenderer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        FileUtils.deleteFile(duplicatePath);
        FileUtils.deleteFile(saveDir + "/" + fileName);
    }

    public void onViewClicked(View view) {
        // Click handler for the views bound in WordPreviewActivity_ViewBinding, chosen by view id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_page_layout:
                Boolean isChecked = selectedMap.get(currentPage);
                // No entry exists when the file is not a PDF, so the select button does nothing
                // then.
                if (isChecked == null) break;
                if (isChecked) {
                    ivSelect.setImageResource(R.mipmap.check_circle_icon);
                } else {
                    ivSelect.setImageResource(R.mipmap.check_on);
                }
                // The icon already shows the new state, and the stored flag is inverted to match.
                selectedMap.put(currentPage, !isChecked);
                break;
            case R.id.img_size_less://减小
                if (loading) {
                    ToastUtils.show(activity, "加载中，请稍候");
                    return;
                }
                LogUtils.log("===doc===fontSize=" + fontSize);
                // Sizes step by 2 between 24 and 40. Going down re-enables the add icon, and
                // reaching 24, e.g. from 26, greys the less icon.
                if (fontSize <= minFontSize) return;
                imgSizeAdd.setImageResource(R.mipmap.ic_add_select);
                fontSize -= 2;
                if (fontSize == minFontSize)
                    imgSizeLess.setImageResource(R.mipmap.ic_less_unselect);
                reloadDocument();
                break;
            case R.id.img_size_add: //加大
                if (loading) {
                    ToastUtils.show(activity, "加载中，请稍候");
                    return;
                }
                if (fontSize >= maxFontSize) return;
                imgSizeLess.setImageResource(R.mipmap.ic_less_select);
                fontSize += 2;
                if (fontSize == maxFontSize)
                    imgSizeAdd.setImageResource(R.mipmap.ic_add_unselect);
                reloadDocument();
                break;
            case R.id.img_edit://编辑
                // Edit posts one of three things as a Message on the EventBus: the current PDF
                // page bitmap, the doc text held in DocHelper.content, or the plain text.
                if (filePath.endsWith("pdf")) {
                    BitmapEntity entity = currentPage < bitmapEntities.size() ? bitmapEntities.get(currentPage) : null;
                    if (entity != null) {
                        Bitmap bitmap = entity.getBitmap();
                        if (bitmap != null) {
                            Message msg = new Message();
                            msg.what = 100016;
                            msg.obj = bitmap;
                            org.greenrobot.eventbus.EventBus.getDefault().post(msg);
                        }
                    }
                } else if (filePath.endsWith("doc") || filePath.endsWith("docx")) {
                    StringBuilder b = DocHelper.content;
                    if (b != null) {
                        String s = b.toString();
                        if (!TextUtils.isEmpty(s)) {
                            postPathMessage(s);
                        } else {
                            ToastUtils.show(activity, "暂无可插入内容");
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(this.txtContent))
                        postPathMessage(this.txtContent);
                }
                break;
            case R.id.image_right://打印
                // printSelectedPages dismisses this dialog when it finishes.
                showLoadingDialog();
                printSelectedPages();
                break;
        }
    }

    public void createBluetoothFilter() {
        // Prints the WebView to "<name>.pdf" under DCIM/PDFDirectory, then opens that PDF through
        // loadFile so the gallery shows its pages; duplicatePath names the fallback file.
        try {
            saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM +
                    "/PDFDirectory/");
            fileName = FileNameUtils.getNameWithoutExtension(filePath) + ".pdf";
            duplicatePath = saveDir + "/" + FileNameUtils.getNameWithoutExtension(filePath) + "_duplicate.pdf";
            WebViewPdfPrinter.print(this, webView, saveDir, fileName, new WebViewPdfPrinter.Callback() {
                @Override
                public void onSuccess(Uri uri, String path) {
                    // With an empty path the duplicate is loaded, and the loadFile that follows
                    // returns at once because filePath is then empty.
                    if (TextUtils.isEmpty(path))
                        fallbackToDuplicate();

                    filePath = path;
                    loadFile();

                }

                @Override
                public void onFailure(Throwable throwable) {
                    fallbackToDuplicate();
                }
            });
        } catch (Throwable ignored) {
            // Any throwable during print setup also falls back to the duplicate.
            fallbackToDuplicate();
        }

    }

    final void refreshBitmap(int position) {
        // Unlike preloadAround, this renders the page again even when a usable bitmap is held.
        try {
            if (position < 0 || position > pageCount - 1) {
                return;
            }
            BitmapEntity entity = bitmapEntities.get(position);
            entity.setBitmap(renderPage(position));
        } catch (Exception ignored) {

        }
    }


    private void postPathMessage(String path) {
        //将文本内容通过EVENT_BUS发送出去
        Message msg = new Message();
        msg.what = 100022;
        msg.obj = path;
        org.greenrobot.eventbus.EventBus.getDefault().post(msg);
    }

    private void loadHtml(String data) {
        try {
            // Links open inside the same WebView. onPageFinished runs for every finished load,
            // including reloads after a size change, and ends the loading state.
            webView.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    preloadBitmaps();
                    docBarLoading.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    selectPageLayout.setVisibility(View.VISIBLE);
                    loading = false;

                }
            });
            // Null or empty data means a doc file, whose HTML is loaded from docHelper.htmlPath as
            // a file URL; otherwise the string is loaded with no base URL.
            if (TextUtils.isEmpty(data)) {
                webView.loadUrl("file:///" + docHelper.htmlPath);
            } else
                webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);


        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void launch(Context context, String path, String fileName) {
        // The extras "path" and "fileName" are the ones initData reads.
        Intent intent = new Intent(context, WordPreviewActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("fileName", fileName);
        context.startActivity(intent);
    }

    public String readTextFile(String filePath) {

        StringBuilder text = new StringBuilder();

        // Bytes are decoded as GB2312; each line is then re-encoded to UTF-8 and decoded back,
        // which returns the same text for well-formed strings. Line breaks become '\n', with one
        // after the last line too. On an exception the text read so far is returned, which is
        // empty if the open failed.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "GB2312"))) {

            String line;

            while ((line = reader.readLine()) != null) {
                text.append(EncodingUtils.getString(line.getBytes("utf-8"), "utf-8"));
                text.append('\n');
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        return text.toString();
    }

    /**
     * Clears the old pages and selection and closes any earlier renderer, then opens the file
     * read-only and creates one unselected entry per page. It then renders page 0 off the UI
     * thread, and loading is cleared only when that finishes. If opening throws, a toast shows and
     * loading stays true.
     */
    @SuppressLint("DefaultLocale")
    public void loadPdf(String filePath) {
        try {
            recycleBitmaps();
            selectedMap.clear();
            if (pdfRenderer != null) {
                pdfRenderer.close();
                pdfRenderer = null;
            }
            pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY));
            pageCount = pdfRenderer.getPageCount();
            visiblePages = DEFAULT_VISIBLE_PAGES;
            // The window never exceeds the file: a 4-page file uses 4, a 30-page file 11.
            if (visiblePages >= pageCount) {
                visiblePages = pageCount;
            }
            for (int i = 0; i < pageCount; i++) {
                bitmapEntities.add(new BitmapEntity(null, i));
                selectedMap.put(i, false);
            }
            if (pageCount > 0) {
                selectPageLayout.setVisibility(View.VISIBLE);
                tvPage.setText(String.format(getResString(R.string.print_page_size), 1, pageCount));
            }
            new AsyncTask<Void, Void, Void>() {
                Bitmap bm;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                protected Void doInBackground(Void... params) {
                    // Page 0 is rendered on the background thread; the entity is updated in
                    // onPostExecute on the UI thread.
                    bm = renderPage(0);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    docBarLoading.setVisibility(View.GONE);
                    if (bm != null && bitmapEntities.size() > 0)
                        bitmapEntities.get(0).setBitmap(bm);
                    // With 11 pages in the window the loop covers -5 to 4, so pages 0 to 4 are
                    // checked, and page 0 is skipped if already set; these renders run on the UI
                    // thread.
                    preloadAround(0);
                    adapter.notifyDataSetChanged();
                    loading = false;
                }
            }.execute();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            com.blankj.utilcode.util.ToastUtils.showShort(getResString(R.string.file_error));
            docBarLoading.setVisibility(View.GONE);
        }

    }
}
