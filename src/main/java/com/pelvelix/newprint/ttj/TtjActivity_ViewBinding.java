/*
 * ButterKnife binder for TtjActivity. The constructor fills twelve view fields by id. It also
 * binds image_right2 and image_right3 both as ImageView fields and as click targets. back_button
 * and text_insert get click listeners only. Three listeners forward the clicked view to
 * onViewClicked, while text_insert goes to onTextInsert. unbind nulls all fourteen fields and
 * removes the four listeners.
 */
package com.pelvelix.newprint.ttj;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.e.label.views.FrameTagImage;
import com.e.label.widget.ViewLabelTop;
import com.e.label.widget.ViewTTJBottom;

public class TtjActivity_ViewBinding implements Unbinder {
    private TtjActivity target;
    private View imageRight2View;
    private View imageRight3View;
    private View backButtonView;
    private View textInsertView;

    /**
     * Each lookup throws if its id is missing or has the wrong type, so the layout must contain
     * all sixteen ids used here.
     */
    public TtjActivity_ViewBinding(final TtjActivity ttjActivity, View view) {
        this.target = ttjActivity;
        // FrameTagImage, ViewLabelTop and ViewTTJBottom are custom view types, so the type checks
        // for frameImageTag, viewLableTop and layoutTagBottom need those exact classes in the
        // layout.
        ttjActivity.imagPrint = Utils.findRequiredViewAsType(view, R.id.imag_print, "field 'imagPrint'", ImageView.class);
        ttjActivity.textTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'textTitle'", TextView.class);
        ttjActivity.frameImageTag = Utils.findRequiredViewAsType(view, R.id.frame_image_tag, "field 'frameImageTag'", FrameTagImage.class);
        ttjActivity.frameImageTagBG = Utils.findRequiredViewAsType(view, R.id.frame_image_tag_bg, "field 'frameImageTagBG'", FrameLayout.class);
        ttjActivity.layoutFrameOut = Utils.findRequiredViewAsType(view, R.id.layout_frame_out, "field 'layoutFrameOut'", FrameLayout.class);
        ttjActivity.layoutToPrint = Utils.findRequiredViewAsType(view, R.id.layout_to_print, "field 'layoutToPrint'", FrameLayout.class);
        ttjActivity.labelMiddleLayout = Utils.findRequiredViewAsType(view, R.id.labelMiddleLayout, "field 'labelMiddleLayout'", FrameLayout.class);
        ttjActivity.layoutFunction = Utils.findRequiredViewAsType(view, R.id.layout_function, "field 'layoutFunction'", LinearLayout.class);
        ttjActivity.viewLableTop = Utils.findRequiredViewAsType(view, R.id.view_lable_top, "field 'viewLableTop'", ViewLabelTop.class);
        ttjActivity.layoutTagBottom = Utils.findRequiredViewAsType(view, R.id.layout_tag_bottom, "field 'layoutTagBottom'", ViewTTJBottom.class);
        ttjActivity.editInput = Utils.findRequiredViewAsType(view, R.id.edit_input, "field 'editInput'", EditText.class);
        ttjActivity.frameBottom = Utils.findRequiredViewAsType(view, R.id.frame_bottom, "field 'frameBottom'", RelativeLayout.class);
        // image_right2 is both a field and a click target. findRequiredView gives the plain View
        // for the listener, and castView then checks it as an ImageView for the field.
        View imageRight2 = Utils.findRequiredView(view, R.id.image_right2, "field 'image_right2' and method 'onViewClicked'");
        ttjActivity.image_right2 = Utils.castView(imageRight2, R.id.image_right2, "field 'image_right2'", ImageView.class);
        this.imageRight2View = imageRight2;
        imageRight2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so onViewClicked can tell image_right2,
                // image_right3 and back_button apart by id.
                ttjActivity.onViewClicked(v);
            }
        });
        View imageRight3 = Utils.findRequiredView(view, R.id.image_right3, "field 'image_right3' and method 'onViewClicked'");
        ttjActivity.image_right3 = Utils.castView(imageRight3, R.id.image_right3, "field 'image_right3'", ImageView.class);
        this.imageRight3View = imageRight3;
        imageRight3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ttjActivity.onViewClicked(v);
            }
        });
        // back_button has no field in the activity, so only its listener is bound and only the
        // view reference is kept for unbind.
        View backButton = Utils.findRequiredView(view, R.id.back_button, "method 'onViewClicked'");
        this.backButtonView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ttjActivity.onViewClicked(v);
            }
        });
        // text_insert is the only view routed to onTextInsert instead of onViewClicked.
        View textInsert = Utils.findRequiredView(view, R.id.text_insert, "method 'onTextInsert'");
        this.textInsertView = textInsert;
        textInsert.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ttjActivity.onTextInsert(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Same single-use rule as the other binders, with the check inverted. A non-null target is
        // cleared and the method returns early, while a null target falls through to the throw.
        TtjActivity ttjActivity = this.target;
        if (ttjActivity != null) {
            this.target = null;
            ttjActivity.imagPrint = null;
            ttjActivity.textTitle = null;
            ttjActivity.frameImageTag = null;
            ttjActivity.frameImageTagBG = null;
            ttjActivity.layoutFrameOut = null;
            ttjActivity.layoutToPrint = null;
            ttjActivity.labelMiddleLayout = null;
            ttjActivity.layoutFunction = null;
            ttjActivity.viewLableTop = null;
            ttjActivity.layoutTagBottom = null;
            ttjActivity.editInput = null;
            ttjActivity.frameBottom = null;
            ttjActivity.image_right2 = null;
            ttjActivity.image_right3 = null;
            // Listeners are detached after the fields are nulled. The anonymous listeners capture
            // ttjActivity, so leaving them attached would keep it reachable from these views.
            this.imageRight2View.setOnClickListener(null);
            this.imageRight2View = null;
            this.imageRight3View.setOnClickListener(null);
            this.imageRight3View = null;
            this.backButtonView.setOnClickListener(null);
            this.backButtonView = null;
            this.textInsertView.setOnClickListener(null);
            this.textInsertView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
