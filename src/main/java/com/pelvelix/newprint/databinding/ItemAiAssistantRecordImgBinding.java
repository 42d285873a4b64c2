/*
 * Abstract binding for the item_ai_assistant_record_img layout, with no view fields of its own and
 * static factories that inflate the layout or wrap an already inflated view using the default
 * binding component.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class ItemAiAssistantRecordImgBinding extends ViewDataBinding {
    /**
     * The subclass decides how many observable local fields the base class tracks; the subclass
     * shown passes 0.
     */
    public ItemAiAssistantRecordImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ItemAiAssistantRecordImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation and binding creation happen in one base-class call keyed by the layout id.
        return ViewDataBinding.<ItemAiAssistantRecordImgBinding>inflateInternal(inflater, R.layout.item_ai_assistant_record_img, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAiAssistantRecordImgBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemAiAssistantRecordImgBinding>inflateInternal(inflater, R.layout.item_ai_assistant_record_img, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAiAssistantRecordImgBinding bind(@NonNull View view) {
        // For a view inflated elsewhere: the base class reads its tag to choose the binding type,
        // and then this cast narrows it.
        return (ItemAiAssistantRecordImgBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_ai_assistant_record_img);
    }
}
