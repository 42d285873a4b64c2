/*
 * Connects BannerEditActivity to its layout. The constructor fills eleven of the activity's view
 * fields from source and puts click listeners on six views, whose ids match the six cases of
 * onViewClicked. Each listener-bearing view is also kept in a private field, so unbind can detach
 * the listeners after nulling the activity's fields. unbind works only once, and after it the
 * activity's view fields are null.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.widget.ViewFontSet;

public class BannerEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there first, so it doubles as the bound flag.
   */
  private BannerEditActivity target;

  private View viewImageRight;

  private View viewSetStyle;

  private View viewImageLeft;

  private View viewSetItalic;

  private View viewSetHorizotal;

  private View viewSetVertial;

  public BannerEditActivity_ViewBinding(final BannerEditActivity target, View source) {
    this.target = target;

    View view;
    // The field textTitle is bound to the id text_title; field names and ids need not match.
    target.textTitle = Utils.b(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.layoutContent = Utils.b(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.edit_text = Utils.b(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    target.tvTextLength = Utils.b(source, R.id.tvTextLength, "field 'tvTextLength'", TextView.class);
    target.ivSetStyle = Utils.b(source, R.id.ivSetStyle, "field 'ivSetStyle'", ImageView.class);
    target.ivSetItalic = Utils.b(source, R.id.ivSetItalic, "field 'ivSetItalic'", ImageView.class);
    target.ivSetHorizotal = Utils.b(source, R.id.ivSetHorizotal, "field 'ivSetHorizotal'", ImageView.class);
    target.ivsetVertial = Utils.b(source, R.id.ivsetVertial, "field 'ivsetVertial'", ImageView.class);
    // findRequiredView raises an error quoting this description if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.image_right, "field 'image_right' and method 'onViewClicked'");
    target.image_right = Utils.a(view, R.id.image_right, "field 'image_right'", ImageView.class);
    viewImageRight = view;
    view.setOnClickListener(new BannerRightClickListener(this, target));
    target.viewFontSet = Utils.b(source, R.id.viewFontSet, "field 'viewFontSet'", ViewFontSet.class);
    // laySetStyle is both stored in a field and given a listener, while the other setting rows get
    // only a listener.
    view = Utils.findRequiredView(source, R.id.laySetStyle, "field 'laySetStyle' and method 'onViewClicked'");
    target.laySetStyle = Utils.a(view, R.id.laySetStyle, "field 'laySetStyle'", FrameLayout.class);
    viewSetStyle = view;
    view.setOnClickListener(new BannerStyleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.image_left, "method 'onViewClicked'");
    viewImageLeft = view;
    view.setOnClickListener(new BannerLeftClickListener(this, target));
    // No field exists for laySetItalic, laySetHorizotal or laySetVertial; these rows are looked up
    // only so that listeners can be attached.
    view = Utils.findRequiredView(source, R.id.laySetItalic, "method 'onViewClicked'");
    viewSetItalic = view;
    view.setOnClickListener(new BannerItalicClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.laySetHorizotal, "method 'onViewClicked'");
    viewSetHorizotal = view;
    view.setOnClickListener(new BannerHorizontalClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.laySetVertial, "method 'onViewClicked'");
    viewSetVertial = view;
    view.setOnClickListener(new BannerVerticalClickListener(this, target));
  }

  @Override
  public void unbind() {
    BannerEditActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.layoutContent = null;
    target.edit_text = null;
    target.tvTextLength = null;
    target.ivSetStyle = null;
    target.ivSetItalic = null;
    target.ivSetHorizotal = null;
    target.ivsetVertial = null;
    target.image_right = null;
    target.viewFontSet = null;
    target.laySetStyle = null;

    // Listeners are detached through the stored views, not through the activity's fields, which
    // were nulled just above.
    viewImageRight.setOnClickListener(null);
    viewImageRight = null;
    viewSetStyle.setOnClickListener(null);
    viewSetStyle = null;
    viewImageLeft.setOnClickListener(null);
    viewImageLeft = null;
    viewSetItalic.setOnClickListener(null);
    viewSetItalic = null;
    viewSetHorizotal.setOnClickListener(null);
    viewSetHorizotal = null;
    viewSetVertial.setOnClickListener(null);
    viewSetVertial = null;
  }
}
