/*
 * Extends the Material TabLayout so that each tab is a custom view and the tab draws its own
 * selection indicator instead of the built-in one. By default that view is a ConstraintLayout
 * holding a TextView and an indicator ImageView. The constructor reads XML attributes into public
 * fields, and createTabView uses them for every tab added: it sizes the tab view, fills in the
 * text, paints an indicator that shows only when selected, and calls setConstraintSet to place the
 * indicator relative to the text. selectTab and updateTabStyle switch text size and typeface
 * between selected and unselected tabs. setTabText, setTabTextsAndSelect and setTabDrawable either
 * update the existing tabs in place or rebuild them all when the counts differ.
 */
package com.dorvivia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.dorvivia.common.R;
import com.google.android.material.tabs.TabLayout;

import app.imageview.TextItem;

/**
 * 实现 tab 标题title居中，tab 指示器宽度自适应
 */
public class ConstraintTabLayout extends TabLayout {

    /**
     * Unselected text size in pixels, applied with COMPLEX_UNIT_PX; it is also the fallback when
     * no selected size is set.
     */
    public float textSize = 48;
    /**
     * Zero or negative means the selected tab reuses textSize, as resolved in getSelectedTextSize.
     */
    public float selectedTextSize = 0;
    /**
     * Bold rule read by getTabTypeface: 1 is always bold, 2 is bold only when selected, 3 is bold
     * only when unselected, and any other value is never bold.
     */
    public int selectedTextMode = 0;
    /**
     * Fill color of the generated indicator shape; it is not used when indicatorAuto is true.
     */
    public int indicatorColor = Color.BLACK;
    /**
     * Applied only when greater than zero; otherwise the indicator keeps the size cloned from its
     * layout. For example, with location 3 a value of 6 gives a bar 6 px tall.
     */
    public float indicatorSize = -1;// 指示器的高度或者宽度，根据位置来确定
    /**
     * Compared against the layout constants: -1 (MATCH_PARENT, also the default) spans the whole
     * tab, -2 (WRAP_CONTENT) follows the text's extent, and any other value is a fixed pixel
     * length centered on the text.
     */
    public float indicatorLength = -1;// match_parent, wrap_content
    /**
     * Set as equal start and end margins on the indicator, whatever the location, and only when
     * greater than zero, so the -1 default and 0 add nothing.
     */
    public int indicatorMargin = -1;
    /**
     * Corner radius in pixels; a value greater than zero selects a rounded shape, otherwise a
     * plain rectangle is used.
     */
    public float indicatorRadius = -1;
    /**
     * Layout resource inflated for each tab; zero or less makes createTabView build
     * getDefaultCustomView instead.
     */
    public int customViewId = -1;
    /**
     * -1 means unset; when the default view is built, a generated id is written back here and
     * reused for every later tab.
     */
    public int customViewTextId = -1;
    /**
     * Id of an optional image view inside the tab layout; only bindTabEntry uses it.
     */
    public int customViewImgId = -1;
    /**
     * Same lifecycle as customViewTextId: -1 until a generated id is stored by
     * getDefaultCustomView.
     */
    public int customViewIndicatorId = -1;
    // 0: start, 1: top, 2: end, 3: bottom, 4: center vertical, 5: center horizontal
    public int indicatorLocation = 3;
    /**
     * Tab view size passed as LinearLayout params: the width for locations 0, 2 and 4, the height
     * otherwise. After the int cast, -1 and -2 act as MATCH_PARENT and WRAP_CONTENT.
     */
    public float itemSize = -1;
    /**
     * When true, the indicator view keeps whatever background its layout gives it, and only its
     * constraints are still set.
     */
    public boolean indicatorAuto = false;

