/*
 * Binds DocumentPrintActivity's layout by resource id: the title, the four tab labels and their
 * indicator views, the no-data layout and the list. It wires the back button to onViewClicked and
 * the four tab buttons to onViewClicked2. Each required lookup fails with its quoted description
 * if the view is missing or has another type. The clickable views are kept so that unbind can
 * detach their listeners and drop every field reference, which it may do only once.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DocumentPrintActivity_ViewBinding implements Unbinder {
  
  private DocumentPrintActivity target;
  /**
   * The id names beside these fields are the cases in onViewClicked2 and onViewClicked that each
   * view is expected to match.
   */
  private View allTabView;    // btn_all
  private View pdfTabView;    // btn_pdf
  private View textTabView;   // btn_text
  private View wordTabView;   // btn_word
  private View backView;      // iv_back
  
  public DocumentPrintActivity_ViewBinding(DocumentPrintActivity target, View source) {
    this.target = target;
    // Typed lookups fill the label, layout and list fields. The indicator views use plain
    // findRequiredView, since the activity only changes their backgrounds.
    target.textTitle = Utils.findRequiredViewAsType(source, 2131363226, "field 'textTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, 2131363282, "field 'tvContent'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, 2131363273, "field 'tvAll'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, 2131363353, "field 'tvWord'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, 2131363339, "field 'tvText'", TextView.class);
    target.tvPdf = Utils.findRequiredViewAsType(source, 2131363316, "field 'tvPdf'", TextView.class);
    target.layNoData = Utils.findRequiredViewAsType(source, 2131362604, "field 'layNoData'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, 2131362994, "field 'recycler'", RecyclerView.class);
    target.viewAll = Utils.findRequiredView(source, 2131363436, "field 'viewAll'");
    target.viewWord = Utils.findRequiredView(source, 2131363449, "field 'viewWord'");
    target.viewPdf = Utils.findRequiredView(source, 2131363444, "field 'viewPdf'");
    target.viewText = Utils.findRequiredView(source, 2131363446, "field 'viewText'");
    // The back view has no field. onViewClicked finishes only when the clicked id is iv_back, so
    // this view's id must be that one.
    View view = Utils.findRequiredView(source, 2131362355, "method 'onViewClicked'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    // All four tab buttons share onViewClicked2, which tells them apart by view id.
    view = Utils.findRequiredView(source, 2131362635, "method 'onViewClicked2'");
    this.allTabView = view;
    // Debouncing drops a second tap that arrives before the next frame, so a quick double tap
    // restyles and filters only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked2(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362753, "method 'onViewClicked2'");
    this.wordTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked2(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362716, "method 'onViewClicked2'");
    this.pdfTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked2(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362744, "method 'onViewClicked2'");
    this.textTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked2(clickedView);
      }
    });
  }
  
  /**
   * target is cleared first, so a second call finds it null and throws.
   */
  @Override
  public void unbind() {
    DocumentPrintActivity documentPrintActivity = this.target;
    if (documentPrintActivity != null) {
      this.target = null;
      documentPrintActivity.textTitle = null;
      documentPrintActivity.tvContent = null;
      documentPrintActivity.tvAll = null;
      documentPrintActivity.tvWord = null;
      documentPrintActivity.tvText = null;
      documentPrintActivity.tvPdf = null;
      documentPrintActivity.layNoData = null;
      documentPrintActivity.recycler = null;
      documentPrintActivity.viewAll = null;
      documentPrintActivity.viewWord = null;
      documentPrintActivity.viewPdf = null;
      documentPrintActivity.viewText = null;
      // Removing the listeners releases the activity, which they reference through target.
      this.backView.setOnClickListener(null);
      this.backView = null;
      this.allTabView.setOnClickListener(null);
      this.allTabView = null;
      this.wordTabView.setOnClickListener(null);
      this.wordTabView = null;
      this.pdfTabView.setOnClickListener(null);
      this.pdfTabView = null;
      this.textTabView.setOnClickListener(null);
      this.textTabView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
