package app.dispatch;

import com.pelvelix.newprint.dialog.ConfirmCallback;
import com.pelvelix.newprint.dialog.OnBooleanResultListener;
import com.pelvelix.newprint.dialog.OnTextInputListener;
import com.pelvelix.newprint.dialog.TextInputCallback;
import com.pelvelix.newprint.dialog.TextInputListener;
import com.pelvelix.newprint.text.BannerTextActivity;

/**
 * One object serves several dialog callbacks for the banner screen (the name input and the exit
 * confirm dialogs take it under their own listener types); action selects the text-input behaviour.
 */
public final class BannerDialogCallback implements TextInputCallback, ConfirmCallback, OnBooleanResultListener,
        TextInputListener, OnTextInputListener {
    public final int action;
    public final BannerTextActivity activity;

    public BannerDialogCallback(BannerTextActivity bannerTextActivity, int action) {
        this.action = action;
        this.activity = bannerTextActivity;
    }

    // true: drop the loaded text and ask for a new one; false: resubmit the loaded text's name
    @Override
    public final void onResult2(boolean dropLoaded) {
        BannerTextActivity bannerTextActivity = this.activity;
        if (dropLoaded) {
            bannerTextActivity.microText = null;
            bannerTextActivity.showBannerList();
        } else {
            // microText must be non-null on this branch, or getName throws NullPointerException.
            bannerTextActivity.submitText(bannerTextActivity.microText.getName());
        }
    }

    @Override
    public final void onTextInput(String text) {
        BannerTextActivity bannerTextActivity = this.activity;
        switch (action) {
            case 0:
                bannerTextActivity.finishByBack();
                break;
            default:
                bannerTextActivity.submitText(text);
                break;
        }
    }
}
