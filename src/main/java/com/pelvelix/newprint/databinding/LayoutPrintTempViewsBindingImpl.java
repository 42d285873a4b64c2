/*
 * A layout_print_temp_views binding that holds no variables and whose rebind only clears the
 * pending state. The public constructor maps two slots and hands them to the private one. The
 * private one stores the llayout_temp_container view, clears the root's binding tag, records the
 * binding on the root and invalidates it.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutPrintTempViewsBindingImpl extends LayoutPrintTempViewsBinding
{

    // region Fields

    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * The field initializer runs before the constructor body, so invalidateAll there replaces -1
     * with 0x1.
     */
    public long dirtyFlags = -1L;

    // view id -> binding index
    static
    {
        viewIdIndexMap.put(R.id.llayout_temp_container, 1);
    }

    // endregion

    // region Constructor

    public LayoutPrintTempViewsBindingImpl(View view, DataBindingComponent component)
    {
        // Two slots: 0 is the root, and 1 is llayout_temp_container from the id map.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewIdIndexMap));
    }

    private LayoutPrintTempViewsBindingImpl(DataBindingComponent component, View view, Object[] bindings)
    {
        // Slot 1 must be a LinearLayout and slot 0 must be a ConstraintLayout, or a cast throws.
        super(component, view, (LinearLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Records the binding on the root so the library can return it for this view, then
        // schedules the first rebind.
        setRootTag(view);
        invalidateAll();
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
        // Sets 0x1 under the lock, and requestRebind then schedules executeBindings to clear it.
        synchronized (this)
        { dirtyFlags = 0x1L; }
        requestRebind();
    }

    // endregion

}
