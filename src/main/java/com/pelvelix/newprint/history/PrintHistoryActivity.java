/*
 * Lists saved print jobs from the history DAO and reopens any of them in the screen that produced
 * it, or renames, pins or deletes it. Every DAO call in this class is queued on one single-thread
 * executor, so a write queued before a reload task has finished before that reload starts;
 * onDestroy shuts the executor down. allItems holds the unfiltered history, and filterHistory
 * gives the adapter a filtered list built from it. openHistoryItem picks a route from the item's
 * source entrance: editor sources rebuild their editor from the stored source JSON, and any other
 * source goes back to printing with the stored image paths and print parameters.
 */
package com.pelvelix.newprint.history;

import app.generated.Helpers;

import app.permission.PrinterConfigHelper;

import app.print.task.FieldTextWatcher;

import app.common.JsonUtils;

import app.core.helpers.PrintHistoryDao;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.databinding.ActivityPrintHistoryBinding;
import com.pelvelix.newprint.device.bean.ActionClickListener;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.document.DocumentPreviewActivity;
import com.pelvelix.newprint.editor.LabelEditorActivity;
import com.pelvelix.newprint.history.adapter.PrintHistoryAdapter;
import com.pelvelix.newprint.history.dialog.PrintHistoryMoreDialog;
import com.pelvelix.newprint.home.FlutterLabelEditorActivity;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.PrintHistoryItem;
import com.pelvelix.newprint.room.entity.TattooEditorData;
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.pelvelix.newprint.tattoo.TattooEditPageActivity;
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity;
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity;
import com.pelvelix.newprint.lannorex.LannoRexCallback;
import com.dorvivia.common.print.bean.PrintParamData;

import historytasks.ActivityLifecycleTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.model3.PageSpec;

import app.callback5.FileUtils2;

import kotlin.text.StringsKt;

public class PrintHistoryActivity extends InitActivity {
    public static final int defaultCode = 0;

    public ActivityPrintHistoryBinding binding;
    public PrintHistoryDao dao;
    public PrintHistoryAdapter adapter;
    /**
     * There is one worker thread, so tasks run one at a time in the order they were submitted, and
     * none of the database work runs on the UI thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ArrayList<PrintHistoryItem> allItems = new ArrayList<>();
    /**
     * The dialog is created on the first rename and reused after that; its result listener is
     * replaced on each rename so it acts on the current item.
     */
    public InputDialog dialog;

    public PrintHistoryMoreDialog moreDialog;

    @Override
    public int getBindingLayoutId() {
        return R.layout.activity_print_history;
    }

    @Override
    public void initView() {
        binding = (ActivityPrintHistoryBinding) getViewBind();
        dao = LIDLDatabase.getInstance(mContext).printHistoryDao();
        adapter = new PrintHistoryAdapter();
        // The view is inflated without a parent and handed to the adapter; its text is set only
        // when the lookup finds the view.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_empty, null);
        TextView tv = emptyView.findViewById(R.id.empty_view);
        if (tv != null) {
            tv.setText(R.string.print_history_empty);
        }
        adapter.setEmptyView(emptyView);
        binding.historyList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.historyList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // This is the same task that is queued after each edit, and running it on the executor
        // keeps it behind any database work still pending.
        executor.execute(new ActivityLifecycleTracker(this, 0));
    }

