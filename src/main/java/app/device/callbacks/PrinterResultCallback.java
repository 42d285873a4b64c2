/*
 * Serves as a printer result callback for two different callers, so each method casts target to
 * the type it expects. onFail and onSuccess need a DeviceDetailViewModel and onResult needs an
 * AiAssistantActivity; any other target makes the cast throw ClassCastException.
 */
package app.device.callbacks;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.DeviceDetailViewModel;
import com.pelvelix.newprint.exampaper.AiAssistantActivity;
import com.dorvivia.api.OnResultCallback;
import com.evrivia.sdk_new.callback.ResultCallback;

public final class PrinterResultCallback implements ResultCallback, OnResultCallback {
    public final Object target; // DeviceDetailViewModel or AiAssistantActivity
    /**
     * In onResult, true picks the failure toast over the connecting one; in onSuccess, the flag is
     * posted as the error state.
     */
    public boolean recycling;

    public PrinterResultCallback(Object target, boolean recycling) {
        this.target = target;
        this.recycling = recycling;
    }

    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onFail() {
        DeviceDetailViewModel viewModel = (DeviceDetailViewModel) this.target;
        viewModel.loadingLiveData.postValue(Boolean.FALSE);
        viewModel.requestCoverOpenDetection();
        // A string resource id is posted, not text, so observers must resolve it themselves.
        viewModel.progressLiveData.postValue(Integer.valueOf((int) R.string.hint_receiving_failure));
    }

    @Override
    public final void onResult(int code, Object result) {
        boolean recycling = this.recycling;
        AiAssistantActivity activity = (AiAssistantActivity) this.target;
        int messageId = R.string.app_button_progress_status_connecting;
        if (recycling) {
            messageId = R.string.app_button_progress_status_failure;
        }
        activity.showToast(messageId);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast only checks that the value is an Integer; the number itself is not used.
        Integer result = (Integer) obj;
        DeviceDetailViewModel viewModel = (DeviceDetailViewModel) this.target;
        viewModel.loadingLiveData.postValue(false);
        viewModel.errorLiveData.postValue(this.recycling);
    }

    // Glide's resource recycler (a main-looper handler that recycles bitmaps) had been merged into
    // this class; Glide runs its own.
}
