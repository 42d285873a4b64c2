/*
 * Builds a banner preview from the text in edit_text and from a shared style and orientation. A
 * BannerTextWatcher is attached to edit_text, and each font change or orientation choice from the
 * top bar clears and redraws layoutContent through renderText, using the shared labelStyle and the
 * vertical flag. sendBannerBitmap takes a snapshot of the preview, turns it a quarter turn, wraps
 * it in a BitmapEvent for the default EventBus and then starts PrintActivityForeign. While the
 * soft keyboard is open, the function bar is hidden.
 */
package com.pelvelix.newprint.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.BaseFragment2;
import com.pelvelix.newprint.activity.printer.PrintActivityForeign;
import com.pelvelix.newprint.entity.event.BitmapEvent;
import com.pelvelix.newprint.util.BitmapUtils;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.views.RotateTextView;
import com.e.label.model.TextStyle;
import com.e.label.utils.LabelStyleHelper;
import com.e.label.widget.ViewBottomFont;
import com.e.label.widget.ViewBottomFontStyle;
import com.e.label.widget.ViewLabelTop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BannerFragment extends BaseFragment2 implements KeyboardUtils.OnSoftInputChangedListener {

    TextView text_title;
    LinearLayout layoutContent;
    EditText edit_text;
    TextView tvTextLength;
    FrameLayout labelMiddleLayout;
    LinearLayout layoutFunction;
    ViewLabelTop viewLableTop;

    /**
     * Text that the font and orientation listeners redraw from; renderText treats null or empty as
     * nothing to draw and leaves the preview blank.
     */
    String currentText;
    private Bitmap bitmap;

    private TextStyle labelStyle;
    /**
     * True draws one rotated item per character; false draws the whole string in one plain
     * TextView. Top-bar actions 10 and 11 set it.
     */
    private boolean vertical;

    /**
     * Rebuilt on every renderText call, with one TextStyle per character that copies the shared
     * style.
     */
    List<TextStyle> charLabels = new ArrayList<>();

    public static BannerFragment newInstance() {
        return new BannerFragment();
    }

    public void sendBannerBitmap() {
        // Captures layoutContent as it is drawn right now, so the bitmap reflects the last
        // renderText result, rotated by 90 degrees.
        bitmap = BitmapUtils.rotate(ConvertUtils.view2Bitmap(layoutContent), 90);
        EventBus.getDefault().c(new BitmapEvent(bitmap));

        // The event is handed to EventBus before the print activity starts.
        PrintActivityForeign.startWithMode(activity, false);
    }


    @Override
    public void c(Bundle savedInstanceState) {
        m();
        super.c(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        edit_text.addTextChangedListener(new BannerTextWatcher(this));
        viewLableTop.showBannerItems();
        // Both panels are created once per initView; action 2 clears labelMiddleLayout and
        // attaches the same font panel again each time.
        ViewBottomFont viewBottomFont = new ViewBottomFont(activity);

        viewBottomFont.setBannerMode(true);
        ViewBottomFontStyle viewBottomFontStyle = new ViewBottomFontStyle(activity);
        // Each font change replaces the shared labelStyle and redraws the current text at once.
        viewBottomFont.setFontChangeListener(labelStyle -> {
            this.labelStyle = labelStyle;
            renderText(currentText);
        });
        viewBottomFontStyle.setFontChangeListener(labelStyle -> {
            this.labelStyle = labelStyle;
            renderText(currentText);
        });
        viewLableTop.setLableClickListener(action -> {
            // Action 2 opens the font panel, actions 10 and 11 switch orientation and redraw, and
            // any other action code is ignored.
            switch (action) {

                case 2: {
                    labelMiddleLayout.setVisibility(View.VISIBLE);
                    // Clearing first is required because a view can have only one parent; adding
                    // the same panel again while it is still attached would throw
                    // IllegalStateException.
                    labelMiddleLayout.removeAllViews();
                    labelMiddleLayout.addView(viewBottomFont);
                    break;
                }

                case 10: {
                    vertical = true;
                    renderText(currentText);
                    break;
                }

                case 11: {
                    vertical = false;
                    renderText(currentText);
                    break;
                }
            }
        });
        // 创建默认字体样式
        labelStyle = new TextStyle();
        // The default size of 30 holds until a panel supplies a style. renderText reads
        // labelStyle's fields, so this object must exist before any redraw.
        labelStyle.setTextSize(30.0F);
    }

    @Override
    protected void registerKeyboardListener() {
        KeyboardUtils.registerSoftInputChangedListener(activity, this);
    }

    /**
     * Clears the layout and charLabels on every call, then rebuilds them. For example, "AB" drawn
     * vertically gives two rotated items showing "A " and "B ", and drawn horizontally gives one
     * item showing "AB ".
     */
    private synchronized void renderText(String currentText) {
        layoutContent.removeAllViews();
        charLabels.clear();
        if (!TextUtils.isEmpty(currentText)) {
            for (int i = 0; i < currentText.length(); i++) {
                String c = String.valueOf(currentText.charAt(i));
                LogUtils.d("-==banner==setData==char=" + c);
                // The per-character copy takes the font name, bold, italic, typeface, size and
                // underline from the shared style, so every character looks the same.
                TextStyle labelStyle_ = new TextStyle();
                labelStyle_.setText(c);
                labelStyle_.setFontName(labelStyle.getFontName());
                labelStyle_.setBold(labelStyle.isBold());
                labelStyle_.setItalic( labelStyle.isItalic());
                labelStyle_.setTypeface(labelStyle.getTypeface());
                labelStyle_.setBold(labelStyle.isBold());
                labelStyle_.setTextSize(labelStyle.getTextSize());
                labelStyle_.setUnderline(labelStyle.isUnderline());
                charLabels.add(labelStyle_);
            }
            if (vertical) {
                for (TextStyle textStyle : charLabels) {
                    // Each character inflates its own label_text_item and uses that item's rotate
                    // view, with its own copied style applied.
                    View rootView = View.inflate(activity, R.layout.label_text_item, null);
                    RotateTextView textView = rootView.findViewById(R.id.custom_text_item_rotate);
                    {
                        textView.setText(textStyle.getText() + " ");
                        LabelStyleHelper.applyStyle(activity, textView, textStyle, text_title);
                    }
                    layoutContent.addView(rootView);
                }
            } else {
                // Horizontal mode shows the small TextView and hides the rotate view in one item,
                // and it styles it with the shared labelStyle rather than with charLabels.
                View rootView = View.inflate(activity, R.layout.label_text_item, null);
                TextView textView = rootView.findViewById(R.id.custom_text_item_small);
                RotateTextView rotateTextView = rootView.findViewById(R.id.custom_text_item_rotate);
                textView.setVisibility(View.VISIBLE);
                rotateTextView.setVisibility(View.GONE);
                textView.setText(currentText + " ");
                LabelStyleHelper.applyStyle(activity, textView, labelStyle, text_title);
                layoutContent.addView(rootView);
            }
        }
    }

    @Override
    public void onSoftInputChanged(int height) {
        Log.e("LabelActivity", "height:" + height);

        // A height of 0 means the keyboard is closed, so the function bar comes back; any other
        // height hides it.
        if (height == 0) {
            layoutFunction.setVisibility(View.VISIBLE);
        } else {
            layoutFunction.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_banner_input;
    }
}
