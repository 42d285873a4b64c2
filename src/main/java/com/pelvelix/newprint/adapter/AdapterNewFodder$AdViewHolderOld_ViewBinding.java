/*
 * Connects an ad row holder to its pager and indicator container. The constructor looks both up by
 * id in source and stores them in the holder, and unbind releases them.
 */
package com.pelvelix.newprint.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class AdapterNewFodder$AdViewHolderOld_ViewBinding implements Unbinder {
  private AdapterNewFodder.AdViewHolderOld target;

  @UiThread
  public AdapterNewFodder$AdViewHolderOld_ViewBinding(AdapterNewFodder.AdViewHolderOld target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing from source or the view is
    // of another class.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.layout_indicator = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'layout_indicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterNewFodder.AdViewHolderOld target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.layout_indicator = null;
  }
}
