/*
 * A configurable text-style panel for a label editor that shows one of three sub-panels: font
 * settings, an emoji picker, or a theme list. Font controls (size seek bar and step buttons,
 * typeface grid, row spacing, alignment, bold, italic, underline) all change one shared TextStyle
 * object and pass it to the FontChangeListener after each change. Clicks on emoji items go to the
 * EmojiListener, while clicks on theme items are posted on the EventBus. The same onItemClick
 * handler serves both lists and tells them apart by whether the theme list is visible, so
 * showPanel decides where a click goes.
 */
package com.pelvelix.newprint.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.R2;
import com.pelvelix.newprint.adapter.AdapterTheme;
import com.pelvelix.newprint.adapter.FontStyleAdapter;
import com.pelvelix.newprint.adapter.RowSpaceAdapter;
import com.pelvelix.newprint.constant.ThemeConstants;
import com.pelvelix.newprint.entity.FontStype;
import com.pelvelix.newprint.listener.FontChangeListener;
import com.pelvelix.newprint.listener.LabelTextListener;
import com.e.label.adapter.AdapterEmoy;
import com.e.label.constant.EmojiCategoryConstants;
import com.e.label.listener.EmojiListener;
import com.e.label.model.TextStyle;
import com.e.label.widget.ItemStickyTopPicture;
import com.e.label.widget.TextThumbSeekBar;
import com.idhardmory.baselibrary.tool.DeviceUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ViewFontSet extends LinearLayout implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.seekbar_font)
    TextThumbSeekBar seekbarFont;
    @BindView(R2.id.recycler_font_style)
    RecyclerView recyclerFontStyle;
    @BindView(R2.id.layout_font)
    LinearLayout layoutFont;
    @BindView(R2.id.iv_font_align_left)
    ImageView ivAlignLeft;
    @BindView(R2.id.layout_align_left)
    FrameLayout layoutAlignLeft;
    @BindView(R2.id.iv_font_align_center)
    ImageView ivAlignCenter;
    @BindView(R2.id.layout_align_center)
    FrameLayout layoutAlignCenter;
    @BindView(R2.id.iv_font_align_right)
    ImageView ivAlignRight;
    @BindView(R2.id.layout_align_right)
    FrameLayout layoutAlignRight;
    @BindView(R2.id.btn_look)
    ItemStickyTopPicture btnLook;
    @BindView(R2.id.btn_animal)
    ItemStickyTopPicture btnAnimal;
    @BindView(R2.id.btn_cartoon)
    ItemStickyTopPicture btnCartoon;
    @BindView(R2.id.btn_sticky_bubble)
    ItemStickyTopPicture btnStickyBubble;
    @BindView(R2.id.btn_people)
    ItemStickyTopPicture btnPeople;
    @BindView(R2.id.btn_hand)
    ItemStickyTopPicture btnHand;
    @BindView(R2.id.btn_text)
    ItemStickyTopPicture btnText;
    @BindView(R2.id.btn_botany)
    ItemStickyTopPicture btnBotany;

    @BindView(R2.id.frame_emoy)
    RelativeLayout frame_emoy;
    @BindView(R2.id.recycler_theme)
    RecyclerView recyclerTheme;
    @BindView(R2.id.fl_font_reduce)
    FrameLayout flFontReduce;
    @BindView(R2.id.iv_font_size)
    ImageView ivFontSize;
    @BindView(R2.id.ll_font_view)
    LinearLayout llFontView;
    @BindView(R2.id.recycle_view_emoy)
    RecyclerView recyleViewEmoy;

    @BindView(R2.id.iv_font_bold)
    ImageView ivFontBold;
    @BindView(R2.id.layout_font_bold)
    FrameLayout layoutFontBold;
    @BindView(R2.id.iv_font_italic)
    ImageView ivtFontItalic;
    @BindView(R2.id.layout_font_italic)
    FrameLayout layoutFontItalic;
    @BindView(R2.id.iv_font_underline)
    ImageView ivFontUnderLine;
    @BindView(R2.id.layout_font_underline)
    FrameLayout layoutFontUnderLine;
    @BindView(R2.id.layout_font_size)
    FrameLayout layoutFontSize;
    @BindView(R2.id.layout_row_space)
    FrameLayout layoutRowSpace;
    @BindView(R2.id.tv_font_size)
    TextView tvFontSize;
    @BindView(R2.id.iv_font_typeface)
    ImageView ivFontTypeface;
    @BindView(R2.id.tv_font_typeface)
    TextView tvFontTypeface;
    @BindView(R2.id.tv_row_space)
    TextView tvRowSpace;
    @BindView(R2.id.layout_pattern2_align)
    LinearLayout layoutPattern2Align;
    @BindView(R2.id.recycler_row_space)
    RecyclerView recyclerRowSpace;

    /**
     * Toggle state for the three style buttons. Each click flips one of them and writes it into
     * textStyle as 1 or 0.
     */
    private boolean bold;
    private boolean italic;
    private boolean underline;

    /**
     * Last alignment chosen: 0 left, 1 center, 2 right. It is only written by onViewClicked.
     */
    private int alignment;
    /**
     * Tracks the seek bar's progress. The seek bar listener writes it, and the step buttons keep
     * it between 10 and 100.
     */
    int fontProgress;
    /**
     * Set to true only while the bubble category is shown. resetBottomButtons clears it on every
     * category change.
     */
    private boolean stickyMode;
    private FontStyleAdapter fontStyleAdapter;
    private AdapterEmoy emojiAdapter;
    private AdapterTheme themeAdapter;
    private EmojiListener emojiListener;
    FontChangeListener fontChangeListener;
    /**
     * The single style instance that every control changes. The same object is handed to the
     * listener on each notification instead of a new copy.
     */
    TextStyle textStyle;
    private LabelTextListener labelTextListener;

    public ViewFontSet(Context context) {
        super(context);
        initView(context, null);
    }

    public ViewFontSet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Passes straight to the two-argument constructor, so setup runs exactly once.
     */
    public ViewFontSet(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * Reads the row_space_type attribute first and recycles the TypedArray before inflating. It
     * then binds views with ButterKnife, since every later step uses the bound fields.
     */
    private void initView(final Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewFontSet);

        String rowSpaceType = typedArray.getString(R.styleable.ViewFontSet_row_space_type);
        typedArray.recycle();

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_pickle_font_set, this);
        ButterKnife.bind(this, contentView);

        // initFontPanel runs before textStyle exists. This works because its lambdas read the
        // field only when clicked, and the field is set on the next line.
        initFontPanel(context);
        textStyle = new TextStyle();
        initEmojiPanel(context);
        initThemeList(context);

        // The listener is attached before the initial setProgress, so the seek bar starts in sync
        // with the default font size. fontChangeListener is still null here, so nothing is sent
        // out.
        bindSeekBar();
        seekbarFont.setProgress((int) textStyle.getFontSize());
        fontProgress = (int) textStyle.getFontSize();
        // banner mode hides row spacing and alignment controls
        if (!TextUtils.isEmpty(rowSpaceType) && rowSpaceType.equals("banner")) {
            tvRowSpace.setVisibility(View.GONE);
            layoutPattern2Align.setVisibility(View.GONE);
            layoutRowSpace.setVisibility(View.GONE);
        }
        ivFontSize.setSelected(true);

    }

    /**
     * Builds the typeface grid (3 columns) and the horizontal row-spacing list. Each selection is
     * written into textStyle and then passed to the listener.
     */
    private void initFontPanel(Context context) {
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerFontStyle.setLayoutManager(manager);
        List<FontStype> fontNames = new ArrayList<>();
        // Icon ids are listed in the same order as fontNames, so index i pairs icon i with font i.
        // The dark-mode branch must keep that order.
        List<Integer> resIds = new ArrayList<>();
        // Font codes run from 0 to 5 and match each entry's position. The first entry has no
        // download source.
        fontNames.add(new FontStype(context.getResources().getString(R.string.typeface_00), 0));
        fontNames.add(new FontStype(context.getResources().getString(R.string.typeface_01), 1, "https://fonts.example/ttf/fzcy.ttf"));
        fontNames.add(new FontStype(context.getResources().getString(R.string.typeface_03), 2, "https://fonts.example/ttf/hwxk.ttf"));
        fontNames.add(new FontStype(context.getResources().getString(R.string.typeface_06), 3, "https://fonts.example/ttf/wwt.ttf"));
        fontNames.add(new FontStype(context.getResources().getString(R.string.typeface_04), 4, "https://fonts.example/ttf/ktjt.ttf"));
        fontNames.add(new FontStype(context.getResources().getString(R.string.typeface_02), 5, "https://fonts.example/ttf/hksn.ttf"));
        if (!DeviceUtils.isDarkMode(context)) {
            resIds.add(R.mipmap.icon_font_default);
            resIds.add(R.mipmap.icon_font_trinity);
            resIds.add(R.mipmap.icon_font_handwriting);
            resIds.add(R.mipmap.icon_font_dotmatrix);
            resIds.add(R.mipmap.icon_font_eisentype);
            resIds.add(R.mipmap.icon_font_hksn);
        } else {
            resIds.add(R.drawable.icon_font_default_dark);
            resIds.add(R.drawable.icon_font_trinity_dark);
            resIds.add(R.drawable.icon_font_handwriting_dark);
            resIds.add(R.drawable.icon_font_dotmatrix_dark);
            resIds.add(R.drawable.icon_font_eisentype_dark);
            resIds.add(R.drawable.icon_font_hksn_dark);
        }
        fontStyleAdapter = new FontStyleAdapter(context, fontNames, resIds, false);
        // The adapter reports the clicked position as an Object, which is unboxed to index
        // fontNames. For example, position 2 sets font code 2.
        fontStyleAdapter.setOnItemSelectListener((view, o) -> {
            int pos = (int) o;
            textStyle.setFontCode(fontNames.get(pos).getFontCode());
            notifyFontChanged(textStyle);
        });
        recyclerFontStyle.setAdapter(fontStyleAdapter);

        // Thirteen spacing choices from 0.3 to 6. The clicked position picks the value, so
        // position 3 sets a row space of 1.5.
        List<FontStype> spaces = new ArrayList<>();
        spaces.add(new FontStype(0.3d, false));
        spaces.add(new FontStype(0.5d, false));
        spaces.add(new FontStype(1d, false));
        spaces.add(new FontStype(1.5d, false));
        spaces.add(new FontStype(2d, false));
        spaces.add(new FontStype(2.5d, false));
        spaces.add(new FontStype(3d, false));
        spaces.add(new FontStype(3.5d, false));
        spaces.add(new FontStype(4d, false));
        spaces.add(new FontStype(4.5d, false));
        spaces.add(new FontStype(5d, false));
        spaces.add(new FontStype(5.5d, false));
        spaces.add(new FontStype(6d, false));
        LinearLayoutManager managerSpace = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerRowSpace.setLayoutManager(managerSpace);
        RowSpaceAdapter adapter = new RowSpaceAdapter(context, spaces);
        recyclerRowSpace.setAdapter(adapter);
        adapter.setOnItemSelectListener((view, o) -> {
            int pos = (int) o;
            textStyle.setRowSpace(spaces.get(pos).getSpace());
            notifyFontChanged(textStyle);
        });
    }

    /**
     * Shows the ThemeConstants.THEMES entries in a horizontal list. Its clicks go to this view's
     * onItemClick, the same handler the emoji grid uses.
     */
    private void initThemeList(Context context) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);// 注意此处，默认是RecyclerView.VERTICAL
        recyclerTheme.setLayoutManager(manager);
        themeAdapter = new AdapterTheme(ThemeConstants.THEMES);
        themeAdapter.setOnItemClickListener(this);
        recyclerTheme.setAdapter(themeAdapter);
    }

    /**
     * Starts the emoji picker on the LOOK category in a 4-column grid and marks its category
     * button as selected. This matches the btn_look case in OnbtnBottom.
     */
    private void initEmojiPanel(Context context) {
        btnLook.setBottomVisible(true);
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        recyleViewEmoy.setLayoutManager(manager);
        emojiAdapter = new AdapterEmoy(EmojiCategoryConstants.LOOK);
        emojiAdapter.setOnItemClickListener(this);
        recyleViewEmoy.setAdapter(emojiAdapter);
    }

    /**
     * Any change in progress, whether from dragging or from a setProgress call by the step
     * buttons, updates fontProgress and the font size together and then notifies the listener.
     */
    private void bindSeekBar() {
        seekbarFont.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updating fontProgress here keeps the step buttons working from the dragged
                // value. For example, after a drag to 40, a press on add gives 41.
                fontProgress = progress;
                textStyle.setFontSize((float) progress);
                notifyFontChanged(textStyle);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Clears the selection marker on all eight category buttons and turns off stickyMode. Callers
     * then mark the chosen button.
     */
    private void resetBottomButtons() {
        stickyMode = false;
        btnLook.setBottomVisible(false);
        btnAnimal.setBottomVisible(false);
        btnCartoon.setBottomVisible(false);
        btnStickyBubble.setBottomVisible(false);
        btnPeople.setBottomVisible(false);
        btnHand.setBottomVisible(false);
        btnText.setBottomVisible(false);
        btnBotany.setBottomVisible(false);
    }

    public void setEmojiListener(EmojiListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    /**
     * Handles the eight category buttons. Each case builds a new AdapterEmoy for its category and
     * re-registers this view as the click listener, because the new adapter has no listener yet.
     */
    @OnClick({R2.id.btn_look, R2.id.btn_animal, R2.id.btn_cartoon, R2.id.btn_sticky_bubble,
               R2.id.btn_people, R2.id.btn_hand, R2.id.btn_text, R2.id.btn_botany})
    public void OnbtnBottom(View view) {
        switch (view.getId()) {
            case R.id.btn_look:
                emojiAdapter = new AdapterEmoy(EmojiCategoryConstants.LOOK);
                recyleViewEmoy.setAdapter(emojiAdapter);
                resetBottomButtons();
                btnLook.setBottomVisible(true);
                emojiAdapter.setOnItemClickListener(this);
                break;
            case R.id.btn_animal://动物
                emojiAdapter = new AdapterEmoy(EmojiCategoryConstants.ANIMAL);
                recyleViewEmoy.setAdapter(emojiAdapter);
                resetBottomButtons();
                emojiAdapter.setOnItemClickListener(this);
                btnAnimal.setBottomVisible(true);
                break;
            case R.id.btn_cartoon://卡通
                emojiAdapter = new AdapterEmoy(EmojiCategoryConstants.CARTOON);
                recyleViewEmoy.setAdapter(emojiAdapter);
                emojiAdapter.setOnItemClickListener(this);
                resetBottomButtons();
                btnCartoon.setBottomVisible(true);
                break;
            // resetBottomButtons must come before stickyMode is set to true here, because the
            // reset clears the flag.
            case R.id.btn_sticky_bubble://气泡
                resetBottomButtons();
                stickyMode = true;
                emojiAdapter = new AdapterEmoy(EmojiCategoryConstants.BUBBLE);
                recyleViewEmoy.setAdapter(emojiAdapter);
                emojiAdapter.setOnItemClickListener(this);
                btnStickyBubble.setBottomVisible(true);
                break;
            case R.id.btn_people://人物
                emojiAdapter = new AdapterEmoy(EmojiCategoryConstants.PEOPLE);
                recyleViewEmoy.setAdapter(emojiAdapter);
                emojiAdapter.setOnItemClickListener(this);
                resetBottomButtons();
                btnPeople.setBottomVisible(true);
                break;
            case R.id.btn_hand://手势
                emojiAdapter = new AdapterEmoy(EmojiCategoryConstants.HAND);
                recyleViewEmoy.setAdapter(emojiAdapter);
                emojiAdapter.setOnItemClickListener(this);
                resetBottomButtons();
                btnHand.setBottomVisible(true);
                break;
            case R.id.btn_text://文字
                emojiAdapter = new AdapterEmoy(EmojiCategoryConstants.TEXT);
                recyleViewEmoy.setAdapter(emojiAdapter);
                emojiAdapter.setOnItemClickListener(this);
                resetBottomButtons();
                btnText.setBottomVisible(true);
                break;
            case R.id.btn_botany://植物
                emojiAdapter = new AdapterEmoy(EmojiCategoryConstants.BOTANY);
                recyleViewEmoy.setAdapter(emojiAdapter);
                emojiAdapter.setOnItemClickListener(this);
                resetBottomButtons();
                btnBotany.setBottomVisible(true);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the theme adapter and the emoji adapters. Theme-list visibility, set through
     * showPanel, decides which branch handles the click.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (recyclerTheme.getVisibility() == VISIBLE) {//当前为主题
            // Theme clicks are not handled here. The clicked position goes out as the obj of a
            // Message posted on the default EventBus, using the what code that subscribers match
            // on.
            Message message = new Message();
            message.what = 100028;
            message.obj = position;
            EventBus.getDefault().post(message);
        } else {
            int itemCount = adapter.getItemCount();
            onEmojiSelected(position, itemCount);
        }
    }

    /**
     * Reads the emoji value from the adapter currently shown and forwards it only if a listener
     * has been set. Without a listener the click is dropped.
     */
    private void onEmojiSelected(int position, int itemCount) {
        int emoji = emojiAdapter.getItem(position);
        if (emojiListener != null) {
            emojiListener.onEmojiSelected(emoji);
        }
    }

    /**
     * Every style change passes through here. Changes made before a listener is set are kept in
     * textStyle but not reported.
     */
    private void notifyFontChanged(TextStyle textStyle) {
        if (fontChangeListener == null)
            return;
        fontChangeListener.onFontChanged(textStyle);
    }

    /**
     * Alignment buttons update the highlight, then textStyle, then notify. The size step buttons
     * only move the seek bar and rely on its listener to update the style and notify.
     */
    @OnClick({R2.id.layout_align_left, R2.id.layout_align_center, R2.id.layout_align_right,
               R2.id.fl_font_add, R2.id.fl_font_reduce, R2.id.layout_font_bold, R2.id.layout_font_italic, R2.id.layout_font_underline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_align_left:
                alignment = 0;
                updateAlignment(getContext(), alignment);
                textStyle.setAlignment(alignment);
                notifyFontChanged(textStyle);
                break;
            case R.id.layout_align_center:
                alignment = 1;
                updateAlignment(getContext(), alignment);
                textStyle.setAlignment(alignment);
                notifyFontChanged(textStyle);
                break;
            case R.id.layout_align_right:
                alignment = 2;
                updateAlignment(getContext(), alignment);
                textStyle.setAlignment(alignment);
                notifyFontChanged(textStyle);
                break;
            case R.id.fl_font_add:
                // Upper bound on the step button. At 100 the method returns before calling
                // setProgress, so repeated presses do nothing.
                if (fontProgress == 100)
                    return;
                fontProgress++;
                // Changing the seek bar's progress calls onProgressChanged. For example, going
                // from 99 to 100 sets the font size to 100 and notifies the listener.
                seekbarFont.setProgress(fontProgress);
                break;
            case R.id.fl_font_reduce:
                // Lower bound on the step button. A press on reduce at 10 returns without any
                // change.
                if (fontProgress == 10)
                    return;
                fontProgress--;
                seekbarFont.setProgress(fontProgress);
                break;
            case R.id.layout_font_bold:
                // Flips the toggle and swaps the icon between its white and normal drawables. The
                // off branch also resets the frame's background.
                bold = !bold;
                if (bold) {
                    ivFontBold.setBackgroundResource(R.drawable.icon_label_bold_white);
                } else {
                    layoutFontBold.setBackgroundResource(R.drawable.item_font_edit_bg);
                    ivFontBold.setBackgroundResource(R.drawable.icon_label_bold);
                }
                textStyle.setBold(bold ? 1 : 0);
                notifyFontChanged(textStyle);
                break;
            case R.id.layout_font_italic:
                italic = !italic;
                if (italic) {
                    ivtFontItalic.setBackgroundResource(R.drawable.icon_label_oblique_white);
                } else {
                    layoutFontItalic.setBackgroundResource(R.drawable.item_font_edit_bg);
                    ivtFontItalic.setBackgroundResource(R.drawable.icon_label_oblique);
                }
                textStyle.setItalic(italic ? 1 : 0);
                notifyFontChanged(textStyle);
                break;
            case R.id.layout_font_underline:
                underline = !underline;
                if (underline) {
                    ivFontUnderLine.setBackgroundResource(R.drawable.icon_label_underline_white);
                } else {
                    layoutFontUnderLine.setBackgroundResource(R.drawable.item_font_edit_bg);
                    ivFontUnderLine.setBackgroundResource(R.drawable.icon_label_underline);
                }
                textStyle.setUnderline(underline ? 1 : 0);
                notifyFontChanged(textStyle);
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three alignment buttons to their normal drawables, then switches only the chosen
     * one to its white icon. Values outside 0 to 2 leave all three unhighlighted.
     */
    private void updateAlignment(Context context, int alignment) {
        layoutAlignLeft.setBackgroundResource(R.drawable.item_font_edit_bg);
        ivAlignLeft.setBackgroundResource(R.drawable.icon_label_align_left);
        layoutAlignCenter.setBackgroundResource(R.drawable.item_font_edit_bg);
        ivAlignCenter.setBackgroundResource(R.drawable.icon_label_align_center);
        layoutAlignRight.setBackgroundResource(R.drawable.item_font_edit_bg);
        ivAlignRight.setBackgroundResource(R.drawable.icon_label_align_right);

        switch (alignment) {
            case 0:
                ivAlignLeft.setBackgroundResource(R.drawable.icon_label_align_left_white);
                break;
            case 1:
                ivAlignCenter.setBackgroundResource(R.drawable.icon_label_align_center_white);
                break;
            case 2:
                ivAlignRight.setBackgroundResource(R.drawable.icon_label_align_right_white);
                break;
            default:
                break;
        }
    }

    public void setFontChangeListener(FontChangeListener fontChangeListener) {
        this.fontChangeListener = fontChangeListener;
    }

    public void setLabelTextListener(LabelTextListener labelTextListener) {
        this.labelTextListener = labelTextListener;
    }

    /**
     * Writes the size into textStyle only. The seek bar, fontProgress and the listener are not
     * touched, and the view is redrawn through postInvalidate.
     */
    public void setProgress(int fontSetProgress) {
        textStyle.setFontSize((float) fontSetProgress);
        this.postInvalidate();
    }

    /**
     * Shows at most one sub-panel: 1 for font, 4 for emoji, 5 for theme. Any other value hides all
     * three, so emoji clicks then take the emoji branch of onItemClick.
     */
    public void showPanel(int pos) {
        layoutFont.setVisibility(pos == 1 ? VISIBLE : GONE);
        frame_emoy.setVisibility(pos == 4 ? VISIBLE : GONE);
        recyclerTheme.setVisibility(pos == 5 ? VISIBLE : GONE);
    }

    /**
     * Asks the typeface adapter to refresh its own items. The method needs initView to have run,
     * because that is where the adapter is created.
     */
    public void refreshFontStyles() {
        fontStyleAdapter.refresh();
    }
}
