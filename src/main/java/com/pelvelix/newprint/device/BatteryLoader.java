/*
 * Polls the connected printer's battery level on a timer and passes each reading to a registered
 * callback. start() builds a Timer whose task calls loadBattery after one second and then every 25
 * seconds, replacing any earlier timer; stop() cancels it. Each tick does nothing when the printer
 * manager reports no connection or when isLoading is false. The lifecycle-aware constructors set
 * that flag true on ON_RESUME and false on ON_PAUSE. A successful query result is forwarded to the
 * callback only if one has been set.
 */
package com.pelvelix.newprint.device;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.permission.PrinterManager;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.dorvivia.common.base.BaseFragment;
import com.evrivia.sdk_new.callback.ResultCallback;

import java.util.Timer;
import java.util.TimerTask;

public class BatteryLoader {
    public static final String TAG = "BatteryLoader";
    /**
     * Polling interval in milliseconds: 25 * 1000 = 25000, passed as the Timer period.
     */
    private long mPeriod = 25*1000;
    private Timer mLoadTimer = null;
    private OnBatteryCallback mBatteryCallback = null;

    /**
     * Written by the lifecycle observer and read on the Timer's own thread, hence volatile; it
     * starts true, so a loader built with the no-argument constructor polls whenever connected.
     */
    private volatile boolean isLoading = true;

    public BatteryLoader() {
        super();
    }

    public BatteryLoader(Lifecycle lifecycle){
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                logd("onStateChanged: "+event.name());
                if (event == Lifecycle.Event.ON_RESUME){
                    isLoading = true;
                }else if (event == Lifecycle.Event.ON_PAUSE){
                    isLoading = false;
                }
            }
        });
    }

    /**
     * After registering the observer, this replaces the flag with the fragment's current
     * visibility.
     */
    public BatteryLoader(BaseFragment fragment){
        this(fragment.getLifecycle());
        isLoading = fragment.isVisible();
        logd("new batteryLoader");
    }

    private void loadBattery(){
        logd("load battery...");
        // The connection check comes first, so a disconnected printer is skipped whatever the flag
        // holds.
        if (!PrinterManager.getInstance().isConnected()){
            logd("device not connected!");
            return;
        }

        if (!isLoading){
            logd("loadBattery isLoading: "+isLoading);
            return;
        }

        // The query is asynchronous and onFail only logs, so a failed tick reports nothing until a
        // later tick succeeds.
        PrinterHelper.getInstance().getBatteryLuck(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                logd("device battery: "+data);
                if (mBatteryCallback != null){
                    mBatteryCallback.onLoadedBattery(data);
                }
            }

            @Override
            public void onFail() {
                logd("device battery get fail!");
            }
        });
    }

    public void start(){
        // Cancelling the old timer first keeps repeated start() calls from leaving two timers
        // polling.
        if (mLoadTimer != null){
            stop();
        }
        logd("start battery...");
        mLoadTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                loadBattery();
            }
        };

        // Fixed-delay schedule: the first run comes after 1000 ms, then one run every mPeriod
        // after each run.
        mLoadTimer.schedule(timerTask,1000,mPeriod);
    }

    public void stop(){
        logd("stop battery...");
        if (mLoadTimer != null){
            // A cancelled Timer cannot be scheduled again, so the field is cleared and start()
            // creates a new one.
            mLoadTimer.cancel();
            mLoadTimer = null;
        }
    }

    private void logd(String msg){
        // Including this in each message tells apart the logs of several loader instances.
        Log.d(TAG,this+" : "+msg);
    }

    public void setBatteryCallback(OnBatteryCallback callback){
        mBatteryCallback = callback;
    }

    public interface OnBatteryCallback {
        void onLoadedBattery(int battery);
    }
}
