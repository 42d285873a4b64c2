/*
 * Lists tattoo materials fetched from the API in a two-column staggered grid and opens the editor
 * for a tapped item. initView builds the adapter, grid and empty view and finds the status bar
 * spacer; onResume then sizes that spacer and loads the list if no fetch has yet succeeded. A tap
 * resolves the item's image to a local file, downloading it first when absent, and passes its
 * absolute path to TattooEditLabelNewActivity as the "path" extra. The isLoadMaterial flag, shared
 * by onResume, the empty view and loadData, stops reloading once a fetch has succeeded.
 */
package com.pelvelix.newprint.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.base.LocalPathManager;
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.pelvelix.newprint.tattoo.adapter.TattooMaterialAdapter;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.DownLoadHelper;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.MaterialLabel;
import com.dorvivia.api.bean.TattooMaterial;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.List;

public class TattooMaterialListFragment extends InitFragment {
    private TattooMaterialAdapter adapter;
    private View statusBarView;
    /**
     * Becomes true only in loadData's success callback; a failed fetch leaves it false so the next
     * onResume or empty-view tap fetches again.
     */
    private boolean isLoadMaterial = false;
    /**
     * Packs the label into the arguments bundle as a Parcelable under the "materialLabel" key.
     */
    public static TattooMaterialListFragment newInstance(MaterialLabel materialLabel) {
        TattooMaterialListFragment fragment = new TattooMaterialListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("materialLabel", materialLabel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // statusBarView is assigned in initView, so this relies on initView having run before the
        // first onResume; the spacer gets the system status bar height and the full screen width
        // in pixels.
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        layoutParams.width = 0;
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        statusBarView.setLayoutParams(layoutParams);
        statusBarView.invalidate();
        if (!isLoadMaterial){
            loadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tattoo_fragment_material_list;
    }

    @Override
    public void beforeInit() {

    }

    @Override
    public void initArguments(Bundle arguments) {

    }

    @Override
    public void initView() {
        adapter = new TattooMaterialAdapter();
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view_material);
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // With gap handling turned off, span assignments are dropped on every scroll so the layout
        // recomputes which column each item sits in.
        recyclerView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> manager.invalidateSpanAssignments());
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_data, null, false);
        TextView tvTitle = emptyView.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.app_txt_no_data);
        // Tapping the empty placeholder retries the fetch unless an earlier fetch already
        // succeeded.
        emptyView.setOnClickListener(v -> {
                if (!isLoadMaterial){
                        loadData();
                }
        });
        adapter.setEmptyView(emptyView);
        statusBarView = rootView.findViewById(R.id.status_bar);
    }

    /**
     * Looks up the platform "status_bar_height" dimen; getIdentifier returns 0 when it is not
     * found, and the height then stays 0.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // this.adapter is the fragment field, needed because the lambda's own adapter
            // parameter shadows that name.
            TattooMaterial labelSection = this.adapter.getItem(position);
            download(labelSection);
        });
    }

    public void onNewIntent(Bundle arg) {

    }

    private void download(TattooMaterial labelSection) {
        String url = labelSection.getImageUrl();
        // The cache file is named after the last path segment of the URL, e.g. ".../img/a.png"
        // becomes "a.png" in the "tattoo" material folder, so two URLs ending in the same name
        // share one file.
        String fileName = FileUtils.getFileName(url);
        String savePath = LocalPathManager.getInstance().getMaterialPath("tattoo");
        File file = new File(savePath, fileName);
        // An already cached file skips the network and the loading dialog and opens the editor at
        // once.
        if (!FileUtils.isFileExists(file)) {
            showLoadingDialog();
            DownLoadHelper.download(url, savePath, fileName, new DownLoadHelper.Callback() {
                @Override
                public void onSuccess(File localFile) {
                    dismissLoadingDialog();
                    toEdit(localFile.getAbsolutePath());
                }

                @Override
                public void onProgress(long currentLength, long totalLength, float progress) {

                }

                @Override
                public void onError(int code, String errMsg) {
                    // On failure only the loading dialog is closed; the editor is not opened.
                    dismissLoadingDialog();
                }
            });
        } else {
            toEdit(file.getAbsolutePath());
        }
    }

    private void toEdit(String path) {
        Intent intent = new Intent(getContext(), TattooEditLabelNewActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
    }

    private void loadData() {
        showLoadingDialog();
        ApiHelper.getInstance().getTattooMaterialList(context, 1, 100, new OnResultCallback<List<TattooMaterial>>() {
            @Override
            public void onResult(int code, List<TattooMaterial> list) {
                dismissLoadingDialog();
                // Set on any success result, including an empty list, so later resumes do not
                // fetch again.
                isLoadMaterial = true;
                adapter.setList(list);
            }

            @Override
            public void onError(int code, String message) {
                dismissLoadingDialog();
            }
        });
    }
}
