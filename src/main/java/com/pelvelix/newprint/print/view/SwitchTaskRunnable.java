package com.pelvelix.newprint.print.view;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;

import androidx.fragment.app.Fragment;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.dorvivia.common.camera.CameraPreview;
import com.pelvelix.newprint.dialog.PrinterConnectSuccessDialog;
import com.pelvelix.newprint.export.ExportImageToPdfActivity;
import com.pelvelix.newprint.home.fragment.C3TattooHomeFragment;
import com.pelvelix.newprint.home.fragment.LabelMaterialHomeFragment;
import com.pelvelix.newprint.home.fragment.TattooHomeFragment;
import com.pelvelix.newprint.print.DispatchRunnable;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.LocalPdfDocument;
import com.pelvelix.newprint.room.entity.TattooAiSaveData;
import com.pelvelix.newprint.room.entity.TattooEditorData;
import com.pelvelix.newprint.shippingpdf.DrameVelFragment;
import com.pelvelix.newprint.shippingpdf.ShippingPdfActivity;
import com.pelvelix.newprint.shippingpdf.view.croplayout.CropBitmapView;
import com.pelvelix.newprint.tattoo.TattooAiResultActivity;
import com.pelvelix.newprint.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.helpers.MultiEntityInsertionAdapter;
import app.core.helpers.NetworkMonitor;
import app.tattoo.ai.ActionTask;
import app.tattoo.ai.EditLabelCallbacks;
import org.opencv.algorithm.OpenCVUtils;
import crop.layout.IntQuad;

/**
 * One runnable for many small deferred steps; kind picks the step and owner is the screen or view
 * it works on. Kinds not handled here belong to screens of other parts and are added with them.
 */
