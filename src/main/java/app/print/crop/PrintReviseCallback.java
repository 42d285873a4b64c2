/*
 * Applies revise panel changes to the preview adapter. Tag size sets the aspect ratio, the page
 * range replaces the selection, and orientation clears cached bitmaps; each ends with a refresh.
 */
package app.print.crop;

import com.pelvelix.newprint.print.view.PrintReviseView;
import com.pelvelix.newprint.shippingpdf.CropPdfPrintActivity;

import java.util.List;
import java.util.TreeMap;

/**
 * 裁切页修正面板回调
 */
public final class PrintReviseCallback implements PrintReviseView.Callback {
    public final CropPdfPrintActivity activity;

    public PrintReviseCallback(CropPdfPrintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void tagSizeChange(int width, int height) {
        // Float division: 50 by 30 gives about 1.667 instead of 1.
        activity.previewAdapter.ratio = width / (height * 1.0f);
        activity.previewAdapter.notifyDataSetChanged();
    }

    @Override
    public void pageRangeChange(int startIndex, int endIndex) {
        TreeMap<Integer, String> selectedItems = activity.previewAdapter.selectedMap;
        selectedItems.clear();
        List<String> data = activity.previewAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // The range is inclusive: start 1 and end 3 over 5 pages select indexes 1, 2 and 3.
            // Indexes past the data are skipped, and start greater than end selects nothing.
            if (i < startIndex || i > endIndex) {
                continue;
            }
            // TreeMap keeps the selection in ascending index order.
            selectedItems.put(i, data.get(i));
        }
        activity.previewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDirectionChange(boolean zoomOrientation) {
        activity.previewAdapter.loadFlag = zoomOrientation;
        // Cached bitmaps are dropped because the orientation flag changed.
        activity.previewAdapter.bitmapMap.clear();
        activity.previewAdapter.notifyDataSetChanged();
    }
}