    /**
     * Keeps items whose file name contains the query as a substring, ignoring case under the
     * default locale. A null or all-space query shows every item, and an item with an empty file
     * name never matches. Example: " Box " trims to "Box" and lowers to "box", which keeps
     * "GiftBox.pdf" and drops "label1".
     */
    public final void filterHistory() {
        String query = binding.searchEdit.getText() == null ? "" : binding.searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            // A copy is passed, so the adapter never holds allItems itself.
            adapter.setList(new ArrayList<>(allItems));
            return;
        }
        String lowerQuery = query.toLowerCase(Locale.getDefault());
        ArrayList<PrintHistoryItem> filtered = new ArrayList<>();
        for (PrintHistoryItem item : allItems) {
            String fileName = item.getFileName();
            if (!TextUtils.isEmpty(fileName) && fileName.toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
                filtered.add(item);
            }
        }
        adapter.setList(filtered);
    }

    /**
     * Takes the activity as an argument. Five editor sources (label, continuous label, tiny label,
     * tattoo, document) are restored from getSourceDataJson; any other value, including null or
     * empty, is treated as an image print. Any exception while restoring an editor source,
     * including a JSON parse failure inside the helper methods, ends in the no-data toast instead
     * of propagating.
     */
    public static void openHistoryItem(PrintHistoryActivity ctx, PrintHistoryItem item) {
        if (item == null) return;
        String sourceEntrance = item.getSourceEntrance();

        if (TextUtils.equals(sourceEntrance, PrintType.LABEL) ||
                TextUtils.equals(sourceEntrance, PrintType.CONTINUOUS_LABEL) ||
                TextUtils.equals(sourceEntrance, PrintType.TINY_LABEL) ||
                TextUtils.equals(sourceEntrance, PrintType.TATTOO) ||
                TextUtils.equals(sourceEntrance, PrintType.DOCUMENT)) {
            String sourceData = item.getSourceDataJson();
            try {
                if (TextUtils.equals(sourceEntrance, PrintType.LABEL)) {
                    ctx.openLabelEditor(item, sourceData);
                } else if (TextUtils.equals(sourceEntrance, PrintType.CONTINUOUS_LABEL)) {
                    ctx.openContinuousLabel(item, sourceData);
                } else if (TextUtils.equals(sourceEntrance, PrintType.TINY_LABEL)) {
                    ctx.openEvmeVelEditor(item, sourceData);
                } else if (TextUtils.equals(sourceEntrance, PrintType.TATTOO)) {
                    ctx.openTattooEditor(item, sourceData);
                } else if (TextUtils.equals(sourceEntrance, PrintType.DOCUMENT)) {
                    String filePath = null;
                    // The type defaults to pdf. A parsed object without a fileType key sets it to
                    // null, and the start call below turns that back into pdf; for example
                    // {"filePath":"/a/b.pdf"} opens /a/b.pdf as a pdf.
                    String fileType = "pdf";
                    if (!TextUtils.isEmpty(sourceData)) {
                        JSONObject docObj = JSON.parseObject(sourceData);
                        if (docObj != null) {
                            filePath = docObj.getString("filePath");
                            fileType = docObj.getString("fileType");
                        }
                    }
                    // A missing or empty filePath, including empty sourceData, shows the toast
                    // instead of opening the preview.
                    if (TextUtils.isEmpty(filePath)) {
                        ctx.showToast(R.string.history_restore_no_data);
                    } else {
                        DocumentPreviewActivity.start(ctx.mContext, 1, filePath, !TextUtils.isEmpty(fileType) ? fileType : "pdf", null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ctx.showToast(R.string.history_restore_no_data);
            }
        } else {
            // On the image route, a list that fails to parse is treated as empty rather than as an
            // error.
            List<String> paths = null;
            try {
                paths = JSON.parseArray(item.getImageListJson(), String.class);
            } catch (Exception ignored) {
            }
            ArrayList<String> imagePaths = paths == null ? new ArrayList<>() : new ArrayList<>(paths);
            // When the list has no entries, the single imagePath is used; if that is empty too,
            // the method stops with the toast. Example: list "[]" with imagePath "/c/x.png" prints
            // ["/c/x.png"].
            if (imagePaths.isEmpty()) {
                if (TextUtils.isEmpty(item.getImagePath())) {
                    ctx.showToast(R.string.history_restore_no_data);
                    return;
                }
                imagePaths.add(item.getImagePath());
            }
            // If parsing fails, this stays null and every setting below falls back: 0 for the int
            // settings, 1 column and a null size ratio.
            PrintParamData printParamData = null;
            try {
                printParamData = (PrintParamData) JsonUtils.fromJson(item.getPrintParamJson(), PrintParamData.class);
            } catch (Exception ignored) {
            }
            String paperType = null;
            Boolean paperAutoHeight = null;
            Integer w = null;
            Integer h = null;
            // The paper settings stay null unless both the parameters and their attribute exist.
            if (printParamData != null && printParamData.getAttribute() != null) {
                paperType = printParamData.getAttribute().getPaperType();
                paperAutoHeight = printParamData.getAttribute().isPaperAutoHeight();
                w = printParamData.getAttribute().getPaperWidth();
                h = printParamData.getAttribute().getPaperHeight();
            }
            // An empty source falls back to the image print type, so both print screens always
            // receive a source.
            String source = TextUtils.isEmpty(item.getSourceEntrance()) ? PrintType.IMAGE : item.getSourceEntrance();
            // The flag check chooses between the two print screens. Only CommonPrintActivity
            // receives the paper, layout and shape settings; PrintActivity gets just the paths,
            // image mode, source and source JSON.
            if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
                CommonPrintActivity.start(
                        ctx.mContext,
                        source,
                        imagePaths,
                        printParamData == null ? defaultCode : printParamData.getImageMode(),
                        paperType,
                        paperAutoHeight,
                        w,
                        h,
                        printParamData == null ? defaultCode : printParamData.getFitType(),
                        printParamData == null ? defaultCode : printParamData.getImageGravity(),
                        printParamData == null ? null : printParamData.getSizeRatio(),
                        null,
                        printParamData == null ? 1 : printParamData.getColumns(),
                        printParamData == null ? defaultCode : printParamData.getColumnsGap(),
                        printParamData == null ? defaultCode : printParamData.getShape(),
                        item.getSourceDataJson()
                );
            } else {
                PrintActivity.start(ctx.mContext, imagePaths, printParamData == null ? 0 : printParamData.getImageMode(), source, item.getSourceDataJson());
            }
        }
    }

    /**
     * The actions of the "more" sheet on one entry: 0 prints it again, 1 renames it, 2 pins or
     * unpins it, 3 deletes it with the files it owns. Database work runs on the load thread, and
     * the list is reloaded after it.
     */
    public final void onMoreAction(PrintHistoryItem item, int action) {
        if (item == null) return;
        switch (action) {
            case 0:
                // Reprinting goes through the same routing by source entrance that restores any
                // entry.
                openHistoryItem(this, item);
                break;
            case 1:
                if (dialog == null) {
                    dialog = new InputDialog(mContext);
                }
                // The lambda captures this item. Blank or all-space input is ignored, and the name
                // is stored trimmed, so "  Box  " becomes "Box".
                dialog.resultListener = (target, text) -> {
                    if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) return;
                    item.setFileName(text.trim());
                    executor.execute(() -> dao.insertItem(item));
                    // This task is queued behind the write on the single-thread executor, so it
                    // starts only after insertItem has returned.
                    executor.execute(new ActivityLifecycleTracker(this, 0));
                };
                dialog.show();
                dialog.setInputText(item.getFileName());
                break;
            case 2:
                // Toggles the pin flag: 1 becomes 0 and any other value becomes 1. The item is
                // changed here on the UI thread before its write is queued.
                item.setIsTop(item.getIsTop() == 1 ? 0 : 1);
                executor.execute(() -> dao.insertItem(item));
                executor.execute(new ActivityLifecycleTracker(this, 0));
                break;
            case 3:
                // Deleting the row and cleaning up its files happen in one task, so the file
                // removal runs off the UI thread and finishes before the reload queued next.
                executor.execute(() -> {
                    dao.deleteItem(item);
                    deleteCachedFiles(item);
                });
                executor.execute(new ActivityLifecycleTracker(this, 0));
                break;
            default:
                break;
        }
    }

    /**
     * Gathers every path the entry refers to: the main image, the thumbnail, the image list, and,
     * from the nested editor JSON, the editor image and each sticker's strBitmapPath. A HashSet
     * removes duplicates, so a path listed in several places is handled once. Each JSON source is
     * parsed in its own try block, so a malformed one drops only its own paths. This runs on the
     * executor thread from the delete action.
     */
    public final void deleteCachedFiles(PrintHistoryItem item) {
        Set<String> filesToDelete = new HashSet<>();

        String imagePath = item.getImagePath();
        if (!TextUtils.isEmpty(imagePath)) {
            filesToDelete.add(imagePath);
        }

        String thumbnailPath = item.getThumbnailPath();
        if (!TextUtils.isEmpty(thumbnailPath)) {
            filesToDelete.add(thumbnailPath);
        }

        try {
            List<String> imagePaths = JSON.parseArray(item.getImageListJson(), String.class);
            if (imagePaths != null) {
                for (String path : imagePaths) {
                    if (!TextUtils.isEmpty(path)) {
                        filesToDelete.add(path);
                    }
                }
            }
        } catch (Exception e) {
        }

        // editorDataJson is a JSON string inside sourceData, and stickers is a JSON string inside
        // that, so each level is parsed separately.
        String sourceDataJson = item.getSourceDataJson();
        if (!TextUtils.isEmpty(sourceDataJson)) {
            try {
                JSONObject sourceData = JSON.parseObject(sourceDataJson);
                if (sourceData != null) {
                    String editorDataJson = sourceData.getString("editorDataJson");
                    if (!TextUtils.isEmpty(editorDataJson)) {
                        JSONObject editorData = JSON.parseObject(editorDataJson);
                        if (editorData != null) {
                            String image = editorData.getString("image");
                            if (!TextUtils.isEmpty(image)) {
                                filesToDelete.add(image);
                            }

                            String stickersJson = editorData.getString("stickers");
                            JSONArray stickers = JSON.parseArray(stickersJson);
                            if (stickers != null) {
                                for (int i = 0; i < stickers.size(); i++) {
                                    JSONObject ic = stickers.getJSONObject(i);
                                    if (ic != null) {
                                        String strBitmapPath = ic.getString("strBitmapPath");
                                        if (!TextUtils.isEmpty(strBitmapPath)) {
                                            filesToDelete.add(strBitmapPath);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // Only files inside the app's own storage directories are deleted
        for (String path : filesToDelete) {
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            File file = new File(path);
            if (!file.exists()) {
                continue;
            }

            String filePath = file.getAbsolutePath();

            // When mContext is null, every path is skipped, even though the save dir does not need
            // a context.
            if (mContext == null) continue;
            // The three roots are the external cache dir, the save dir from CachePathProvider and
            // the root of the external files dir; a root that resolves to null is left out of the
            // check.
            String externalCachePath = mContext.getExternalCacheDir() == null ? null : mContext.getExternalCacheDir().getAbsolutePath();
            String externalFilesPath = CachePathProvider.instance.getSaveDir();
            String internalFilesPath = mContext.getExternalFilesDir("") == null ? null : mContext.getExternalFilesDir("").getAbsolutePath();

            // The match uses a prefix of the absolute path. For example, with cache root /s/cache,
            // /s/cache/t/1.png qualifies and /s/other/1.png is kept.
            boolean isInAppCache = (externalCachePath != null && filePath.startsWith(externalCachePath)) ||
                    (externalFilesPath != null && filePath.startsWith(externalFilesPath)) ||
                    (internalFilesPath != null && filePath.startsWith(internalFilesPath));

            if (isInAppCache) {
                FileUtils2.deleteFile(FileUtils2.toFile(path));
            }
        }
    }


    @Override
    public void initListener() {
        binding.clearImage.setOnClickListener(new ActionClickListener(this, 27));
        adapter.lannoRex = new LannoRexCallback(this, 14);
        binding.searchEdit.addTextChangedListener(new FieldTextWatcher(this, 8));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts the running task and discards tasks that have not started, so
        // writes or reloads still queued when the screen is destroyed do not run.
        executor.shutdownNow();
    }

    /**
     * Takes one of two paths. When sourceData has editorType "flutter_label", the Flutter editor
     * opens with the trimmed localLabelId, and a missing or blank id shows the toast. Otherwise
     * the classic label editor starts; the 50 by 30 defaults are used only when the item's own
     * sizes are not positive.
     */
    public final void openLabelEditor(PrintHistoryItem item, String sourceData) {
        boolean isFlutterLabel = false;
        // A malformed sourceData is swallowed here and treated as not Flutter. The classic path
        // below parses it again without a catch, so that failure reaches openHistoryItem's
        // handler.
        if (sourceData != null && !StringsKt.isBlank(sourceData)) {
            try {
                JSONObject obj = JSON.parseObject(sourceData);
                String editorType = obj != null ? obj.getString("editorType") : null;
                isFlutterLabel = "flutter_label".equals(editorType);
            } catch (Exception ignored) {
            }
        }
        if (isFlutterLabel) {
            String localLabelId = null;
            if (sourceData != null && !StringsKt.isBlank(sourceData)) {
                try {
                    JSONObject obj = JSON.parseObject(sourceData);
                    if (obj != null) {
                        String id = obj.getString("localLabelId");
                        if (id != null) {
                            CharSequence trimmed = StringsKt.trim(id);
                            localLabelId = trimmed != null && trimmed.length() > 0 ? trimmed.toString() : null;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            if (TextUtils.isEmpty(localLabelId)) {
                showToast(R.string.history_restore_no_data);
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("localLabelId", localLabelId);
                FlutterLabelEditorActivity.start(this, params);
            }
            return;
        }
        String fileName = item.getFileName();
        int paperWidth = item.getPaperWidth() > 0 ? item.getPaperWidth() : 50;
        int paperHeight = item.getPaperHeight() > 0 ? item.getPaperHeight() : 30;
        int columns = 1;
        int columnsGap = 0;
        int shape = 0;
        String background = null;
        String panelData = null;
        // A parsed object overrides every value, including fileName and the sizes. getIntValue
        // returns 0 for an absent key, so the item-based defaults apply only when sourceData is
        // empty or parses to null.
        if (!TextUtils.isEmpty(sourceData)) {
            JSONObject obj = JSON.parseObject(sourceData);
            if (obj != null) {
                fileName = obj.getString("fileName");
                paperWidth = obj.getIntValue("paperWidth");
                paperHeight = obj.getIntValue("paperHeight");
                columns = obj.getIntValue("columns");
                columnsGap = obj.getIntValue("columnsGap");
                shape = obj.getIntValue("shape");
                background = obj.getString("background");
                panelData = obj.getString("panelData");
            }
        }
        // When panel data is present, the background is dropped and only panelData is passed on.
        if (!TextUtils.isEmpty(panelData)) {
            background = null;
        }
        LabelEditorActivity.start(
                mContext,
                fileName,
                paperWidth,
                paperHeight,
                background,
                columns,
                columnsGap,
                shape,
                panelData
        );
    }

    /**
     * The editor data type picks the screen: 2 or 3 opens the page editor, 0 or 1 the label
     * editor. Any other type falls back to the tattooEditor key, where "page" means the page
     * editor and anything else means the label editor. Without usable editor data, a PageSpec
     * built from the item's image path and sizes opens the label editor instead. Parse errors
     * reach openHistoryItem's handler.
     */
    public final void openTattooEditor(PrintHistoryItem item, String sourceData) {
        if (!TextUtils.isEmpty(sourceData)) {
            JSONObject obj = JSON.parseObject(sourceData);
            if (obj != null) {
                String editorDataJson = obj.getString("editorDataJson");
                if (!TextUtils.isEmpty(editorDataJson)) {
                    TattooEditorData editorData = JSON.parseObject(editorDataJson, TattooEditorData.class);
                    if (editorData != null) {
                        int type = editorData.getType();
                        if (type == 2 || type == 3) {
                            TattooEditPageActivity.start(mContext, editorData);
                            return;
                        }
                        if (type == 0 || type == 1) {
                            TattooEditLabelNewActivity.startWithEditor(mContext, editorData);
                            return;
                        }
                        String editor = obj.getString("tattooEditor");
                        if ("page".equals(editor)) {
                            TattooEditPageActivity.start(mContext, editorData);
                        } else {
                            TattooEditLabelNewActivity.startWithEditor(mContext, editorData);
                        }
                        return;
                    }
                }
            }
        }
        PageSpec spec = new PageSpec();
        spec.label = item.getImagePath();
        // Non-positive item sizes fall back to 210 and 297, and the resulting values also become
        // the spec's defaults.
        spec.width = item.getPaperWidth() > 0 ? item.getPaperWidth() : 210f;
        spec.height = item.getPaperHeight() > 0 ? item.getPaperHeight() : 297f;
        spec.defaultWidth = spec.width;
        spec.defaultHeight = spec.height;
        Context ctx = mContext;
        if (ctx == null) {
            return;
        }
        Intent i = new Intent(ctx, TattooEditLabelNewActivity.class);
        i.putExtra("param", spec);
        ctx.startActivity(i);
    }

    /**
     * Stored values replace the item's only when they are present: fileName when non-empty, sizes
     * when the key exists. Example: an item of 40 by 0 with source {"paperHeight":20} gives 40 by
     * 20. panels is written back to a JSON string and is null when absent.
     */
    public final void openEvmeVelEditor(PrintHistoryItem item, String sourceData) {
        String fileName = item.getFileName();
        int paperW = item.getPaperWidth() > 0 ? item.getPaperWidth() : 30;
        int paperH = item.getPaperHeight() > 0 ? item.getPaperHeight() : 14;
        String panelsJson = null;
        if (!TextUtils.isEmpty(sourceData)) {
            JSONObject obj = JSON.parseObject(sourceData);
            if (obj != null) {
                String savedName = obj.getString("fileName");
                if (!TextUtils.isEmpty(savedName)) {
                    fileName = savedName;
                }
                if (obj.containsKey("paperWidth")) {
                    paperW = obj.getIntValue("paperWidth");
                }
                if (obj.containsKey("paperHeight")) {
                    paperH = obj.getIntValue("paperHeight");
                }
                if (obj.containsKey("panels")) {
                    panelsJson = obj.getJSONArray("panels").toJSONString();
                }
            }
        }
        Context ctx = mContext;
        if (ctx == null) return;
        Intent intent = Helpers.createIntentWithExtra(ctx, EvmeVelEditActivity.class, "history_file_name", fileName);
        // The size is passed as a two-element array, width first.
        intent.putExtra("history_sticker_size", new int[]{paperW, paperH});
        intent.putExtra("history_panels_json", panelsJson);
        ctx.startActivity(intent);
    }

    /**
     * The item's paper width is read as the label length and its paper height as the width,
     * defaulting to 30 and 14 when they are not positive. Keys in sourceData override only when
     * present, and contentsJson comes from panelData, which is null when absent.
     */
    public final void openContinuousLabel(PrintHistoryItem item, String sourceData) {
        String fileName = item.getFileName();
        int lengthMm = item.getPaperWidth() > 0 ? item.getPaperWidth() : 30;
        int widthMm = item.getPaperHeight() > 0 ? item.getPaperHeight() : 14;
        int lengthType = 0;
        String contentsJson = null;
        if (!TextUtils.isEmpty(sourceData)) {
            JSONObject obj = JSON.parseObject(sourceData);
            if (obj != null) {
                String savedName = obj.getString("fileName");
                if (!TextUtils.isEmpty(savedName)) {
                    fileName = savedName;
                }
                if (obj.containsKey("paperWidth")) {
                    lengthMm = obj.getIntValue("paperWidth");
                }
                if (obj.containsKey("paperHeight")) {
                    widthMm = obj.getIntValue("paperHeight");
                }
                if (obj.containsKey("lengthType")) {
                    lengthType = obj.getIntValue("lengthType");
                }
                contentsJson = obj.getString("panelData");
            }
        }
        Context ctx = mContext;
        if (ctx == null) return;
        Intent intent = Helpers.createIntentWithExtra(ctx, ContinuousLabelEditActivity.class, "extra_hist_file_name", fileName);
        intent.putExtra("extra_hist_len_mm", lengthMm);
        intent.putExtra("extra_hist_w_mm", widthMm);
        intent.putExtra("extra_hist_len_type", lengthType);
        intent.putExtra("extra_hist_panel_json", contentsJson);

        ctx.startActivity(intent);
    }
}
