/*
 * Declares the typed view fields for the network-configuration start screen and the static entry
 * points that produce the binding. The two inflate overloads create the view tree from the layout,
 * while bind attaches to a tree that is already inflated; all three go through the default
 * DataBindingComponent. The base ViewDataBinding picks the concrete subclass for the layout, so
 * the casts hold only while that layout resolves to this type.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class ActivityConfigureNetworkStartBinding extends ViewDataBinding {

  public ActivityConfigureNetworkStartBinding(DataBindingComponent _bindingComponent, View _root, final ImageView firstIcon,
      final ImageView secondIcon, final ImageView thirdIcon, final ProgressBar firstProgress,
      final ProgressBar secondProgress, final ProgressBar thirdProgress, final ProgressBar fourthProgress,
      final TextView firstLabel, final TextView secondLabel, final TextView thirdLabel) {
    // The trailing 0 is the number of observable local fields the base class tracks; none are
    // observed here.
    super((Object) _bindingComponent, _root, 0);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.thirdProgress = thirdProgress;
    this.fourthProgress = fourthProgress;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }
  public final ImageView firstIcon;
  public final ImageView secondIcon;
  public final ImageView thirdIcon;

  public final ProgressBar firstProgress;
  public final ProgressBar secondProgress;
  public final ProgressBar thirdProgress;
  public final ProgressBar fourthProgress;

  public final TextView firstLabel;
  public final TextView secondLabel;
  public final TextView thirdLabel;

  @NonNull
  public static ActivityConfigureNetworkStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root argument only supplies layout params unless attachToRoot is true; in that case the
    // new tree is also added to root.
    return (ActivityConfigureNetworkStartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_configure_network_start, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfigureNetworkStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument overload with no parent and no attaching, so the caller must
    // place the returned root view itself.
    return (ActivityConfigureNetworkStartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_configure_network_start, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from the activity_configure_network_start layout, or the cast cannot yield
   * this type.
   */
  public static ActivityConfigureNetworkStartBinding bind(@NonNull View view) {
    return (ActivityConfigureNetworkStartBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_configure_network_start);
  }
}
