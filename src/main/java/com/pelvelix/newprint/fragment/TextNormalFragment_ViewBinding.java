/*
 * Binds TextNormalFragment's six view fields and flSetStyle from the given root. Clicks on
 * fl_set_style, fl_set_italic and fl_show_keyboard go to onViewClicked, which tells them apart by
 * the clicked view's id. Each clickable view is kept in its own field so unbind can remove its
 * listener.
 */
package com.pelvelix.newprint.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.views.EditTextWithScrollView;
import com.pelvelix.newprint.widget.ViewFontSetTextNormal;

public class TextNormalFragment_ViewBinding implements Unbinder {
    private TextNormalFragment target;

    private View setStyleView;
    private View setItalicView;
    private View showKeyboardView;

    public TextNormalFragment_ViewBinding(final TextNormalFragment target, View source) {
        this.target = target;

        View view;
        target.text_title = Utils.b(source, R.id.text_title, "field 'text_title'", TextView.class);
        target.editContent = Utils.b(source, R.id.editContent, "field 'editContent'", EditTextWithScrollView.class);
        target.ivSetStyle = Utils.b(source, R.id.iv_set_style, "field 'ivSetStyle'", ImageView.class);
        target.ivSetItalic = Utils.b(source, R.id.iv_set_italic, "field 'ivSetItalic'", ImageView.class);
        target.ivShowKeyboard = Utils.b(source, R.id.iv_show_keyboard, "field 'ivShowKeyboard'", ImageView.class);
        target.viewFontSet = Utils.b(source, R.id.viewFontSet, "field 'viewFontSet'", ViewFontSetTextNormal.class);
        // fl_set_style serves as both a field and a click target, so it is found once with
        // findRequiredView and then passed to Utils.a for the field.
        view = Utils.findRequiredView(source, R.id.fl_set_style, "field 'flSetStyle' and method 'onViewClicked'");
        target.flSetStyle = Utils.a(view, R.id.fl_set_style, "field 'flSetStyle'", FrameLayout.class);
        setStyleView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // fl_set_italic and fl_show_keyboard have no field on the target; only their listeners are
        // set.
        view = Utils.findRequiredView(source, R.id.fl_set_italic, "method 'onViewClicked'");
        setItalicView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_show_keyboard, "method 'onViewClicked'");
        showKeyboardView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws because target is nulled on the first. All seven target fields are set
     * to null and the three listeners removed, so onViewClicked can no longer be reached through
     * these views.
     */
    @Override
    public void unbind() {
        TextNormalFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.text_title = null;
        target.editContent = null;
        target.ivSetStyle = null;
        target.ivSetItalic = null;
        target.ivShowKeyboard = null;
        target.viewFontSet = null;
        target.flSetStyle = null;

        setStyleView.setOnClickListener(null);
        setStyleView = null;
        setItalicView.setOnClickListener(null);
        setItalicView = null;
        showKeyboardView.setOnClickListener(null);
        showKeyboardView = null;
    }
}
