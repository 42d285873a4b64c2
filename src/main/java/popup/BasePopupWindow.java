package popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup built from getContentLayoutId() and sized by getPopupWidth()/getPopupHeight(). The hooks
 * run inside this constructor, before the subclass's own field initializers.
 */
public abstract class BasePopupWindow extends PopupWindow {
    public final Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(getContentLayoutId(), null, false);
        setContentView(view);
        setWidth(getPopupWidth());
        setHeight(getPopupHeight());
        // A transparent background still lets an outside touch dismiss the popup.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        initView(view);
        initData();
    }

    public abstract int getContentLayoutId();

    public int getPopupWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public abstract void initView(View view);

    public void initData() {
    }

    public <T extends View> T findViewById(int id) {
        return getContentView().findViewById(id);
    }
}
