/*
 * Displays a guide inside a PDFView, with a separate loading view and an EmptyView that starts
 * loading and reports failure. beforeInit looks up the PDF and loading views from the binding root
 * and registers a WelteDorLoader on the empty view. initView starts loading only once
 * deviceMachine has been set. showErrorState hides both views and switches the empty view's state.
 * onDestroyView cancels any pending OkHttp call and drops the view references.
 */
package com.pelvelix.newprint.userguide.fragment;

import app.weltedor.WelteDorCompanion;
import app.weltedor.WelteDorLoader;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.databinding.FragmentWelteDorBinding;
import com.dorvivia.api.bean.DeviceMachine;
import com.dorvivia.common.base.BaseFragment;
import com.dorvivia.common.view.EmptyView;
import com.github.barteksc.pdfviewer.PDFView;

import okhttp3.Call;

@StabilityInferred(parameters = 0)
public final class WelteDorFragment extends BaseFragment {
    public static final int $stable = 8;
    public static final WelteDorCompanion Companion = new WelteDorCompanion();
    /**
     * Held so onDestroyView can cancel it; it stays null when no request has been stored.
     */
    public Call call;
    public FragmentWelteDorBinding welteDorBinding;
    public DeviceMachine deviceMachine;
    public View loadingView;
    public PDFView pdfView;

    /**
     * Every reference is null-checked because this may run after onDestroyView has cleared pdfView
     * and loadingView, or when beforeInit found no binding. A missing empty view ends the method
     * after the other views are hidden.
     */
    public final void showErrorState() {
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        PDFView pDFView = this.pdfView;
        if (pDFView != null) {
            pDFView.setVisibility(View.GONE);
        }
        FragmentWelteDorBinding fragmentWelteDorBinding = this.welteDorBinding;
        EmptyView emptyView = fragmentWelteDorBinding != null ? fragmentWelteDorBinding.emptyView : null;
        if (emptyView == null) {
            return;
        }
        emptyView.setCurrentState(2);
    }

    @Override // com.dorvivia.common.base.BaseFragment, androidx.fragment.app.Fragment
    public final void onDestroyView() {
        Call call = this.call;
        if (call != null) {
            call.cancel();
        }
        // These are cleared before super.onDestroyView, so code that still holds this fragment,
        // such as showErrorState, sees null instead of detached views.
        this.pdfView = null;
        this.loadingView = null;
        super.onDestroyView();
    }

    @Override // com.dorvivia.common.base.BaseFragment
    public final int getLayoutId() {
        return 0;
    }

    @Override // com.dorvivia.common.base.BaseFragment
    public final int getBindingLayoutId() {
        return R.layout.fragment_printer_guide;
    }

    @Override // com.dorvivia.common.base.BaseFragment
    public final void beforeInit() {
        View root;
        // The cast accepts null, so every step below tolerates a missing binding and then leaves
        // pdfView and loadingView null.
        FragmentWelteDorBinding fragmentWelteDorBinding = (FragmentWelteDorBinding) this.binding;
        this.welteDorBinding = fragmentWelteDorBinding;
        View view = null;
        if (fragmentWelteDorBinding != null) {
            root = fragmentWelteDorBinding.getRoot();
        } else {
            root = null;
        }
        this.pdfView = root != null ? (PDFView) root.findViewById(R.id.pdfView) : null;
        if (root != null) {
            view = root.findViewById(R.id.loadingView);
        }
        this.loadingView = view;
        FragmentWelteDorBinding fragmentWelteDorBinding2 = this.welteDorBinding;
        EmptyView emptyView = fragmentWelteDorBinding2 != null ? fragmentWelteDorBinding2.emptyView : null;
        if (emptyView == null) {
            return;
        }
        emptyView.setOnDoLoadingCallback(new WelteDorLoader(this));
    }

    @Override // com.dorvivia.common.base.BaseFragment
    public final void initView() {
        FragmentWelteDorBinding fragmentWelteDorBinding;
        EmptyView emptyView;
        // The assignments inside the condition short-circuit: with no deviceMachine, the binding
        // and the empty view are never read.
        if (this.deviceMachine == null || (fragmentWelteDorBinding = this.welteDorBinding) == null || (emptyView = fragmentWelteDorBinding.emptyView) == null) {
            return;
        }
        emptyView.showLoading();
    }

    @Override // com.dorvivia.common.base.BaseFragment
    public final void initListener() {
    }

    @Override // com.dorvivia.common.base.BaseFragment
    public final void initArguments(Bundle arguments) {
    }

    @Override // com.dorvivia.common.base.BaseFragment
    public final boolean isMaterialList() {
        return true;
    }
}
