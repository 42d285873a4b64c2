/*
 * A bottom panel for editing one label element, bound by ButterKnife to view_tag_set, with a text
 * input tab and a font tab. Text style edits (bold, italic, underline, alignment, font face)
 * change one shared TextStyle in place, and each edit is pushed to the FontChangeListener. The
 * table controls (rows, columns, two line widths and fill) keep their own counters here. They
 * report each single step to the SheetChangeListener as an add, reduce or fill event, not as an
 * absolute value. The confirm button hands the typed text to the TagInputListener, and any unset
 * listener simply drops its events.
 */
package com.pelvelix.newprint.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.adapter.FontStyleAdapter;
import com.pelvelix.newprint.entity.FontStype;
import com.pelvelix.newprint.listener.FontChangeListener;
import com.pelvelix.newprint.listener.LabelTextListener;
import com.pelvelix.newprint.listener.SheetChangeListener;
import com.pelvelix.newprint.listener.TagInputListener;
import com.pelvelix.newprint.utils.AppUtils;
import com.pelvelix.newprint.utils.ColorUtils;
import com.pelvelix.newprint.utils.EventTracker;
import com.pelvelix.newprint.views.ImageRect;
import com.e.label.model.TextStyle;
import com.e.label.widget.TextThumbSeekBar;

import java.util.ArrayList;
import java.util.List;

public class FontBottomSetTag extends LinearLayout implements BaseQuickAdapter.OnItemClickListener {


    /**
     * 左边属性tab的类型
     */
    private int tabMode = 1;

    /**
     * 是否是字体属性
     */
    private boolean isFontTab = false;
    /**
     * 是否是文字属性
     */
    private boolean isTextTab = true;

    /**
     * Local toggle states; each click flips one of them and writes it into labelStyle as 1 or 0.
     */
    private boolean isBold;
    private boolean isItalic;
    private boolean isUnderLine;
    /**
     * 0 is left, 1 is center and 2 is right: the same codes that setAlignStyle and
     * labelStyle.setAlign receive.
     */
    private int alignType;

    //字体大小
    int fontSize;
    /*输入框*/
    @BindView(R.id.et_tag_text)
    EditText etTagText;
    /**
     * Shows the font size; the size buttons move it one step at a time together with fontSize.
     */
    @BindView(R.id.seekbar_font)
    TextThumbSeekBar seekbarFont;
    @BindView(R.id.iv_font_bold)
    ImageView ivFontBold;
    @BindView(R.id.iv_font_italic)
    ImageView ivtFontItalic;
    @BindView(R.id.iv_font_underline)
    ImageView ivFontUnderLine;
    /**
     * Clicks for bold, italic and underline arrive on these container layouts, while the inner
     * icons show the current state.
     */
    @BindView(R.id.layout_font_bold)
    FrameLayout layoutFontBold;
    @BindView(R.id.layout_font_italic)
    FrameLayout layoutFontItalic;
    @BindView(R.id.layout_font_underline)
    FrameLayout layoutFontUnderLine;
    @BindView(R.id.layout_fontsize)
    FrameLayout layoutFontSize;
    @BindView(R.id.text_font_title)
    TextView tvTypeFont;
    @BindView(R.id.text_basic_title)
    TextView tvTypeText;
    @BindView(R.id.view_font_selected)
    View viewTypeFont;
    @BindView(R.id.view_basic_selected)
    View viewTypeText;
    /**
     * The two tabs swap layoutInput and layoutFont, so only one of them is visible at a time.
     */
    @BindView(R.id.layout_input)
    ConstraintLayout layoutInput;
    @BindView(R.id.layout_font)
    LinearLayout layoutFont;
    @BindView(R.id.recyclerview_font_style)
    RecyclerView recyclerFontStyle;
    @BindView(R.id.iv_align_left)
    ImageView ivAlignLeft;
    @BindView(R.id.iv_align_right)
    ImageView ivAlignRight;
    @BindView(R.id.iv_align_center)
    ImageView ivAlignCenter;
    @BindView(R.id.layout_align_left)
    FrameLayout layoutAlignLeft;
    @BindView(R.id.layout_align_right)
    FrameLayout layoutAlignRight;
    @BindView(R.id.layout_align_center)
    FrameLayout layoutAlignCenter;

