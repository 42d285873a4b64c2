/*
 * Connects a picture row holder to its image and three text views. The constructor finds each one
 * by id in source and assigns it to the matching holder field, and unbind sets those fields back
 * to null so the holder stops holding the row's views.
 */
package com.pelvelix.newprint.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class AdapterNewFodder$PictureViewHolderOld_ViewBinding implements Unbinder {
  private AdapterNewFodder.PictureViewHolderOld target;

  @UiThread
  public AdapterNewFodder$PictureViewHolderOld_ViewBinding(AdapterNewFodder.PictureViewHolderOld target,
      View source) {
    this.target = target;

    // indexImage is filled from the ivInedx id. Each lookup fails, naming the quoted field, if the
    // view is missing or of another class.
    target.indexImage = Utils.findRequiredViewAsType(source, R.id.ivInedx, "field 'indexImage'", ImageView.class);
    target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tvPhotoNum, "field 'tvPhotoNum'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextView.class);
    target.tvPrintNum = Utils.findRequiredViewAsType(source, R.id.tvPrintNum, "field 'tvPrintNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterNewFodder.PictureViewHolderOld target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexImage = null;
    target.tvPhotoNum = null;
    target.tvMark = null;
    target.tvPrintNum = null;
  }
}
