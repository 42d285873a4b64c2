/*
 * Sends clicks in a ConnectHintDialog to one of its two optional no-argument callbacks. Action 0
 * runs the title-holder callback, and every other action runs the message-holder callback. The
 * dialog is dismissed first in both cases, so a null callback simply leaves it closed.
 */
package com.pelvelix.newprint.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ConnectHintDialog dialog;

    public ActionDialogClickListener(ConnectHintDialog connectHintDialog, int action) {
        this.action = action;
        this.dialog = connectHintDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ConnectHintDialog connectHintDialog = this.dialog;
                connectHintDialog.dismiss();
                // Function0 is Kotlin's no-argument function type. invoke() runs it, and its
                // return value is ignored here.
                Function0 function0 = connectHintDialog.getHintTitleHolder();
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                ConnectHintDialog connectHintDialog2 = this.dialog;
                connectHintDialog2.dismiss();
                Function0 function02 = connectHintDialog2.getHintMessageHolder();
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
        }
    }
}
