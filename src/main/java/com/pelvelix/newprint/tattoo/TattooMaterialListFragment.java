/*
 * Lists tattoo templates beside a group list and either opens the chosen one in an editor picked
 * from the printer configuration or returns its path to the host activity. beforeInit binds the
 * views and adapters, initListener attaches MaterialListHolder callbacks and a scroll listener,
 * and initView reads the printer flags before posting TemplateLoadTask. openMaterial routes a path
 * by returnResult, machine name, default paper type and printer kind.
 */
package com.pelvelix.newprint.tattoo;

import android.app.Activity;
import app.permission.PrinterConfigHelper;
import app.permission.PrinterManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.tattoo.adapter.TattooTemplateAdapter;
import com.pelvelix.newprint.tattoo.adapter.TattooTemplateGroupAdapter;
import com.pelvelix.newprint.lannorex.LannoRexEditorActivity;

import java.util.ArrayList;

import app.tattoo.ai.TemplateLoadTask;
import app.tattoo.ai.MaterialListHolder;
import app.tattoo.ai.MaterialScrollListener;

public class TattooMaterialListFragment extends InitFragment {

    public TattooTemplateGroupAdapter groupAdapter;
    public TattooTemplateAdapter templateAdapter;
    public RecyclerView groupList;
    public RecyclerView templateList;
    public StaggeredGridLayoutManager templateLayoutManager;
    public ConstraintLayout headLayout;

    public final ArrayList items = new ArrayList<>();
    public boolean showHead = false;
    public boolean hasPaperSetting = false;
    public boolean isPaperLocked = false;
    public boolean showAll = true;
    public boolean returnResult = false;
    public boolean isTattoo = false;

    /**
     * The head layout is shown only through this factory, since a fragment built without arguments
     * keeps showHead false.
     */
    public static TattooMaterialListFragment newInstance() {
        Bundle args = new Bundle();
        args.putBoolean("isShowHead", true);
        TattooMaterialListFragment fragment = new TattooMaterialListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getBindingLayoutId() {
        return R.layout.tattoo_fragment_material_list;
    }

    @Override
    public final void initArguments(Bundle arguments) {}

    @Override
    public final void initView() {
        if (getArguments() != null) {
            // A missing key also gives false.
            showHead = getArguments().getBoolean("isShowHead", false);
        }

        // Both flags are read again from PrinterConfigHelper each time the view is initialised.
        hasPaperSetting = PrinterConfigHelper.Companion.getInstance().isTinyTattooPrinter();
        isPaperLocked = PrinterConfigHelper.Companion.getInstance().isSupportLannoRexPrinting();
        headLayout.setVisibility(this.showHead ? View.VISIBLE : View.GONE);
        // Posting to templateList runs TemplateLoadTask later on the main thread, not inline here.
        templateList.post(new TemplateLoadTask(this, 0));
    }

    @Override
    public final void beforeInit() {
        headLayout = rootView.findViewById(R.id.layout_head);
        groupList = rootView.findViewById(R.id.rv_group);
        groupList.setLayoutManager(new LinearLayoutManager(context));
        groupAdapter = new TattooTemplateGroupAdapter();
        groupList.setAdapter(groupAdapter);

        templateList = rootView.findViewById(R.id.rv_list);
        // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items between
        // columns to fill gaps.
        templateLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        templateLayoutManager.setGapStrategy(
                StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        templateList.setLayoutManager(templateLayoutManager);
        templateAdapter = new TattooTemplateAdapter();
        templateList.setAdapter(templateAdapter);
    }

    @Override
    public final void initListener() {
        // Each adapter gets its own MaterialListHolder bound to this fragment.
        groupAdapter.groupListener = new MaterialListHolder(this);
        templateList.addOnScrollListener(new MaterialScrollListener(this));
        templateAdapter.templateListener = new MaterialListHolder(this);
    }

    public final void openMaterial(String path) {
        // Set by TattooMaterialListActivity. The path goes back as RESULT_OK with the "path"
        // extra, the host finishes, and no editor opens.
        if (returnResult) {
            Intent intent = new Intent();
            intent.putExtra("path", path);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        }
        Class<?> clazz = TattooEditPageActivity.class;
        // Default LannoRex editor values are height 50 and not single. Machine "C3" replaces them
        // with the first single size height and single mode, so that size list needs at least one
        // entry.
        int baseHeight = 50;
        boolean isSingle = false;
        if ("C3".equals(PrinterConfigHelper.Companion.getInstance().getMachineName())) {
            baseHeight = PrinterConfigHelper.Companion.getInstance().getWaterPrinterSingleSizes().get(0).getHeight();
            isSingle = true;
        }

        // With paper switching, water_printer and water_printer_single open the LannoRex editor
        // with last argument 2, the single type using the first single size. roll_tattoo passes
        // 50, false and 3 whatever the C3 values are, so a C3 machine with roll_tattoo still gets
        // height 50. Any other type opens an edit activity.
        if (PrinterConfigHelper.Companion.getInstance().isSupportChangePaperType()) {
            String paperType = PrinterConfigHelper.Companion.getInstance().getDefaultPaperType();
            if ("water_printer".equals(paperType) || "water_printer_single".equals(paperType)) {
                if ("water_printer_single".equals(paperType)) {
                    baseHeight = PrinterConfigHelper.Companion.getInstance().getWaterPrinterSingleSizes().get(0).getHeight();
                    isSingle = true;
                }
                LannoRexEditorActivity.startEditor(context, null, baseHeight, isSingle, path, 2);
            } else if ("roll_tattoo".equals(paperType)) {
                LannoRexEditorActivity.startEditor(context, null, 50, false, path, 3);
            } else {
                // Label printers get TattooEditLabelNewActivity, others TattooEditPageActivity.
                // Either way the path goes in the "path" extra.
                if (PrinterManager.getInstance().isLabelPrinter()) {
                    clazz = TattooEditLabelNewActivity.class;
                }
                Intent intent2 = new Intent(getActivity(), clazz);
                intent2.putExtra("path", path);
                startActivity(intent2);
            }
        } else if (PrinterConfigHelper.Companion.getInstance().isSupportLannoRexPrinting()) {
            // Here the values from the C3 check are used unchanged, so a C3 machine keeps its
            // single size height.
            LannoRexEditorActivity.startEditor(context, null, baseHeight, isSingle, path, 2);
        } else {
            if (PrinterManager.getInstance().isLabelPrinter()) {
                clazz = TattooEditLabelNewActivity.class;
            }
            Intent intent3 = new Intent(getActivity(), clazz);
            intent3.putExtra("path", path);
            startActivity(intent3);
        }
    }
}
