package app.media;

import app.codec.PrintUtils;
import app.common.JsonUtils;
import app.touch.StickerController;
import app.sticker.view.StickerActionListener;
import app.flutter.print.MultiCallbackHandler;
import app.sticker.IconSticker;
import command.CommandRetryCallback;
import net.rentarex.ManagedResource;

import android.view.MotionEvent;

import androidx.fragment.app.FragmentManager;

import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.PrinterItemCommand;
import com.google.zxing.helper.BarCodeHelper;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.evrivia.sdk_new.device.custom.Command;

import java.util.List;

/**
 * kind picks the branch in toString. The other constructors ignore their extra
 * arguments, and the FragmentManager one always sets kind 18.
 */
public class PrintHandler implements StickerActionListener, ManagedResource, OnResultCallback {
    public final int kind;
    // The digest-pool, model-loader, formula-unit and error-hook members R8 had merged in here were
    // those libraries' own lambdas; the libraries run their own copies.

    public PrintHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isRunning() {
        // Always reports running.
        return true;
    }

    @Override
    public void onTouchDown(StickerController bVar, IconSticker iconSticker, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchMove(StickerController bVar, IconSticker iconSticker, MotionEvent motionEvent) {
    }

    public void sendCommand(int index, List list) {
        // An index at or past the end of the list does nothing.
        if (index < list.size()) {
            Command command = (Command) JsonUtils.roundTrip((PrinterItemCommand) list.get(index), Command.class);
            // Spaces are removed and the data lowercased before the length check, so only the
            // remaining characters count.
            String trim = command.getData().toLowerCase().replace(" ", "");
            int length = trim.length();
            // For example, 40 characters gives substring(6, 38). Data of 34 characters or fewer
            // sends nothing.
            if (length > 34) {
                // 32 characters ending two characters before the end of the data.
                String payload = trim.substring(length - 34, length - 2);
                PrinterHelper.getInstance().printerSettingLuck(new CommandRetryCallback(this, payload, command, list, index));
            }
        }
    }

    @Override
    public void onTouchUp(StickerController bVar, IconSticker iconSticker, MotionEvent motionEvent) {
        // Only lifting the finger triggers the icon's action (removing the sticker). Down and move
        // are ignored.
        bVar.removeCurrentSticker();
    }

    public boolean[] encode(int format, String content) {
        return new BarCodeHelper().encode(content, PrintUtils.codeToLinearFormat(format));
    }

    public String getContents(int format, String content) {
        return new BarCodeHelper().getContents(content, PrintUtils.codeToLinearFormat(format));
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onResult(int code, Object result) {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public String toString() {
        // Only kind 3 has a fixed name. Every other kind uses the default Object form.
        switch (kind) {
            case 3:
                return "SharingStarted.Eagerly";
            default:
                return super.toString();
        }
    }

    public PrintHandler(Object option, int kind) {
        this.kind = kind;
    }

    public PrintHandler(MultiCallbackHandler owner, FragmentManager fragmentManager) {
        this.kind = 18;
    }
}
