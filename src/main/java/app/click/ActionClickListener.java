/*
 * Routes a click to one of several screens based on an action code fixed at construction, casting
 * the stored owner and item to the types that code expects. Codes 0 and 2 hand a chosen cloud or
 * editor record back to its list activity, either as a result carrying "recordId" or by opening it
 * for editing. Code 1 dismisses a home menu dialog. Code 3 and every other code make sure a
 * template's cover file is in a per-category cloud directory, downloading it if needed, before
 * opening or printing it. Each branch does nothing when the owner's handler field is null.
 */
package app.click;

import android.app.Activity;
import app.callback5.FileUtils2;
import app.dispatch3.TemplateScrollCallback;
import app.dispatch3.TemplateDownloadCallback;
import app.generated.Helpers;
import app.labelui.CloudRecordLongClickListener;
import app.model3.TemplateSection;
import app.permission.PrinterConfigHelper;
import app.tattoo.ai.MaterialDownloadCallback;
import app.tattoo.ai.FolderLongClickListener;
import app.tattoo.ai.MaterialListHolder;
import com.pelvelix.newprint.template.bean.LabelItem;

import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.home.fragment.A4TemplateFragment;
import com.pelvelix.newprint.label.LabelCloudRecordActivity;
import com.pelvelix.newprint.label.adapter.LabelCloudRecord1Adapter;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.room.entity.TattooEditorData;
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.pelvelix.newprint.tattoo.TattooEditorDataRecordActivity;
import com.pelvelix.newprint.tattoo.TattooMaterialListFragment;
import com.pelvelix.newprint.tattoo.adapter.EditorDataRecordAdapter;
import com.pelvelix.newprint.tattoo.adapter.TattooTemplateAdapter;
import com.pelvelix.newprint.template.adapter.A4TemplateAdapter;
import com.dorvivia.api.DownLoadHelper;
import com.dorvivia.api.bean.CloudData;

import java.io.File;

import newprint.home.dialog.HomeMenuDialog;

