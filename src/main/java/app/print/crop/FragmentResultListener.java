/*
 * Finishes the fragment's host activity when the result is OK; a cancelled result does nothing.
 */
package app.print.crop;

import android.content.Intent;

import com.pelvelix.newprint.shippingpdf.DrameVelFragment;

import app.result.ActivityResultListener;

/**
 * 结果回调：确定时结束 Fragment 所在的 Activity
 */
public final class FragmentResultListener implements ActivityResultListener {
    public final DrameVelFragment fragment;

    public FragmentResultListener(DrameVelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResultOK(Intent data) {
        // With no activity reference held, the OK result is ignored.
        if (fragment.activity != null) {
            fragment.activity.finish();
        }
    }

    @Override
    public void onResultCanceled(Intent data) {
        // 取消时无需处理
    }
}
