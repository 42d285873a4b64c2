/*
 * Fragment showing the templates of one type in a grid and keeping its selection in step with
 * other pages. getInstance stores the type and the hasDefault flag. initView reads them, sends
 * grid selections to a CallbackDispatcher and asks ApiHelper for the templates, with the reply
 * going to a TaggedCallbackRouter. While attached, the fragment is registered on the default
 * EventBus and moves its selection to the data of each TemplateChangeEvent.
 */
package com.pelvelix.newprint.evmevel.fragment;

import app.callback.CallbackDispatcher;

import app.evmevel.TaggedCallbackRouter;

import android.content.Context;
import android.os.Bundle;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.evmevel.bean.TemplateChangeEvent;
import com.pelvelix.newprint.evmevel.view.GridButtonView;
import com.dorvivia.api.ApiHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectEvmeVelTemplateFragment extends InitFragment {

    public static final String INTENT_KEY_TYPE = "type";
    // 是否包含默认的模板
    public static final String INTENT_KEY_HAS_DEFAULT = "has_default";

    public boolean hasDefault = false;

    /** A page of one template type; hasDefault adds the default (blank) entry first. */
    public static SelectEvmeVelTemplateFragment getInstance(String type, boolean hasDefault) {
        SelectEvmeVelTemplateFragment fragment = new SelectEvmeVelTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_KEY_TYPE, type);
        bundle.putBoolean(INTENT_KEY_HAS_DEFAULT, hasDefault);
        fragment.setArguments(bundle);
        return fragment;
    }
    public String type;
    public GridButtonView gridView;
    /**
     * Guards the EventBus calls: EventBus throws if the same subscriber registers twice, and
     * unregistering on detach stops delivery to a detached fragment.
     */
    public boolean registered = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (registered) {
            EventBus.getDefault().unregister(this);
            registered = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TemplateChangeEvent event) {
        // Every attached instance receives each event, so all pages store the same selected data;
        // only a grid that holds an equal item shows a selected cell, and the other grids show
        // none.
        gridView.setSelectData(event.getData());
    }

    @Override
    public final boolean isMaterialList() {
        return true;
    }

    @Override
    public final void initListener() {

    }

    @Override
    public final void beforeInit() {
    }

    @Override
    public final void initArguments(Bundle bundle) {

    }

    @Override
    public final void initView() {
        // getArguments() is not null-checked here, so the fragment must be created through
        // getInstance or be given the same arguments.
        this.type = getArguments().getString(INTENT_KEY_TYPE);
        this.hasDefault = getArguments().getBoolean(INTENT_KEY_HAS_DEFAULT);
        this.gridView = rootView.findViewById(R.id.common_grid_view);
        this.gridView.setGridItemSelectListener(new CallbackDispatcher(this, 19));

        ApiHelper.getInstance().getAppHalfInchTemplateByType(context, type, new TaggedCallbackRouter(this, 9));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_select_tiny_label_template;
    }
}
