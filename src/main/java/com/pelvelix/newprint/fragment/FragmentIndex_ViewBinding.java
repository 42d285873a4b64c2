/*
 * Binds only click handling for FragmentIndex: two text views get listeners built with this
 * binding and the fragment, and no fragment fields are assigned. unbind removes both listeners,
 * drops the references and throws if the bindings were already cleared.
 */
package com.pelvelix.newprint.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class FragmentIndex_ViewBinding implements Unbinder {
    private FragmentIndex target;
    private View connectMoreNoView;

    private View connectMoreView;

    /**
     * Both views are required, so a layout without either id makes findRequiredView throw here.
     */
    public FragmentIndex_ViewBinding(FragmentIndex target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.tv_connect_more_no, "method 'onViewClicked'");
        connectMoreNoView = view;
        view.setOnClickListener(new IndexConnectMoreNoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_connect_more, "method 'onViewClicked'");
        connectMoreView = view;
        view.setOnClickListener(new IndexConnectMoreClickListener(this, target));
    }

    @Override
    public void unbind() {
        FragmentIndex target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        connectMoreNoView.setOnClickListener(null);
        connectMoreNoView = null;
        connectMoreView.setOnClickListener(null);
        connectMoreView = null;
    }
}
