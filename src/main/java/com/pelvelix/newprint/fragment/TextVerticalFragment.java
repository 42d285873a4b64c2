/*
 * Edits a label whose text appears as a vertical preview in vtvText, and prints a rotated capture
 * of that preview. Each edit stores the text in content and calls setData, which copies it into
 * labelStyle and restyles vtvText through LabelStyleUtil.applyVerticalStyle. A font change from
 * the panel replaces labelStyle, restyles editContent and text_title, and runs setData on the
 * current content so the preview follows at once. The panel toggles, keyboard handling and event
 * handling follow the same rules as TextNormalFragment, except that the style button opens panel
 * 8.
 */
package com.pelvelix.newprint.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.BaseFragment2;
import com.pelvelix.newprint.activity.printer.PrintActivityForeign;
import com.pelvelix.newprint.entity.event.BitmapEvent;
import com.pelvelix.newprint.listener.FontChangeListener;
import com.pelvelix.newprint.utils.AppUtils;
import com.pelvelix.newprint.utils.BitmapUtils;
import com.pelvelix.newprint.views.EditTextWithScrollView;
import com.pelvelix.newprint.widget.ViewFontSetTextNormal;
import com.editor.label.model.TextStyle;
import com.editor.label.utils.LabelStyleUtil;
import com.editor.label.widget.VerticalTextView;
import com.idharmony.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类名：TextVerticalFragment
 * 功能: 竖版编辑
 */
public class TextVerticalFragment extends BaseFragment2 implements KeyboardUtils.OnSoftInputChangedListener, FontChangeListener {

    TextView text_title;
    EditTextWithScrollView editContent;
    String content;
    /**
     * Vertical preview of the current text, refreshed by setData.
     */
    VerticalTextView vtvText;
    private boolean italic;
    private boolean styleVisible;
    ImageView ivSetStyle;
    ImageView ivSetItalic;
    ImageView ivShowKeyboard;
    ViewFontSetTextNormal viewFontSet;
    FrameLayout flSetStyle;
    /**
     * The view captured for printing.
     */
    HorizontalScrollView hsText;
    private boolean clickedKeyboard;
    private TextStyle labelStyle;
    List<TextStyle> labelItems = new ArrayList<>();
    private boolean fontLoaded;
    /**
     * Last printed image, kept in this field after printLabel.
     */
    private Bitmap bitmap;

    public static TextVerticalFragment newInstance() {
        return new TextVerticalFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_vertical;
    }

    @Override
    protected void initView() {
        KeyboardUtils.registerSoftInputChangedListener(activity, this);
        registerEventBus();

        viewFontSet.setFontChangeListener(style -> {
            labelStyle = style;
            LabelStyleUtil.applyStyle(activity, style, editContent, null, null, false, text_title);
            // content is null until the first edit; setData treats null as empty and clears the
            // preview.
            setData(content);
        });
        viewFontSet.setProgress(30);
        labelStyle = new TextStyle();
    }

    @Override
    public void c(Bundle savedInstanceState) {
        m();
        super.c(savedInstanceState);
    }

    /**
     * Unlike TextNormalFragment, this captures hsText rather than editContent, using
     * BitmapUtil.viewToBitmap with 576, and then rotates the result.
     */
    public void printLabel() {
        if (editContent != null) {
            editContent.setCursorVisible(false);
        }

        // 横向排版截图后旋转90度打印
        bitmap = BitmapUtils.rotate(BitmapUtil.viewToBitmap(hsText, 576), 90);
        EventBus.getDefault().c(new BitmapEvent(bitmap));
        // startWithMode is given false here, where TextNormalFragment calls start.
        PrintActivityForeign.startWithMode(activity, false);
    }

    @Override
    public void aa() {
        super.aa();
    }

    @Override
    public void fa() {
        super.fa();
        if (editContent != null) {
            editContent.setCursorVisible(true);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        fontLoaded = AppUtils.isFontLoaded(activity);
        // Focus goes to editContent during setup so typing can start at once.
        editContent.requestFocus();
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                content = s.toString();
                setData(s.toString());
            }
        });
    }

    /**
     * Runs on the main thread because it changes views; only what 100012 is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        switch (message.what) {
            case 100012:
                hideFontSet();
                break;
            default:
                break;
        }
    }

    /**
     * Example: a style tap sets styleVisible and shows panel 8. An italic tap then switches to
     * panel 7 and clears styleVisible. A second italic tap hides the panel.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_set_italic: {
                italic = !italic;
                resetStyleIcons();
                styleVisible = false;
                if (italic) {
                    ivSetItalic.setBackgroundResource(R.drawable.icon_italic_sel);
                    viewFontSet.showPanel(7);
                } else {
                    ivSetItalic.setBackgroundResource(R.drawable.icon_italic_up);
                }
                viewFontSet.setVisibility(italic ? View.VISIBLE : View.GONE);
            }
            break;
            case R.id.fl_set_style: {
                styleVisible = !styleVisible;
                resetStyleIcons();
                italic = false;
                if (styleVisible) {
                    KeyboardUtils.a(activity);
                    viewFontSet.showPanel(8);
                    ivSetStyle.setBackgroundResource(R.drawable.icon_style_down);
                } else {
                    ivSetStyle.setBackgroundResource(R.drawable.icon_style);
                }
                viewFontSet.setVisibility(styleVisible ? View.VISIBLE : View.GONE);
            }
            break;
            case R.id.fl_show_keyboard:
                clickedKeyboard = true;
                hideKeyboard();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSoftInputChanged(int bottom) {
        Log.e("LabelActivity", "height:" + bottom);
        if (bottom != 0) {
            // 当输入法打开后，屏幕高度为 height，关闭后为0
            hideFontSet();
        }
    }

    /**
     * The text is stored in labelStyle before applyVerticalStyle so the style is applied to the
     * new text. When the text becomes empty, the preview is cleared.
     */
    private synchronized void setData(String text) {
        // labelItems is cleared here and never refilled by this method.
        labelItems.clear();
        if (!TextUtils.isEmpty(text)) {
            labelStyle.setText(text);
            // A space is appended for display, so "AB" shows as "AB " while labelStyle keeps "AB".
            vtvText.setText(labelStyle.getText() + " ");
            LabelStyleUtil.applyVerticalStyle(activity, vtvText, labelStyle, text_title);
            for (TextStyle it : labelItems) {
            }
        } else {
            // Both null and "" reach this branch; labelStyle's text takes that value and the
            // preview is emptied.
            labelStyle.setText(text);
            vtvText.setText("");
        }
    }

    /**
     * Fills the given style with the editor's current text, or "" when it is empty; labelStyle is
     * not touched.
     */
    @Override
    public void onFontChanged(TextStyle style) {
        style.setText(TextUtils.isEmpty(editContent.getText().toString()) ? "" : editContent.getText().toString());
    }

    /**
     * Sets both icons to their neutral look; callers then mark the active one.
     */
    private void resetStyleIcons() {
        ivSetStyle.setBackgroundResource(R.drawable.icon_style_default);
        ivSetItalic.setBackgroundResource(R.drawable.icon_italic);
    }

    private void hideKeyboard() {
        KeyboardUtils.b(editContent);
    }

    private void hideFontSet() {
        // This hides the panel, restores the style icon and clears styleVisible.
        viewFontSet.setVisibility(View.GONE);
        styleVisible = false;
        ivSetStyle.setBackgroundResource(R.drawable.icon_style);
    }
}
