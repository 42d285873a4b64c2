/*
 * One class serves as many kinds of callback. Each instance is tied to a target object and a kind
 * code, and which callback method fires decides what target must be; in onTextInput and onResult
 * the kind also decides it. Names typed into rename dialogs queue an ActionTask on the shared
 * TaskExecutor, and string results start print or crop screens. A filter result is shown as a
 * bitmap, a float value moves a seek bar, and loadDrawable fetches a bitmap through Glide. target
 * is cast without checks, so a kind that does not match its target throws ClassCastException.
 */
package app.scan2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import codec.BitmapLoader;
import app.callback5.FilePathCallback;
import app.callback5.TaskExecutor;
import app.crop.CropHolderRequest;
import app.crop.CropRequest;
import app.crop.CropRequestCallback;
import app.crop.CropResultCallback;
import app.generated.Helpers;
import app.image.filter.FilterListener;
import app.imageview.StopTouchListener;
import app.labelui.FolderListResultCallback;
import app.permission.PrinterConfigHelper;
import app.tattoo.ai.ActionTask;
import canvas.ValueChangeListener;

import com.pelvelix.newprint.dialog.InputResultListener;
import com.pelvelix.newprint.dialog.TextInputListener;
import com.pelvelix.newprint.image.A4ScanEditActivity;
import com.pelvelix.newprint.image.A4ScanFixActivity;
import com.pelvelix.newprint.image.A4ScanHomeActivity;
import com.pelvelix.newprint.image.FreeCropActivity;
import com.pelvelix.newprint.image.ImageHomeActivity;
import com.pelvelix.newprint.image.LocalFileListActivity;
import com.pelvelix.newprint.label.FolderListActivity;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.template.StickNoteEditActivity;
import com.pelvelix.newprint.template.ToDoListEditActivity;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.bean.CloudFolder;
import com.dorvivia.common.base.BaseActivity;
import com.dorvivia.common.view.AutoSeekBarNew;

