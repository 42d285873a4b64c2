/*
 * Runs one media-capture step for the service ticket screens, picked by an integer mode, as a
 * Kotlin no-argument function that returns Unit in every branch. Modes 0 and 2 ask the
 * MediaPickerController for camera permission and hand it a mode-6 action, which falls into the
 * photo branch. Modes 1 and 3 open the picker. Mode 4 checks the remaining quota before asking
 * permission with a mode-5 action. Mode 5 records video and every other mode takes a photo. Both
 * resolve a camera app, create an output file, keep it on the controller as pendingFile, then
 * start the capture with a CaptureResultCallback.
 */
package app.print.task;

import android.content.ComponentName;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.ticket.ServiceTicketDetailActivity;
import com.pelvelix.newprint.ticket.ServiceTicketSubmitActivity;

import java.io.File;

public final class TicketCaptureAction implements kotlin.jvm.functions.Function0 {

    /**
     * Values 0 to 5 have their own case; any other value, such as 6, takes a photo.
     */
    public final int mode;
    public final MediaPickerController owner;


    @Override
    public final Object invoke() {
        MediaPickerController controller = owner;
        switch (mode) {
            case 0: {
                ServiceTicketDetailActivity.Companion companion = ServiceTicketDetailActivity.Companion;
                // The capture itself is not started here; the mode-6 action is passed to the
                // controller to run after the permission step.
                controller.requestCameraPermission(new TicketCaptureAction(controller, 6));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ServiceTicketDetailActivity.Companion companion = ServiceTicketDetailActivity.Companion;
                controller.launchPicker();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ServiceTicketSubmitActivity.Companion companion = ServiceTicketSubmitActivity.Companion;
                controller.requestCameraPermission(new TicketCaptureAction(controller, 6));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                ServiceTicketSubmitActivity.Companion companion = ServiceTicketSubmitActivity.Companion;
                controller.launchPicker();
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                ServiceTicketSubmitActivity.Companion companion = ServiceTicketSubmitActivity.Companion;
                // Any quota of 0 or less refuses the video and shows a toast instead of asking for
                // permission.
                if (controller.remainingQuota() > 0) {
                    controller.requestCameraPermission(new TicketCaptureAction(controller, 5));
                    return kotlin.Unit.INSTANCE;
                }
                InitActivity activity = controller.activity;
                // The 3 fills the format argument of the max-media message.
                activity.showToast(activity.getString(R.string.msg_max_media, 3));
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                // Record a video of at most 15 seconds
                Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                // resolveActivity returns null when no installed app handles the intent, so no
                // output file is created in that case.
                ComponentName component = intent.resolveActivity(controller.activity.getPackageManager());
                InitActivity activity = controller.activity;
                if (component == null) {
                    activity.showToast(R.string.camera_app_missing);
                    return kotlin.Unit.INSTANCE;
                }
                // The suffix sets the extension; a null result means no file could be made, which
                // is checked next.
                File outputFile = controller.createOutputFile(".mp4");
                if (outputFile == null) {
                    activity.showToast(R.string.file_access_failed);
                    return kotlin.Unit.INSTANCE;
                }
                // The file is kept on the controller before launch, and the same controller is
                // passed to the result callback.
                controller.pendingFile = outputFile;
                // The camera app writes to a content URI from FileProvider, whose authority is the
                // package name plus ".fileprovider" and must match a declared provider.
                intent.putExtra("output", FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", outputFile));
                // Limits the recording to 15 seconds.
                intent.putExtra("android.intent.extra.durationLimit", 15);
                // 3 combines FLAG_GRANT_READ_URI_PERMISSION (1) and
                // FLAG_GRANT_WRITE_URI_PERMISSION (2), so the camera app may write through the
                // URI.
                intent.addFlags(3);
                // Callback mode 1 marks a video result, while the photo branch below passes 0.
                activity.startActivityForResult(intent, new CaptureResultCallback(controller, 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Take a photo
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                ComponentName component = intent.resolveActivity(controller.activity.getPackageManager());
                InitActivity activity = controller.activity;
                if (component == null) {
                    activity.showToast(R.string.camera_app_missing);
                    return kotlin.Unit.INSTANCE;
                }
                File outputFile = controller.createOutputFile(".jpg");
                if (outputFile == null) {
                    activity.showToast(R.string.file_access_failed);
                    return kotlin.Unit.INSTANCE;
                }
                controller.pendingFile = outputFile;
                intent.putExtra("output", FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", outputFile));
                intent.addFlags(3);
                activity.startActivityForResult(intent, new CaptureResultCallback(controller, 0));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * The controller comes first here, though mode is the first field.
     */
    public TicketCaptureAction(MediaPickerController controller, int mode) {
        this.mode = mode;
        this.owner = controller;
    }
}
