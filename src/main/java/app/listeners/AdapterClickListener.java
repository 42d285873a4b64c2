package app.listeners;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.document.DocumentPreviewActivity;
import com.pelvelix.newprint.image.ImageHomeActivity;
import com.pelvelix.newprint.image.adapter.A4ImageTemplateAdapter;
import com.pelvelix.newprint.image.adapter.ImageFilterAdapter;
import com.pelvelix.newprint.image.fragment.ImageTemplateFragment;
import com.pelvelix.newprint.inbox.adapter.InboxCategoryAdapter;
import com.pelvelix.newprint.inbox.adapter.InboxMessageAdapter;
import com.pelvelix.newprint.template.PdfAssetsActivity;
import com.pelvelix.newprint.template.adapter.A4TemplateGroupAdapter;
import com.pelvelix.newprint.template.adapter.PdfAssetsAdapter;
import com.dorvivia.api.DownLoadHelper;
import com.dorvivia.api.bean.A4PaperLabel;

import java.io.File;

import app.callback5.FileUtils2;
import app.image.filter.FilterItem;
import app.image.filter.FilterTask;
import app.image.filter.ImageTemplateItem;
import app.scan2.DialogCallback;
import app.inbox.InboxCategoryUi;
import app.inbox.InboxMessageUi;
import com.pelvelix.newprint.template.bean.LabelItem;
import app.scan2.ImageHomeCallbacks;
import template.events.PdfDownloadCallback;
import lannorex.dialog.EditorDialog;

/**
 * One listener class serves several adapters. viewType decides which adapter and data types the
 * casts expect, so a mismatched pair throws ClassCastException.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final int viewType;
    public final BaseQuickAdapter adapter;
    public final Object data;

    public AdapterClickListener(BaseQuickAdapter adapter,Object data,int viewType){
        this.viewType = viewType;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // Any viewType outside 0 to 4 is handled as an inbox message click.
        switch (viewType){
            case 0: {
                A4ImageTemplateAdapter ac = (A4ImageTemplateAdapter) adapter;
                // The old selection is kept before moving it, so both the old and the new row get
                // redrawn.
                int lastPosition = ac.selectedPosition;
                ImageTemplateItem item = (ImageTemplateItem) data;
                ac.selectedPosition = ac.getItemPosition(item);

                // A negative old position (nothing selected) or one past the end is not notified.
                if (lastPosition >= 0 && lastPosition < ac.getItemCount()) {
                    ac.notifyItemChanged(lastPosition);
                }
                // Tapping the already selected item redraws its row once, not twice.
                if (ac.selectedPosition != lastPosition) {
                    ac.notifyItemChanged(ac.selectedPosition);
                }
                if (ac.callback != null) {
                    ac.getItemPosition(item);
                    ImageTemplateFragment fragment = (ImageTemplateFragment) ac.callback.target;
                    fragment.templateItem = item;
                    // the editor dialog is created once and reused
                    if (fragment.editorDialog == null) {
                        fragment.editorDialog = new EditorDialog(fragment.activity, 12, true);
                        fragment.editorDialog.host = new DialogCallback(fragment);
                    }
                    fragment.editorDialog.show();
                }
                break;
            }
            case 1: {
                ImageFilterAdapter ac = (ImageFilterAdapter) adapter;
                if(ac.filterListener != null){
                    ImageHomeActivity activity = ac.filterListener.activity;
                    // The filter type is stored even when a run is still pending. That running
                    // task keeps the values it copied at start.
                    activity.filterType = ((FilterItem) data).type;
                    AsyncTask task = activity.filterTask;
                    // only start a new filter run when none is pending
                    if (task == null || task.getStatus() == AsyncTask.Status.FINISHED) {
                        activity.showLoadingDialog();
                        FilterTask filterTask = new FilterTask();
                        // The task copies the current saturation, contrast, brightness, bitmap and
                        // type. Later slider changes do not reach a run already started.
                        activity.filterTask = filterTask;
                        filterTask.saturation = activity.saturation;
                        filterTask.contrast = activity.contrast;
                        filterTask.brightness = activity.brightness;
                        filterTask.bitmap = activity.bitmap;
                        filterTask.filterType = activity.filterType;
                        filterTask.listener = new ImageHomeCallbacks(activity, 7);
                        filterTask.execute(new Void[0]);
                    }
                }
                break;
            }
            case 2: {
                A4TemplateGroupAdapter ac = (A4TemplateGroupAdapter) adapter;
                // selectedId changes before the listener fires and before the rebind.
                // notifyDataSetChanged redraws every row, so the old highlight clears wherever it
                // was.
                ac.selectedId = ((A4PaperLabel) data).getId();
                if (ac.labelListener != null) {
                    ac.labelListener.onSelected(ac.getItemPosition((A4PaperLabel) data));
                }
                ac.notifyDataSetChanged();
                break;
            }
            case 3: {
                PdfAssetsAdapter ac = (PdfAssetsAdapter) adapter;
                if(ac.pdfLoader != null){
                    PdfAssetsActivity activity = ac.pdfLoader.activity;
                    String url = ((LabelItem) data).asset.getFile();
                    // A null or empty file URL makes the click do nothing.
                    if (!TextUtils.isEmpty(url)) {
                        // The cached copy is keyed only by this name inside pdf_assets, so URLs
                        // giving the same name share one file.
                        String fileName = FileUtils2.getFileName(url);
                        String dir = CachePathProvider.instance.getDirPath("pdf_assets");
                        File localFile = new File(dir, fileName);
                        // open the cached copy, otherwise download it first
                        if (FileUtils2.fileExists(localFile)) {
                            String absolutePath = localFile.getAbsolutePath();
                            DocumentPreviewActivity.start(activity.mContext, 1, absolutePath, "pdf", fileName);
                        } else {
                            // The loading dialog is shown before the download starts.
                            // PdfDownloadCallback gets the same file name used for the cache path.
                            activity.showLoadingDialog();
                            DownLoadHelper.download(url, dir, fileName, new PdfDownloadCallback(activity, fileName));
                        }
                    }
                }
                break;
            }
            case 4: {
                InboxCategoryAdapter ac = (InboxCategoryAdapter) adapter;
                if(ac.clickListener != null){
                    ac.clickListener.invoke((InboxCategoryUi) data);
                }
                break;
            }
            default: {
                InboxMessageAdapter ac = (InboxMessageAdapter) adapter;
                if(ac.clickListener != null){
                    ac.clickListener.invoke((InboxMessageUi) data);
                }
                break;
            }
        }
    }
}
