/*
 * Hosts a list of guide entries backed by GuideOperationAdapter, with an empty view that also
 * serves as the loading trigger. beforeInit stores the typed binding and attaches the adapter and
 * an AppGuideVideoLoader callback. initView then puts the empty view into its loading state.
 * initListener routes item clicks through a CallbackDispatcher. Both later steps use objects
 * created in beforeInit.
 */
package com.pelvelix.newprint.userguide.fragment;

import app.callback.CallbackDispatcher;
import app.weltedor.AppGuideVideoLoader;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.databinding.FragmentAppGuideBinding;
import com.pelvelix.newprint.operation.adapter.GuideOperationAdapter;
import com.dorvivia.api.bean.DeviceMachine;

public class AppGuideFragment extends InitFragment {
    public static final int DEFAULT_INDEX = 0;
    public DeviceMachine deviceMachine;
    public FragmentAppGuideBinding appGuideBinding = null;
    public GuideOperationAdapter guideAdapter;

    @Override
    public final void beforeInit() {
        this.appGuideBinding = (FragmentAppGuideBinding) this.binding;
        this.guideAdapter = new GuideOperationAdapter();
        this.appGuideBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.appGuideBinding.recyclerView.setAdapter(this.guideAdapter);
        this.appGuideBinding.emptyView.setOnDoLoadingCallback(new AppGuideVideoLoader(this));
    }

    @Override
    public final void initView() {
        FragmentAppGuideBinding fragmentAppGuideBinding = this.appGuideBinding;
        // deviceMachine is not assigned anywhere in this class, so it must be set from outside
        // before initView runs; otherwise showLoading is never reached.
        if (fragmentAppGuideBinding == null || this.deviceMachine == null) {
            return;
        }
        fragmentAppGuideBinding.emptyView.showLoading();
    }

    @Override
    public final int getLayoutId() {
        // Zero here; the layout is supplied through getBindingLayoutId instead.
        return 0;
    }

    @Override
    public final int getBindingLayoutId() {
        return R.layout.fragment_app_guide;
    }

    @Override
    public final void initArguments(Bundle bundle) {
    }

    @Override
    public final boolean isMaterialList() {
        return true;
    }

    @Override
    public final void initListener() {
        this.guideAdapter.setOnItemClickListener(new CallbackDispatcher(this, 26));
    }
}
