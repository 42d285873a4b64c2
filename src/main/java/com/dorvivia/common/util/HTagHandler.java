/*
 * Turns a custom ht tag inside HTML text into spans over the tag's enclosed text, built from its
 * style, clickable, size and color attributes. fromHtml wraps the source in an html element and
 * runs the platform HTML parser with a new instance of this handler. The parser then calls
 * handleTag on the opening and closing of each tag it does not know. On open, the attributes are
 * read by reflection from the parser's current element and stored in a single TagInfo together
 * with the current text length. On close, spans run from that start to the new length, and the
 * TagInfo is cleared, so only one ht tag is tracked at a time.
 */
package com.dorvivia.common.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.text.MessageFormat;

import org.xml.sax.XMLReader;

/**
 * ht标签解析
 * <p>
 * ht标签属性如下
 * style: 字体样式: b ,bold; i, italic; u, underline;或者上面的任意组合，例如 b_u, i_u, b_i_u, u_i_b;
 * clickable:点击事件内容: 点击事件为字符串
 * color: 颜色值:  带#的16进制颜色字符串
 * size: 字体大小:  例如30dp或者30sp 或者30显示的是30dp
 * <p>
 */

public class HTagHandler implements Html.TagHandler {

    /**
     * Receives the clickable value of a tapped span; it may be null, in which case taps do
     * nothing.
     */
    private final OnTextClickListener listener;

    /**
     * 自定义标签名
     */
    private static final String TAG_K_FONT = "ht";

    /**
     * Called with the clickable attribute string of the span that was tapped.
     */
    public interface OnTextClickListener {
        void onClick(String data);
    }