public final class DialogCallback implements TextInputListener, FilePathCallback, FilterListener,
        ValueChangeListener, InputResultListener, BitmapLoader {

    /**
     * Chooses the branch in onTextInput and onResult; the other methods ignore it.
     */
    public final int kind;
    /**
     * Each branch casts this to the type it expects: an activity, a listener that holds one, a
     * crop request, a seek bar or a Context.
     */
    public final Object target;

    public DialogCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTextInput(String text) {
        Object target = this.target;
        // Kind 0 renames from the scan edit screen, kind 2 from the scan home screen, and any
        // other value from the local file list. They queue ActionTask tags 19, 21 and 25.
        switch (kind) {
            case 0:
                {
                    A4ScanEditActivity activity = (A4ScanEditActivity) target;
                    activity.showLoadingDialog();
                    TaskExecutor.getInstance().submit(new ActionTask(19, activity, text));
                    return;
                }

            case 2:
                {
                    A4ScanHomeActivity activity = (A4ScanHomeActivity) target;
                    // When no file is loaded, nothing happens, so the loading dialog shows only
                    // when a task is actually queued.
                    if (activity.localFile != null) {
                        activity.showLoadingDialog();
                        TaskExecutor.getInstance().submit(new ActionTask(21, activity, text));
                    }
                    return;
                }

            default:
                {
                    LocalFileListActivity activity = (LocalFileListActivity) target;
                    // selectedFile is set by the long press in LocalFileListCallback just before
                    // that callback opens this dialog.
                    if (activity.selectedFile != null) {
                        activity.showLoadingDialog();
                        TaskExecutor.getInstance().submit(new ActionTask(25, activity, text));
                    }
                    return;
                }
        }
    }

    @Override
    public void onResult3(Object value, String oldName) {
        // A CloudFolder value is an existing folder, so it is edited by its id with the given name
        // and reports through FolderListResultCallback tag 3. Any other value, null included,
        // creates a new folder with that name under tag 4.
        FolderListActivity activity = (FolderListActivity) target;
        if (value instanceof CloudFolder) {
            int id = ((CloudFolder) value).getId();
            activity.showLoadingDialog();
            ApiHelper.getInstance().editCloudFolder(activity.mContext, id, oldName,
                    new FolderListResultCallback(activity, 3));
            return;
        }
        activity.showLoadingDialog();
        ApiHelper.getInstance().putCloudFolder(activity.mContext, oldName,
                new FolderListResultCallback(activity, 4));
    }

    @Override
    public void onResult(String text) {
        Object target = this.target;
        // Kinds 1 and 9 and the default print the image at the returned path. Kinds 6 and 8 open
        // free crop on it.
        switch (kind) {
            case 1:
                {
                    A4ScanFixActivity activity = ((ScanFixListener) target).activity;
                    activity.dismissLoadingDialog();
                    // isCommonPrint chooses between CommonPrintActivity and PrintActivity. Both
                    // are given the path and the argument 1.
                    if (Helpers.isCommonPrint(PrinterConfigHelper.Companion)) {
                        CommonPrintActivity.start(activity.mContext, PrintType.IMAGE, text, 1);
                    } else {
                        PrintActivity.start(activity.mContext, text, 1);
                    }
                    return;
                }

            case 6:
                {
                    CropRequest request = (CropRequest) target;
                    // The host of the request's target must be a BaseActivity. CropRequestCallback
                    // carries the request into the crop screen's result.
                    FreeCropActivity.start((BaseActivity) request.target.host, text, false,
                            new CropRequestCallback(request));
                    return;
                }

            case 8:
                {
                    CropHolderRequest request = (CropHolderRequest) target;
                    // Works like kind 6 but for a CropHolderRequest, and the callback is given the
                    // extra value 2.
                    FreeCropActivity.start((BaseActivity) request.target.host, text, false,
                            new CropRequestCallback(request, 2));
                    return;
                }

            case 9:
                {
                    StickNoteEditActivity activity = (StickNoteEditActivity) target;
                    activity.dismissLoadingDialog();
                    if (Helpers.isCommonPrint(PrinterConfigHelper.Companion)) {
                        CommonPrintActivity.start(activity.mActivity, PrintType.IMAGE, text, 1);
                    } else {
                        PrintActivity.start(activity.mActivity, text, 1, "DecorativeEditActivity");
                    }
                    return;
                }

            default:
                {
                    ToDoListEditActivity activity = (ToDoListEditActivity) target;
                    activity.dismissLoadingDialog();
                    if (Helpers.isCommonPrint(PrinterConfigHelper.Companion)) {
                        CommonPrintActivity.start(activity.mActivity, PrintType.IMAGE, text, 1);
                    } else {
                        PrintActivity.start(activity.mActivity, text, 1, "ToDoListEditActivity");
                    }
                    return;
                }
        }
    }

    @Override
    public void onFilterDone(Bitmap bmp, Bitmap bmp2) {
        // Closes the loading dialog, then shows the second bitmap of the pair.
        ImageHomeActivity activity = ((ImageHomeEditCallbacks) target).activity;
        activity.dismissLoadingDialog();
        activity.showResultBitmap(bmp2);
    }

    @Override
    public void onValueChanged(float value) {
        // The cast truncates toward zero, so 4.9 becomes 4 and -0.5 becomes 0 before the range
        // check.
        int val = (int)value;
        AutoSeekBarNew seekBar = (AutoSeekBarNew) target;
        if (seekBar == null) {
            return;
        }
        // Both ends are inclusive, and values outside the range are ignored rather than clamped.
        // With a range of 0 to 100, 100 is applied but 101 leaves the progress as it was.
        if (val >= seekBar.minProgress && val <= seekBar.maxProgress) {
            seekBar.progress = val;
            // The listener gets the new progress as if a touch had just ended, and then the bar
            // redraws.
            StopTouchListener listener = seekBar.listener;
            if (listener != null) {
                listener.onStopTouch(seekBar.progress);
            }
            seekBar.invalidate();
        }

    }

    @Override
    public BitmapDrawable loadDrawable(String text) {
        // submit().get() blocks until Glide finishes, and Glide refuses this call on the main
        // thread, so callers must run loadDrawable in the background.
        Context context = (Context)this.target;
        // Null or empty text returns null without loading anything.
        if (!TextUtils.isEmpty(text)) {
            try {
                Bitmap decode = (Bitmap) com.bumptech.glide.Glide.with(context).asBitmap().load(text).submit().get();
                return new BitmapDrawable(context.getResources(), decode);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }
}
