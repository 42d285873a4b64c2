/*
 * Holds typed references to 51 views of the tattoo_activity_ai_image layout and provides static
 * factories that inflate or bind it. The constructor fills every field once, and all fields are
 * final. A concrete subclass must find each view and pass it in exactly the parameter order
 * declared here. All three factories use the default binding component and the same layout id, and
 * they cast the result to this type.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.graffiti.GraffitiView;
import com.pelvelix.newprint.R;

/**
 * Abstract because it only stores views; a subclass supplies the view lookup and the binding
 * methods that ViewDataBinding requires.
 */
public abstract class TattooActivityAiImageBinding extends ViewDataBinding {
    /**
     * The fields are public and final, so callers read them directly and each refers to the same
     * inflated view for the whole life of the binding.
     */
    public final View dividerFirst;
    public final View dividerSecond;
    public final View dividerThird;
    public final View dividerFourth;
    public final ConstraintLayout layoutFirst;
    public final ConstraintLayout layoutSecond;
    public final ConstraintLayout layoutThird;
    public final ConstraintLayout layoutFourth;
    public final ConstraintLayout layoutFifth;
    public final EditText inputFirst;
    public final EditText inputSecond;
    /**
     * Typed as GraffitiView, so callers can use its own methods without casting.
     */
    public final GraffitiView viewGraffiti;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final View markerFirst;
    public final View markerSecond;
    public final View markerThird;
    public final RecyclerView recyclerListFirst;
    public final RecyclerView recyclerListSecond;
    public final DrawableTextView textButtonFirst;
    public final TextView textFirst;
    public final DrawableTextView textButtonSecond;
    public final DrawableTextView textButtonThird;
    public final DrawableTextView textButtonFourth;
    public final DrawableTextView textButtonFifth;
    public final DrawableTextView textButtonSixth;
    /**
     * The labels are typed as StyleTextView, while the buttons are DrawableTextView and two plain
     * TextViews sit between them. A subclass passing a view of another type fails on its own cast,
     * not here.
     */
    public final StyleTextView labelFirst;
    public final TextView textSecond;
    public final DrawableTextView textButtonSeventh;
    public final StyleTextView labelSecond;
    public final DrawableTextView textButtonEighth;
    public final StyleTextView labelThird;
    public final StyleTextView labelFourth;
    public final DrawableTextView textButtonNinth;
    public final DrawableTextView textButtonTenth;
    public final StyleTextView labelFifth;
    public final DrawableTextView textButtonEleventh;
    public final View spacerFirst;
    public final View spacerSecond;
    public final View spacerThird;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;
    public final ImageView iconFifth;
    public final ImageView iconSixth;
    public final View lineFirst;
    public final View lineSecond;
    public final View lineThird;
    /**
     * The parameter order is the contract with the subclass. Many neighbouring parameters share a
     * type, such as the first four Views or the eleven DrawableTextViews, so passing two of them
     * in the wrong order compiles and silently swaps the fields.
     */
    public TattooActivityAiImageBinding(DataBindingComponent component, View view,
        View dividerFirst, View dividerSecond, View dividerThird, View dividerFourth,
        ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, ConstraintLayout layoutThird,
        ConstraintLayout layoutFourth, ConstraintLayout layoutFifth, EditText inputFirst,
        EditText inputSecond, GraffitiView viewGraffiti, ImageView imageFirst, ImageView imageSecond,
        ImageView imageThird, ImageView imageFourth, View markerFirst, View markerSecond,
        View markerThird, RecyclerView recyclerListFirst, RecyclerView recyclerListSecond,
        DrawableTextView textButtonFirst, TextView textFirst, DrawableTextView textButtonSecond,
        DrawableTextView textButtonThird, DrawableTextView textButtonFourth,
        DrawableTextView textButtonFifth, DrawableTextView textButtonSixth, StyleTextView labelFirst,
        TextView textSecond, DrawableTextView textButtonSeventh, StyleTextView labelSecond,
        DrawableTextView textButtonEighth, StyleTextView labelThird, StyleTextView labelFourth,
        DrawableTextView textButtonNinth, DrawableTextView textButtonTenth, StyleTextView labelFifth,
        DrawableTextView textButtonEleventh, View spacerFirst, View spacerSecond, View spacerThird,
        ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth,
        ImageView iconFifth, ImageView iconSixth, View lineFirst, View lineSecond, View lineThird) {
        // The final 0 tells the base class there are no observable fields to watch.
        super((Object) component, view, 0);
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.viewGraffiti = viewGraffiti;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.markerFirst = markerFirst;
        this.markerSecond = markerSecond;
        this.markerThird = markerThird;
        this.recyclerListFirst = recyclerListFirst;
        this.recyclerListSecond = recyclerListSecond;
        this.textButtonFirst = textButtonFirst;
        this.textFirst = textFirst;
        this.textButtonSecond = textButtonSecond;
        this.textButtonThird = textButtonThird;
        this.textButtonFourth = textButtonFourth;
        this.textButtonFifth = textButtonFifth;
        this.textButtonSixth = textButtonSixth;
        this.labelFirst = labelFirst;
        this.textSecond = textSecond;
        this.textButtonSeventh = textButtonSeventh;
        this.labelSecond = labelSecond;
        this.textButtonEighth = textButtonEighth;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.textButtonNinth = textButtonNinth;
        this.textButtonTenth = textButtonTenth;
        this.labelFifth = labelFifth;
        this.textButtonEleventh = textButtonEleventh;
        this.spacerFirst = spacerFirst;
        this.spacerSecond = spacerSecond;
        this.spacerThird = spacerThird;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.lineFirst = lineFirst;
        this.lineSecond = lineSecond;
        this.lineThird = lineThird;
    }
    @NonNull
    public static TattooActivityAiImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller must add the binding's root view to
        // a hierarchy itself.
        return (TattooActivityAiImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_activity_ai_image, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TattooActivityAiImageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, the inflated root gets layout parameters from it; the root is added to
        // the parent only when attachToRoot is true.
        return (TattooActivityAiImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_activity_ai_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TattooActivityAiImageBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout; the layout id tells the binding library
        // which binding class to build for it.
        return (TattooActivityAiImageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tattoo_activity_ai_image);
    }
}
