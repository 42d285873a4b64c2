/*
 * Bottom-anchored dialog that lets the user print the current web page or all of it. initViewsOld
 * binds the two option buttons and the confirm button to PrintOptionClickListener kinds 0, 1 and
 * 2, and initDataOld then defaults to the current page. The caller must set printCallback for
 * confirm to print anything.
 */
package app.print.dialog;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.view.Gravity;

import app.popup.BaseDialog;
import app.web2.WebBrowserTitleListener;
import com.dorvivia.common.view.DrawableTextView;

public final class PrintRangeDialog extends BaseDialog {
    public WebBrowserTitleListener printCallback;
    public DrawableTextView currentButton;
    public DrawableTextView allButton;
    public boolean printAll;

    public PrintRangeDialog(Context context) {
        super(context);
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_web_page;
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        DrawableTextView currentView = findViewById(R.id.tv_current_page);
        this.currentButton = currentView;
        currentView.setOnClickListener(new PrintOptionClickListener(this, 0));
        DrawableTextView allView = findViewById(R.id.tv_all_page);
        this.allButton = allView;
        allView.setOnClickListener(new PrintOptionClickListener(this, 1));
        findViewById(R.id.tv_confirm).setOnClickListener(new PrintOptionClickListener(this, 2));
    }

    @Override
    public final void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // initDataOld reads currentButton and allButton, so it relies on initViewsOld having
        // assigned them first.
        this.printAll = false;
        this.currentButton.setCheck(true);
        this.allButton.setCheck(false);
    }
}