    /**
     * 表格属性布局
     */
    @BindView(R.id.layout_sheet_set)
    ConstraintLayout layoutSheetSet;


    /**
     * 线条宽度数值
     */
    @BindView(R.id.tv_single_line_width_count)
    TextView tvSingleLineWidthCount;

    /**
     * 对齐方式
     */
    @BindView(R.id.layout_pattern_2_align)
    LinearLayout layoutPattern2Align;

    /**
     * 设置填充和留空
     */
    @BindView(R.id.iv_fill)
    ImageView ivFill;

    /**
     * 减少线条宽度
     */
    @BindView(R.id.iv_reduce_single_line_width)
    ImageView ivReduceSingleLineWidth;

    /**
     * 增加线条宽度
     */
    @BindView(R.id.iv_add_single_line_width)
    ImageView ivAddSingleLineWidth;

    /**
     * 旋转
     */
    @BindView(R.id.iv_rotate)
    ImageView ivRotate;


    /**
     * 是否填充
     */
    private boolean isFill;

    /**
     * 表格属性监听器
     */
    private SheetChangeListener sheetChangeListener;

    private LabelTextListener labelTextListener;

    /**
     * Table line width, kept between 1 and 6 by its buttons and shown as "0." followed by the
     * value, so 2 reads "0.2".
     */
    private int lineWidth = 2;

    @BindView(R.id.tv_line_width_num)
    TextView tvLineWidthNum;

    @BindView(R.id.iv_reduce_line_width)
    ImageView ivReduceLineWidth;

    @BindView(R.id.iv_add_line_width)
    ImageView ivAddLineWidth;



    /**
     * Column and row counts start at 3 and the buttons keep them between 1 and 8; the listener
     * learns only of single steps, so these counters match the table only if they start in step
     * with it.
     */
    private int colCount = 3;

    private int rowCount = 3;

    /**
     * Stroke width for the single-line controls, loaded from an ImageRect by setRectData and kept
     * between 1 and 6 by its buttons; it is separate from lineWidth.
     */
    private int singleLineWidth = 2;


    /**
     * Displays colCount.
     */
    @BindView(R.id.tv_rol_count)
    TextView tvRolCount;

    @BindView(R.id.iv_reduce_col)
    ImageView ivReduceCol;

    @BindView(R.id.iv_add_col)
    ImageView ivAddCol;


    @BindView(R.id.tv_row_count)
    TextView tvRowCount;

    @BindView(R.id.iv_reduce_row)
    ImageView ivReducerow;

    @BindView(R.id.iv_add_row)
    ImageView ivAddrow;


    /**
     * 适配器
     */
    private FontStyleAdapter fontStyleAdapter;
    /**
     * 监听器
     */
    FontChangeListener fontChangeListener;

    /**
     * Receives the typed text when the confirm button is tapped; the keyboard is hidden only when
     * this is set.
     */
    TagInputListener tagInputListener;

    /**
     * Created once in init and then changed in place; notifyLabelChanged passes this same object
     * every time, so a listener that keeps it will also see later edits.
     */
    TextStyle labelStyle;//文字样式


