/*
 * Binds a header layout's title text and icon image. setTitle and setIcon store the value, set a
 * dirty bit and request a rebind, and executeBindings later applies only what the bits mark. The
 * bits are 0x1 for title, 0x2 for icon and 0x4 for a full invalidate, and they are read and
 * written under the object's lock. The constructor maps the views, clears their binding tags,
 * records the binding on the root and invalidates it, so the first rebind fills both views.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvivia.common.view.StyleTextView;

public class LayoutHeadBindingImpl extends LayoutHeadBinding
{

    // region Fields

    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * The field starts at -1 (all bits), but the constructor's invalidateAll replaces that with
     * 0x4.
     */
    public long dirtyFlags = -1L;

    // view id -> binding index
    static
    {
        viewIdIndexMap.put(R.id.bg_title, 3);
        viewIdIndexMap.put(R.id.iv_back, 4);
    }

    // endregion

    // region Constructor

    public LayoutHeadBindingImpl(View view, DataBindingComponent component)
    {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdIndexMap));
    }

    private LayoutHeadBindingImpl(DataBindingComponent component, View view, Object[] bindings)
    {
        // Slots 3 and 4 come from the id map, and slots 2 and 1 hold the bound image and text
        // views. A view of the wrong type in any slot fails its cast here.
        super(
                component, view,
                (View) bindings[3], (ImageView) bindings[4],
                (ImageView) bindings[2],
                (StyleTextView) bindings[1]
        );
        this.secondImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);

        // Records this binding on the root so the library can return it for the same view, then
        // schedules the first executeBindings.
        setRootTag(view);
        invalidateAll();
    }

    // endregion

    // region Properties

    @Override
    public final void setIcon(Drawable icon)
    {
        this.mIcon = icon;

        synchronized (this)
        {
            dirtyFlags |= 0x2L;
        }
        // Id 8 is the id that setVariable routes to setIcon. requestRebind schedules
        // executeBindings to apply bit 0x2.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String title)
    {
        this.mTitle = title;

        synchronized (this)
        {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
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
        long dirty;
        synchronized (this)
        {
            // Snapshot and clear under the lock, so any bit a setter adds while this pass runs is
            // kept for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        String title = this.mTitle;
        Drawable icon = this.mIcon;
        boolean param = icon != null;
        // Mask 0x6 means icon or full invalidate, and mask 0x5 means title or full invalidate.
        // After construction dirty is 0x4, so both tests pass and both views are set. A lone
        // setTitle gives 0x1, which passes only the 0x5 test.
        if ((dirty & 0x6L) != 0)
        {
            if (param)
            { dirty |= 0x10L; }
            else
            { dirty |= 0x8L; }
        }

        // Yields the icon when it is non-null and null otherwise, so a null icon clears the image.
        Drawable AdapterUtils = (dirty & 0x6L) != 0 ? param ? icon : null : null;
        if ((dirty & 0x6L) != 0)
        {ImageViewBindingAdapter.setImageDrawable(secondImage, AdapterUtils);}
        if ((dirty & 0x5L) != 0)
        {TextViewBindingAdapter.setText(titleView, title);}
    }

    @Override
    public final boolean setVariable(int activityId, Object object)
    {
        boolean updateRequested = true;
        // Only ids 10 and 8 return true. Any other id returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (10 == activityId)
        {setTitle((String) object);}
        else if (8 == activityId)
        {setIcon((Drawable) object);}
        else
        {updateRequested = false;}
        return updateRequested;
    }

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
        // Overwrites rather than ORs. Any pending title or icon bit is replaced by 0x4, which
        // still reaches both views through the 0x5 and 0x6 masks.
        synchronized (this)
        { dirtyFlags = 0x4L; }
        requestRebind();
    }

    // endregion

}
