/*
 * Fragment showing a vertical list of templates for one type. beforeInit creates the adapter and
 * its RecyclerView, and initListener sends item clicks to a CallbackDispatcher. initArguments
 * requests the templates of the bundle's type through ApiHelper, and the reply goes to a
 * TaggedCallbackRouter bound to this fragment.
 */
package com.pelvelix.newprint.evmevel.fragment;

import app.callback.CallbackDispatcher;

import app.evmevel.TaggedCallbackRouter;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.evmevel.adapter.EvmeVelTemplateAdapter;
import com.dorvivia.api.ApiHelper;

/**
 * 小标签 模板列表
 */
public class EvmeVelTemplateFragment extends InitFragment {

    public static final String INTENT_KEY_DATA_TYPE = "type";

    public EvmeVelTemplateAdapter adapter;

    @Override
    public final void initListener() {
        // Uses the adapter created in beforeInit; if this ran first, adapter would still be null.
        this.adapter.setOnItemClickListener(new CallbackDispatcher(this, 21));
    }

    @Override
    public final void beforeInit() {
        RecyclerView rlcTemplates = rootView.findViewById(R.id.rlc_templates);
        this.adapter = new EvmeVelTemplateAdapter();

        rlcTemplates.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlcTemplates.setAdapter(this.adapter);
    }

    @Override
    public final void initArguments(Bundle bundle) {
        // No request is made when the bundle or its type string is missing, so the list stays
        // empty.
        if (bundle != null) {
            String type = bundle.getString(EvmeVelTemplateFragment.INTENT_KEY_DATA_TYPE);
            if (type != null) {
                ApiHelper.getInstance().getAppHalfInchTemplateByType(getActivity(), type,
                        new TaggedCallbackRouter(this, 10));
            }
        }
    }


    @Override
    public final boolean isMaterialList() {
        return true;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_template;
    }
}
