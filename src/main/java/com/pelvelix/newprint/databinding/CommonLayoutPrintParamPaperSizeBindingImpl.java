/*
 * Concrete binding for the paper size panel. It maps the inflated tree into a nine-slot array by
 * id, passes six chosen slots to the parent constructor, and registers itself on the root. With no
 * variables or observed fields, invalidateAll, executeBindings and hasPendingBindings only set,
 * clear and test the single dirty flag.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import com.dorvivia.common.view.themeview.ArrowTextThemeView;
import com.dorvivia.common.view.themeview.ImageCheckThemeView;

public class CommonLayoutPrintParamPaperSizeBindingImpl extends CommonLayoutPrintParamPaperSizeBinding {

    // view ids mapped to their indexes in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root takes index 0 and these eight ids take 1 to 8, so mapBindings gets a size of 9;
        // adding an id means raising that size.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_paper_size, 2);
        sViewsWithIds.put(R.id.tv_width_title, 3);
        sViewsWithIds.put(R.id.number_width, 4);
        sViewsWithIds.put(R.id.tv_height_title, 5);
        sViewsWithIds.put(R.id.iv_auto_height, 6);
        sViewsWithIds.put(R.id.number_height, 7);
        sViewsWithIds.put(R.id.tv_self_adaption, 8);
    }

    public CommonLayoutPrintParamPaperSizeBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private CommonLayoutPrintParamPaperSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots used: 6 image check, 4 width, 7 height, 2 arrow text, 8 first text, 3 second text.
        // A slot change in the map must be mirrored here.
        super(bindingComponent, root
            , (ImageCheckThemeView) bindings[6]
            , (AddSubNumberView) bindings[4]
            , (AddSubNumberView) bindings[7]
            , (ArrowTextThemeView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes the root view lead back to this binding, after its layout tag was cleared above.
        setRootTag(root);
        // Starts pending: flag 0x1 plus a scheduled rebind.
        invalidateAll();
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
            // The flag is non-zero from construction (all bits set at field init, then 0x1) until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole rebind, because nothing is bound from data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
