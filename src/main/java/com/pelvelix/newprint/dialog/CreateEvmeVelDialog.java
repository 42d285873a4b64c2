/*
 * Bottom sheet subclass that returns a fixed layout resource id and sets up nothing in initViews.
 * Its only constructor is protected and passes null to the base class.
 */
package com.pelvelix.newprint.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dorvivia.common.view.dialog.BaseBottomSheetDialog;

@StabilityInferred(parameters = 0)
public final class CreateEvmeVelDialog extends BaseBottomSheetDialog {
    public static final int $stable = 8;

    protected CreateEvmeVelDialog() {
        super(null);
    }

    @Override
    public final int getLayoutId() {
        return 2131493085;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initBindingViews() {
        throw null;
    }
}
