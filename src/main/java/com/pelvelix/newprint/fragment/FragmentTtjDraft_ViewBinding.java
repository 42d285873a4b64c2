/*
 * Assigns FragmentTtjDraft's list, no-data image, refresh layout and order icon from the inflated
 * layout. It also wires the time-order text to a click listener built with this binding and the
 * fragment. unbind clears those four fields and the listener, and throws on a second call.
 */
package com.pelvelix.newprint.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentTtjDraft_ViewBinding implements Unbinder {
    private FragmentTtjDraft target;
    private View timeOrderView;

    public FragmentTtjDraft_ViewBinding(FragmentTtjDraft target, View source) {
        this.target = target;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.smartReFresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartReFresh'", SmartRefreshLayout.class);
        target.ivTimeOrder = Utils.findRequiredViewAsType(source, R.id.iv_time_order, "field 'ivTimeOrder'", ImageView.class);
        View view;
        // The click target is the tv_time_order text, while the icon whose background changes is
        // the separate iv_time_order view.
        view = Utils.findRequiredView(source, R.id.tv_time_order, "method 'onViewClicked'");
        timeOrderView = view;
        view.setOnClickListener(new DraftTimeOrderClickListener(this, target));
    }

    @Override
    public void unbind() {
        FragmentTtjDraft target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recycler = null;
        target.ivNoData = null;
        target.smartReFresh = null;
        target.ivTimeOrder = null;

        timeOrderView.setOnClickListener(null);
        timeOrderView = null;
    }
}
