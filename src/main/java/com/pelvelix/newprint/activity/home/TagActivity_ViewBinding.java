/*
 * Binds TagActivity's views from source. Eleven views are only assigned to fields, three get both
 * a field and a click listener, and five more get only a listener. The eight views with listeners
 * are kept in fields here so unbind can detach them. unbind clears this.target first, so a second
 * call throws, then nulls the activity's fields and removes the listeners. Every lookup is
 * required, so a missing id fails during construction.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.e.label.views.FrameTagImage;
import com.e.label.widget.ViewLabelBottom;
import com.e.label.widget.ViewLabelTop;

public class TagActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is null after unbind.
     */
    private TagActivity target;

    /**
     * The eight clickable views, held only for unbinding; view600, view601, view599 and
     * insertTextView have no matching activity field.
     */
    private View image2View;
    private View image3View;
    private View studyLayoutView;
    private View backButtonView;
    private View view600;
    private View view601;
    private View view599;
    private View insertTextView;

    public TagActivity_ViewBinding(TagActivity target, View source) {
        this.target = target;

        // These views become fields of TagActivity, with no listener attached here.
        target.imagPrint = Utils.findRequiredViewAsType(source, R.id.imag_print, "field 'imagPrint'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.frameImageTag = Utils.findRequiredViewAsType(source, R.id.frame_image_tag, "field 'frameImageTag'", FrameTagImage.class);
        target.labelMiddleLayout = Utils.findRequiredViewAsType(source, R.id.layout_label_middle, "field 'labelMiddleLayout'", FrameLayout.class);
        target.layoutFunction = Utils.findRequiredViewAsType(source, R.id.layout_function, "field 'layoutFunction'", LinearLayout.class);
        target.viewLableTop = Utils.findRequiredViewAsType(source, R.id.view_lable_top, "field 'viewLableTop'", ViewLabelTop.class);
        target.layoutTagBottom = Utils.findRequiredViewAsType(source, R.id.layout_tag_bottom, "field 'layoutTagBottom'", ViewLabelBottom.class);
        target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
        target.frameBottom = Utils.findRequiredViewAsType(source, R.id.frame_bottom, "field 'frameBottom'", RelativeLayout.class);
        target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
        // R.id.iv_donw is bound to the field ivDown, so the id and field spellings differ;
        // renaming one means checking the other.
        target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_donw, "field 'ivDown'", ImageView.class);
        View view;
        // The description strings name onViewClicked, but which activity method a click runs is
        // decided by each listener class.
        view = Utils.findRequiredView(source, R.id.image_right2, "field 'image_right2' and method 'onViewClicked'");
        target.image_right2 = Utils.castView(view, R.id.image_right2, "field 'image_right2'", ImageView.class);
        this.image2View = view;
        image2View.setOnClickListener(new TagImageRight2Listener(this, target));
        view = Utils.findRequiredView(source, R.id.image_right3, "field 'image_right3' and method 'onViewClicked'");
        target.image_right3 = Utils.castView(view, R.id.image_right3, "field 'image_right3'", ImageView.class);
        this.image3View = view;
        image3View.setOnClickListener(new TagImageRight3Listener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_label_study, "field 'layoutLabelStudy' and method 'onViewClicked'");
        target.layoutLabelStudy = Utils.castView(view, R.id.layout_label_study, "field 'layoutLabelStudy'", FrameLayout.class);
        this.studyLayoutView = view;
        studyLayoutView.setOnClickListener(new TagLabelStudyListener(this, target));
        // back, iv_up2, iv_ap and iv_donw2 get a listener but no activity field.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.backButtonView = view;
        backButtonView.setOnClickListener(new TagBackListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_up2, "method 'onViewClicked'");
        this.view600 = view;
        view600.setOnClickListener(new TagView600Listener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_ap, "method 'onViewClicked'");
        this.view601 = view;
        view601.setOnClickListener(new TagView601Listener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_donw2, "method 'onViewClicked'");
        this.view599 = view;
        view599.setOnClickListener(new TagView599Listener(this, target));
        // Unlike the others, this description names onTextInsert.
        view = Utils.findRequiredView(source, R.id.tv_text_insert, "method 'onTextInsert'");
        this.insertTextView = view;
        insertTextView.setOnClickListener(new TagTextInsertListener(this, target));
    }

    @Override
    public void unbind() {
        // The same once-only guard as the other bindings: the local copy lets the activity's
        // fields be cleared after this.target is set to null.
        TagActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imagPrint = null;
        target.textTitle = null;
        target.frameImageTag = null;
        target.labelMiddleLayout = null;
        target.layoutFunction = null;
        target.viewLableTop = null;
        target.layoutTagBottom = null;
        target.editInput = null;
        target.frameBottom = null;
        target.ivUp = null;
        target.ivDown = null;
        target.image_right2 = null;
        target.image_right3 = null;
        target.layoutLabelStudy = null;

        // All eight listeners are removed before the stored views are dropped.
        image2View.setOnClickListener(null);
        image2View = null;
        image3View.setOnClickListener(null);
        image3View = null;
        studyLayoutView.setOnClickListener(null);
        studyLayoutView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        view600.setOnClickListener(null);
        view600 = null;
        view601.setOnClickListener(null);
        view601 = null;
        view599.setOnClickListener(null);
        view599 = null;
        insertTextView.setOnClickListener(null);
        insertTextView = null;
    }
}
