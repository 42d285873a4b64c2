/*
 * Loads A4 paper label groups from the API and flattens them into one list, where each group adds
 * a header item followed by its labels. That list fills a two-column grid, and the groups fill a
 * vertical list beside it. indexs keeps the flat position of each group header, so tapping a group
 * scrolls the grid to it. Scrolling the grid walks back to the nearest header and highlights its
 * group. Tapping a grid item fetches its cover file into the local "a4" template folder, reusing
 * it if already there, and then opens PrintActivity with that file's path.
 */
package com.pelvelix.newprint.template;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.base.LocalPathManager;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.template.adapter.A4TemplateAdapter;
import com.pelvelix.newprint.template.adapter.A4TemplateGroupAdapter;
import com.pelvelix.newprint.template.bean.LabelItem;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.DownLoadHelper;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.A4PaperLabel;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class A4TemplateActivity extends InitActivity {

    private RecyclerView recyclerView;
    private A4TemplateGroupAdapter a4TemplateGroupAdapter;
    private GridLayoutManager gridLayoutManager = null;
    private A4TemplateAdapter a4TemplateAdapter;
    /**
     * Flat-list position of each group's header, in the same order as the groups given to the
     * group adapter, so group position n maps to indexs.get(n). Example: groups with 3 and 2
     * labels give the list H,L,L,L,H,L,L and indexs [0, 4].
     */
    private final List<Integer> indexs = new ArrayList<>();

    @Override
    public void initView() {
        RecyclerView recyclerViewGroup = findViewById(R.id.recycler_view_group);
        recyclerViewGroup.setLayoutManager(new LinearLayoutManager(mContext));
        a4TemplateGroupAdapter = new A4TemplateGroupAdapter();
        recyclerViewGroup.setAdapter(a4TemplateGroupAdapter);

        recyclerView = findViewById(R.id.recycler_view);
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        a4TemplateAdapter = new A4TemplateAdapter();
        recyclerView.setAdapter(a4TemplateAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_a4_template;
    }

    @Override
    public void initData() {
        getA4PaperLabel();
    }

    @Override
    public void initListener() {
        a4TemplateGroupAdapter.labelListener = position -> {
            // Offset 0 puts the group's header at the top edge of the grid; indexs is only filled
            // once the label request returns.
            gridLayoutManager.scrollToPositionWithOffset(indexs.get(position), 0);
        };

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPosition returns -1 when nothing is visible, and then the
                // loop body never runs. Otherwise it steps back to the nearest header, so a label
                // row selects the group that owns it. Example: with headers at 0 and 4, a first
                // visible row of 6 checks 6, then 5, then stops at 4 and selects the second group.
                int index = gridLayoutManager.findFirstVisibleItemPosition();
                while (index >= 0) {
                    if (a4TemplateAdapter.getItem(index).isHeader()) {
                        // A header's id is its group's id, as built in getA4PaperLabel, so this is
                        // the same kind of value as the default taken from data.get(0).
                        a4TemplateGroupAdapter.selectedId = a4TemplateAdapter.getItem(index).getId();
                        a4TemplateGroupAdapter.notifyDataSetChanged();
                        break;
                    }
                    index--;
                }
            }
        });

        a4TemplateAdapter.setOnItemClickListener((adapter, view, position) ->
                download(a4TemplateAdapter.getItem(position)));

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void download(LabelItem item) {
        String url = item.item.getMedia().getCover();
        // The local file name comes from the cover URL, so two URLs ending in the same file name
        // share one cached file.
        String fileName = FileUtils.getFileName(url);
        String path = LocalPathManager.getInstance().getTemplatePath("a4");
        // An existing file skips the network and goes straight to printing.
        if (!FileUtils.isFileExists(new File(path, fileName))) {
            showLoadingDialog();
            DownLoadHelper.download(url, path, fileName, new DownLoadHelper.Callback() {
                @Override
                public void onProgress(long l, long l1, float v) {

                }

                @Override
                public void onSuccess(File file) {
                    dismissLoadingDialog();
                    toNext(file.getAbsolutePath());
                }

                @Override
                public void onError(int code, String msg) {
                    // On failure only the dialog closes, and the user stays on this screen.
                    dismissLoadingDialog();
                }
            });
            // Returns here so toNext runs only from onSuccess on the download path and is not
            // called twice.
            return;
        }
        toNext(path + "/" + fileName);
    }

    private void toNext(String path) {
        PrintActivity.start(mContext, path, 1);
    }

    private void getA4PaperLabel() {
        showLoadingDialog();
        ApiHelper.getInstance().getA4PaperLabel(mContext, new OnResultCallback<List<A4PaperLabel>>() {
            @Override
            public void onResult(int errorCode, List<A4PaperLabel> data) {
                List<LabelItem> list = new ArrayList<>();
                indexs.clear();
                if (data != null) {
                    for (A4PaperLabel item : data) {
                        // The size is read before the header is added, so it is the header's own
                        // index. Labels follow it, and the next group's entry accounts for them.
                        indexs.add(list.size());
                        list.add(new LabelItem(item.getName(), item.getId()));

                        if (item.getPaperlabel() != null) {
                            for (A4PaperLabel.PaperLabel item2 : item.getPaperlabel()) {
                                list.add(new LabelItem(item2));
                            }
                        }
                    }
                }

                if (data != null && data.size() > 0) {
                    // Preselects the first group so one is highlighted before any scroll happens.
                    a4TemplateGroupAdapter.selectedId = data.get(0).getId();
                }
                a4TemplateGroupAdapter.setList(data);
                a4TemplateAdapter.setList(list);

                dismissLoadingDialog();
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoadingDialog();
            }
        });
    }
}
