/*
 * Abstract binding for the item_ai_assistant_record layout that exposes no view fields, so callers
 * get only the root and the base-class behaviour. Its static factories inflate the layout or bind
 * an existing view with the default component.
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

public abstract class ItemAiAssistantRecordBinding extends ViewDataBinding {
    /**
     * Here the local field count is a parameter rather than being fixed at 0.
     */
    public ItemAiAssistantRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ItemAiAssistantRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is null, attachToRoot has no effect and the row comes back detached.
        return ViewDataBinding.<ItemAiAssistantRecordBinding>inflateInternal(inflater, R.layout.item_ai_assistant_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAiAssistantRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemAiAssistantRecordBinding>inflateInternal(inflater, R.layout.item_ai_assistant_record, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAiAssistantRecordBinding bind(@NonNull View view) {
        // Casts the base-class result to this type.
        return (ItemAiAssistantRecordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_ai_assistant_record);
    }
}
