/*
 * Lets the user pick one of twelve fixed label-sheet layouts and start rendering the PDF for it.
 * beforeInit creates the list and adapter, initView fills the adapter with layouts built by
 * createProduct, and the confirm button leads to startPrintTask through ActionClickListener.
 * startPrintTask finds the selected layout, shows a cancellable LoadingDialog and runs a
 * PdfToImageTask on ThreadPools.executor. One AtomicBoolean is shared by the result listener, the
 * dialog's cancel listener and the progress listener.
 */
package com.pelvelix.newprint.shippingpdf;

import app.callback5.ThreadPools;
import app.core.helpers.ImageSourceWrapper;
import app.document.ui.DialogCancelListener;
import app.pdf.PdfToImageTask;

import crop.LtlCropListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.os.Bundle;
import android.widget.TextView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.device.bean.ActionClickListener;
import com.pelvelix.newprint.dialog.LoadingDialog;
import com.pelvelix.newprint.shippingpdf.adapter.LtlProductAdapter;

import model.LtlProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PdfTtlProductFragment extends InitFragment {

    public static final String TAG = PdfTtlProductFragment.class.getSimpleName();

    public String pdfPath = null;
    public String outputDir = null;

    public RecyclerView productList;
    public TextView confirmButton;

    public LtlProductAdapter productAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_edit_pdf_ltl;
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
        outputDir = getActivity().getExternalFilesDir("document_pdf").getAbsolutePath();
        // Relies on beforeInit having already created the adapter; otherwise this would be null.
        LtlProductAdapter adapter = productAdapter;
        // The ltl_page_label array needs at least twelve entries, or the indexing below throws
        // ArrayIndexOutOfBoundsException.
        String[] pageName = getContext().getResources().getStringArray(R.array.ltl_page_label);
        List<LtlProduct> list = new ArrayList();
        // The numbers fill the page exactly: across, 2 × 4 + 0.1875 gap + 2 × 0.15625 margin =
        // 8.5; down, 3 × 3.3333 + 2 × 0.5 ≈ 11.
        LtlProduct p0 = createProduct(0, pageName[0], new float[]{8.5f, 11f}, new float[]{4f, 3.3333f}, new int[]{2, 3}, new float[]{0.15625f, 0.5f}, 0.1875f);
        list.add(p0);
        LtlProduct p1 = createProduct(1, pageName[1], new float[]{8.5f, 11f}, new float[]{2.625f, 1f}, new int[]{3, 10}, new float[]{0.1875f, 0.5f}, 0.125f);
        list.add(p1);
        // Same check in the larger units: 3 × 63.5 + 2 × 2.5 + 2 × 7.25 = 210 across, and 7 × 38.1
        // + 2 × 15.15 = 297 down.
        LtlProduct p2 = createProduct(2, pageName[2], new float[]{210f, 297f}, new float[]{63.5f, 38.1f}, new int[]{3, 7}, new float[]{7.2500f, 15.1500f}, 2.5000f);
        list.add(p2);
        LtlProduct p3 = createProduct(3, pageName[3], new float[]{210f, 297f}, new float[]{63.5f, 33.9f}, new int[]{3, 8}, new float[]{7.2500f, 12.9000f}, 2.5000f);
        list.add(p3);
        LtlProduct p4 = createProduct(4, pageName[4], new float[]{210f, 297f}, new float[]{64.6f, 33.8f}, new int[]{3, 8}, new float[]{8.1000f, 13.3000f}, 0F);
        list.add(p4);
        LtlProduct p5 = createProduct(5, pageName[5], new float[]{210f, 297f}, new float[]{66f, 33.9f}, new int[]{3, 8}, new float[]{6f, 12.9000f}, 0F);
        list.add(p5);
        LtlProduct p6 = createProduct(6, pageName[6], new float[]{210f, 297f}, new float[]{66f, 35f}, new int[]{3, 8}, new float[]{6f, 8.5000f}, 0F);
        list.add(p6);
        LtlProduct p7 = createProduct(7, pageName[7], new float[]{210f, 297f}, new float[]{70f, 36f}, new int[]{3, 8}, new float[]{0f, 4.5000f}, 0F);
        list.add(p7);
        LtlProduct p8 = createProduct(8, pageName[8], new float[]{210f, 297f}, new float[]{70f, 37f}, new int[]{3, 8}, new float[]{0f, 0.5000f}, 0F);
        list.add(p8);
        LtlProduct p9 = createProduct(9, pageName[9], new float[]{210f, 297f}, new float[]{63.5f, 29.6f}, new int[]{3, 9}, new float[]{7.7500f, 15.3000f}, 2F);
        list.add(p9);
        LtlProduct p10 = createProduct(10, pageName[10], new float[]{210f, 297f}, new float[]{52.5f, 29.7f}, new int[]{4, 10}, new float[]{0f, 0.0000f}, 0F);
        list.add(p10);
        LtlProduct p11 = createProduct(11, pageName[11], new float[]{210f, 297f}, new float[]{48.5f, 25.4f}, new int[]{4, 11}, new float[]{8.0000f, 8.8000f}, 0F);
        list.add(p11);
        // Ids 0–11 equal list positions, and startPrintTask matches them against selectedIndex.
        adapter.setNewInstance(list);
    }

    @Override
    public final void initListener() {
        confirmButton.setOnClickListener(new ActionClickListener(this, 25));
    }

    @Override
    public final void beforeInit() {
        productList = rootView.findViewById(R.id.product_list);
        //设置布局管理器
        productList.setLayoutManager(new LinearLayoutManager(getActivity()));
        //创建适配器
        productAdapter = new LtlProductAdapter();
        //设置适配器
        productList.setAdapter(productAdapter);

        confirmButton = rootView.findViewById(R.id.button);
    }

    /**
     * Each pair is unpacked as (width, height) or (columns, rows); the single gap goes only to
     * gapX, so the product sets no vertical gap.
     */
    public static LtlProduct createProduct(int index, String name, float[] pageSize, float[] labelSize, int[] cols, float[] topLeft, float gap) {
        LtlProduct product = new LtlProduct();
        product.id = index;
        product.name = name;
        product.baseWidth = pageSize[0];
        product.baseHeight = pageSize[1];
        product.cellWidth = labelSize[0];
        product.cellHeight = labelSize[1];
        product.columns = cols[0];
        product.rows = cols[1];
        product.offsetX = topLeft[0];
        product.offsetY = topLeft[1];
        product.gapX = gap;
        return product;
    }

    public final void startPrintTask() {
        LtlProductAdapter ltlProductAdapter = productAdapter;
        LtlProduct modelBean = null;
        List<LtlProduct> list = ltlProductAdapter.getData();
        for (int i=0;i<list.size();i++) {
            LtlProduct item = list.get(i);
            // The layout is found by id rather than by position; null entries are skipped.
            if (item != null && item.id == ltlProductAdapter.selectedIndex) {
                modelBean = item;
                break;
            }
        }
        // With no match, the method returns before any dialog or task is created.
        if (modelBean == null) {
            return;
        }
        // This single instance is handed to all three listeners, so a change one of them makes is
        // visible to the others across threads.
        AtomicBoolean aBoolean = new AtomicBoolean(false);
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        LtlCropListener listener = new LtlCropListener(this, loadingDialog, aBoolean, modelBean);
        // Unlike DrameVelFragment, which passes one page, this passes a null page list.
        PdfToImageTask runnable = new PdfToImageTask(getActivity(), pdfPath, outputDir, null, listener);
        // Both the cancel listener and the progress listener are attached before the task starts,
        // so they are in place for any callback it makes.
        loadingDialog.setOnCancelListener(new DialogCancelListener(runnable, aBoolean, 2));
        runnable.progressListener = new ImageSourceWrapper(this, aBoolean, loadingDialog, false);
        runnable.executeOnExecutor(ThreadPools.executor);
    }

}
