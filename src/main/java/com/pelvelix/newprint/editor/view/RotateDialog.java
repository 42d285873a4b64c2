/*
 * Runs a small popup whose content area, when clicked, turns the current sticker 180 degrees
 * through ActionClickListener mode 1 and closes. Its width and height come from two dimension
 * resources. editor must be set before the click for the rotation to happen; otherwise the click
 * only closes the popup.
 */
package com.pelvelix.newprint.editor.view;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.view.View;

import app.popup.BasePopup;

import com.pelvelix.newprint.editor.CableEditorLoadCallback;

public final class RotateDialog extends BasePopup {
    public CableEditorLoadCallback editor;

    public RotateDialog(Context context) {
        super(context);
    }

    @Override // app.popup.BasePopup
    public final int getLayoutId() {
        return R.layout.dialog_rotate_window;
    }

    @Override // app.popup.BasePopup
    public final int getPopupWidth() {
        return app.generated.Sizes.dimenPx(this.context, R.dimen.dp_62);
    }

    @Override // app.popup.BasePopup
    public final void initViews(View view) {
        findViewById(R.id.llayout_content).setOnClickListener(new ActionClickListener(this, 1));
    }

    @Override // app.popup.BasePopup
    public final int getPopupHeight() {
        return app.generated.Sizes.dimenPx(this.context, R.dimen.dp_98);
    }
}