    /**
     * Code-only construction: init receives null attrs.
     */
    public FontBottomSetTag(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Returns both tab titles to the unselected look (normal weight, size 14, secondary color,
     * marker view hidden), so a tab handler can then highlight just one.
     */
    private void resetTabStyle() {
        tvTypeText.getPaint().setFakeBoldText(false);
        tvTypeFont.getPaint().setFakeBoldText(false);
        tvTypeText.setTextSize(14);
        tvTypeFont.setTextSize(14);
        tvTypeText.setTextColor(ColorUtils.getColor(getContext(), R.color.color_dark_second));
        tvTypeFont.setTextColor(ColorUtils.getColor(getContext(), R.color.color_dark_second));
        viewTypeText.setVisibility(View.GONE);
        viewTypeFont.setVisibility(View.GONE);

    }

    /**
     * Handles the text style buttons: every branch except the two size buttons changes one
     * property of labelStyle and then notifies; the size buttons only move fontSize and the
     * seekbar.
     */
    @OnClick({R.id.layout_font_bold, R.id.layout_font_italic, R.id.layout_align_center, R.id.layout_align_left,
            R.id.layout_align_right, R.id.layout_font_underline,
            R.id.size_down, R.id.size_up
    })
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.size_down://减小
                // fontSize is held between 10 and 100: at 10 a down tap returns at once, while at
                // 11 it drops to 10 and the seekbar follows.
                if (fontSize == 10) {
                    return;
                }
                fontSize--;
                seekbarFont.setProgress(fontSize);
                break;
            case R.id.size_up://加大
                if (fontSize == 100) {
                    return;
                }
                fontSize++;
                seekbarFont.setProgress(fontSize);
                break;


            case R.id.layout_font_bold://是否加粗
                // When turning bold off, the container background is reset as well; when turning
                // it on, only the icon background changes.
                isBold = !isBold;
                if (isBold) {
                    ivFontBold.setBackgroundResource(R.drawable.font_bold_selcted);
                } else {
                    layoutFontBold.setBackgroundResource(R.drawable.di_text_tag_font);

                    ivFontBold.setBackgroundResource(R.drawable.font_bold_unselcted);
                }
                labelStyle.setBold(isBold ? 1 : 0);
                notifyLabelChanged(labelStyle);
                break;
            case R.id.layout_font_italic://是否斜体
                isItalic = !isItalic;
                if (isItalic) {
                    ivtFontItalic.setBackgroundResource(R.drawable.font_italic_selcted);
                } else {
                    layoutFontItalic.setBackgroundResource(R.drawable.di_text_tag_font);

                    ivtFontItalic.setBackgroundResource(R.drawable.font_italic_unselcted);
                }
                labelStyle.setItalic(isItalic ? 1 : 0);
                notifyLabelChanged(labelStyle);
                break;
            case R.id.layout_font_underline://是否下划线
                isUnderLine = !isUnderLine;
                if (isUnderLine) {
                    ivFontUnderLine.setBackgroundResource(R.drawable.font_underline_selected);
                } else {
                    layoutFontUnderLine.setBackgroundResource(R.drawable.di_text_tag_font);

                    ivFontUnderLine.setBackgroundResource(R.drawable.font_underline_unselcted);
                }

                labelStyle.setUnderline(isUnderLine ? 1 : 0);
                notifyLabelChanged(labelStyle);
                break;
            case R.id.layout_align_center://是否居中
                // Alignment is a choice, not a toggle, so tapping the same button again resends
                // the same value.
                alignType = 1;
                setAlignStyle(getContext(), alignType);
                labelStyle.setAlign(alignType);
                notifyLabelChanged(labelStyle);
                break;
            case R.id.layout_align_right://是否居右
                alignType = 2;
                setAlignStyle(getContext(), alignType);
                labelStyle.setAlign(alignType);
                notifyLabelChanged(labelStyle);
                break;
            case R.id.layout_align_left://是否居左
                alignType = 0;
                setAlignStyle(getContext(), alignType);
                labelStyle.setAlign(alignType);
                notifyLabelChanged(labelStyle);
                break;
            default:
                break;
        }
    }


    /**
     * Handles the tab switches, help, confirm, and the single-line width and fill controls.
     */
    @OnClick({
            R.id.layout_font_tab,
            R.id.layout_input_tab,
            R.id.iv_help,
            R.id.iv_confirm,
            R.id.iv_add_single_line_width,
            R.id.iv_reduce_single_line_width,
            R.id.iv_fill
    })
    public void onViewClicked3(View view) {
        switch (view.getId()) {


            case R.id.layout_font_tab:
                if (isFontTab) {
                    return;
                }
                // At tabMode 6 the font tab cannot be opened.
                if (tabMode == 6) {
                    return;
                }

                //字体属性tab点击数据埋点
                EventTracker.onEvent(100026);

                // The switch runs 200 ms later on the UI thread, and isFontTab is set only inside
                // that block, so the guard above sees the old value until the block has run.
                com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(() -> {
                    isFontTab = true;
                    isTextTab = false;
                    resetTabStyle();
                    // tabMode 1 shows the align row and hides the table settings; any other value
                    // does the reverse.
                    if (tabMode == 1) {
                        layoutSheetSet.setVisibility(GONE);
                        layoutPattern2Align.setVisibility(VISIBLE);
                    } else {
                        layoutSheetSet.setVisibility(VISIBLE);
                        layoutPattern2Align.setVisibility(GONE);
                    }

                    tvTypeFont.getPaint().setFakeBoldText(true);
                    tvTypeFont.setTextSize(16);
                    tvTypeFont.setTextColor(ColorUtils.getColor(getContext(), R.color.color_primary));
                    viewTypeFont.setVisibility(View.VISIBLE);
                    showFontLayout();
                }, 200);


                break;

            // Flips fill and swaps the icon between the fill image and the empty image before
            // reporting the new state.
            case R.id.iv_fill://是否填充

                isFill = !isFill;
                if (isFill) {
                    ivFill.setBackgroundResource(R.mipmap.ic_label_fill);
                } else {
                    ivFill.setBackgroundResource(R.mipmap.ic_label_liukong_icon);
                }

                if (sheetChangeListener != null) {
                    sheetChangeListener.onFillChanged(isFill);
                }
                break;

            case R.id.iv_reduce_single_line_width://减少线迹宽度

                // singleLineWidth stays between 1 and 6; for example 3 becomes 2 and shows "0.2",
                // and reaching 1 switches the reduce button to its disabled look.
                if (singleLineWidth <= 1) {
                    return;
                }

                singleLineWidth--;
                tvSingleLineWidthCount.setText("0." + singleLineWidth);
                // After any reduce there is room to add again, so the add button goes back to its
                // normal background.
                ivAddSingleLineWidth.setBackgroundResource(R.drawable.bg_checked);
                if (singleLineWidth == 1) {
                    ivReduceSingleLineWidth.setBackgroundResource(R.drawable.ic_reduce_disabled);
                }

                if (sheetChangeListener != null) {
                    sheetChangeListener.onSingleLineWidthReduce();
                }
                break;

            case R.id.iv_add_single_line_width://增加线迹宽度

                // At 6 an add tap is ignored; stepping up to 6 gives the add button its max look,
                // while the reduce button is always re-enabled.
                if (singleLineWidth >= 6) {
                    return;
                }

                singleLineWidth++;
                tvSingleLineWidthCount.setText("0." + singleLineWidth);
                ivReduceSingleLineWidth.setBackgroundResource(R.drawable.ic_reduce_default);
                if (singleLineWidth == 6) {
                    ivAddSingleLineWidth.setBackgroundResource(R.drawable.bg_max);

                }
                if (sheetChangeListener != null) {
                    sheetChangeListener.onSingleLineWidthAdd();
                }
                break;

            // Switches to the text tab: raises the keyboard, focuses the input, highlights this
            // tab's title and swaps in the input layout.
            case R.id.layout_input_tab://文字属性tab
                if (isTextTab) {
                    return;
                }
                isFontTab = false;
                isTextTab = true;
                //文字属性tab点击数据埋点
                EventTracker.onEvent(100029);

                //弹出软键盘
                KeyboardUtils.showSoftInput(FontBottomSetTag.this);
                etTagText.requestFocus();
                etTagText.setFocusableInTouchMode(true);
                etTagText.setFocusable(true);
                resetTabStyle();

                tvTypeText.getPaint().setFakeBoldText(true);
                tvTypeText.setTextSize(16);
                tvTypeText.setTextColor(ColorUtils.getColor(getContext(), R.color.color_primary));
                viewTypeText.setVisibility(View.VISIBLE);
                layoutInput.setVisibility(View.VISIBLE);
                layoutFont.setVisibility(View.GONE);

                break;
            case R.id.iv_help://帮助页面埋点
                //文字属性中帮助按钮 点击数据埋点
                EventTracker.onEvent(100025);
                break;
            // With no TagInputListener set, a confirm tap does nothing at all.
            case R.id.iv_confirm://确认

                if (tagInputListener != null) {//已设置输入监听
                    tagInputListener.onTagInput(etTagText.getText().toString());
                    KeyboardUtils.hideSoftInput(FontBottomSetTag.this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 表格属性（行列、线宽）点击事件
     */
    @OnClick({
            R.id.iv_add_col,//增加列数
            R.id.iv_reduce_col,//减少列数
            R.id.iv_reduce_line_width,//减少线的宽度
            R.id.iv_add_line_width,//增加线的宽度
            R.id.iv_add_row,
            R.id.iv_reduce_row
    })
    public void onViewClickedV2(View view) {

        // Handles the table row, column and line width buttons; every branch keeps its counter in
        // range, updates its text and button backgrounds, and reports one step to the sheet
        // listener.
        switch (view.getId()) {
            case R.id.iv_add_col://增加列数
                // Columns stay between 1 and 8; from 7 a tap gives 8, and the add button then
                // takes its max look.
                if (colCount >= 8) {
                    return;
                }

                colCount++;

                tvRolCount.setText(colCount + "");

                if (sheetChangeListener != null) {
                    sheetChangeListener.onColAdd();
                }
                ivReduceCol.setBackgroundResource(R.drawable.ic_reduce_default);
                if (colCount == 8) {
                    ivAddCol.setBackgroundResource(R.drawable.bg_max);
                }

                break;
            case R.id.iv_reduce_col://减少列数
                if (colCount <= 1) {
                    return;
                }

                colCount--;
                tvRolCount.setText(colCount + "");
                if (sheetChangeListener != null) {
                    sheetChangeListener.onColReduce();
                }
                // After any reduce an add is possible again, so the add button is reset.
                ivAddCol.setBackgroundResource(R.drawable.bg_checked);
                if (colCount == 1) {
                    ivReduceCol.setBackgroundResource(R.drawable.ic_reduce_disabled);
                }
                break;
            case R.id.iv_add_row://增加行数
                // Rows follow the same 1 to 8 rule as columns, but here the listener is told
                // before the count text changes.
                if (rowCount >= 8) {
                    return;
                }

                rowCount++;
                if (sheetChangeListener != null) {
                    sheetChangeListener.onRowAdd();
                }
                tvRowCount.setText(rowCount + "");
                ivReducerow.setBackgroundResource(R.drawable.ic_reduce_default);

                if (rowCount == 8) {
                    ivAddrow.setBackgroundResource(R.drawable.bg_max);

                }
                break;
            case R.id.iv_reduce_row://减少行数
                if (rowCount <= 1) {
                    return;
                }

                rowCount--;
                tvRowCount.setText(rowCount + "");
                if (sheetChangeListener != null) {
                    sheetChangeListener.onRowReduce();
                }
                ivAddrow.setBackgroundResource(R.drawable.bg_checked);

                if (rowCount == 1) {
                    ivReducerow.setBackgroundResource(R.drawable.ic_reduce_disabled);
                }
                break;
            case R.id.iv_add_line_width://增加线的宽度
                // Line width uses the same 1 to 6 range and "0." display as the single-line width,
                // but with its own counter.
                if (lineWidth >= 6) {
                    return;
                }

                lineWidth++;
                tvLineWidthNum.setText("0." + lineWidth);
                if (sheetChangeListener != null) {
                    sheetChangeListener.onLineWidthAdd();
                }
                ivReduceLineWidth.setBackgroundResource(R.drawable.ic_reduce_default);

                if (lineWidth == 6) {

                    ivAddLineWidth.setBackgroundResource(R.drawable.bg_max);
                }
                break;
            case R.id.iv_reduce_line_width://减少线的宽度
                if (lineWidth <= 1) {
                    return;
                }
                lineWidth--;
                tvLineWidthNum.setText("0." + lineWidth);
                if (sheetChangeListener != null) {
                    sheetChangeListener.onLineWidthReduce();
                }
                ivAddLineWidth.setBackgroundResource(R.drawable.bg_checked);

                if (lineWidth == 1) {
                    ivReduceLineWidth.setBackgroundResource(R.drawable.ic_reduce_disabled);

                }
                break;
            default:

                break;

        }
    }


    /**
     * Receives labelStyle after each text style change; without one, the changes stay only in
     * labelStyle.
     */
    public void setFontChangeListener(FontChangeListener fontChangeListener) {
        this.fontChangeListener = fontChangeListener;
    }

    public void setLabelTextListener(LabelTextListener lIstener) {
        this.labelTextListener = lIstener;

    }

    /**
     * Writes the size straight into labelStyle and requests a redraw; it neither notifies
     * fontChangeListener nor updates fontSize.
     */
    public void setProgress(int progress) {
        labelStyle.setFontSize(progress);
        postInvalidate();
    }

    /**
     * Loads the fill state and stroke width of a rect into the panel and refreshes the fill icon
     * and both width buttons; the sheet listener is not called.
     */
    public void setRectData(ImageRect imageRect) {
        isFill = imageRect.isFill();
        if (isFill) {
            ivFill.setBackgroundResource(R.mipmap.ic_label_fill);
        } else {
            ivFill.setBackgroundResource(R.mipmap.ic_label_liukong_icon);

        }

        // The width is taken as given; for example 6 shows "0.6", with the add button at its max
        // look and the reduce button enabled.
        singleLineWidth = imageRect.getLineStrokeWidth();
        tvSingleLineWidthCount.setText("0." + singleLineWidth);

        // 线宽范围 1~6
        if (singleLineWidth == 6) {
            ivAddSingleLineWidth.setBackgroundResource(R.drawable.bg_max);
        } else {
            ivAddSingleLineWidth.setBackgroundResource(R.drawable.bg_checked);
        }

        if (singleLineWidth == 1) {
            ivReduceSingleLineWidth.setBackgroundResource(R.drawable.ic_reduce_disabled);

        } else {
            ivReduceSingleLineWidth.setBackgroundResource(R.drawable.ic_reduce_default);
        }
    }

    /**
     * 绑定监听器
     */
    public void setSheetChangeListener(SheetChangeListener sheetChangeListener) {

        // Receives the row, column, line width and fill events; without one, those events are
        // dropped.
        this.sheetChangeListener = sheetChangeListener;
    }

    public void setTagInputListener(TagInputListener tagInputListener) {
        this.tagInputListener = tagInputListener;
    }

    /**
     * Replaces the input text and puts the cursor at its end; text must not be null, because its
     * length is read. The watcher added in init sees this change too.
     */
    public void setText(String text) {
        etTagText.setText(text);
        etTagText.setSelection(text.length());
    }

    /**
     * The seekbar listener is given this panel.
     */
    private void bindSeekBar() {
        seekbarFont.setOnSeekBarChangeListener(new FontSeekBarListener2(FontBottomSetTag.this));
    }


    /**
     * The font-tab half of the swap that the text tab performs the other way round.
     */
    private void showFontLayout() {
        layoutInput.setVisibility(View.GONE);
        layoutFont.setVisibility(View.VISIBLE);
    }

    /**
     * The order matters here: ButterKnife must bind the views before initFontStyles, the seekbar
     * and the text watcher use them, and labelStyle must exist before its size seeds the seekbar
     * and fontSize.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewFontSet);
        // Read by position in the ViewFontSet styleable; only the value "banner" changes anything,
        // by hiding the align row.
        String value = typedArray.getString(0);
        typedArray.recycle();
        View view = LayoutInflater.from(context).inflate(R.layout.view_tag_set, this);
        ButterKnife.bind(this, view);

        initFontStyles(context);
        labelStyle = new TextStyle();
        bindSeekBar();
        // The seekbar and fontSize both start from the default TextStyle size, with the cast
        // dropping any fraction, so the size buttons and the bar agree.
        seekbarFont.setProgress((int) labelStyle.getFontSize());
        fontSize = (int) labelStyle.getFontSize();

        // isEmpty also guards against a null value when the attribute is absent.
        if (!TextUtils.isEmpty(value) && value.equals("banner")) {
            layoutPattern2Align.setVisibility(GONE);
        }

        // Watches every edit of the input, including edits made through setText.
        etTagText.addTextChangedListener(new TagTextWatcher(this));


    }


    public FontBottomSetTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Builds the six font choices, codes 0 to 5, in a grid of three columns; fontStypes and
     * iconIds are filled in the same order, so position i pairs a name, a code and an icon.
     */
    private void initFontStyles(Context context) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerFontStyle.setLayoutManager(gridLayoutManager);
        List<FontStype> fontStypes = new ArrayList<>();
        List<Integer> iconIds = new ArrayList<>();
        fontStypes.add(new FontStype(context.getResources().getString(R.string.regular), 0));
        // Every entry except the first also carries the location of a font file.
        fontStypes.add(new FontStype(context.getResources().getString(R.string.dingtalk_acacia), 1, "https://cdn.example/ttf/fzcy.ttf"));
        fontStypes.add(new FontStype(context.getResources().getString(R.string.round), 2, "https://cdn.example/ttf/hwxk.ttf"));
        fontStypes.add(new FontStype(context.getResources().getString(R.string.digital), 3, "https://cdn.example/ttf/wwt.ttf"));
        fontStypes.add(new FontStype(context.getResources().getString(R.string.youyuan), 4, "https://cdn.example/ttf/ktjt.ttf"));
        fontStypes.add(new FontStype(context.getResources().getString(R.string.dingtalk), 5, "https://cdn.example/ttf/hksn.ttf"));
        // Chooses between plain icons and selector drawables; both branches add six entries in the
        // font order.
        if (!AppUtils.useFontSelectorIcons(context)) {
            iconIds.add(R.mipmap.alphabeta_normal);
            iconIds.add(R.mipmap.fzcy_normal);
            iconIds.add(R.mipmap.hwxk_normal);
            iconIds.add(R.mipmap.wwt_normal);
            iconIds.add(R.mipmap.ktjt_normal);
            iconIds.add(R.mipmap.dingtalk_normal);
        } else {
            iconIds.add(R.drawable.selector_alphabeta_f);
            iconIds.add(R.drawable.selector_fzcy_f);
            iconIds.add(R.drawable.selector_hwxk_f);
            iconIds.add(R.drawable.selector_wwt_f);
            iconIds.add(R.drawable.selector_ktjt_f);
            iconIds.add(R.drawable.selector_dingtalk_f);
        }


        fontStyleAdapter = new FontStyleAdapter(context, fontStypes, iconIds, false);
        // The adapter passes the tapped position as an Object; it is cast to Integer and used to
        // look up that font's code, so it must lie between 0 and 5.
        fontStyleAdapter.setOnFontSelectListener((view, o) -> {
            int position = (Integer) o;
            labelStyle.setFontCode(fontStypes.get(position).getFontCode());
            notifyLabelChanged(labelStyle);
        });

        recyclerFontStyle.setAdapter(fontStyleAdapter);

    }

    public FontBottomSetTag(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    /**
     * The single path from the text style handlers to fontChangeListener; a null listener leaves
     * the change only in labelStyle.
     */
    private void notifyLabelChanged(TextStyle labelStyle) {
        if (null != fontChangeListener) {
            fontChangeListener.onFontChanged(labelStyle);
        }
    }


    /**
     * Clears all three alignment buttons, then highlights the one for type; a type other than 0, 1
     * or 2 leaves none highlighted.
     */
    private void setAlignStyle(Context context, int type) {
        //先统一背景
        layoutAlignLeft.setBackgroundResource(R.drawable.di_text_tag_font);
        ivAlignLeft.setBackgroundResource(R.drawable.font_align_left);

        layoutAlignCenter.setBackgroundResource(R.drawable.di_text_tag_font);
        ivAlignCenter.setBackgroundResource(R.drawable.font_align_center);

        layoutAlignRight.setBackgroundResource(R.drawable.di_text_tag_font);
        ivAlignRight.setBackgroundResource(R.drawable.font_align_right);
        switch (type) {

            case 0://左对齐
                ivAlignLeft.setBackgroundResource(R.drawable.font_align_left_selected);
                break;
            case 1://中对齐
                ivAlignCenter.setBackgroundResource(R.drawable.font_align_center_selected);
                break;
            case 2://右对齐
                ivAlignRight.setBackgroundResource(R.drawable.font_align_right_selected);
                break;
        }
    }


}