public final class SwitchTaskRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public SwitchTaskRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                exportPdf((ExportImageToPdfActivity) owner);
                break;
            case 7: {
                // The new page is on screen: its number is shown and the page-load dialog closes.
                DrameVelFragment fragment = (DrameVelFragment) owner;
                fragment.updatePageIndicator();
                fragment.dismissLoadingDialog();
                break;
            }
            case 8:
                loadPdfList((ShippingPdfActivity) owner);
                break;
            case 11:
                fitBitmap((CropBitmapView) owner);
                break;
            case 12: {
                // The connect-success dialog closes itself after a few seconds.
                PrinterConnectSuccessDialog dialog = (PrinterConnectSuccessDialog) owner;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            }
            case 14: {
                // The focus ring is shown for a fixed time after a tap.
                CameraPreview preview = (CameraPreview) owner;
                preview.focusing = false;
                preview.postInvalidate();
                break;
            }
            case 16:
                saveToGallery((TattooAiResultActivity) owner);
                break;
            case 19: {
                // OpenCV failed to load for the tattoo label editor: the load is tried again with
                // the same callback.
                EditLabelCallbacks callback = (EditLabelCallbacks) owner;
                OpenCVUtils.getInstance().initOpenCV(callback.activity, callback);
                break;
            }
            case 24:
                loadTattooWorks(owner, ((C3TattooHomeFragment) owner).getContext(), 12);
                break;
            case 25:
                ((LabelMaterialHomeFragment) owner).dismissLoadingDialog();
                break;
            case 26:
                loadTattooWorks(owner, ((TattooHomeFragment) owner).getContext(), 15);
                break;
            default:
                break;
        }
    }

    /**
     * Favorites on the AI result screen: the picture goes into the AI gallery's table, which
     * TattooGalleryActivity lists (type 0 on its first tab) and prints from.
     */
    private static void saveToGallery(TattooAiResultActivity activity) {
        TattooAiSaveData data = new TattooAiSaveData();
        Integer from = activity.getFrom();
        data.setFrom(from == null ? 0 : from);
        data.setPath(activity.getResultPath());
        data.setTimestamp(System.currentTimeMillis());
        NetworkMonitor dao = LIDLDatabase.getInstance(activity).tattooAiSaveDataDao();
        RoomDatabase db = (RoomDatabase) dao.first;
        db.beginTransaction();
        try {
            ((MultiEntityInsertionAdapter) dao.second).insert(data);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        activity.runOnUiThread(() -> activity.showToast(R.string.tattoo_save_success));
    }

    /**
     * Reads the saved tattoo works of the top folder (folder 0) off the main thread and hands them
     * to the home's list (ActionTask kind) on the UI thread; a detached home is skipped.
     */
    private static void loadTattooWorks(Object fragment, Context context, int listKind) {
        if (context == null) {
            return;
        }
        ArrayList<TattooEditorData> list = new ArrayList<>(LIDLDatabase.getInstance(context).tattooEditorDataDao().getList(0));
        Activity activity = ((Fragment) fragment).getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ActionTask(listKind, fragment, list));
        }
    }

    /**
     * Writes every listed image as one page of a PDF named by the current time, sized like the
     * image, into the app's "pdf" folder.
     */
    private static void exportPdf(ExportImageToPdfActivity activity) {
        activity.runOnUiThread(activity::showLoadingDialog);
        List<String> paths = activity.adapter.getData();
        PdfDocument document = new PdfDocument();
        File out = new File(activity.getExternalFilesDir("pdf"),
                activity.dateFormat.format(new Date()).replace(':', '-') + ".pdf");
        boolean saved = false;
        boolean failed = false;
        try {
            int pageNumber = 1;
            for (String path : paths) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                // An unreadable image is left out rather than written as a blank page.
                if (bitmap == null) {
                    continue;
                }
                PdfDocument.Page page = document.startPage(
                        new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), pageNumber++).create());
                Canvas canvas = page.getCanvas();
                canvas.drawBitmap(bitmap, 0f, 0f, null);
                document.finishPage(page);
                bitmap.recycle();
            }
            if (pageNumber > 1) {
                File parent = out.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    document.writeTo(fos);
                }
                saved = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            out.delete();
            failed = true;
        } finally {
            document.close();
        }
        final boolean ok = saved;
        final boolean error = failed;
        activity.runOnUiThread(() -> {
            activity.dismissLoadingDialog();
            if (ok) {
                activity.showToast(out.getAbsolutePath());
            } else if (error) {
                activity.showToast(R.string.save_fail);
            }
        });
    }

    /**
     * Reads the imported shipping PDFs, newest first, and hands them to the list (DispatchRunnable
     * 19) on the UI thread.
     */
    private static void loadPdfList(ShippingPdfActivity activity) {
        RoomDatabase db = LIDLDatabase.getInstance(activity.mContext);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT `id`, `timestamp`, `size`, `file_name`, `pdf_path` FROM local_pdf_document_file ORDER BY timestamp DESC", 0);
        ArrayList<LocalPdfDocument> list = new ArrayList<>();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            while (cursor.moveToNext()) {
                LocalPdfDocument document = new LocalPdfDocument();
                document.setId(cursor.getInt(0));
                document.setTimestamp(cursor.getLong(1));
                document.setSize(cursor.getLong(2));
                document.setFileName(cursor.isNull(3) ? null : cursor.getString(3));
                document.setPdfPath(cursor.isNull(4) ? null : cursor.getString(4));
                list.add(document);
            }
        } finally {
            cursor.close();
            query.release();
        }
        activity.runOnUiThread(new DispatchRunnable(19, activity, list));
    }

    /**
     * Fits a newly set bitmap into the view inside the crop padding (centred, whole image shown),
     * makes the image area the crop range and the initial crop box, and marks it loaded.
     */
    private static void fitBitmap(CropBitmapView view) {
        Bitmap bitmap = view.bitmap;
        if (bitmap == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        IntQuad padding = view.cropPadding;
        view.viewRect.set(padding.startX, padding.startY,
                view.getWidth() - padding.endX, view.getHeight() - padding.endY);
        float scale = Math.min(view.viewRect.width() / bitmap.getWidth(), view.viewRect.height() / bitmap.getHeight());
        float dx = view.viewRect.left + (view.viewRect.width() - bitmap.getWidth() * scale) / 2f;
        float dy = view.viewRect.top + (view.viewRect.height() - bitmap.getHeight() * scale) / 2f;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        view.matrix = matrix;
        // Zoom runs from the fitted size up to five times it.
        view.minScale = scale;
        view.maxScale = scale * 5f;
        RectF imageRect = new RectF(dx, dy, dx + bitmap.getWidth() * scale, dy + bitmap.getHeight() * scale);
        view.cropState.bounds.set(imageRect);
        view.cropState.lastRect.set(imageRect);
        view.bitmapLoaded = true;
        view.invalidate();
    }
}
