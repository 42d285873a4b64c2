/*
 * Handles clicks on a CreateNorvaNexActivity in two ways, selected by action. 0 starts the picture
 * picker, and any other value starts the camera once the needed permissions are held. Both paths
 * pass a NorvaNexCropCallback for the same activity, with code 2 for the picker and 0 for the
 * camera.
 */
package app.norvanex;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.camera.TakePhotosActivity;
import com.pelvelix.newprint.norvanex.CreateNorvaNexActivity;

import app.callback3.MultiCallback;

import java.util.Arrays;

public final class CreateNorvaNexClickListener implements View.OnClickListener {

    /**
     * 0 selects the picker path, and every other value selects the camera path.
     */
    public final int action;
    public final CreateNorvaNexActivity activity;

    public CreateNorvaNexClickListener(CreateNorvaNexActivity createNorvaNexActivity, int action) {
        this.action = action;
        this.activity = createNorvaNexActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CreateNorvaNexActivity createNorvaNexActivity = this.activity;
                CreateNorvaNexActivity.Companion createNorvaNexCompanion = CreateNorvaNexActivity.Companion;
                createNorvaNexActivity.getPictureSelectionModel().pick(new NorvaNexCropCallback(createNorvaNexActivity, 2));
                return;
            default:
                CreateNorvaNexActivity createNorvaNexActivity2 = this.activity;
                CreateNorvaNexActivity.Companion createNorvaNexCompanion2 = CreateNorvaNexActivity.Companion;
                // On TIRAMISU and later only CAMERA is checked; below that the two storage
                // permissions are added, for three in all.
                String[] strArr = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    strArr = new String[]{Manifest.permission.CAMERA};
                }
                if (createNorvaNexActivity2.hasPermissions(Arrays.copyOf(strArr, strArr.length))) {
                    TakePhotosActivity.launch(createNorvaNexActivity2, false, false, new NorvaNexCropCallback(createNorvaNexActivity2, 0));
                    return;
                } else {
                    // When any permission is missing, the tip is shown before the request, and the
                    // MultiCallback holds the same array that is requested.
                    createNorvaNexActivity2.showPermissionUsageTip(R.string.permission_tip_camera_anime);
                    createNorvaNexActivity2.requestPermission(new MultiCallback(1, createNorvaNexActivity2, strArr), Arrays.copyOf(strArr, strArr.length));
                    return;
                }
        }
    }
}
