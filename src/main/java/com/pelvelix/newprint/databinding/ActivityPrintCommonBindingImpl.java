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

/**
 * Binding for the common print screen. It owns one included binding, tempViews, and passes
 * invalidation, lifecycle and pending-binding checks on to it.
 */
public class ActivityPrintCommonBindingImpl extends ActivityPrintCommonBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: index 0 is the root, 1 is the included layout, and 2 through 13 are the
        // twelve views mapped below.
        sIncludes = new IncludedLayouts(14);
        // Only the root (index 0) hosts an include, and it sits at binding index 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_print_temp_views"},
            new int[] {1},
            new int[] {2131493381});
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
        sViewsWithIds.put(R.id.param_view, 13);
    }

    // bit 0x1: included tempViews changed, bit 0x2: everything invalidated
    public long mDirtyFlags;

    public ActivityPrintCommonBindingImpl(DataBindingComponent bindingComponent, View root, View backgroundView,
            FrameLayout frameLayout, ImageView imageView, DrawableTextThemeView themeView,
            LayoutPrintTempViewsBinding tempViews, PrintParamView printParamView, PrintListView printListView,
            View middleView, View lastView) {
        super(bindingComponent, root, backgroundView, frameLayout, imageView, themeView, tempViews, printParamView,
                printListView, middleView, lastView);
    }

    @Override
    public final void invalidateAll() {
        // mDirtyFlags is only read or written while holding this lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own flags, so it must be invalidated separately or it would keep
        // stale values.
        tempViews.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here as well.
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

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both observe with one lifecycle.
        tempViews.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTempViews((LayoutPrintTempViewsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTempViews(LayoutPrintTempViewsBinding TempViews, int fieldId) {
        // Only field id 0 marks the include dirty. Any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared before the include runs, so a change that arrives during the pass sets
        // a fresh bit and causes another rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(tempViews);
    }
}
