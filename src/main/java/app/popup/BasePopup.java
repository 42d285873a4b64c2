package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Drop-down popup built from one layout. The subclass names the layout, finds its views in
 * initViews and sets window flags in onInit; both run from the constructor, before the
 * subclass's own field initializers.
 */
public abstract class BasePopup extends PopupWindow {
    public final Context context;

    public BasePopup(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        setContentView(view);
        // The filter popups cover the screen below their anchor; view_bottom is the dimmed part.
        setWidth(getPopupWidth());
        setHeight(getPopupHeight());
        setBackgroundDrawable(new ColorDrawable());
        onInit();
        initViews(view);
    }

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public void onInit() {
    }

    public int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public int getPopupHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public <T extends View> T findViewById(int id) {
        return getContentView().findViewById(id);
    }
}
