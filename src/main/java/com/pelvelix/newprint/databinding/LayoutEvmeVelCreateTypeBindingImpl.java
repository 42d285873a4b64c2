/*
 * Binds five values (icon, badge icon, subtitle, title and a checked flag) to six child views of a
 * layout whose root is a ConstraintLayout. Each setter stores its value, sets its own bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears the flags under the
 * lock and pushes only the changed values to the views. The checked flag drives two views at once:
 * it picks a selected or unselected drawable for the second image and a bordered or plain
 * background for the first image. invalidateAll sets the full-rebind bit, so the first pass after
 * construction writes every view.
 */
package com.pelvelix.newprint.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.pelvelix.newprint.R;

public class LayoutEvmeVelCreateTypeBindingImpl extends LayoutEvmeVelCreateTypeBinding  {

    /**
     * Reads and clears mDirtyFlags in one locked step, so a setter that runs afterwards sets a
     * fresh bit and causes another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Drawable iconGetValue = icon;
        Drawable badgeIconGetValue = badgeIcon;
        String subtitleGetValue = subtitle;
        String titleGetValue = title;
        Boolean checkedGetValue = checked;
        // This stays false when checked is not dirty. safeUnbox turns a null Boolean into false,
        // so a null checked shows the unselected drawables.
        boolean androidxDatabindingViewDataBindingSafeUnboxChecked = false;
        Drawable secondImageDrawable = null;
        Drawable firstImageBackground = null;

        // The mask 0x30 matches either the checked bit 0x10 or the full-rebind bit 0x20. For
        // example, after only setTitle the flags are 0x8, so this block and the image writes below
        // are skipped.
        if ((dirtyFlags & 0x30L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxChecked = ViewDataBinding.safeUnbox(checkedGetValue);
            if((dirtyFlags & 0x30L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxChecked) {
                    // The bits 0x280 and 0x140 are ORed only into the local copy, and none of the
                    // masks tested below includes them, so they do not change which views are
                    // written.
                    dirtyFlags |= 0x280L;
                }
                else {
                    dirtyFlags |= 0x140L;
                }
            }
            // Both drawables are looked up from each view's own context every time checked is
            // dirty; nothing is cached between passes.
            secondImageDrawable = ((androidxDatabindingViewDataBindingSafeUnboxChecked) ? (AppCompatResources.getDrawable(this.secondImage.getContext(), R.drawable.tiny_label_icon_select)) : (AppCompatResources.getDrawable(this.secondImage.getContext(), R.drawable.tiny_label_icon_unselect)));
            firstImageBackground = ((androidxDatabindingViewDataBindingSafeUnboxChecked) ? (AppCompatResources.getDrawable(this.firstImage.getContext(), R.drawable.shape_solid_ffffff_border_0670e8_r_8)) : (AppCompatResources.getDrawable(this.firstImage.getContext(), R.drawable.shape_solid_ffffff_r_8)));
        }
        // The same mask is tested again, so the views are written only when the drawables were
        // computed above; otherwise both locals are still null and would clear the views.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.setBackground(this.firstImage, firstImageBackground);
            ImageViewBindingAdapter.setImageDrawable(this.secondImage, secondImageDrawable);
        }
        // Each remaining value has its own bit plus 0x20, so invalidateAll refreshes it, while a
        // single setter refreshes only its own view.
        if ((dirtyFlags & 0x21L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.thirdImage, iconGetValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.fourthImage, badgeIconGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, titleGetValue);
        }
        // For example, setSubtitle sets 0x4, and 0x4 & 0x24 is nonzero, so in that pass only
        // secondText is updated.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, subtitleGetValue);
        }
    }

    /**
     * mapBindings collects 7 views (slots 0 to 6) into an array, passing null for the id table
     * because no view here is found by id.
     */
    public LayoutEvmeVelCreateTypeBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private LayoutEvmeVelCreateTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by position: slots 1, 6, 2 and 3 become the first to fourth image,
        // and slots 5 and 4 become the first and second text. A view of another type in a slot
        // makes the cast throw.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Tags are cleared once the views are mapped, and setRootTag then links the root to this
        // binding. invalidateAll comes last, so the first pass sees every field assigned.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending single bits with 0x20, which
                // every mask in executeBindings includes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial all-ones value, until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id not listed and leaves all state unchanged. A value of the wrong
        // type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (3 == variableId) {
            setBadgeIcon((Drawable) variable);
        }
        else if (7 == variableId) {
            setSubtitle((String) variable);
        }
        else if (1 == variableId) {
            setTitle((String) variable);
        }
        else if (9 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setIcon(Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setBadgeIcon(Drawable BadgeIcon) {
        this.badgeIcon = BadgeIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setChecked(Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty bits: 0x1 icon, 0x2 badge icon, 0x4 subtitle, 0x8 title, 0x10 checked, 0x20 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
