/*
 * Holds the StickerPanelView of layout_print_temp_views_label. The bind and inflate methods pass
 * that layout id to the data binding library, which builds the concrete subclass and returns it as
 * this type.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.sticker.panel.view.StickerPanelView;
import com.pelvelix.newprint.R;

public abstract class LayoutPrintTempViewsLabelBinding extends ViewDataBinding
{

    // region Fields

    @NonNull
    public final StickerPanelView stickerPanel;

    // endregion

    // region Constructor

    public LayoutPrintTempViewsLabelBinding(DataBindingComponent component, View root, @NonNull
            StickerPanelView stickerPanel)
    {
        // A local field count of 0 means no observable fields are watched.
        super((Object) component, root, 0);
        this.stickerPanel = stickerPanel;
    }

    // endregion

    // region Methods

    public static LayoutPrintTempViewsLabelBinding bind(@NonNull View view)
    {
        // The view must be the root of layout_print_temp_views_label, because the library picks
        // the binding class by that layout id.
        return (LayoutPrintTempViewsLabelBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_print_temp_views_label);
    }

    @NonNull
    public static LayoutPrintTempViewsLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup viewGroup, boolean attachToParent)
    {
        // With attachToParent true and a non-null viewGroup, the root is added to it. Otherwise
        // viewGroup only supplies the root's layout params.
        return (LayoutPrintTempViewsLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_print_temp_views_label, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPrintTempViewsLabelBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With no parent, the root gets no layout params from its XML layout attributes.
        return (LayoutPrintTempViewsLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_print_temp_views_label, (ViewGroup) null, false, DataBindingUtil.getDefaultComponent());
    }

    // endregion

}
