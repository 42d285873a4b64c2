/*
 * Concrete binding for the tattoo menu layout, which nests an included head-layout binding next to
 * a list. Invalidation, pending checks and the lifecycle owner are forwarded to the child binding,
 * and the parent marks itself dirty when the child reports a change. On a full rebind the parent
 * writes a title string and an icon drawable into the head binding, then lets the child run its
 * own bindings.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ActivityTattooMenuBindingImpl extends ActivityTattooMenuBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the included head at 1 and the list at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 is the view that holds the include. The layout_head include gets slot 1, so
        // mapBindings places a LayoutHeadBinding there instead of a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_head"},
            new int[] {1},
            new int[] {R.layout.layout_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 2);
    }

    public ActivityTattooMenuBindingImpl(DataBindingComponent component, View view, LayoutHeadBinding headLayout,
            RecyclerView recyclerView) {
        super(component, view, headLayout, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit that executeBindings tests. The head layout is
                // invalidated as well, so both bindings rebind together.
                mDirtyFlags = 0x2L;
        }
        headLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child rebind also counts, because executeBindings runs the child's bindings.
        if (headLayout.hasPendingBindings()) {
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
        // Forwarded so the included layout observes with the same owner as this one.
        headLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 goes to the head-layout handler; any other id is ignored and
                // reported as unhandled.
                return onChangeHeadLayout((LayoutHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadLayout(LayoutHeadBinding HeadLayout, int fieldId) {
        // field id 0: the whole head layout changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only bit 0x1, which executeBindings does not test. A change in the
                    // child alone therefore leads to a rebind pass that skips the title and icon
                    // and only runs the child.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // rebind sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Title and icon are read from the root's resources and context on each full rebind;
            // neither depends on any variable.
            this.headLayout.setTitle(getRoot().getResources().getString(R.string.tattoo_menu_title));
            this.headLayout.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_draft_tattoo));
        }
        // Runs the head binding's pending bindings, if there are any, after the parent has written
        // to it.
        executeBindingsOn(headLayout);
    }
    // bit 0: head layout changed, bit 1: full rebind
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/activity_tattoo_menu root
     * whose tag the mapper has checked.
     */
    public static ActivityTattooMenuBindingImpl create(DataBindingComponent component, View view) {
        Object includes = ActivityTattooMenuBindingImpl.sIncludes;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, ActivityTattooMenuBindingImpl.sIncludes,
            ActivityTattooMenuBindingImpl.sViewsWithIds);
        LayoutHeadBinding headBinding1 = (LayoutHeadBinding) bindings[1];
        RecyclerView recyclerView2 = (RecyclerView) bindings[2];
        ActivityTattooMenuBindingImpl impl = new ActivityTattooMenuBindingImpl(component, view, headBinding1,
            recyclerView2);
        // Starting at -1L and then calling invalidateAll leaves mDirtyFlags at 0x2. The first
        // executeBindings therefore takes the branch that sets the title and icon.
        impl.mDirtyFlags = -1L;
        // Makes this binding the container of the head binding, so rebind requests from the child
        // go through the parent.
        impl.setContainedBinding(impl.headLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
