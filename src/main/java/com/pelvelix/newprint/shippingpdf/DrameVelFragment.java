/*
 * Crop editor for a single PDF page. The PDF path comes from the fragment arguments; initView
 * starts a PdfLoadTask whose result arrives through DrameVelListener mode 0, and loadPdfPage
 * renders only currentPage with PdfToImageTask, reporting through mode 1. Both tasks run on
 * ThreadPools.executor and write into the same outputDir. The page buttons use PageNavListener,
 * and the ratio strip is filled once in beforeInit with Free preselected.
 */
package com.pelvelix.newprint.shippingpdf;

import app.callback5.ThreadPools;
import app.pdf.PdfToImageTask;
import pdf.PdfLoadTask;
import crop.CropRatioSelectListener;
import app.print.crop.PageNavListener;
import app.print.crop.DrameVelListener;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.shippingpdf.adapter.CropRatioAdapter;
import com.pelvelix.newprint.shippingpdf.view.croplayout.SimpleCropImageLayout;
import com.dorvivia.api.bean.CropRatioBean;

import java.util.ArrayList;
import java.util.List;

public class DrameVelFragment extends InitFragment {

    public static final String TAG = DrameVelFragment.class.getSimpleName();

    public String pdfPath = null;
    public String outputDir = null;
    public float[] pageSizes = null;

    /**
     * Zero-based; updatePageIndicator adds one when it shows the page.
     */
    public int currentPage = 0;
    /**
     * Starts at 1, so the indicator reads "1 / 1" before any page count is known.
     */
    public int pageCount = 1;

    // 页码指示器
    public TextView pageText;
    // 相关UI
    public RecyclerView ratioList;
    public CropRatioAdapter ratioAdapter;
    // 裁剪核心布局
    public SimpleCropImageLayout cropLayout;

    public DrameVelFragment() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_edit_pdf_crop;
    }

    @Override
    public final void initArguments(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        pdfPath = bundle.getString("pdfPath");
    }

    @Override
    public final void initView() {
        // This folder is computed once and reused by loadPdfPage.
        outputDir = getActivity().getExternalFilesDir("document_pdf").getAbsolutePath();
        // Loading runs on ThreadPools.executor, and the result comes back through DrameVelListener
        // mode 0.
        PdfLoadTask task = new PdfLoadTask(getActivity(), pdfPath, outputDir, new DrameVelListener(this, 0));
        task.executeOnExecutor(ThreadPools.executor);
    }

    @Override
    public final void initListener() {
        rootView.findViewById(R.id.rl_pre_page).setOnClickListener(new PageNavListener(this, 0));
        rootView.findViewById(R.id.rl_next_page).setOnClickListener(new PageNavListener(this, 1));
    }

    @Override
    public final void beforeInit() {
        pageText = rootView.findViewById(R.id.tv_page);
        ratioList = rootView.findViewById(R.id.ratio_list);
        cropLayout = rootView.findViewById(R.id.crop_layout);

        ratioAdapter = new CropRatioAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        ratioList.setLayoutManager(layoutManager);
        ratioList.setAdapter(ratioAdapter);
        // The listener is set before any data is loaded into the adapter.
        ratioAdapter.listener = new CropRatioSelectListener(this);

        List<CropRatioBean> list = new ArrayList<>();
        // Free has a null ratio; each fixed ratio stores its second number divided by its first,
        // for example 4:6 → 6 / 4 = 1.5 and 9:16 → 16 / 9 ≈ 1.7778.
        list.add(new CropRatioBean(1, getString(R.string.free), null));
        list.add(new CropRatioBean(2, "1:1", 1.0f));
        list.add(new CropRatioBean(3, "4:6", 1.5f));
        list.add(new CropRatioBean(4, "9:16", 1.7777778f));
        list.add(new CropRatioBean(5, "5:7", 1.4f));
        list.add(new CropRatioBean(6, "3:4", 1.3333334f));
        CropRatioBean firstRatio = list.get(0);
        // The selected id is set before setNewInstance, so the first binding already highlights
        // Free (id 1).
        ratioAdapter.selectedRatioId = firstRatio.getId();
        ratioAdapter.setNewInstance(list);
    }

    public final void loadPdfPage() {
        showLoadingDialog();
        // The page list holds only currentPage, so each call renders exactly one page.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(currentPage);
        PdfToImageTask task = new PdfToImageTask(getActivity(), pdfPath, outputDir, list, new DrameVelListener(this, 1));
        task.executeOnExecutor(ThreadPools.executor);
    }


    /** The page could not be rendered: the loading dialog closes and the user is told. */
    public final void onLoadFailed() {
        dismissLoadingDialog();
        showToastById(R.string.app_txt_load_fail);
    }

    public final void updatePageIndicator() {
        // Example: currentPage 0 with pageCount 5 shows "1 / 5".
        pageText.setText(String.format("%d / %d", currentPage + 1, pageCount));
    }

}
