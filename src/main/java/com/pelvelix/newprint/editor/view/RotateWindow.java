/*
 * A small popup whose whole content area works as one button: a tap reports a fixed rotation of
 * 180 to the registered callback, if there is one, and then closes the popup. Its size comes from
 * two dimension resources.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.view.View;

import com.dorvivia.common.R;
import com.dorvivia.common.util.DimensionUtil;
import com.dorvivia.common.view.dialog.BasePopupWindow;

public class RotateWindow extends BasePopupWindow {

    private Callback callback;

    public RotateWindow(Context context) {
        super(context);
    }

    @Override
    protected int initWidth() {
        return DimensionUtil.getDimension(getContext(), R.dimen.dp_98);
    }

    @Override
    protected int initHeight() {
        return DimensionUtil.getDimension(getContext(), R.dimen.dp_62);
    }

    @Override
    protected void initView(View mContentView) {
        super.initView(mContentView);

        // The callback field is read when the tap happens, so a callback set after initView still
        // receives it.
        findViewById(com.pelvelix.newprint.R.id.llayout_content).setOnClickListener(v -> {
            if (callback != null) {
                callback.onRotate(180);
            }
            dismiss();
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return com.pelvelix.newprint.R.layout.dialog_rotate_window;
    }

    public interface Callback {
        void onRotate(int rotate);
    }
}
