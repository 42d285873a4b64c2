/*
 * Holds five final, typed view references for R.layout.tattoo_activity_draft_folder, among them a
 * ConstraintTabLayout and a ViewPager2, plus bind and inflate helpers that return the concrete
 * binding through the default DataBindingComponent.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvivia.common.view.ConstraintTabLayout;
import com.pelvelix.newprint.R;

/**
 * Base binding for layout R.layout.tattoo_activity_draft_folder. It holds the five mapped views as final references.
 */
public abstract class TattooActivityDraftFolderBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final ConstraintTabLayout tabLayout;

    @NonNull
    public final ViewPager2 pager;

    /**
     * The subclass passes views positionally in this order, so the parameter order must stay in
     * step with its create method.
     */
    public TattooActivityDraftFolderBinding(DataBindingComponent _bindingComponent, View _root,
        View divider, ImageView backImage, ImageView moreImage, ConstraintTabLayout tabLayout,
        ViewPager2 pager) {
        // No observable fields are registered, so field-change callbacks have nothing to act on.
        super((Object) _bindingComponent, _root, 0);
        this.divider = divider;
        this.backImage = backImage;
        this.moreImage = moreImage;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    /**
     * Works on an existing view tree of this layout; the cast expects the mapper to return this
     * layout's binding.
     */
    public static TattooActivityDraftFolderBinding bind(@NonNull View view) {
        return (TattooActivityDraftFolderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tattoo_activity_draft_folder);
    }

    /**
     * root may be null; attachToRoot decides whether the new tree is added to it.
     */
    @NonNull
    public static TattooActivityDraftFolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return (TattooActivityDraftFolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_activity_draft_folder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attaching, so the caller places getRoot() itself.
     */
    @NonNull
    public static TattooActivityDraftFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return (TattooActivityDraftFolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_activity_draft_folder, null, false, DataBindingUtil.getDefaultComponent());
    }
}
