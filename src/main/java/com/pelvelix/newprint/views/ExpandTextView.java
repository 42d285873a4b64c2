/*
 * A vertical container that inflates a text view and a toggle view, caps the text at maxLines and
 * lets the toggle switch between that cap and unlimited lines. The toggle's current label decides
 * which way each switch goes, the expanded flag records the result, and the optional listener is
 * told afterwards. setText passes the content to the inner text view after registering an
 * ExpandPreDrawListener.
 */
package com.pelvelix.newprint.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvelix.newprint.R;

public class ExpandTextView extends LinearLayout {
    TextView contentText;
    TextView toggleButton;
    int maxLines;
    boolean expanded;

    private OnExpandStatusListener statusListener;

    public interface OnExpandStatusListener {
        void onExpandChanged(boolean isExpand);
    }

    /**
     * Reads no attributes, so maxLines stays 0 and no line cap is applied.
     */
    public ExpandTextView(Context context) {
        super(context);
        initViews();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // readAttributes runs before initViews so that the cap is known when the text view is set
        // up.
        readAttributes(attrs);
        initViews();
    }

    public ExpandTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        readAttributes(attr);
        initViews();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpand(boolean expand) {
        // Only stores the flag; the views are left unchanged.
        this.expanded = expand;
    }

    public void setExpandStatusListener(OnExpandStatusListener listener) {
        this.statusListener = listener;
    }

    //reads the attributes specified in the XML tag
    private void readAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.ExpandTextView, 0, 0);

        try {
            // Reads index 0 of the styleable array and falls back to 3 when the attribute is
            // absent.
            maxLines = attributes.getInt(0, 3);
        } finally {
            attributes.recycle();
        }
    }

    //used when setting a new text from outside
    public void setText(CharSequence text) {
        final ViewTreeObserver textTreeObserver = contentText.getViewTreeObserver();
        // The listener is added before the text changes, so it is in place for the pre-draw pass
        // that follows the update. Each call registers a new listener instance.
        textTreeObserver.addOnPreDrawListener(new ExpandPreDrawListener(this));
        contentText.setText(text);
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(getContext()).inflate(2131558680, this);
        contentText = (TextView) findViewById(R.id.textview_content);
        if (maxLines > 0) {
            contentText.setMaxLines(maxLines);
        }
        toggleButton = (TextView) findViewById(R.id.textview_button_toggle);

        // The toggle's displayed text, not the expanded field, decides the branch. If the label
        // matches the first string the cap is lifted; any other label restores the cap.
        toggleButton.setOnClickListener(v -> {
            //check if expanded to change status, maxLines and toggle button's text
            if ("全文".equals(toggleButton.getText().toString().trim())) {
                contentText.setMaxLines(Integer.MAX_VALUE);
                toggleButton.setText("收起");
                setExpand(true);
            } else {
                // A maxLines of 0 or less, as left by the one-argument constructor, collapses to
                // unlimited lines.
                contentText.setMaxLines(maxLines > 0 ? maxLines : Integer.MAX_VALUE);
                toggleButton.setText("全文");
                setExpand(false);
            }

            if (statusListener != null) {
                statusListener.onExpandChanged(isExpanded());
            }
        });
    }
}
