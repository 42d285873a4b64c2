/*
 * Generic dialog whose layout id and view setup come from the caller through chained setters, so
 * one class serves many layouts. convertView hands the holder to the listener, and both dismiss
 * and cancel notify the dismiss listener before closing.
 */
package com.pelvelix.newprint.activity.parent.dialog;

import android.content.DialogInterface;

/**
 * 创建对话框的父容器
 */
public class BaseDialog extends ParentNiceDialog {

    private ViewConvertListener convertListener;
    private ViewHolder viewHolder;

    public static BaseDialog newInstance() {
        return new BaseDialog();
    }

    @Override
    public int intLayoutId() {
        // Returns the inherited layoutId that setLayoutId stores.
        return layoutId;
    }

    @Override
    public void dismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.onCancel(dialog);
    }

    @Override
    public void convertView(ViewHolder holder, ParentNiceDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
            // The holder is kept only when a listener is set; without one it stays null.
            viewHolder = holder;
        }
    }

    public BaseDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public BaseDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    //dismiss的监听
    private DismissListener dismissListener;

    public interface DismissListener {
        void onDismiss();
    }
}