    /**
     * A null source throws on startsWith; a fresh handler is built per call, so no parsing state
     * carries over between calls.
     */
    public static Spanned fromHtml(String source, OnTextClickListener listener) {
        // The check is exact and case-sensitive, so for example 'Hi <ht color="#ff0000">x</ht>'
        // becomes '<html>Hi <ht ...>x</ht></html>', and leading whitespace also gets wrapped.
        if (!source.startsWith("<html>")) {
            source = MessageFormat.format("<html>{0}</html>", source);
        }

        Spanned spanned;
        // From API 24 the flagged overload is used with the legacy mode, which gives the same
        // output as the pre-24 overload below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, null, new HTagHandler(listener));
        } else {
            spanned = Html.fromHtml(source, null, new HTagHandler(listener));
        }
        return spanned;
    }

    public HTagHandler(OnTextClickListener listener) {
        this.listener = listener;
    }

    /**
     * Invoked by the parser once when an unknown tag opens and once when it closes, in document
     * order.
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader reader) {
        if (opening) {
            handlerStartTAG(tag, output, reader);
        } else {
            handlerEndTAG(tag, output);
        }
    }


    private void handlerStartTAG(String tag, Editable output, XMLReader reader) {
        // Tag names are compared lower-cased, so <HT> and <Ht> match as well.
        if (TextUtils.equals(TAG_K_FONT, tag.toLowerCase())) {
            handlerKFontStart(output, reader);
        }
    }

    private void handlerEndTAG(String tag, Editable output) {

        if (TextUtils.equals(TAG_K_FONT, tag.toLowerCase())) {
            handlerKFontEnd(output);
        }
    }

    /**
     * Pending attributes between an ht open and its close; null when no ht tag is open, and
     * replaced if another ht opens first.
     */
    private TagInfo tagInfo;

    private void handlerKFontStart(Editable output, XMLReader reader) {
        // The text length at open time is where the tag's content will begin.
        int len = output.length();
        tagInfo = new TagInfo(len);

        //style 参数
        String style = getProperty(reader, "style");
        // The value must match one of the listed spellings exactly. Any other non-empty value
        // resets to plain with no underline. An absent value leaves the defaults, style 0
        // (Typeface.NORMAL) and no underline.
        if (!TextUtils.isEmpty(style)) {
            if (TextUtils.equals(style, "b")
                    || TextUtils.equals(style, "bold")) {
                // bold
                tagInfo.style = Typeface.BOLD;
            } else if (TextUtils.equals(style, "i")
                    || TextUtils.equals(style, "italic")) {
                // italic
                tagInfo.style = Typeface.ITALIC;
            } else if (TextUtils.equals(style, "b_i")
                    || TextUtils.equals(style, "i_b")
                    || TextUtils.equals(style, "bold_italic")
                    || TextUtils.equals(style, "italic_bold")) {
                // bold_italic
                tagInfo.style = Typeface.BOLD_ITALIC;
            } else if (TextUtils.equals(style, "u")
                    || TextUtils.equals(style, "underline")) {
                // underline need mark
                tagInfo.hasUnderline = true;
                // Typeface has no underline constant, so underline travels in its own flag while
                // the style stays plain.
                tagInfo.style = Typeface.NORMAL;
            } else if (TextUtils.equals(style, "i_u")
                    || TextUtils.equals(style, "u_i")
                    || TextUtils.equals(style, "italic_underline")
                    || TextUtils.equals(style, "underline_italic")) {
                // italic_underline need mark
                tagInfo.hasUnderline = true;
                tagInfo.style = Typeface.ITALIC;
            } else if (TextUtils.equals(style, "b_u")
                    || TextUtils.equals(style, "u_b")
                    || TextUtils.equals(style, "bold_underline")
                    || TextUtils.equals(style, "underline_bold")) {
                // bold_underline need mark
                tagInfo.hasUnderline = true;
                tagInfo.style = Typeface.BOLD;
            } else if (TextUtils.equals(style, "b_u_i")
                    || TextUtils.equals(style, "b_i_u")
                    || TextUtils.equals(style, "u_b_i")
                    || TextUtils.equals(style, "u_i_b")
                    || TextUtils.equals(style, "i_u_b")
                    || TextUtils.equals(style, "i_b_u")
                    || TextUtils.equals(style, "underline_italic_bold")
                    || TextUtils.equals(style, "underline_bold_italic")
                    || TextUtils.equals(style, "bold_underline_italic")
                    || TextUtils.equals(style, "bold_italic_underline")
                    || TextUtils.equals(style, "italic_bold_underline")
                    || TextUtils.equals(style, "italic_underline_bold")) {
                //bold_italic_underline need mark
                tagInfo.hasUnderline = true;
                tagInfo.style = Typeface.BOLD_ITALIC;
            } else {
                tagInfo.style = Typeface.NORMAL;
                tagInfo.hasUnderline = false;
            }
        }

        //clickable参数
        tagInfo.clickable = getProperty(reader, "clickable");

        // Size is optional; when absent, size stays 0 and no size span is added on close.
        String size = getProperty(reader, "size");
        if (size != null && !TextUtils.isEmpty(size)) {
            // Any value not ending in px counts as density-independent, so 30sp, 30dp and 30 all
            // give AbsoluteSizeSpan(30, true), while 30px gives (30, false).
            tagInfo.sizeDip = !size.endsWith("px"); //默认为 dp
            try {
                // Unit suffixes are stripped before parsing; leftovers such as '1.5' or 'large'
                // fail to parse and fall back to 20.
                tagInfo.size = Integer.parseInt(size.replace("sp", "").replace("dp", "").replace("px", ""));
            } catch (NumberFormatException e) {
                tagInfo.size = 20;
                e.printStackTrace();
            }
        }

        // The color is only stored here and is parsed on close, where Color.parseColor throws
        // IllegalArgumentException for a string it cannot read.
        String color = getProperty(reader, "color");
        if (!TextUtils.isEmpty(color)) {
            tagInfo.color = color;
        }
    }

    private void handlerKFontEnd(Editable output) {
        // A close with no pending open adds no spans.
        if (tagInfo!=null) {
            int len = output.length();
            // Any non-null clickable, even an empty string, makes the range clickable; the
            // underline flag is passed so the click span draws its own underline only when asked.
            if (tagInfo.clickable != null) {
                // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the span.
                output.setSpan(new HTagClickableSpan(tagInfo.clickable, tagInfo.hasUnderline, listener), tagInfo.startIndex, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(tagInfo.color)) {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(tagInfo.color)), tagInfo.startIndex, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A size of 0 or less, including an absent size, adds no size span.
            if (tagInfo.size > 0) {
                output.setSpan(new AbsoluteSizeSpan(tagInfo.size, tagInfo.sizeDip), tagInfo.startIndex, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Underline-only styles leave the style at NORMAL, so no StyleSpan is added for them.
            if (tagInfo.style != Typeface.NORMAL) {
                output.setSpan(new StyleSpan(tagInfo.style), tagInfo.startIndex, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (tagInfo.hasUnderline) {
                output.setSpan(new UnderlineSpan(), tagInfo.startIndex, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Cleared after every close so the next ht tag starts from empty state.
        tagInfo = null;
    }


    /**
     * Reads one attribute of the element being parsed by reflecting into the parser's internal
     * fields theNewElement, theAtts, data and length. If any of them is missing or null, it
     * returns null, and a missing field is also logged.
     */
    private String getProperty(XMLReader xmlReader, String property) {
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            if (element == null) return null;
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            if (atts == null) return null;
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            if (data == null) return null;
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = lengthField.getInt(atts);

            /*
             * Look for supplied attribute name in the our array of data
             *
             */
            for (int i = 0; i < len; i++) {
                // 判断属性
                if (data.length>(i * 5 + 4) && TextUtils.equals(data[i * 5 + 1], property)) {
                    // Each attribute fills five slots (namespace URI, local name, qualified name,
                    // type, value), so entry i has its local name at 5i+1 and its value at 5i+4;
                    // for i = 2 those are 11 and 14. The length check above stops reads past the
                    // array.
                    return data[i * 5 + 4];
                }
            }
        } catch (Exception e) {
            // Any reflection failure is only logged; the attribute then counts as absent.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * A click span that carries the clickable attribute text. It colors its text with the paint's
     * link color and underlines it only when asked.
     */
    public static class HTagClickableSpan extends ClickableSpan {
        private final String data;
        private final boolean underline;
        private final OnTextClickListener listener;

        private HTagClickableSpan(String data, OnTextClickListener listener) {
            this(data, false, listener);
        }

        private HTagClickableSpan(String data, boolean underline, OnTextClickListener listener) {
            this.data = data;
            this.underline = underline;
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (listener != null) {
                listener.onClick(data);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // 设置文本的颜色
            ds.setColor(ds.linkColor);
            // 超链接形式的下划线，false 表示不显示下划线，true表示显示下划线
            ds.setUnderlineText(underline);
        }
    }


    /**
     * 处理标签需要的辅助内容
     */
    static class TagInfo {
        String clickable;
        int style;
        /**
         * Size is in dp when sizeDip is true and in px otherwise; 0 means no size span.
         */
        int size;
        boolean sizeDip;
        String color;
        int startIndex;
        boolean hasUnderline;

        public TagInfo(int startIndex) {
            this.startIndex = startIndex;
        }
    }

}
