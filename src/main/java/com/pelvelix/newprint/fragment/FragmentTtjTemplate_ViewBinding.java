/*
 * Binds the single RecyclerView of FragmentTtjTemplate by numeric id and clears it in unbind,
 * which throws if it runs twice.
 */
package com.pelvelix.newprint.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentTtjTemplate_ViewBinding implements Unbinder {
    private FragmentTtjTemplate target;

    public FragmentTtjTemplate_ViewBinding(FragmentTtjTemplate target, View source) {
        this.target = target;
        // The view is required, so a layout lacking this id fails here with the field named in the
        // message.
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131363001, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FragmentTtjTemplate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
