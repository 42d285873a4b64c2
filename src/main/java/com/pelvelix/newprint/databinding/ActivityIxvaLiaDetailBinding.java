/*
 * Exposes four views of activity_lucky_star_detail as final public fields, filled by a concrete
 * subclass: a back image, a list, a tab layout and a title. The static factories either inflate
 * that layout or attach to a root already inflated from it, and cast the result to this type.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.ConstraintTabLayout;
import com.dorvivia.common.view.StyleTextView;
import com.pelvelix.newprint.R;

public abstract class ActivityIxvaLiaDetailBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final RecyclerView detailList;
    public final ConstraintTabLayout tabLayout;
    public final StyleTextView titleText;

    /**
     * The trailing 0 registers no observable fields, so nothing in this binding reacts to data
     * changes.
     */
    public ActivityIxvaLiaDetailBinding(DataBindingComponent _bindingComponent, View _root, ImageView backImage, RecyclerView detailList, ConstraintTabLayout tabLayout, StyleTextView titleText) {
        super((Object) _bindingComponent, _root, 0);
        this.backImage = backImage;
        this.detailList = detailList;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivityIxvaLiaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // R.layout.activity_lucky_star_detail is the layout resource id. All three factories must agree on it or the cast
        // fails.
        return (ActivityIxvaLiaDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_lucky_star_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, which leaves the caller to place getRoot()
     * in a window or container.
     */
    @NonNull
    public static ActivityIxvaLiaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return (ActivityIxvaLiaDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_lucky_star_detail, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Unlike the inflate methods, this builds no new views. It reuses the given view, which must
     * be the root of activity_lucky_star_detail.
     */
    public static ActivityIxvaLiaDetailBinding bind(@NonNull View view) {
        return (ActivityIxvaLiaDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_lucky_star_detail);
    }
}
