package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.dorvivia.common.view.ConstraintTabLayout;
import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/activity_user_guide, which the tree lacked: it finds the views by id
 * and binds no variables.
 */
public class ActivityUserGuideBindingImpl extends ActivityUserGuideBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guide_view, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.page_indicator_text, 4);
        sViewsWithIds.put(R.id.next_button, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.guide_pager, 7);
    }

    // The mapper maps the views (create) and hands them over here.
    public ActivityUserGuideBindingImpl(DataBindingComponent bindingComponent, View root, View guideView, ImageView closeImage, ConstraintTabLayout tabLayout, TextView pageIndicatorText, DrawableTextView nextButton, ViewPager2 guidePager) {
        super(bindingComponent, root, guideView, closeImage, tabLayout, pageIndicatorText, nextButton, guidePager);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // All bits set until invalidateAll, so a binding is never taken for bound before its first pass.
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the binding for an inflated layout/activity_user_guide root
     * whose tag the mapper has checked.
     */
    public static ActivityUserGuideBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityUserGuideBindingImpl.sViewsWithIds;
        // Asks for 8 slots. Slot 7, the ViewPager2, is the highest index read.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null,
            ActivityUserGuideBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        ConstraintTabLayout tabLayout6 = (ConstraintTabLayout) bindings[6];
        TextView textView4 = (TextView) bindings[4];
        DrawableTextView drawableTextView5 = (DrawableTextView) bindings[5];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        ViewPager2 viewPager7 = (ViewPager2) bindings[7];
        ActivityUserGuideBindingImpl impl = new ActivityUserGuideBindingImpl(component, view, view1, imageView2,
            tabLayout6, textView4, drawableTextView5, viewPager7);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
