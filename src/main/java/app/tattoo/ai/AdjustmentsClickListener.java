/*
 * Handles each button on the image adjustments screen, with one listener instance per button and
 * action picking the behaviour. The two toggle flags share one secondary panel and are kept
 * exclusive: turning one on forces the other off, and picking a new image or closing the panel
 * clears both. Confirming writes the current image to host.path as JPEG and returns that path. The
 * default branch sends the same path to the eraser screen.
 */
package app.tattoo.ai;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.callbacks.LambdaDispatcher;

import com.pelvelix.newprint.tattoo.TattooAdjustmentsActivity;
import com.pelvelix.newprint.tattoo.TattooEraserEditActivity;
import com.pelvelix.newprint.lannorex.LannoRexCallback;

public final class AdjustmentsClickListener implements View.OnClickListener {
    // 0 返回, 1 保存图片并返回结果, 2 重新选择图片, 3/4 切换面板, 5 关闭面板, 其他 打开橡皮擦编辑界面
    public final int action;
    public final TattooAdjustmentsActivity activity;

    public AdjustmentsClickListener(TattooAdjustmentsActivity activity, int type) {
        this.activity = activity;
        this.action = type;
    }

    @Override
    public final void onClick(View view) {
        TattooAdjustmentsActivity host = activity;
        switch (action) {
            case 0:
                host.finish();
                break;
            case 1: {
                // The edited preview is saved when it exists, and the source bitmap otherwise, so
                // path is written in either branch before the result goes back.
                Bitmap editedBitmap = host.previewBitmap;
                if (editedBitmap != null) {
                    com.bumptech.glide.FileHelpers.saveBitmapAsJpeg(editedBitmap, host.path);
                } else {
                    com.bumptech.glide.FileHelpers.saveBitmapAsJpeg(host.sourceBitmap, host.path);
                }
                Intent intent = new Intent();
                intent.putExtra("path", host.path);
                host.setResult(Activity.RESULT_OK, intent);
                host.finish();
                break;
            }
            case 2:
                host.isToggleOneOn = false;
                host.isToggleTwoOn = false;
                host.setToggleTwoState(false);
                host.setToggleOneState(false);
                host.setSecondaryPanelVisible(false);
                // Both flags and the panel are reset before picking, so a newly chosen image
                // starts with no panel open. The picker only runs while mContext is non-null, and
                // its result comes back through AdjustmentsCallback mode 3.
                if (host.mContext != null) {
                    host.getPictureSelectionModel().pick(new AdjustmentsCallback(host, 3));
                }
                break;
            case 3:
                // Flips isToggleOneOn and passes the new value to setToggleTwoState, and the panel
                // follows the flag; then the other flag is turned off. Example: with both off, one
                // tap leaves isToggleOneOn true and the panel shown, and a second tap hides it
                // again.
                host.setToggleTwoState(host.isToggleOneOn ^= true);
                host.setSecondaryPanelVisible(host.isToggleOneOn);
                host.isToggleTwoOn = false;
                host.setToggleOneState(false);
                break;
            case 4:
                // Mirrors action 3 with the two flags swapped, so at most one flag is true after
                // either tap.
                host.setToggleOneState(host.isToggleTwoOn ^= true);
                host.setSecondaryPanelVisible(host.isToggleTwoOn);
                host.isToggleOneOn = false;
                host.setToggleTwoState(false);
                break;
            case 5:
                host.isToggleOneOn = false;
                host.isToggleTwoOn = false;
                host.setToggleTwoState(false);
                host.setToggleOneState(false);
                host.setSecondaryPanelVisible(false);
                break;
            default: {
                String currentImagePath = host.path;
                // The eraser screen opens only when there is an image path. Its result goes to
                // LambdaDispatcher mode 3 through LannoRexCallback mode 29.
                if (currentImagePath != null) {
                    LambdaDispatcher dispatcher = new LambdaDispatcher(host, 3);
                    Intent intent = new Intent(host, TattooEraserEditActivity.class);
                    intent.putExtra("path", currentImagePath);
                    host.startActivityForResult(intent, new LannoRexCallback(dispatcher, 29));
                }
                break;
            }
        }
    }
}
