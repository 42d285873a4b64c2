/*
 * Lets the user type a banner text, style it and send a rotated snapshot of it to printing. The
 * italic and orientation buttons and the ViewFontSet listener update italic, horizontal or
 * fontStyle and then call renderText with the content field, which rebuilds layoutContent from
 * scratch each time. renderText also runs from the static updateText. The font panel is toggled by
 * laySetStyle and hidden through hideFontPanel when a receives a nonzero height or an EventBus
 * Message with what 100012 arrives. image_right renders layoutContent to a bitmap and starts
 * PrintActivityForeign.
 */
package com.pelvelix.newprint.activity.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.k;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.activity.printer.PrintActivityForeign;
import com.pelvelix.newprint.entity.event.BitmapEvent;
import com.pelvelix.newprint.helper.FontStyleUtil;
import com.pelvelix.newprint.utils.BitmapUtils;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.views.RotateTextView;
import com.pelvelix.newprint.widget.ViewFontSet;
import com.core.label.model.TextStyle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BannerEditActivity extends ParentActivity implements k.a_2 {

    TextView textTitle;
    LinearLayout layoutContent;

    EditText edit_text;

    TextView tvTextLength;

    ImageView ivSetStyle;
    ImageView ivSetItalic;
    ImageView ivSetHorizotal;
    ImageView ivsetVertial;

    ImageView image_right;

    ViewFontSet viewFontSet;
    FrameLayout laySetStyle;


    private TextStyle fontStyle;

    /**
     * Holds one TextStyle per character of the last rendered text; renderText clears and refills
     * it on every call.
     */
    List<TextStyle> textItems = new ArrayList<>();

    private boolean italic;
    private boolean horizontal;

    private boolean fontPanelVisible;
    String content;


    /**
     * Invoked with a height through the k.a_2 interface; any nonzero value hides the font panel,
     * and zero leaves it as it is.
     */
    @Override
    public void a(int height) {
        Log.e("LabelActivity", "height:" + height);
        if (height != 0) {
            hideFontPanel();

        }
    }

    private void hideFontPanel() {

        viewFontSet.setVisibility(View.GONE);
        ivSetStyle.setBackgroundResource(2131232362);
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN and receives messages only after
     * registerEventBus in initWidgets; only what 100012 is handled, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        switch (msg.what) {
            case 100012:
                hideFontPanel();
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_left: {
                finish();
                break;
            }

            case R.id.image_right:

                // ImageUtils.view2Bitmap draws layoutContent as it is currently laid out, and the
                // result goes through BitmapUtils.rotate with 90 before being wrapped in a
                // BitmapEvent for the default EventBus's c.
                Bitmap bmp = BitmapUtils.rotate(com.blankj.utilcode.util.ImageUtils.view2Bitmap(layoutContent), 90);

                EventBus.getDefault().c(new BitmapEvent(bmp));

                PrintActivityForeign.startWithMode(activity,false);

                break;

            case R.id.laySetVertial:
                // Both orientation buttons set horizontal directly instead of toggling it, so
                // tapping the active one again only re-renders.
                horizontal = false;
                updateOrientationIcons();
                renderText(content);

                break;
            case R.id.laySetHorizotal:
                horizontal = true;
                updateOrientationIcons();
                renderText(content);
                break;
            case R.id.laySetItalic:
                // Italic is kept twice: in the italic field, used for per-character styles, and in
                // fontStyle, used when the whole text is rendered as one view.
                italic = !italic;
                if (italic) {
                    ivSetItalic.setBackgroundResource(2131232382);
                } else {
                    ivSetItalic.setBackgroundResource(2131232381);
                }
                fontStyle.setItalic(italic ? 1 : 0);
                renderText(content);
                break;
            case R.id.laySetStyle:
                // The icon follows fontPanelVisible, and k.a(activity) is called only when the
                // panel is being shown.
                fontPanelVisible = !fontPanelVisible;
                if (fontPanelVisible) {
                    viewFontSet.setVisibility(View.VISIBLE);
                    k.a(activity);
                    ivSetStyle.setBackgroundResource(2131232363);

                } else {
                    viewFontSet.setVisibility(View.GONE);
                    ivSetStyle.setBackgroundResource(2131232362);
                }

                break;
        }
    }

    private void updateOrientationIcons() {
        if (horizontal) {
            ivSetHorizotal.setBackgroundResource(2131232441);
            ivsetVertial.setBackgroundResource(2131232438);
        } else {
            ivSetHorizotal.setBackgroundResource(2131232440);
            ivsetVertial.setBackgroundResource(2131232439);
        }
    }

    @Override
    protected void initWidgets() {
        // registerEventBus is needed for onEvent to receive messages; the font listener replaces
        // fontStyle as a whole and re-renders.
        k.a(activity, this);
        registerEventBus();
        viewFontSet.setFontChangeListener(style -> {
            fontStyle = style;
            renderText(content);
        });
        viewFontSet.setProgress(30);
        // renderText and the italic case both dereference fontStyle, so it must be assigned before
        // either runs.
        fontStyle = new TextStyle();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        textTitle.setText(2131821656);
        edit_text.addTextChangedListener(new BannerTextWatcher(this));
        image_right.setVisibility(View.VISIBLE);
        image_right.setImageResource(2131624042);
    }

    // 供输入监听在文字变化后重绘内容
    static void updateText(BannerEditActivity activity, String text) {
        activity.renderText(text);
    }

    /**
     * Synchronized, and always starts by clearing layoutContent and textItems, so a null or empty
     * content leaves the area blank. Each character becomes a TextStyle that copies the italic
     * field, gets orientation 1 for horizontal or 0 otherwise, and takes the size and font of
     * fontStyle.
     */
    private synchronized void renderText(String content) {
        layoutContent.removeAllViews();
        textItems.clear();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        for (int i = 0; i < content.length(); i++) {
            String c = String.valueOf(content.charAt(i));
            LogUtils.log("-==banner==setData==char=" + c);
            TextStyle t = new TextStyle();
            t.setText(c);
            t.setItalic(italic ? 1 : 0);
            t.setTextSize(fontStyle.getTextSize());
            t.setFont(fontStyle.getFont());
            t.setOrientation(horizontal ? 1 : 0);
            textItems.add(t);

        }
        // When horizontal is set, each character gets its own inflated view showing it plus a
        // space in textViewVertical, so "AB" yields two views, "A " and "B ". Otherwise a single
        // view shows the whole text plus a space in textViewHorizontal, styled straight from
        // fontStyle, and textItems goes unused.
        if (horizontal) {
            for (TextStyle item : textItems) {
                View view = View.inflate(this, 2131558637, null);
                RotateTextView textView = view.findViewById(R.id.textViewVertical);
                textView.setText(item.getText() + " ");
                FontStyleUtil.applyStyle(activity, textView, item, textTitle);
                layoutContent.addView(view);
            }
        } else {
            View view = View.inflate(this, 2131558637, null);
            TextView textViewHorizontal = view.findViewById(R.id.textViewHorizontal);
            RotateTextView textViewVertical = view.findViewById(R.id.textViewVertical);

            textViewHorizontal.setVisibility(View.VISIBLE);
            textViewVertical.setVisibility(View.GONE);
            textViewHorizontal.setText(content + " ");
            FontStyleUtil.applyStyle(activity, textViewHorizontal, fontStyle, textTitle);
            layoutContent.addView(view);
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131558430;
    }
}
