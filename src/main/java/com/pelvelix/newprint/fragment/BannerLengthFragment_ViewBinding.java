/*
 * Binds eight view fields of BannerLengthFragment by id and attaches a
 * BannerLengthInsertClickListener, built from this binding and the target, to tv_insert. The
 * tv_insert view is kept so unbind can detach its listener. Unbind clears the fields and the
 * listener once; a second call throws IllegalStateException.
 */
package com.pelvelix.newprint.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.e.label.widget.ViewLabelTop;

public class BannerLengthFragment_ViewBinding implements Unbinder {
    private BannerLengthFragment target;

    /**
     * Kept only so unbind can remove the listener from the tv_insert view.
     */
    private View insertButton;

    public BannerLengthFragment_ViewBinding(BannerLengthFragment target, View source) {
        this.target = target;

        target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.llContentList = Utils.findRequiredViewAsType(source, R.id.ll_content_list, "field 'llContentList'", LinearLayout.class);
        target.labelMiddleLayout = Utils.findRequiredViewAsType(source, R.id.labelMiddleLayout, "field 'labelMiddleLayout'", FrameLayout.class);
        target.layoutFunction = Utils.findRequiredViewAsType(source, R.id.layout_function, "field 'layoutFunction'", LinearLayout.class);
        target.viewLableTop = Utils.findRequiredViewAsType(source, R.id.viewLableTop, "field 'viewLableTop'", ViewLabelTop.class);
        // The field names differ from the ids: qrInputBottom comes from layout_insert and
        // editInput from qr_input_bottom_edittext.
        target.qrInputBottom = Utils.findRequiredViewAsType(source, R.id.layout_insert, "field 'qrInputBottom'", RelativeLayout.class);
        target.editInput = Utils.findRequiredViewAsType(source, R.id.qr_input_bottom_edittext, "field 'editInput'", EditText.class);
        View view;
        // findRequiredView throws when tv_insert is missing, and the description string goes into
        // that error.
        view = Utils.findRequiredView(source, R.id.tv_insert, "method 'onInsert'");
        insertButton = view;
        view.setOnClickListener(new BannerLengthInsertClickListener(this, target));
    }

    @Override
    public void unbind() {
        BannerLengthFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_title = null;
        target.scrollView = null;
        target.llContentList = null;
        target.labelMiddleLayout = null;
        target.layoutFunction = null;
        target.viewLableTop = null;
        target.qrInputBottom = null;
        target.editInput = null;

        // Removing the listener drops its references to this binding and the fragment before the
        // view reference is cleared.
        insertButton.setOnClickListener(null);
        insertButton = null;
    }
}
