package app.material.list;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll listener of a screen with a text input: scrolling the content back up puts the keyboard
 * away so the content it covered can be read. Scrolling down is left alone, as the screen scrolls
 * itself down while an answer streams in.
 */
public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final Activity activity;
    public final int mode;

    public ScrollChangeListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View focused = activity.getCurrentFocus();
        if (focused != null && scrollY < oldScrollY) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}
