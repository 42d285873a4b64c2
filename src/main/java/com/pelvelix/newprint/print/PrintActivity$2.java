/*
 * Builds the image preview once OpenCV has loaded. A new PrintPreviewAdapter gets the activity's
 * print mode, image list and contrast settings, is attached to the preview RecyclerView, and then
 * the print length and preview layout are computed. Selection changes in the adapter recompute the
 * length. A load error does nothing, so previewAdapter stays null and the activity's guarded
 * methods return early.
 */
package com.pelvelix.newprint.print;

import com.pelvelix.newprint.print.adapter.PrintPreviewAdapter;

import java.util.List;

import org.opencv.algorithm.LoaderCallback;

class PrintActivity$2 implements LoaderCallback {
    final PrintActivity activity;

    public PrintActivity$2(PrintActivity inner) {
        this.activity = inner;
    }

    @Override
    public void onSuccess() {
        // Stored on the activity first, because each following line reads the adapter back through
        // accessPreviewAdapter.
        PrintActivity.accessSetPreviewAdapter(activity, new PrintPreviewAdapter());
        PrintActivity.accessPreviewAdapter(activity).setOnSelectDataChangeCallback(this::runInitPrintHeight);
        PrintActivity.accessPreviewAdapter(activity).setPrintMode(PrintActivity.accessPrintMode(activity));
        PrintActivity.accessPreviewAdapter(activity).setPreviewList(PrintActivity.accessImages(activity)); // 填充数据
        PrintActivity.accessRvPreview(activity).setAdapter(PrintActivity.accessPreviewAdapter(activity));
        // 默认对比度绑定
        PrintActivity.accessPreviewAdapter(activity).setModeHasShowContrast(PrintActivity.accessPrintParamView(activity).isModeHasShowContrast());
        PrintActivity.accessPreviewAdapter(activity).setContrast(PrintActivity.accessPrintParamView(activity).getTextModeContrast());
        PrintActivity.accessInitPrintHeight(activity);
        activity.changePreviewPaperType();
    }

    @Override
    public void onError(int i) {
    }

    private void runInitPrintHeight(List<String> data) {
        PrintActivity.accessInitPrintHeight(activity);
    }
}
