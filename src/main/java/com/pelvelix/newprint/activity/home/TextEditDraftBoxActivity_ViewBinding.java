/*
 * Binds TextEditDraftBoxActivity's view fields and click handling to a layout. The constructor
 * finds the required views, assigns them to the activity's fields, and routes clicks on the right
 * text and the title bar to onClick through debouncing listeners. It keeps the two clickable
 * views, so unbind can clear their listeners and null every bound field.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class TextEditDraftBoxActivity_ViewBinding implements Unbinder {
    private TextEditDraftBoxActivity target;
    private View textRightView;
    private View backView;

    public TextEditDraftBoxActivity_ViewBinding(TextEditDraftBoxActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent, and uses the description string in the
        // error message.
        View view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onClick'");
        target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
        textRightView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, then
        // forwards the click to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textTitle'", TextView.class);
        target.layNoData = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'layNoData'", LinearLayout.class);
        // The title bar has no field and is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.lay_title, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TextEditDraftBoxActivity target = this.target;
        // Calling unbind a second time throws, because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.textRight = null;
        target.recyclerView = null;
        target.textTitle = null;
        target.layNoData = null;
        textRightView.setOnClickListener(null);
        textRightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
