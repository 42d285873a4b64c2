/*
 * Binds the print screen layout, which includes one layout_print_temp_views sub-layout, to typed
 * fields so callers reach its views without lookups. create walks the inflated tree once through
 * mapBindings, using sIncludes and sViewsWithIds to fill a 14-slot array, then hands chosen slots
 * to the constructor. The binding holds no variables, so the only state is mDirtyFlags.
 * Invalidation, pending checks, lifecycle owner and execution are each forwarded to the included
 * tempViews binding, so the outer and inner bindings rebind together. A change reported under
 * local field 0 marks bit 0x1 and schedules nothing by itself.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.pelvelix.newprint.print.newparam.PrintListView;
import com.pelvelix.newprint.print.newparam.PrintParamView;
import com.dorvivia.common.view.themeview.DrawableTextThemeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.DrawableTextView;
import androidx.core.widget.NestedScrollView;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class ActivityPrintCommonBindingImpl extends ActivityPrintCommonBinding {

    /**
     * Slot count 14 matches the array mapBindings fills in create, so both must change together if
     * a view id is added.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(14);
        // Tells mapBindings that the view at slot 0, the root, contains one include of
        // layout_print_temp_views whose binding object goes to slot 1 instead of a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_print_temp_views"},
            new int[] {1},
            new int[] {R.layout.layout_print_temp_views});
        // view ids of the layout mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.fl_print_order, 5);
        sViewsWithIds.put(R.id.tv_print_order, 6);
        sViewsWithIds.put(R.id.view_ticket_unread, 7);
        sViewsWithIds.put(R.id.iv_print, 8);
        sViewsWithIds.put(R.id.clayout_listview, 9);
        sViewsWithIds.put(R.id.print_list_view, 10);
        sViewsWithIds.put(R.id.v_border, 11);
        sViewsWithIds.put(R.id.scroll_bottom, 12);
        // Index 13 is the highest, which is why IncludedLayouts and mapBindings both use 14 slots
        // (0 to 13).
        sViewsWithIds.put(R.id.param_view, 13);
    }

    // bit 0x1: included tempViews changed, bit 0x2: everything invalidated
    public long mDirtyFlags;

    /**
     * In create, the arguments arrive as backgroundView from bg_title, frameLayout from
     * fl_print_order, imageView from iv_back, themeView from iv_print, tempViews from the include,
     * then param_view, print_list_view, middleView from v_border and lastView from
     * view_ticket_unread.
     */
    public ActivityPrintCommonBindingImpl(DataBindingComponent bindingComponent, View root, View backgroundView,
            FrameLayout frameLayout, ImageView imageView, DrawableTextThemeView themeView,
            LayoutPrintTempViewsBinding tempViews, PrintParamView printParamView, PrintListView printListView,
            View middleView, View lastView) {
        super(bindingComponent, root, backgroundView, frameLayout, imageView, themeView, tempViews, printParamView,
                printListView, middleView, lastView);
    }

    /**
     * Replaces any earlier flag bits with 0x2 rather than adding to them, so a pending 0x1 is
     * folded into the full invalidation.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Done outside the lock so the nested binding takes its own monitor; without it the
        // included views would keep stale values after a full refresh.
        tempViews.invalidateAll();
        requestRebind();
    }

    /**
     * The outer flags are checked first under the lock; only if they are clear does the result
     * depend on tempViews, so either side being dirty reports true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tempViews.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passing the owner down keeps the included binding's lifecycle-aware rebinds in step with the
     * outer one.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tempViews.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field id 0 is routed to the tempViews handler; any other id returns false, meaning no
     * rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTempViews((LayoutPrintTempViewsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The parameter shadows the inherited tempViews field name apart from case; only fieldId is
     * read.
     */
    private boolean onChangeTempViews(LayoutPrintTempViewsBinding TempViews, int fieldId) {
        // Only fieldId 0 marks the included binding as changed; any other field id returns false
        // and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared before the nested binding runs, so a change reported while it executes
     * sets a bit again and is not lost.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(tempViews);
    }

    /**
     * Builds the binding for an inflated layout/activity_print_common root
     * whose tag the mapper has checked.
     */
    public static ActivityPrintCommonBindingImpl create(DataBindingComponent component, View view) {
        Object includes = ActivityPrintCommonBindingImpl.sIncludes;
        // Returns one entry per slot: slot 0 is the root, slot 1 the included binding, and slots 2
        // to 13 the views matched by id in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, ActivityPrintCommonBindingImpl.sIncludes,
            ActivityPrintCommonBindingImpl.sViewsWithIds);
        View view2 = (View) bindings[2];
        ConstraintLayout constraintLayout9 = (ConstraintLayout) bindings[9];
        FrameLayout frameLayout5 = (FrameLayout) bindings[5];
        ImageView imageView3 = (ImageView) bindings[3];
        DrawableTextThemeView themeTextView8 = (DrawableTextThemeView) bindings[8];
        // This slot holds a binding object, not a View, because of the setIncludes entry in the
        // static block.
        LayoutPrintTempViewsBinding printTempViewsBinding1 = (LayoutPrintTempViewsBinding) bindings[1];
        PrintParamView printParamView13 = (PrintParamView) bindings[13];
        PrintListView printListView10 = (PrintListView) bindings[10];
        NestedScrollView scrollView12 = (NestedScrollView) bindings[12];
        DrawableTextView drawableTextView6 = (DrawableTextView) bindings[6];
        StyleTextView styleTextView4 = (StyleTextView) bindings[4];
        View view11 = (View) bindings[11];
        View view7 = (View) bindings[7];
        ActivityPrintCommonBindingImpl impl = new ActivityPrintCommonBindingImpl(component, view, view2,
            frameLayout5, imageView3, themeTextView8, printTempViewsBinding1, printParamView13, printListView10,
            view11, view7);
        // All bits set marks everything dirty; invalidateAll below then replaces this with 0x2.
        impl.mDirtyFlags = -1L;
        // Links the included binding to this one, so its rebind requests go through the outer
        // binding.
        impl.setContainedBinding(impl.tempViews);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can later return it
        // from that view.
        impl.setRootTag(view);
        // Schedules the first bind; without it the views would show nothing bound until some later
        // change.
        impl.invalidateAll();
        return impl;
    }
}
