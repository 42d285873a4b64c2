/*
 * A base for bottom-sheet dialogs built on data binding. The constructor inflates the subclass
 * layout from getLayoutId, makes it the content and applies getPeekHeight when it is above 0.
 * onCreate then runs initData, initViews and the optional callback before marking the dialog
 * created. show and dismiss act only while ActivityUtils reports the context's activity alive.
 */
package com.dorvivia.common.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorvivia.common.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class BaseBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener {
    public static final String TAG = "BaseDialog";
    public ViewDataBinding binding = null;
    public OnCreateCallback callback;

    /**
     * Called from the base constructor before subclass fields are initialized, so overrides must
     * not depend on instance state. A result of 0 or less keeps the default peek height.
     */
    public int getPeekHeight() {
        return 0;
    }

    public boolean created = false;

    @Override
    public final void dismiss() {
        // Dismisses only while showing and when ActivityUtils.isActivityAlive(getContext()) is true; otherwise only
        // logs.
        if (isShowing() && ActivityUtils.isActivityAlive(getContext())) {
            super.dismiss();
        } else {
            Log.d(TAG, "activity not alive, cannot dismiss");
        }
    }


    /**
     * Also called from the constructor before subclass fields exist, so it must return a fixed
     * layout id.
     */
    public abstract int getLayoutId();

    public BaseBottomSheetDialog(Context context) {

        super(context, R.style.CommonDialog_BottomSheet);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        setContentView(binding.getRoot());

        setCanceledOnTouchOutside(true);

        int peekHeight = getPeekHeight();
        if (peekHeight > 0) {
            // The binding root's parent is the sheet container set up by setContentView;
            // BottomSheetBehavior.from throws if that view carries no BottomSheetBehavior.
            BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
            bottomSheetBehavior.setPeekHeight(peekHeight);
        }
    }

    /** Subclasses read the inflated binding under this name. */
    public ViewDataBinding getViewBind() {
        return binding;
    }

    public void initViews() {

    }

    public void initData() {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data is loaded before views are set up, and created turns true only after the callback
        // returns.
        initData();
        initViews();

        if (this.callback != null) {
            this.callback.onCreate();
        }
        created = true;
    }

    @Override
    public void show() {
        if (ActivityUtils.isActivityAlive(getContext())) {
            super.show();
        } else {
            Log.d(TAG, "activity not alive, cannot show");
        }
    }

    /** Told once the sheet has been created. */
    public interface OnCreateCallback {
        void onCreate();
    }
}
