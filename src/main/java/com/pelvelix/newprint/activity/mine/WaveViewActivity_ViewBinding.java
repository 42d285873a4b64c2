/*
 * Binds WaveViewActivity's title text and WaveView by id and makes the back button clickable
 * through WaveViewBackClickListener. unbind nulls both fields, detaches the listener and throws if
 * the bindings were already cleared.
 */
package com.pelvelix.newprint.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.views.WaveView;

public class WaveViewActivity_ViewBinding implements Unbinder {
  private WaveViewActivity target;

  private View backView;

  public WaveViewActivity_ViewBinding(final WaveViewActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // The coil_wave id must resolve to a WaveView, or findRequiredViewAsType throws.
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.coil_wave, "field 'mWaveView'", WaveView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new WaveViewBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    WaveViewActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textTitle = null;
    target.mWaveView = null;

    // The listener is removed before the reference is dropped, so the button no longer holds an
    // object built with the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
