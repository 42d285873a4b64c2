/*
 * A layout_print_temp_views_label binding that holds no variables and whose rebind only clears the
 * pending state. create maps a single slot, treats the root itself as the sticker panel, clears
 * its binding tag, records the binding on it and invalidates it.
 */
package com.pelvelix.newprint.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorvivia.sticker.panel.view.StickerPanelView;
import androidx.databinding.ViewDataBinding;

public class LayoutPrintTempViewsLabelBindingImpl extends LayoutPrintTempViewsLabelBinding
{

    // region Fields

    public long dirtyFlags;

    // endregion

    // region Constructor

    public LayoutPrintTempViewsLabelBindingImpl(DataBindingComponent component, View view, StickerPanelView stickerPanel)
    {
        super(component, view, stickerPanel);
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
            // Non-zero means a rebind is pending. The value is read under the same lock that
            // invalidateAll and executeBindings use.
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
     * Builds the binding for an inflated layout/layout_print_temp_views_label root
     * whose tag the mapper has checked.
     */
    public static LayoutPrintTempViewsLabelBindingImpl create(DataBindingComponent component, View view) {
        // One slot and no id map, so slot 0 is the root. The root must be a StickerPanelView, or
        // the cast throws.
        StickerPanelView stickerPanel = (StickerPanelView) ViewDataBinding.mapBindings(component, view, 1,
            null, null)[0];
        LayoutPrintTempViewsLabelBindingImpl binding = new LayoutPrintTempViewsLabelBindingImpl(component,
            view, stickerPanel);
        binding.dirtyFlags = -1L;
        // The sticker panel is the root, so this clears the root's binding tag before setRootTag
        // records the binding on it.
        binding.stickerPanel.setTag(null);
        binding.setRootTag(view);
        // Replaces the -1 start value with 0x1 and schedules the rebind that clears it.
        binding.invalidateAll();
        return binding;
    }
}
