/*
 * A layout_print_paper_category binding that holds no variables and applies nothing in
 * executeBindings. Its only state is dirtyFlags, which is set by invalidateAll and cleared by the
 * next rebind. create maps seven slots, keeps only the root as rootLayout, clears the root's
 * binding tag, records the binding on the root and invalidates it.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutPrintPaperCategoryBindingImpl extends LayoutPrintPaperCategoryBinding
{

    // region Fields

    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * Non-zero means a rebind is pending. The value is read and written only under the object's
     * lock.
     */
    public long dirtyFlags;

    // view id -> binding index
    static
    {
        // Slots 1 to 6 are found by these ids, but create reads only slot 0, the root.
        viewIdIndexMap.put(R.id.tv_title, 1);
        viewIdIndexMap.put(R.id.tv_device_paper, 2);
        viewIdIndexMap.put(R.id.clayout_status, 3);
        viewIdIndexMap.put(R.id.tv_device, 4);
        viewIdIndexMap.put(R.id.v_battery, 5);
        viewIdIndexMap.put(R.id.tv_device_status, 6);
    }

    // endregion

    // region Constructor

    public LayoutPrintPaperCategoryBindingImpl(DataBindingComponent component, View view, ConstraintLayout rootLayout)
    {
        super(component, view, rootLayout);
    }

    // endregion

    // region Overrides - DataBinding

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public final void executeBindings()
    {
        // Nothing to apply, so a rebind only clears the pending state.
        synchronized (this)
        { dirtyFlags = 0; }
    }

    /**
     * Reports every id as handled and ignores the value.
     */
    @Override
    public final boolean setVariable(int activityId, Object object)
    {return true;}

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            { return true; }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        { dirtyFlags = 0x1L; }
        requestRebind();
    }

    // endregion

    /**
     * Builds the binding for an inflated layout/layout_print_paper_category root
     * whose tag the mapper has checked.
     */
    public static LayoutPrintPaperCategoryBindingImpl create(DataBindingComponent component, View view) {
        // Seven slots: 0 is the root, and 1 to 6 come from the id map above.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
            LayoutPrintPaperCategoryBindingImpl.viewIdIndexMap);
        // The root must be a ConstraintLayout, or the cast throws.
        LayoutPrintPaperCategoryBindingImpl binding = new LayoutPrintPaperCategoryBindingImpl(component,
            view, (ConstraintLayout) bindings[0]);
        // Starts fully dirty. invalidateAll narrows the value to 0x1 and schedules the rebind that
        // clears it.
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
