/*
 * Cuts each page image listed in pages into a grid of label cells described by cropConfig and
 * saves each cell as a JPEG in outputDir, on a background thread. Files are numbered from 0.
 * doInBackground clears the directory, scales the layout to each decoded page's width, writes the
 * cells and collects their paths, updating the loading dialog through progressHolder.
 * onPostExecute dismisses the dialog held by fragmentHolder and, unless its cancel flag is set,
 * opens a print screen with the paths.
 */
package dramevel;

import app.generated.Helpers;
import app.permission.PrinterConfigHelper;
import app.document.ui.ResultHandler;
import com.pelvelix.newprint.R;
import model.LtlProduct;
import model.Segment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;


import com.pelvelix.newprint.dialog.LoadingDialog;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.shippingpdf.CropPdfPrintActivity;
import com.pelvelix.newprint.shippingpdf.PdfTtlProductFragment;
import com.pelvelix.newprint.shippingpdf.view.croplayout.CropBitmapView;
import com.pelvelix.newprint.lannorex.LannoRexCallback;
import com.dorvivia.common.base.BaseActivity;
import com.dorvivia.common.base.BaseFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PdfTtlCropTask extends AsyncTask<String, Integer, ArrayList<String>> {
    /**
     * Checked before each page and before each cell. Once it is set, the current page's remaining
     * cells are skipped, its bitmap is freed, and the next existing page returns the partial list.
     */
    public boolean cancelled;
    public List pages;
    /**
     * Layout values are used only as ratios to baseWidth and baseHeight, so their units do not
     * matter.
     */
    public LtlProduct cropConfig;
    public String outputDir;
    public ResultHandler fragmentHolder;
    public ResultHandler progressHolder;

    @Override
    public final ArrayList<String> doInBackground(String[] params) {
        File file = new File(outputDir);
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File file1 : files) {
                file1.delete();
            }
        }
        ArrayList<String> arrayList = new ArrayList<>();
        int i = 0;
        // Local to each run and starts at 0. It advances only after a cell is written, so file
        // names stay consecutive.
        int outputIndex = 0;
        for (Object obj : pages) {
            i++;
            Segment page = (Segment) obj;
            if (page != null) {
                String label = page.label;
                if (label != null) {
                    if (app.generated.Paths.exists(label)) {
                        if (cancelled) {
                            return arrayList;
                        } else {
                            ResultHandler progress = this.progressHolder;
                            if (progress != null) {
                                int size = pages.size();
                                // The holder keeps the cancel flag in extra, the dialog in arg and
                                // the fragment in target; the message is skipped once the flag is
                                // set.
                                if (!((AtomicBoolean) progress.extra).get()) {
                                    String message = String.format(
                                            ((PdfTtlProductFragment) progress.target).getString(R.string.pdf_crop_progress),
                                            Integer.valueOf(i), Integer.valueOf(size));
                                    ((LoadingDialog) progress.arg).setMessage(message);
                                }
                            }
                            Bitmap bitmap = CropBitmapView.decodeSampledBitmap(label);
                            if (bitmap != null) {
                                // Map the product layout onto the page bitmap and cut it into a grid of cells.
                                float newWidth = (float) bitmap.getWidth();
                                // Page height is derived from the width and the layout's aspect
                                // ratio, not from the bitmap. Example: a 100x150 base on a 1000 px
                                // page gives newHeight 1500, a 45x70 cell gives itemWidth 450 and
                                // itemHeight 700, and offsetX 3 with gapX 4 gives marginLeft 30
                                // and spacingX 40.
                                float newHeight = (cropConfig.baseHeight / cropConfig.baseWidth) * newWidth;
                                float itemWidth = (cropConfig.cellWidth / cropConfig.baseWidth) * newWidth;
                                float itemHeight = (cropConfig.cellHeight / cropConfig.baseHeight) * newHeight;
                                float marginLeft = (cropConfig.offsetX / cropConfig.baseWidth) * newWidth;
                                float marginTop = (cropConfig.offsetY / cropConfig.baseHeight) * newHeight;
                                float spacingX = (cropConfig.gapX / cropConfig.baseWidth) * newWidth;
                                // Vertical spacing is always zero, so rows touch each other.
                                float spacingY = (0.0f / cropConfig.baseHeight) * newHeight;
                                for (int row = 0; row < cropConfig.rows; row++) {
                                    for (int col = 0; col < cropConfig.columns && !cancelled; col++) {
                                        // With the numbers above, column 1 starts at 30 + 1 * 490
                                        // = 520 and ends at 970, inside a 1000 px page.
                                        int left = (int) (marginLeft + (col * (itemWidth + spacingX)));
                                        int top = (int) (marginTop + (row * (itemHeight + spacingY)));
                                        int cropWidth = (int) itemWidth;
                                        int cropHeight = (int) itemHeight;
                                        // Cells that run past the page are not written; break ends
                                        // only this row's column loop, so the next row is still
                                        // tried.
                                        if (left + cropWidth > bitmap.getWidth() || top + cropHeight > bitmap.getHeight()) {
                                            break;
                                        }
                                        // Bitmap.createBitmap may return the source when the cell
                                        // covers the whole page, which is why the finally block
                                        // skips recycling in that case; the page itself is
                                        // recycled once, after the grid.
                                        Bitmap tempBitmap = Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);
                                        try {
                                            try {
                                                String outputPath = this.outputDir + File.separator + outputIndex + ".jpg";
                                                // try-with-resources closes the stream even if
                                                // compress throws; on any IOException the cell is
                                                // skipped and the index stays put.
                                                try (FileOutputStream fos = new FileOutputStream(outputPath)) {
                                                    tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                                }
                                                outputIndex++;
                                                arrayList.add(outputPath);
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        } finally {
                                            if (tempBitmap != bitmap) {
                                                if (!tempBitmap.isRecycled()) {
                                                    tempBitmap.recycle();
                                                }
                                            }
                                        }
                                    }
                                }
                                if (!bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                            }
                        }
                    } else {
                        continue;
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public final void onPostExecute(ArrayList<String> result) {
        super.onPostExecute(result);
        ResultHandler holder = this.fragmentHolder;
        if (holder != null) {
            // The dialog is dismissed whether or not the run was cancelled; with no holder nothing
            // happens.
            BaseFragment fragment = (PdfTtlProductFragment) holder.target;
            ((LoadingDialog) holder.arg).dismiss();
            if (!((AtomicBoolean) holder.extra).get()) {
                // Common print takes the paths directly; otherwise they reach CropPdfPrintActivity
                // through its static instanceList field, which is set before the activity starts.
                if (Helpers.isCommonPrintEnabled(PrinterConfigHelper.Companion)) {
                    CommonPrintActivity.start(fragment.activity, PrintType.LABEL, result, 1);
                    return;
                }
                BaseActivity activity = (BaseActivity) fragment.activity;
                LannoRexCallback callback = new LannoRexCallback(fragment, 8);
                Intent intent = new Intent(activity, CropPdfPrintActivity.class);
                CropPdfPrintActivity.instanceList = result;
                activity.startActivityForResult(intent, callback);
            }
        }
    }
}