import android.content.Intent;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Codes 0 to 3 have their own cases and any other value falls
     * to the A4 template branch, so owner and item must match the types that branch casts to, or a
     * ClassCastException is thrown on click.
     */
    public final int action;
    /**
     * Adapter or dialog whose handler field leads to the activity or fragment that acts on the
     * click.
     */
    public final Object owner;
    /**
     * Record, view or template section the click refers to; its expected type depends on action.
     */
    public final Object item;

    public ActionClickListener(int action, Object owner, Object item) {
        this.action = action;
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Fetched once for all cases, though only the two template branches read a cloud directory
        // from it.
        CachePathProvider pathProvider = CachePathProvider.instance;
        switch (this.action) {
            case 0:
                LabelCloudRecord1Adapter labelCloudRecord1Adapter = (LabelCloudRecord1Adapter) this.owner;
                CloudRecordLongClickListener labelResultCallback = labelCloudRecord1Adapter.recordHandler;
                if (labelResultCallback != null) {
                    LabelCloudRecordActivity labelCloudRecordActivity = labelResultCallback.activity;
                    CloudData cloudData = (CloudData) this.item;
                    // When the activity was opened to pick a record, the id goes back to the
                    // caller and the screen closes; otherwise the record opens for editing and the
                    // list stays on screen.
                    if (labelCloudRecordActivity.fromCallback) {
                        Intent intent = new Intent();
                        intent.putExtra("recordId", cloudData.getId());
                        labelCloudRecordActivity.setResult(Activity.RESULT_OK, intent);
                        labelCloudRecordActivity.finish();
                        return;
                    }
                    labelCloudRecordActivity.openForEdit(cloudData);
                    return;
                }
                return;
            case 1:
                // The menu closes only when a view was supplied as the item.
                if (((View) this.item) != null) {
                    ((HomeMenuDialog) this.owner).dismiss();
                    return;
                }
                return;
            case 2:
                EditorDataRecordAdapter editorDataRecordAdapter = (EditorDataRecordAdapter) this.owner;
                FolderLongClickListener tattooEditorRecordClickListener = editorDataRecordAdapter.recordSource;
                if (tattooEditorRecordClickListener != null) {
                    TattooEditorDataRecordActivity tattooEditorDataRecordActivity = tattooEditorRecordClickListener.activity;
                    TattooEditorData tattooEditorData = (TattooEditorData) this.item;
                    // Unlike case 0, the activity finishes on both paths, after either setting the
                    // result or launching the editor.
                    if (tattooEditorDataRecordActivity.fromCallback) {
                        Intent intent2 = new Intent();
                        intent2.putExtra("recordId", tattooEditorData.getId());
                        tattooEditorDataRecordActivity.setResult(Activity.RESULT_OK, intent2);
                    } else {
                        TattooEditLabelNewActivity.startWithEditor(tattooEditorDataRecordActivity.mContext, tattooEditorData);
                    }
                    tattooEditorDataRecordActivity.finish();
                    return;
                }
                return;
            case 3:
                TattooTemplateAdapter tattooTemplateAdapter = (TattooTemplateAdapter) this.owner;
                MaterialListHolder tattooTemplateClickListener = tattooTemplateAdapter.templateListener;
                if (tattooTemplateClickListener != null) {
                    TattooMaterialListFragment tattooMaterialListFragment = tattooTemplateClickListener.fragment;
                    // The cover URL's file name is also the cache file name, so a template whose
                    // file already sits in the "tattoo" cloud directory opens at once without a
                    // network request.
                    String cover = ((TemplateSection) this.item).template.getMedia().getCover();
                    String fileName = FileUtils2.getFileName(cover);
                    String cloudTattooTemplateDir = pathProvider.getCloudDir("tattoo");
                    if (!FileUtils2.fileExists(new File(cloudTattooTemplateDir, fileName))) {
                        // The loading dialog is shown before the asynchronous download starts; the
                        // callback is given the fragment so it can continue once the file arrives.
                        tattooMaterialListFragment.showLoadingDialog();
                        DownLoadHelper.download(cover, cloudTattooTemplateDir, fileName, new MaterialDownloadCallback(tattooMaterialListFragment));
                        return;
                    } else {
                        tattooMaterialListFragment.openMaterial(cloudTattooTemplateDir + "/" + fileName);
                        return;
                    }
                }
                return;
            default:
                A4TemplateAdapter a4TemplateAdapter = (A4TemplateAdapter) this.owner;
                TemplateScrollCallback templateClickListener = a4TemplateAdapter.templateLoader;
                if (templateClickListener != null) {
                    A4TemplateFragment a4TemplateFragment = templateClickListener.fragment;
                    String cover = ((LabelItem) this.item).template.getMedia().getCover();
                    String fileName = FileUtils2.getFileName(cover);
                    String cloudA4Dir = pathProvider.getCloudDir("a4");
                    if (!FileUtils2.fileExists(new File(cloudA4Dir, fileName))) {
                        a4TemplateFragment.showLoadingDialog();
                        DownLoadHelper.download(cover, cloudA4Dir, fileName, new TemplateDownloadCallback(a4TemplateFragment));
                        return;
                    }
                    // For example, directory "/cache/a4" and file name "t1.png" give
                    // "/cache/a4/t1.png", the path handed to either print screen.
                    String path = app.generated.StringJoins.concat(cloudA4Dir, "/", fileName);
                    // The printer configuration flag picks between the common print screen, opened
                    // in image mode, and the plain print screen; both receive the local path and
                    // 0.
                    if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
                        CommonPrintActivity.start(a4TemplateFragment.context, PrintType.IMAGE, path, 0);
                    } else {
                        PrintActivity.start(a4TemplateFragment.context, path, 0);
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
