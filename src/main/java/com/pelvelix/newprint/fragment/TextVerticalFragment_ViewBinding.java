/*
 * Binds a TextVerticalFragment's layout views to its fields and attaches click listeners to three
 * frames. The constructor looks up each id in source through c_2 and assigns the result to target.
 * unbind reverses this one time: it nulls the target's fields and removes the listeners. A second
 * unbind call throws.
 */
package com.pelvelix.newprint.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.views.EditTextWithScrollView;
import com.pelvelix.newprint.widget.ViewFontSetTextNormal;
import com.e.label.widget.VerticalTextView;

public class TextVerticalFragment_ViewBinding implements Unbinder {
  private TextVerticalFragment target;

  /**
   * These three fields hold the frames that were given listeners. unbind uses them to remove the
   * listeners, because the target keeps no field for two of these frames.
   */
  private View flSetStyleView;

  private View firstClickView;

  private View secondClickView;

  public TextVerticalFragment_ViewBinding(final TextVerticalFragment target, View source) {
    this.target = target;

    View view;
    target.text_title = c_2.b(source, R.id.textTitle, "field 'text_title'", TextView.class);
    target.editContent = c_2.b(source, R.id.edit_content, "field 'editContent'", EditTextWithScrollView.class);
    target.ivSetStyle = c_2.b(source, R.id.iv_set_style, "field 'ivSetStyle'", ImageView.class);
    target.ivSetItalic = c_2.b(source, R.id.iv_set_italic, "field 'ivSetItalic'", ImageView.class);
    target.ivShowKeyboard = c_2.b(source, R.id.iv_show_keyboard, "field 'ivShowKeyboard'", ImageView.class);
    target.viewFontSet = c_2.b(source, R.id.view_font_set, "field 'viewFontSet'", ViewFontSetTextNormal.class);
    target.vtvText = c_2.b(source, R.id.vtv_text, "field 'vtvText'", VerticalTextView.class);
    target.hsText = c_2.b(source, R.id.hs_text, "field 'hsText'", HorizontalScrollView.class);
    // The fl_set_style view is looked up once and reused for the typed field. The field and the
    // click listener therefore always refer to the same view instance.
    view = c_2.a(source, R.id.fl_set_style, "field 'flSetStyle' and method 'onViewClicked'");
    target.flSetStyle = c_2.a(view, R.id.fl_set_style, "field 'flSetStyle'", FrameLayout.class);
    flSetStyleView = view;
    view.setOnClickListener(new FlSetStyleClickListener(this, target));
    // fl_set_italic and fl_show_keyboard only get listeners and have no field on target. Only this
    // binding keeps references to them.
    view = c_2.a(source, R.id.fl_set_italic, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new FirstViewClickListener(this, target));
    view = c_2.a(source, R.id.fl_show_keyboard, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new SecondViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    TextVerticalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched. A later unbind then hits the null check and
    // throws, so the teardown runs at most once.
    this.target = null;

    target.text_title = null;
    target.editContent = null;
    target.ivSetStyle = null;
    target.ivSetItalic = null;
    target.ivShowKeyboard = null;
    target.viewFontSet = null;
    target.vtvText = null;
    target.hsText = null;
    target.flSetStyle = null;

    // The listeners are removed before the references are dropped. Otherwise the frames would
    // still hold listeners that point back at this binding and the fragment.
    flSetStyleView.setOnClickListener(null);
    flSetStyleView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
