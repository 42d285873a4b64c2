/*
 * Edits a plain text label and prints it as an image of the editor. Each edit updates content and
 * rebuilds labelItems, one TextStyle per character carrying the italic flag and labelStyle's font
 * and size. The font panel's listener replaces labelStyle and restyles editContent and text_title.
 * Two toggle buttons switch the shared viewFontSet panel: panel 7 for the italic button and panel
 * 6 for the style button. A click leaves at most one of italic and styleVisible set. The panel
 * hides when the soft keyboard reports a nonzero height or when an EventBus Message with what
 * 100012 arrives.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.BaseFragment2;
import com.pelvelix.newprint.activity.printer.PrintActivityForeign;
import com.pelvelix.newprint.entity.event.BitmapEvent;
import com.pelvelix.newprint.listener.FontChangeListener;
import com.pelvelix.newprint.style.FontStyleUtil;
import com.pelvelix.newprint.utils.AppUtils;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.views.EditTextWithScrollView;
import com.pelvelix.newprint.widget.ViewFontSetTextNormal;
import com.editor.label.config.LabelConfig;
import com.editor.label.model.TextStyle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类名：TextNormalFragment
 * 功能: 普通文本
 */
public class TextNormalFragment extends BaseFragment2 implements KeyboardUtils.OnSoftInputChangedListener, FontChangeListener {
    TextView text_title;
    EditTextWithScrollView editContent;
    /**
     * Latest editor text, updated on every change.
     */
    String content;
    private boolean italic;
    private boolean styleVisible;
    ImageView ivSetStyle;
    ImageView ivSetItalic;
    ImageView ivShowKeyboard;
    ViewFontSetTextNormal viewFontSet;
    FrameLayout flSetStyle;
    private boolean clickedKeyboard;
    /**
     * Current style from the font panel. setData reads it for every character, so it must be
     * non-null before any text change; initView sets it.
     */
    private TextStyle labelStyle;
    /**
     * Per-character styles rebuilt by setData.
     */
    List<TextStyle> labelItems = new ArrayList<>();
    private boolean fontLoaded;

    public static TextNormalFragment newInstance() {
        return new TextNormalFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_normal;
    }

    @Override
    protected void initView() {
        KeyboardUtils.registerSoftInputChangedListener(activity, this);
        registerEventBus();

        viewFontSet.setFontChangeListener(style -> {
            labelStyle = style;
            FontStyleUtil.applyStyle(activity, style, editContent, null, null, null, false, text_title);
        });
        viewFontSet.setProgress(30);
        // Assigned after setProgress, so it holds a fresh TextStyle until the panel listener next
        // fires.
        labelStyle = new TextStyle();
    }

    @Override
    public void c(Bundle savedInstanceState) {
        m();
        super.c(savedInstanceState);
    }

    /**
     * The cursor is hidden first so it is not drawn into the bitmap; fa() turns it back on. The
     * bitmap of editContent is wrapped in a BitmapEvent and passed to c() on the default EventBus
     * before PrintActivityForeign starts.
     */
    public void printLabel() {
        if (editContent != null) {
            editContent.setCursorVisible(false);
        }

        Bitmap bitmap = ConvertUtils.view2Bitmap(editContent);
        EventBus.getDefault().c(new BitmapEvent(bitmap));
        PrintActivityForeign.start(activity);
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
        editContent.setTextSize(ConvertUtils.b((float) (LabelConfig.baseSize * 3.0)));
        // Only afterTextChanged acts. It receives the whole text, so setData rebuilds from scratch
        // each time.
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
     * Example: a style tap sets styleVisible and shows panel 6. An italic tap then sets italic,
     * clears styleVisible and switches the still-visible panel to 7. A second italic tap clears
     * italic and hides the panel.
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
                    viewFontSet.showPanel(6);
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
     * Example: "ab" with italic on gives two items, each with italic 1 and labelStyle's font size
     * and font. Items follow UTF-16 chars, so a character outside the Basic Multilingual Plane
     * gives two. Empty or null text leaves the list empty.
     */
    private synchronized void setData(String text) {
        labelItems.clear();
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < text.length(); i++) {
                String char_ = String.valueOf(text.charAt(i));
                LogUtils.log("-==banner==setData==char=" + char_);
                TextStyle style = new TextStyle();
                style.setText(char_);
                style.setItalic(italic ? 1 : 0);
                style.setFontSize(labelStyle.getFontSize());
                style.setFont(labelStyle.getFont());
                labelItems.add(style);
            }
            for (TextStyle it : labelItems) {
            }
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

    /**
     * Called from onEvent and onSoftInputChanged; italic and its icon keep their state.
     */
    private void hideFontSet() {
        // This resets the style icon and clears styleVisible.
        styleVisible = false;
        viewFontSet.setVisibility(View.GONE);
        ivSetStyle.setBackgroundResource(R.drawable.icon_style);
    }
}
