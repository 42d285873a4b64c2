package app.media;

import app.cache.DigestHolder;
import app.callback2.Callback2;
import app.codec.PrintUtils;
import app.common.JsonUtils;
import app.editor.BarCodeEncoder;
import app.editor.EditorResultTask;
import app.touch.StickerController;
import app.sticker.view.StickerActionListener;
import app.flow.StartStrategy;
import app.flutter.print.MultiCallbackHandler;
import app.formula.Formula;
import app.formula.FormulaEnvironment;
import app.formula.FormulaFont;
import app.formula.UnitConversion;
import app.hooks.ErrorHooks;
import app.lifecycle.LifecycleHook;
import app.loader.LoaderFactory;
import app.loader.ModelUrl;
import app.loader.ResourceEncoder;
import app.loader.ResourceSource;
import app.loader.StreamLoader;
import app.sticker.IconSticker;
import app.task.TaskState;
import command.CommandRetryCallback;
import net.rentarex.ManagedResource;

import android.view.MotionEvent;

import androidx.fragment.app.FragmentManager;

import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.PrinterItemCommand;
import com.google.zxing.helper.BarCodeHelper;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.evrivia.sdk_new.device.custom.Command;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * kind picks the branch in pixelsPerUnit and toString. The other constructors ignore their extra
 * arguments, and the FragmentManager one always sets kind 18.
 */
public class PrintHandler implements StickerActionListener, EditorResultTask, Callback2, StartStrategy, ManagedResource, BarCodeEncoder, TaskState, LoaderFactory, LifecycleHook, UnitConversion, OnResultCallback {
    public final int kind;

    public PrintHandler(int i) {
        this.kind = i;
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

    @Override
    public void call(Object result) {
        // The handler is read and discarded, and getClass throws NullPointerException if it is
        // null.
        ErrorHooks.DEFAULT.getHandler().getClass();
    }

    public void sendCommand(int i, List list) {
        // An index at or past the end of the list does nothing.
        if (i < list.size()) {
            Command command = (Command) JsonUtils.roundTrip((PrinterItemCommand) list.get(i), Command.class);
            // Spaces are removed and the data lowercased before the length check, so only the
            // remaining characters count.
            String trim = command.getData().toLowerCase().replace(" ", "");
            int length = trim.length();
            // For example, 40 characters gives substring(6, 38). Data of 34 characters or fewer
            // sends nothing.
            if (length > 34) {
                // 32 characters ending two characters before the end of the data.
                String str = trim.substring(length - 34, length - 2);
                PrinterHelper.getInstance().printerSettingLuck(new CommandRetryCallback(this, str, command, list, i));
            }
        }
    }

    @Override
    public void onTouchUp(StickerController bVar, IconSticker iconSticker, MotionEvent motionEvent) {
        // Only lifting the finger triggers the icon's action (removing the sticker). Down and move
        // are ignored.
        bVar.removeCurrentSticker();
    }

    @Override
    public Object create() {
        try {
            // Every Java platform must support SHA-256, so this catch is not expected to run.
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public ResourceEncoder build(ResourceSource cVar) {
        // Wraps the loader that goes from ModelUrl to InputStream.
        return new StreamLoader(cVar.getLoader(ModelUrl.class, InputStream.class), 1);
    }

    @Override
    public boolean[] encode(int i, String str) {
        return new BarCodeHelper().encode(str, PrintUtils.codeToLinearFormat(i));
    }

    @Override
    public String getContents(int i, String str) {
        return new BarCodeHelper().getContents(str, PrintUtils.codeToLinearFormat(i));
    }

    @Override
    public void onError(int i, String str) {
    }

    @Override
    public void onResult(int i, Object obj) {
    }

    @Override
    public float pixelsPerUnit(FormulaEnvironment env) {
        // For the default with font size 12, the result is PIXELS_PER_POINT * 6. Kind 20 does not
        // depend on the font size.
        switch (kind) {
            case 19:
                return (Formula.PIXELS_PER_POINT * 0.996264f) / env.font.size;
            case 20:
                FormulaFont font = env.font;
                int style = env.style;
                font.getClass();
                return FormulaFont.pointScale(style) * Formula.PIXELS_PER_POINT;
            case 21:
                return (Formula.PIXELS_PER_POINT * 12.0f) / env.font.size;
            default:
                return (Formula.PIXELS_PER_POINT * 72.0f) / env.font.size;
        }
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

    public PrintHandler(Object option, int i) {
        this.kind = i;
    }

    public PrintHandler(MultiCallbackHandler owner, FragmentManager fragmentManager) {
        this.kind = 18;
    }
}
