/*
 * Looks up the view with id photo_view under the source root as a PhotoView, stores it in
 * PDFDetailFragment's photoView, and sets that field to null on unbind.
 */
package com.pelvelix.newprint.fragment.templet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.github.chrisbanes.photoview.PhotoView;

public class PDFDetailFragment_ViewBinding implements Unbinder {
  private PDFDetailFragment target;

  public PDFDetailFragment_ViewBinding(PDFDetailFragment target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PDFDetailFragment target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
