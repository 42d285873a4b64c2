/*
 * Binds PrinterOperateTipsActivity: the constructor finds the title text and the back view and
 * attaches a listener to the back view; unbind clears both once and throws if called again.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class PrinterOperateTipsActivity_ViewBinding implements Unbinder {
    private PrinterOperateTipsActivity target;

    private View backView;

    public PrinterOperateTipsActivity_ViewBinding(PrinterOperateTipsActivity target, View source) {
        this.target = target;

        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        View view;
        // back has no field in the activity, so the reference is kept here only for detaching its
        // listener in unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.backView = view;
        backView.setOnClickListener(new PrinterOperateTipsBackListener(this, target));
    }

    @Override
    public void unbind() {
        PrinterOperateTipsActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textTitle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
