package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the drop-down lists (Wi-Fi networks, languages): a PopupWindow over the layout the
 * subclass names, sized by the subclass, closed by a tap outside.
 */
public abstract class ActivityEventCallback extends PopupWindow {
    protected final Context context;
    private final View contentView;

    public ActivityEventCallback(Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        setContentView(contentView);
        setWidth(getPopupWidth());
        setHeight(getPopupHeight());
        setFocusable(true);
        setOutsideTouchable(true);
        // A background lets the outside tap reach the window and dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews(contentView);
    }

    public abstract int getLayoutId();

    public int getPopupWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public abstract void initViews(View view);

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }
}
