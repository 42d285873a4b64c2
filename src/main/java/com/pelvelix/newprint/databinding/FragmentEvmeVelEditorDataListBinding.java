/*
 * Declares the typed view holder for the fragment_tiny_label_editor_data_list layout, with a
 * RecyclerView and a SmartRefreshLayout as final fields. Static factories either inflate the
 * layout or attach to a view that was already inflated, and a subclass does the view lookup and
 * passes the found views into the constructor.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentEvmeVelEditorDataListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * The 0 passed to the base class is the count of observable local fields, and this layout
     * declares none.
     */
    public FragmentEvmeVelEditorDataListBinding(DataBindingComponent _bindingComponent, View _root
        , RecyclerView rvData, SmartRefreshLayout smartRefreshLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.rvData = rvData;
        this.smartRefreshLayout = smartRefreshLayout;
    }
    @NonNull
    public static FragmentEvmeVelEditorDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params and the returned binding's
        // root stays detached; the default binding component is used.
        return ViewDataBinding.<FragmentEvmeVelEditorDataListBinding>inflateInternal(inflater, R.layout.fragment_tiny_label_editor_data_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEvmeVelEditorDataListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return ViewDataBinding.<FragmentEvmeVelEditorDataListBinding>inflateInternal(inflater, R.layout.fragment_tiny_label_editor_data_list, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEvmeVelEditorDataListBinding bind(@NonNull View view) {
        // For a view inflated elsewhere; the layout id lets the base class check the view's tag
        // before it builds the binding.
        return (FragmentEvmeVelEditorDataListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tiny_label_editor_data_list);
    }
}
