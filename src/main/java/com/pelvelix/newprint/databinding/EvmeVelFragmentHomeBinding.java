/*
 * Typed binding for the tiny_label_fragment_home layout. It holds nine view references and static
 * factories that either bind an already inflated root or inflate the layout and bind it. Every
 * factory goes through ViewDataBinding with the default DataBindingComponent and casts the result
 * to this abstract type, whose fields the concrete subclass fills.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.view.PrintCategoryView;

public abstract class EvmeVelFragmentHomeBinding extends ViewDataBinding {

    /**
     * Each field is set once in the constructor and never reassigned. The array indices the
     * subclass passes decide which laid-out view lands in each field; the field names do not.
     */
    public final View placeholderView;
    public final ConstraintLayout topPanel;
    public final ConstraintLayout bottomPanel;
    public final ConstraintLayout categoryPanel;
    public final ConstraintLayout previewPanel;
    public final RecyclerView categoryList;
    public final RecyclerView templateList;
    public final ViewPager2 pagerView;
    public final PrintCategoryView printCategory;

    public EvmeVelFragmentHomeBinding(DataBindingComponent dataBindingComponent, View view, View guideline1, ConstraintLayout holderRect, ConstraintLayout dummyBottom, ConstraintLayout lineBottom, ConstraintLayout clMiddle, RecyclerView lineTop, RecyclerView rvMiddle, ViewPager2 viewPager2, PrintCategoryView printCategoryView) {
        // A local field count of zero means no observable objects are tracked, so no field-change
        // listeners are ever registered.
        super((Object) dataBindingComponent, view, 0);
        this.placeholderView = guideline1;
        this.topPanel = holderRect;
        this.bottomPanel = dummyBottom;
        this.categoryPanel = lineBottom;
        this.previewPanel = clMiddle;
        this.categoryList = lineTop;
        this.templateList = rvMiddle;
        this.pagerView = viewPager2;
        this.printCategory = printCategoryView;
    }

    public static EvmeVelFragmentHomeBinding bind(@NonNull View view) {
        // The layout id tells the library which binding to build. The view must be the root
        // inflated from that layout.
        return (EvmeVelFragmentHomeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tiny_label_fragment_home);
    }

    @NonNull
    public static EvmeVelFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z set to true the inflated root is added to viewGroup. With false the parent only
        // supplies layout params.
        return (EvmeVelFragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tiny_label_fragment_home, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EvmeVelFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, so the root gets no layout
        // params from a parent.
        return (EvmeVelFragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tiny_label_fragment_home, null, false, DataBindingUtil.getDefaultComponent());
    }
}
