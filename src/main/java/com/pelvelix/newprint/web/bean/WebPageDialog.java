/*
 * Bottom dialog that asks whether to act on the current page or on all pages, and reports the
 * choice. initViewsOld binds the two options and the confirm button; initDataOld sets bottom
 * gravity, allows cancelling and preselects the current page. setSelect keeps the all field and
 * both check marks in step, and confirm passes all to the callback and dismisses. The callback is
 * only called from the confirm button, so closing by back or an outside touch reports nothing.
 */
package com.pelvelix.newprint.web.bean;

import android.content.Context;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.dialog.BaseDialog;

public class WebPageDialog extends BaseDialog {
    private DrawableTextView tvCurrentPage;
    private DrawableTextView tvAllPage;

    public WebPageDialog(Context context) {
        super(context);
    }

    private boolean all;

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        tvCurrentPage = findViewById(R.id.tv_current_page);
        tvCurrentPage.setOnClickListener(view -> {
            setSelect(false);
        });
        tvAllPage = findViewById(R.id.tv_all_page);
        tvAllPage.setOnClickListener(view -> {
            setSelect(true);
        });
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            if (callback != null) {
                callback.onResult(all);
            }
            dismiss();
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setSelect(false);
    }

    /**
     * Uses both text views, so it works only after initViewsOld has bound them.
     */
    public void setSelect(boolean all) {
        this.all = all;
        tvCurrentPage.setCheck(!all);
        tvAllPage.setCheck(all);
    }


    @Override
    public int setLayoutResId() {
        return R.layout.dialog_web_page;
    }

    private Callback callback;

    public interface Callback {
        void onResult(boolean all);
    }

    /**
     * With no callback set, confirm just dismisses.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
