/*
 * Shows frequently asked questions in a RecyclerView through FAQAdapter. beforeInit casts the base
 * binding, attaches the adapter and registers a FaqLoader as the empty view's loading callback.
 * initView then calls showLoading on that empty view, with no precondition beyond the binding
 * existing.
 */
package com.pelvelix.newprint.userguide.fragment;

import app.weltedor.FaqLoader;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.databinding.FragmentFaqBinding;
import com.pelvelix.newprint.setting.adapter.FAQAdapter;
import com.dorvivia.common.base.BaseFragment;

public class FAQFragment extends BaseFragment {
    public FragmentFaqBinding faqBinding = null;
    public FAQAdapter faqAdapter;

    @Override
    public final void beforeInit() {
        this.faqBinding = (FragmentFaqBinding) this.binding;
        this.faqAdapter = new FAQAdapter();
        this.faqBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.faqBinding.recyclerView.setAdapter(this.faqAdapter);
        this.faqBinding.emptyView.setOnDoLoadingCallback(new FaqLoader(this));
    }

    @Override
    public final void initView() {
        FragmentFaqBinding fragmentFaqBinding = this.faqBinding;
        // The cast in beforeInit stores whatever the base class holds, including null, so this
        // guard skips loading when there is no binding.
        if (fragmentFaqBinding == null) {
            return;
        }
        fragmentFaqBinding.emptyView.showLoading();
    }

    @Override
    public final int getLayoutId() {
        // Zero here; the layout is given by getBindingLayoutId.
        return 0;
    }

    @Override
    public final int getBindingLayoutId() {
        return R.layout.fragment_faq;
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
    }
}
