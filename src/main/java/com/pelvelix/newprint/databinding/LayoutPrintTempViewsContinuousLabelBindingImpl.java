/*
 * A binding for the continuous-label layout that holds no variables and whose rebind only clears
 * the pending state. create maps two slots, clears the root's binding tag, records the binding on
 * the root and invalidates it. dirtyFlags, guarded by the object's lock, says whether that rebind
 * is pending.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutPrintTempViewsContinuousLabelBindingImpl extends LayoutPrintTempViewsContinuousLabelBinding
{

    // region Fields

    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    public long dirtyFlags;

    // view id -> binding index
    static
    {
        // Slot 1 is found by this id, and slot 0 is the root.
        viewIdIndexMap.put(R.id.spv, 1);
    }

    // endregion

    // region Constructor

    public LayoutPrintTempViewsContinuousLabelBindingImpl(Object component, View view, int localFieldCount)
    {
        super(component, view, localFieldCount);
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
     * Builds the binding for an inflated layout/layout_print_temp_views_continuous_label root
     * whose tag the mapper has checked.
     */
    public static LayoutPrintTempViewsContinuousLabelBindingImpl create(DataBindingComponent component, View view) {
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
            LayoutPrintTempViewsContinuousLabelBindingImpl.viewIdIndexMap);
        // Passes 0 as the local field count, so no observable fields are watched.
        LayoutPrintTempViewsContinuousLabelBindingImpl binding = new LayoutPrintTempViewsContinuousLabelBindingImpl(component,
            view, 0);
        // Starts fully dirty. invalidateAll below narrows the value to 0x1.
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root must be a ConstraintLayout for the tag clearing above. setRootTag then records
        // the binding on it.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
