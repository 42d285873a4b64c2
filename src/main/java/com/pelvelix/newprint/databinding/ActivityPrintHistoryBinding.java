/*
 * Declares the typed view holder for the print history screen: five non-null view fields plus
 * inflate and bind factories that resolve R.layout.activity_print_history through the default data
 * binding component. The factories return the concrete subclass the mapper builds,
 * ActivityPrintHistoryBindingImpl, whose create supplies the five views.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvelix.newprint.R;

public abstract class ActivityPrintHistoryBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final View emptyView;

  public ActivityPrintHistoryBinding(DataBindingComponent _bindingComponent,
      View _root, View backgroundView,
      EditText searchEdit, ImageView clearImage,
      RecyclerView historyList, View emptyView) {
    // The 0 is the count of observed local fields; this layout observes none, so onFieldChange in
    // the subclass has nothing to route.
    super((Object) _bindingComponent, _root, 0);
    this.backgroundView = backgroundView;
    this.searchEdit = searchEdit;
    this.clearImage = clearImage;
    this.historyList = historyList;
    this.emptyView = emptyView;
  }

  /**
   * The parent is used for layout params; attachToRoot decides whether the inflated tree is added
   * to it.
   */
  @NonNull
  public static ActivityPrintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityPrintHistoryBinding>inflateInternal(inflater, R.layout.activity_print_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrintHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityPrintHistoryBinding>inflateInternal(inflater, R.layout.activity_print_history, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_print_history layout, since the result is cast to
   * this type.
   */
  public static ActivityPrintHistoryBinding bind(@NonNull View view) {
    return (ActivityPrintHistoryBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_print_history);
  }
}
