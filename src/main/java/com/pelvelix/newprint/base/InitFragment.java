/*
 * Gives fragments a shared base for a loading dialog, a permission banner, a media picker and
 * screen_view analytics, in the same way as the InitActivity helpers. The dialog is shown and
 * dismissed directly on the main thread. From any other thread the work is posted to the static
 * MAIN_HANDLER with this fragment as the token, which lets onDestroy drop this fragment's pending
 * posts and no others. onDestroyView dismisses the dialog before the view is torn down.
 */
package com.pelvelix.newprint.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.analytics.AnalyticsLogger;
import app.analytics.EventPayload;
import app.analytics.TrackEvent;
import app.common.TopBanner;
import app.dispatch.RunnableDispatcher;
import app.picker.MediaPicker;

import com.pelvelix.newprint.dialog.LoadingDialog;
import com.dorvivia.common.base.BaseFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class InitFragment
    extends BaseFragment
{
    /**
     * A single static handler shared by every fragment; each fragment tells its own posts apart by
     * using itself as the token.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public LoadingDialog loadingDialog;
    public TopBanner pageTip;
    public MediaPicker pictureSelectionModel;

    public final void dismissLoadingDialog()
    {
        // Does nothing when the fragment has no activity attached.
        if (this.activity == null) {
            return;
        }
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if (this.loadingDialog != null) {
                this.loadingDialog.dismiss();
            }
            return;
        }
        // postAtTime at the current uptime runs the task as soon as the main thread is free, while
        // still tagging it with this token so removeCallbacksAndMessages(this) can cancel it.
        MAIN_HANDLER.postAtTime(new LoadingDialogTask(this, 1), this, SystemClock.uptimeMillis());
    }

    public EventPayload getPageEvent()
    {
        return null;
    }

    public final void recordPageEvent(TrackEvent event, Bundle bundle)
    {
        if (event == null) {
            return;
        }
        AnalyticsLogger.logEvent(event.getKey(), event.getTitle(), bundle);
    }

    public final void registerPictureSelectModel()
    {
        this.pictureSelectionModel = new MediaPicker(this);
    }

    public final void showLoadingDialog()
    {
        if (this.activity == null) {
            return;
        }
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if (this.loadingDialog == null) {
                // Created lazily from the fragment's context; no message is set here, so the
                // dialog keeps the default it was built with.
                this.loadingDialog = new LoadingDialog(this.context);
            }
            this.loadingDialog.show();
            return;
        }
        MAIN_HANDLER.postAtTime(new LoadingDialogTask(this, 0), this, SystemClock.uptimeMillis());
    }

    public final void showPermissionUsageTip(int resId)
    {
        String str = getString(resId);
        String fileName = AppConstants.SP_FILENAME;
        // A new banner each call; onRequestPermissionsResult only schedules work on the latest
        // one.
        this.pageTip = new TopBanner(getActivity());
        this.pageTip.show(str);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removes this fragment's pending tasks on MAIN_HANDLER, so none of its queued dialog tasks run after destroy.
        MAIN_HANDLER.removeCallbacksAndMessages(this);
    }

    @Override
    public void onDestroyView()
    {
        dismissLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (this.pageTip != null) {
            // Scheduled before super for every permission result, 2000 ms after it arrives.
            this.pageTip.bannerView.postDelayed(new RunnableDispatcher(this.pageTip, 21), 2000L);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        EventPayload payload = getPageEvent();
        if (payload != null)
        {
            TrackEvent event = payload.event;
            String screenKey = event.getKey();
            String screenName = event.getTitle();
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(App.context);
            Class<?> pageClass = getClass();
            Bundle bundle = new Bundle();
            bundle.putString("screen_key", screenKey);
            bundle.putString("screen_name", screenName);
            bundle.putString("screen_class", pageClass.getSimpleName());
            Bundle params = payload.params;
            // params are merged last, so their keys overwrite screen_key, screen_name or
            // screen_class if they repeat them.
            if (params != null) {
                bundle.putAll(params);
            }
            analytics.logEvent("screen_view", bundle);
        }
    }

    /** The context and activity the fragment was attached with, as BaseFragment keeps them. */
    public final android.content.Context getHostContext() {
        return context;
    }

    public final androidx.fragment.app.FragmentActivity getHostActivity() {
        return activity;
    }
}
