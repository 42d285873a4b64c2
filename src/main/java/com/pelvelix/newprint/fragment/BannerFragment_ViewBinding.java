/*
 * Binds BannerFragment's seven view fields to views found by id under the given root, and clears
 * them again on unbind. findRequiredViewAsType fails when a view is missing or has the wrong type,
 * so the layout ids and the field types must match. Unbinding works once; a second call throws
 * IllegalStateException.
 */
package com.pelvelix.newprint.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.e.label.widget.ViewLabelTop;

public class BannerFragment_ViewBinding implements Unbinder {
    private BannerFragment target;

    public BannerFragment_ViewBinding(BannerFragment target, View source) {
        this.target = target;

        target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
        target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
        target.tvTextLength = Utils.findRequiredViewAsType(source, R.id.tv_text_length, "field 'tvTextLength'", TextView.class);
        target.labelMiddleLayout = Utils.findRequiredViewAsType(source, R.id.labelMiddleLayout, "field 'labelMiddleLayout'", FrameLayout.class);
        target.layoutFunction = Utils.findRequiredViewAsType(source, R.id.layout_function, "field 'layoutFunction'", LinearLayout.class);
        target.viewLableTop = Utils.findRequiredViewAsType(source, R.id.viewLableTop, "field 'viewLableTop'", ViewLabelTop.class);
    }

    @Override
    public void unbind() {
        BannerFragment target = this.target;
        // Setting target to null right after the check is what makes a repeated unbind throw
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_title = null;
        target.layoutContent = null;
        target.edit_text = null;
        target.tvTextLength = null;
        target.labelMiddleLayout = null;
        target.layoutFunction = null;
        target.viewLableTop = null;
    }
}