    /**
     * Places the indicator at the start side of the text. The indicator is linked start-to-parent
     * and end-to-text, and the text is linked start-to-indicator, which forms a horizontal chain;
     * the text's other three edges are pinned to the parent.
     */
    private void setIndicatorLocationByStart(ConstraintSet constraintSet) {
        // Along the height: WRAP_CONTENT stretches the indicator between the text's top and
        // bottom, so it is exactly as tall as the text. MATCH_PARENT stretches it to the full tab
        // height. A fixed value such as 20 gives a 20 px bar centered on the text vertically.
        if (indicatorLength == ViewGroup.LayoutParams.WRAP_CONTENT) {
            constraintSet.constrainHeight(customViewIndicatorId, ConstraintSet.MATCH_CONSTRAINT);// 0 表示 MATCH_CONSTRAINT
            constraintSet.connect(customViewIndicatorId, ConstraintSet.TOP, customViewTextId, ConstraintSet.TOP);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.BOTTOM, customViewTextId, ConstraintSet.BOTTOM);
        } else if (indicatorLength == ViewGroup.LayoutParams.MATCH_PARENT) {
            constraintSet.constrainHeight(customViewIndicatorId, ConstraintSet.MATCH_CONSTRAINT);// 0 表示 MATCH_CONSTRAINT
            constraintSet.connect(customViewIndicatorId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        } else {
            constraintSet.constrainHeight(customViewIndicatorId, (int) indicatorLength);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.TOP, customViewTextId, ConstraintSet.TOP);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.BOTTOM, customViewTextId, ConstraintSet.BOTTOM);
        }
        constraintSet.connect(customViewIndicatorId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(customViewIndicatorId, ConstraintSet.END, customViewTextId, ConstraintSet.START);

        // The width comes from indicatorSize only when it is positive; otherwise the width held by
        // the cloned layout is kept.
        if (indicatorSize > 0)
            constraintSet.constrainWidth(customViewIndicatorId, (int) indicatorSize);

        constraintSet.connect(customViewTextId, ConstraintSet.START, customViewIndicatorId, ConstraintSet.END);
        constraintSet.connect(customViewTextId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(customViewTextId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(customViewTextId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
    }

    /**
     * Places the indicator above the text. Indicator top to parent, indicator bottom to text top
     * and text top back to indicator bottom form a vertical chain, while the text's other edges go
     * to the parent.
     */
    private void setIndicatorLocationByTop(ConstraintSet constraintSet) {
        // Along the width: WRAP_CONTENT matches the text's width, MATCH_PARENT spans the tab, and
        // a fixed value is centered on the text's horizontal span.
        if (indicatorLength == ViewGroup.LayoutParams.WRAP_CONTENT) {
            constraintSet.constrainWidth(customViewIndicatorId, ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.START, customViewTextId, ConstraintSet.START);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.END, customViewTextId, ConstraintSet.END);
        } else if (indicatorLength == ViewGroup.LayoutParams.MATCH_PARENT) {
            constraintSet.constrainWidth(customViewIndicatorId, ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        } else {
            constraintSet.constrainWidth(customViewIndicatorId, (int) indicatorLength);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.START, customViewTextId, ConstraintSet.START);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.END, customViewTextId, ConstraintSet.END);
        }
        constraintSet.connect(customViewIndicatorId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(customViewIndicatorId, ConstraintSet.BOTTOM, customViewTextId, ConstraintSet.TOP);

        if (indicatorSize > 0)
            constraintSet.constrainHeight(customViewIndicatorId, (int) indicatorSize);

        constraintSet.connect(customViewTextId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(customViewTextId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(customViewTextId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(customViewTextId, ConstraintSet.TOP, customViewIndicatorId, ConstraintSet.BOTTOM);
    }

    /**
     * Same as the start case with the sides swapped: the indicator sits after the text at the end
     * edge, chained with it horizontally.
     */
    private void setIndicatorLocationByEnd(ConstraintSet constraintSet) {
        if (indicatorLength == ViewGroup.LayoutParams.WRAP_CONTENT) {
            constraintSet.constrainHeight(customViewIndicatorId, ConstraintSet.MATCH_CONSTRAINT);// 0 表示 MATCH_CONSTRAINT
            constraintSet.connect(customViewIndicatorId, ConstraintSet.TOP, customViewTextId, ConstraintSet.TOP);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.BOTTOM, customViewTextId, ConstraintSet.BOTTOM);
        } else if (indicatorLength == ViewGroup.LayoutParams.MATCH_PARENT) {
            constraintSet.constrainHeight(customViewIndicatorId, ConstraintSet.MATCH_CONSTRAINT);// 0 表示 MATCH_CONSTRAINT
            constraintSet.connect(customViewIndicatorId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        } else {
            constraintSet.constrainHeight(customViewIndicatorId, (int) indicatorLength);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.TOP, customViewTextId, ConstraintSet.TOP);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.BOTTOM, customViewTextId, ConstraintSet.BOTTOM);
        }
        constraintSet.connect(customViewIndicatorId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(customViewIndicatorId, ConstraintSet.START, customViewTextId, ConstraintSet.END);

        if (indicatorSize > 0)
            constraintSet.constrainWidth(customViewIndicatorId, (int) indicatorSize);

        constraintSet.connect(customViewTextId, ConstraintSet.END, customViewIndicatorId, ConstraintSet.START);
        constraintSet.connect(customViewTextId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(customViewTextId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(customViewTextId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
    }

    /**
     * Centers the indicator on the text instead of beside it. Both horizontal edges tie to the
     * text, and so do both vertical edges unless the length is MATCH_PARENT. With indicatorSize as
     * its width, the indicator overlaps the middle of the text.
     */
    private void setIndicatorLocationByCenterVertical(ConstraintSet constraintSet) {
        if (indicatorLength == ViewGroup.LayoutParams.WRAP_CONTENT) {
            constraintSet.constrainHeight(customViewIndicatorId, ConstraintSet.MATCH_CONSTRAINT);// 0 表示 MATCH_CONSTRAINT
            constraintSet.connect(customViewIndicatorId, ConstraintSet.TOP, customViewTextId, ConstraintSet.TOP);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.BOTTOM, customViewTextId, ConstraintSet.BOTTOM);
        } else if (indicatorLength == ViewGroup.LayoutParams.MATCH_PARENT) {
            constraintSet.constrainHeight(customViewIndicatorId, ConstraintSet.MATCH_CONSTRAINT);// 0 表示 MATCH_CONSTRAINT
            constraintSet.connect(customViewIndicatorId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        } else {
            constraintSet.constrainHeight(customViewIndicatorId, (int) indicatorLength);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.TOP, customViewTextId, ConstraintSet.TOP);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.BOTTOM, customViewTextId, ConstraintSet.BOTTOM);
        }
        constraintSet.connect(customViewIndicatorId, ConstraintSet.END, customViewTextId, ConstraintSet.END);
        constraintSet.connect(customViewIndicatorId, ConstraintSet.START, customViewTextId, ConstraintSet.START);

        if (indicatorSize > 0)
            constraintSet.constrainWidth(customViewIndicatorId, (int) indicatorSize);
        // The text is centered in the whole tab and has no link to the indicator.
        constraintSet.connect(customViewTextId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(customViewTextId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(customViewTextId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(customViewTextId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
    }

    /**
     * The indicator runs horizontally, with indicatorLength setting its width, and is centered
     * vertically in the tab with indicatorSize as its height. The text is also centered in the
     * tab, so with a WRAP_CONTENT length the two share one center point.
     */
    private void setIndicatorLocationByCenterHorizontal(ConstraintSet constraintSet) {
        if (indicatorLength == ViewGroup.LayoutParams.WRAP_CONTENT) {
            constraintSet.constrainWidth(customViewIndicatorId, ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.START, customViewTextId, ConstraintSet.START);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.END, customViewTextId, ConstraintSet.END);
        } else if (indicatorLength == ViewGroup.LayoutParams.MATCH_PARENT) {
            constraintSet.constrainWidth(customViewIndicatorId, ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        } else {
            constraintSet.constrainWidth(customViewIndicatorId, (int) indicatorLength);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.START, customViewTextId, ConstraintSet.START);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.END, customViewTextId, ConstraintSet.END);
        }

        constraintSet.connect(customViewIndicatorId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(customViewIndicatorId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        if (indicatorSize > 0)
            constraintSet.constrainHeight(customViewIndicatorId, (int) indicatorSize);
        constraintSet.connect(customViewTextId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(customViewTextId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(customViewTextId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(customViewTextId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
    }

    /**
     * Runs on a ConstraintSet cloned from the tab's layout, so these connections override the ones
     * the layout defined. A location outside 0 to 5 adds no position constraints, and the margin
     * step runs in every case.
     */
    private void setConstraintSet(ConstraintSet constraintSet) {
        if (indicatorLocation == 0) {// start
            setIndicatorLocationByStart(constraintSet);
        } else if (indicatorLocation == 1) {// top
            setIndicatorLocationByTop(constraintSet);
        } else if (indicatorLocation == 2) {// end
            setIndicatorLocationByEnd(constraintSet);
        } else if (indicatorLocation == 3) {// bottom
            setIndicatorLocationByBottom(constraintSet);
        } else if (indicatorLocation == 4) {// center vertical
            setIndicatorLocationByCenterVertical(constraintSet);
        } else if (indicatorLocation == 5) {// center horizontal
            setIndicatorLocationByCenterHorizontal(constraintSet);
        }
        setIndicatorMargin(constraintSet);
    }

    /**
     * Default location: the indicator is anchored to the tab's bottom and the text is centered
     * between the tab's top and the indicator's top. The indicator's top edge stays free, so its
     * height comes from indicatorSize. For example, a 120 px wide text with WRAP_CONTENT length
     * gets a 120 px wide bar at the tab's bottom.
     */
    private void setIndicatorLocationByBottom(ConstraintSet constraintSet) {
        if (indicatorLength == ViewGroup.LayoutParams.WRAP_CONTENT) {
            constraintSet.constrainWidth(customViewIndicatorId, ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.START, customViewTextId, ConstraintSet.START);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.END, customViewTextId, ConstraintSet.END);
        } else if (indicatorLength == ViewGroup.LayoutParams.MATCH_PARENT) {
            constraintSet.constrainWidth(customViewIndicatorId, ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        } else {
            constraintSet.constrainWidth(customViewIndicatorId, (int) indicatorLength);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.START, customViewTextId, ConstraintSet.START);
            constraintSet.connect(customViewIndicatorId, ConstraintSet.END, customViewTextId, ConstraintSet.END);
        }

        constraintSet.connect(customViewIndicatorId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

        if (indicatorSize > 0)
            constraintSet.constrainHeight(customViewIndicatorId, (int) indicatorSize);

        constraintSet.connect(customViewTextId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(customViewTextId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(customViewTextId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(customViewTextId, ConstraintSet.BOTTOM, customViewIndicatorId, ConstraintSet.TOP);
    }

    /**
     * A margin only acts on an anchored side. For example, at location 3 with WRAP_CONTENT length
     * and a 120 px wide text, a margin of 8 shrinks the bar to 120 - 16 = 104 px.
     */
    private void setIndicatorMargin(ConstraintSet constraintSet) {
        if (indicatorMargin > 0) {
            constraintSet.setMargin(customViewIndicatorId, ConstraintSet.START, indicatorMargin);
            constraintSet.setMargin(customViewIndicatorId, ConstraintSet.END, indicatorMargin);
        }
    }

    /**
     * A code-created instance reads no attributes, so the field initializers apply and no tabs are
     * added.
     */
    public ConstraintTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public ConstraintTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Every attribute must be read before setTabText below, because each tab built there
            // takes its layout, ids and sizes from these fields.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ConstraintTabLayout);
            textSize = ta.getDimension(R.styleable.ConstraintTabLayout_tabTextSize, 48);
            // The default is the textSize just read, so an unset selected size keeps selected and
            // unselected text equal.
            selectedTextSize = ta.getDimension(R.styleable.ConstraintTabLayout_tabSelectedTextSize, textSize);
            selectedTextMode = ta.getInt(R.styleable.ConstraintTabLayout_tabSelectedTextMode, 0);
            indicatorLocation = ta.getInt(R.styleable.ConstraintTabLayout_tabIndicatorLocation, 3);
            indicatorColor = ta.getColor(R.styleable.ConstraintTabLayout_tabIndicatorColor, Color.BLACK);
            indicatorSize = ta.getDimension(R.styleable.ConstraintTabLayout_tabIndicatorSize, -1);
            // getLayoutDimension returns -1 or -2 for the layout constants, or a pixel size as an
            // int; a -1 margin fails the greater-than-zero test in setIndicatorMargin.
            indicatorMargin = ta.getLayoutDimension(R.styleable.ConstraintTabLayout_tabIndicatorMargin, -1);
            // The -1 default equals MATCH_PARENT, so unless set, the indicator spans the tab along
            // its length.
            indicatorLength = ta.getLayoutDimension(R.styleable.ConstraintTabLayout_tabIndicatorLength, -1);
            itemSize = ta.getLayoutDimension(R.styleable.ConstraintTabLayout_tabItemSize, -1);
            indicatorRadius = ta.getDimension(R.styleable.ConstraintTabLayout_tabIndicatorRadius, -1);
            customViewId = ta.getResourceId(R.styleable.ConstraintTabLayout_tabCustomViewId, -1);
            customViewTextId = ta.getResourceId(R.styleable.ConstraintTabLayout_tabCustomViewTextId, -1);
            customViewImgId = ta.getResourceId(R.styleable.ConstraintTabLayout_tabCustomViewImgId, -1);
            customViewIndicatorId = ta.getResourceId(R.styleable.ConstraintTabLayout_tabCustomViewIndicatorId, -1);
            indicatorAuto = ta.getBoolean(R.styleable.ConstraintTabLayout_tabIndicatorAuto, false);
            // Comma-separated titles: "Home,Mine" gives two tabs. No trimming happens, and split
            // drops trailing empty parts, so "A,B," also gives two tabs. With no tabs yet,
            // setTabTextsAndSelect takes its rebuild path and selects the first tab.
            String texts = ta.getString(R.styleable.ConstraintTabLayout_tabTexts);
            if (!TextUtils.isEmpty(texts)) {
                String[] array = texts.split(",");
                setTabText(array);
            }
            ta.recycle();
        }
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * 默认的 tab 视图：ConstraintLayout 中包含一个 TextView 和一个指示器 ImageView
     */
    private View getDefaultCustomView() {
        // Builds a new ConstraintLayout for each tab with only the text and indicator views and no
        // constraints; createTabView adds the constraints later.
        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
        // Ids are needed because ConstraintSet.clone requires every child to have one. Once
        // generated, they stay in the fields, so all tabs share them; each lookup is done inside a
        // single tab's view, so it stays unambiguous.
        if (customViewTextId <= 0) {
            customViewTextId = View.generateViewId();
        }
        if (customViewIndicatorId <= 0) {
            customViewIndicatorId = View.generateViewId();
        }
        TextView textView = new TextView(getContext());
        textView.setId(customViewTextId);// 动态设置Id

        ImageView indicatorView = new ImageView(getContext());
        indicatorView.setId(customViewIndicatorId);// 需要动态设置Id

        constraintLayout.addView(textView);
        constraintLayout.addView(indicatorView);
        return constraintLayout;
    }

    /**
     * Builds one tab view, attaches it to container (the tab's own view when called from addTab)
     * and styles it. Whenever the text or indicator id is positive, the layout must contain that
     * view. The indicator's direct parent is cast to ConstraintLayout.
     */
    public final View createTabView(CharSequence text, LinearLayout container) {
        float itemW = itemSize;
        setSelectedTabIndicator(null);// 不使用 TabLayout 自带的指示器
        View customView = null;
        if (customViewId > 0) {
            // Inflated without a parent, so the root's own layout params are dropped and the
            // LinearLayout params below set its size.
            customView = LayoutInflater.from(getContext()).inflate(customViewId, null, false);
        } else {
            customView = getDefaultCustomView();
        }


        // For start, end and center vertical, the indicator lies along the tab's width, so
        // itemSize becomes the tab width and the height fills the container. Every other location
        // swaps the two, e.g. location 3 with itemSize 120 gives a full-width view 120 px tall.
        if (indicatorLocation == 0 || indicatorLocation == 2 || indicatorLocation == 4) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) itemW, ViewGroup.LayoutParams.MATCH_PARENT
            );
            container.addView(customView, params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) itemW
            );
            container.addView(customView, params);
        }


        // New tabs always start at the unselected text size; the selected size and typeface are
        // applied through selectTab.
        if (customViewTextId > 0) {
            TextView textView = customView.findViewById(customViewTextId);
            textView.setText(text);
            textView.setTextColor(getTabTextColors());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        }
        if (customViewIndicatorId > 0) {
            ImageView indicatorView = customView.findViewById(customViewIndicatorId);
            // With indicatorAuto set, the indicator's background is left as the layout defined it,
            // but it is still positioned below.
            if (!indicatorAuto) {
                ShapeDrawable shapeDrawable;
                if (indicatorRadius > 0) {
                    // RoundRectShape takes eight outer radii as x/y pairs for the four corners;
                    // null inset and inner radii make the shape solid.
                    shapeDrawable = new ShapeDrawable(
                            new RoundRectShape(
                                    new float[]{
                                            indicatorRadius,
                                            indicatorRadius,
                                            indicatorRadius,
                                            indicatorRadius,
                                            indicatorRadius,
                                            indicatorRadius,
                                            indicatorRadius,
                                            indicatorRadius,
                                    },
                                    null, null
                            )
                    );
                } else {
                    shapeDrawable = new ShapeDrawable(
                            new RectShape()
                    );
                }

                // The color goes on the drawable's own Paint, so each tab gets its own independent
                // shape.
                shapeDrawable.getPaint().setColor(indicatorColor);
                shapeDrawable.getPaint().setStyle(Paint.Style.FILL);

                // 只在选中状态下显示指示器
                StateListDrawable stateListDrawable1 = new StateListDrawable();
                // A StateListDrawable uses the first state that matches, so the selected entry
                // must come before the empty-state catch-all. That catch-all shows a transparent
                // ColorDrawable while the view is not selected.
                stateListDrawable1.addState(new int[]{android.R.attr.state_selected}, shapeDrawable);
                stateListDrawable1.addState(new int[]{}, new ColorDrawable());
                indicatorView.setBackground(stateListDrawable1);
            }
            // Text 和 indicator 关系
            ConstraintSet constraintSet = new ConstraintSet();

            // Cloning copies the current constraints of every child of the tab's ConstraintLayout;
            // setConstraintSet then rewrites the text and indicator links before they are applied.
            constraintSet.clone((ConstraintLayout) indicatorView.getParent());
            setConstraintSet(constraintSet);
            // Starting the delayed transition before applyTo animates the constraint change
            // instead of applying it in one jump.
            TransitionManager.beginDelayedTransition((ViewGroup) indicatorView.getParent());
            constraintSet.applyTo((ConstraintLayout) indicatorView.getParent());

        }
        return customView;
    }


    /**
     * The TabLayout addTab overloads end here. A tab without a custom view gets one from
     * createTabView, attached to tab.view before super adds the tab. When setSelected is true, the
     * super call selects the tab, which passes through the selectTab override below and applies
     * the selected style.
     */
    @Override
    public final void addTab(Tab tab, int position, boolean setSelected) {
        if (tab.getCustomView() == null) {
            View customView = createTabView(tab.getText(), tab.view);
            tab.setCustomView(customView);
        }
        super.addTab(tab, position, setSelected);
    }


    /**
     * Falls back to textSize when the selected size is zero or negative; for example, after
     * setSelectedTextSize(0) with the default 48 px text size, selected tabs also use 48 px.
     */
    public float getSelectedTextSize() {
        return selectedTextSize <= 0 ? textSize : selectedTextSize;
    }


    /**
     * Example: mode 2 returns DEFAULT_BOLD for the selected tab and DEFAULT for the others, mode 3
     * inverts that, and mode 0 gives DEFAULT for both.
     */
    public final Typeface getTabTypeface(boolean selected) {
        return selectedTextMode == 1
                || (selected && selectedTextMode == 2)
                || (!selected && selectedTextMode == 3) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
    }

    /**
     * Restyles only when the selected and unselected styles differ, comparing sizes and the two
     * shared Typeface constants by reference. The previous tab is read before super.selectTab,
     * which would otherwise already report the new tab; getTabAt returns null for the -1 position
     * used when nothing is selected. A null tab only unstyles the old one.
     */
    @Override
    public final void selectTab(Tab tab, boolean updateIndicator) {
        if (getTextSize() != getSelectedTextSize() || getTabTypeface(false) != getTabTypeface(true)) {
            // 取消 tab 设置为 unselected
            Tab selectedTab = getTabAt(getSelectedTabPosition());
            if (selectedTab != null && selectedTab != tab)
                updateTabStyle(selectedTab, false);
            if (tab != null) {
                updateTabStyle(tab, true);
            }
        }
        super.selectTab(tab, updateIndicator);
    }

    /**
     * Inflates the configured layout for a tab that has no custom view, then sets color, size and
     * typeface for the given state. The tab must end up with a custom view that contains the text
     * id. The color list carries its own selected-state color, which follows the view's selected
     * state.
     */
    public final void updateTabStyle(@NonNull Tab tab, boolean selected) {
        if (tab.getCustomView() == null) {
            if (customViewId > 0) {
                tab.setCustomView(customViewId);
            }
        }
        if (customViewTextId > 0) {
            TextView textView = tab.getCustomView().findViewById(customViewTextId);
            textView.setTextColor(getTabTextColors());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? getSelectedTextSize() : getTextSize());
            textView.setTypeface(getTabTypeface(selected));
        }
    }

    /**
     * 设置选中的 text 大小
     */
    public void setSelectedTextSize(float selectedTextSize) {
        // Only stores the value; tabs already styled keep their size until the next selectTab pass
        // restyles them.
        this.selectedTextSize = selectedTextSize;
    }

    /**
     * With one item per existing tab, each tab is rebound in place, inflating the configured
     * layout if it has none. A non-null array of a different length removes all tabs and rebuilds
     * them from the items, with the first one selected. A null argument does nothing, and an empty
     * array with tabs present removes them all and adds none.
     */
    public void setTabDrawable(@Nullable TextItem... drawableItems) {
        if (drawableItems != null && drawableItems.length == getTabCount()) {
            for (int i = 0; i < drawableItems.length; i++) {
                TextItem textItem = drawableItems[i];
                Tab tab = getTabAt(i);
                if (tab != null) {
                    if (tab.getCustomView() == null) {
                        if (customViewId > 0) {
                            tab.setCustomView(customViewId);
                        }
                    }
                    bindTabEntry(tab, textItem);
                }
            }
        } else {// rebuild
            if (drawableItems != null) {
                removeAllTabs();
                for (int i = 0; i < drawableItems.length; i++) {
                    Tab tab = newTab();
                    // The view is built here because the new tab has no text yet; bindTabEntry
                    // supplies the text, and since the tab now has a custom view, the addTab
                    // override builds no second one.
                    View customView = createTabView(tab.getText(), tab.view);
                    tab.setCustomView(customView);
                    bindTabEntry(tab, drawableItems[i]);
                    addTab(tab, i == 0);
                }
            }
        }
    }

    public void setTabText(@Nullable String... texts) {
        setTabTextsAndSelect(0, texts);
    }

    /**
     * When the count matches, texts are updated in place, null entries keep their old text, and
     * selectPosition is selected only when in range. Otherwise, for a non-null array, the tabs are
     * recreated and only the one at selectPosition is added as selected. For example, three tabs
     * and two texts trigger a rebuild to two tabs.
     */
    public final void setTabTextsAndSelect(int selectPosition, @Nullable String... texts) {
        if (texts != null && texts.length == getTabCount()) {
            for (int i = 0; i < texts.length; i++) {
                String text = texts[i];
                Tab tab = getTabAt(i);
                if (tab != null) {
                    if (tab.getCustomView() == null) {
                        if (customViewId > 0) {
                            tab.setCustomView(customViewId);
                        }
                    }
                    if (customViewTextId > 0) {
                        TextView textView = tab.getCustomView().findViewById(customViewTextId);
                        if (text != null)
                            textView.setText(text);
                    }
                }
            }
            // The range check keeps getTabAt from returning null before select is called.
            if (selectPosition >= 0 && selectPosition < texts.length) {
                Tab selectTab = getTabAt(selectPosition);
                selectTab.select();
            }
        } else {// rebuild
            if (texts != null) {
                if (getTabCount() != 0)
                    removeAllTabs();
                for (int i = 0; i < texts.length; i++) {
                    Tab tab = newTab();
                    // The text is set before addTab so that createTabView, called from the
                    // override, receives it.
                    tab.setText(texts[i]);
                    addTab(tab, i == selectPosition);
                }
            }
        }
    }

    /**
     * Only stores the value; existing tab views keep their size until selectTab restyles them.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Sets the item's text and, when both its index and customViewImgId are positive, uses index
     * as a drawable resource for the image view. A missing image view is skipped, but the tab's
     * custom view must contain the text view. A null item leaves the tab unchanged.
     */
    public final void bindTabEntry(Tab tab, TextItem charSequence) {
        if (customViewTextId > 0) {
            TextView textView = tab.getCustomView().findViewById(customViewTextId);
            if (charSequence != null) {
                textView.setText(charSequence.text);
                if (customViewImgId > 0 && charSequence.index > 0) {
                    ImageView imageView = tab.getCustomView().findViewById(customViewImgId);
                    if (imageView != null) {
                        imageView.setImageResource(charSequence.index);
                    }
                }
            }
        }
    }
}
