/*
 * A Android panel for styling label text: it edits one shared TextStyle and reports it through
 * FontChangeListener, and it passes picked stickers to an EmojiListener. Construction reads a
 * "pop_up" attribute, inflates and binds the layout, then fills grids for typefaces, line spacing,
 * emoji categories and themes. After that, button taps, seek bar moves and list clicks change the
 * style and call the listener. The host chooses which controls are visible by calling showPanel,
 * and it sends the bottom-bar and toolbar taps to OnbtnBottom and onViewClicked. Listeners must be
 * set before changes can be reported.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.adapter.AdapterTheme;
import com.pelvelix.newprint.adapter.FontStyleAdapter;
import com.pelvelix.newprint.adapter.RowSpaceAdapter2;
import com.pelvelix.newprint.constants.ThemeConstants;
import com.pelvelix.newprint.entity.FontStype;
import com.pelvelix.newprint.listener.FontChangeListener;
import com.pelvelix.newprint.listener.LabelTextListener;
import com.pelvelix.newprint.utils.AppUtils;
import com.e.label.adapter.AdapterEmoy;
import com.e.label.constants.EmojiCategoryConstants;
import com.e.label.listener.EmojiListener;
import com.e.label.model.TextStyle;
import com.e.label.widget.ItemStickyTopPicture;
import com.e.label.widget.TextThumbSeekBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Both the emoji adapter and the theme adapter send item clicks to this view's onItemClick, which
 * tells them apart by which list is showing.
 */
public class ViewFontSetTextNormal extends LinearLayout implements BaseQuickAdapter.OnItemClickListener {

    private LabelTextListener labelTextListener;
    /**
     * One TextStyle instance lives for the whole view. Each handler changes it in place and passes
     * the same object to the listener, so a listener that keeps the reference will see later
     * edits.
     */
    private TextStyle style;

    /**
     * Toggle states for the four text decorations. Each tap flips one of them, and it is sent to
     * the style as 1 (on) or 0 (off).
     */
    private boolean italic;
    private boolean bold;
    private boolean underline;
    private boolean strikethrough; // 删除线（中划线）
    /**
     * Set only while the bubble category is chosen. resetBottomButtons clears it whenever any
     * category button is pressed.
     */
    private boolean stickyBubbleSelected;
    /**
     * Mirrors the seek bar's font size. The plus and minus buttons keep it between 10 and 100 by
     * stopping at those exact values.
     */
    private int fontSizeProgress;

    @BindView(R.id.iv_font_typeface)
    ImageView ivFontTypeface;
    @BindView(R.id.frame_emoy)
    RelativeLayout frame_emoy;
    @BindView(R.id.recyle_view_emoy)
    RecyclerView recyleViewEmoy;
    @BindView(R.id.btn_looks)
    ItemStickyTopPicture btnLook;
    @BindView(R.id.btn_stickyBubble)
    ItemStickyTopPicture btnStickyBubble;
    @BindView(R.id.btn_animal)
    ItemStickyTopPicture btnAnimal;
    @BindView(R.id.btn_cartoon)
    ItemStickyTopPicture btnCartoon;
    @BindView(R.id.btn_people)
    ItemStickyTopPicture btnPeople;
    @BindView(R.id.btn_hand)
    ItemStickyTopPicture btnHand;
    @BindView(R.id.btn_text)
    ItemStickyTopPicture btnText;
    @BindView(R.id.btn_botany)
    ItemStickyTopPicture btnBotany;
    @BindView(R.id.layout_font_bold)
    FrameLayout layoutFontBold;
    @BindView(R.id.layout_font_italic)
    FrameLayout layoutFontItalic;
    @BindView(R.id.layout_font_delete)
    FrameLayout layoutFontDelete;
    @BindView(R.id.layout_font_underline)
    FrameLayout layoutFontUnderLine;
    @BindView(R.id.tv_font_size)
    TextView tvFontSize;
    @BindView(R.id.layout_font_size)
    FrameLayout layoutFontSize;
    @BindView(R.id.ll_font_size)
    LinearLayout llFontSize;

    @BindView(R.id.layout_pattern2_align)
    LinearLayout layoutPattern2Align;
    @BindView(R.id.seekbar_font)
    TextThumbSeekBar seekbarFont;
    @BindView(R.id.tv_row_space)
    TextView tvRowSpace;
    @BindView(R.id.tv_align_and_row_space)
    TextView tvAlignAndRowSpace;
    @BindView(R.id.ll_align)
    LinearLayout llAlign;
    @BindView(R.id.layout_align_left)
    FrameLayout layoutAlignLeft;
    @BindView(R.id.layout_align_right)
    FrameLayout layoutAlignRight;
    @BindView(R.id.iv_font_align_center)
    ImageView ivAlignCenter;
    @BindView(R.id.layout_align_center)
    FrameLayout layoutAlignCenter;
    @BindView(R.id.iv_font_align_right)
    ImageView ivAlignRight;
    @BindView(R.id.layout_row_space)
    FrameLayout layoutRowSpace;
    @BindView(R.id.tv_font_typeface)
    TextView tvFontTypeface;
    @BindView(R.id.ll_font_view)
    LinearLayout llFontView;
    @BindView(R.id.color_recycle_view_theme)
    RecyclerView recyclerTheme;
    @BindView(R.id.recycler_view_row_space)
    RecyclerView recyclerRowSpace;
    @BindView(R.id.recycler_view_font_style)
    RecyclerView recyclerFontStyle;
    @BindView(R.id.iv_font_bold)
    ImageView ivFontBold;
    @BindView(R.id.iv_tfont_italicffont_italic)
    ImageView ivtFontItalic;
    @BindView(R.id.iv_font_Delete)
    ImageView ivFontDelete;
    @BindView(R.id.iv_font_underline)
    ImageView ivFontUnderLine;
    @BindView(R.id.iv_font_size)
    ImageView ivFontSize;
    @BindView(R.id.iv_align_left)
    ImageView ivAlignLeft;
    @BindView(R.id.fl_font_reduce)
    FrameLayout flFontReduce;
    @BindView(R.id.layout_font)
    LinearLayout layoutFont;




    /**
     * Alignment code, using the mapping documented on updateAlignIcons: 0 is left, 1 is center, 2
     * is right.
     */
    private int alignment;
    private FontChangeListener fontChangeListener;
    private EmojiListener emojiListener;
    /**
     * Replaced on every category switch. onEmojiItemClick reads items from whichever adapter is
     * current.
     */
    private AdapterEmoy emojiAdapter;
    private AdapterTheme themeAdapter;
    private FontStyleAdapter fontStyleAdapter;

    public ViewFontSetTextNormal(Context context) {
        super(context);
        initView(context,null);
    }

    public ViewFontSetTextNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ViewFontSetTextNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }
    
    /**
     * Sets up the view in a fixed order. Attributes are read before inflation, and the bound views
     * must exist before any list or seek bar is configured.
     */
    private void initView(Context context,AttributeSet attrs) {
        // Reads the first attribute of the ViewFontSet styleable as a string. It is null when no
        // attrs are given or the attribute is missing, and the isEmpty checks below handle that
        // case.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewFontSet);
        String pop_up = typedArray.getString(0);
        typedArray.recycle();
        // Inflates into this layout as the parent, then binds the annotated fields. Every later
        // step uses those fields.
        View v = LayoutInflater.from(context).inflate(2131558683, this);
        ButterKnife.bind(this, v);

        // The font and spacing click lambdas read the style field only when clicked, so creating
        // style after them is fine as long as no click arrives during construction.
        initFontStyle(context);
        style = new TextStyle();
        initEmojiList(context);
        setupThemeList(context);

        bindSeekBar();
        // Starts the seek bar and fontSizeProgress at the new TextStyle's default size, cut to an
        // int. fontChangeListener is still null at this point, so updateFontSize and
        // notifyStyleChanged report nothing yet.
        seekbarFont.setProgress((int) style.getFontSize());
        fontSizeProgress = (int) style.getFontSize();

        // In the "banner" variant the row-spacing label, the pattern/alignment row and the
        // row-spacing block are hidden.
        if (!TextUtils.isEmpty(pop_up) && pop_up.equals("banner")
        ) {
            tvRowSpace.setVisibility(GONE);
            layoutPattern2Align.setVisibility(GONE);
            layoutRowSpace.setVisibility(GONE);
        }

        // In the "text_normal" variant the alignment row is hidden instead of the pattern row. Any
        // other value, or none, leaves every control visible.
        if (!TextUtils.isEmpty(pop_up) && pop_up.equals("text_normal")
        ){
            tvRowSpace.setVisibility(GONE);
            llAlign.setVisibility(GONE);
            layoutRowSpace.setVisibility(GONE);
        }
        ivFontSize.setSelected(true);
    }

    /**
     * Fills the typeface grid (three columns) and the horizontal line-spacing list. Each one
     * writes the chosen value into style and notifies the listener.
     */
    private void initFontStyle(Context context) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerFontStyle.setLayoutManager(gridLayoutManager);
        List<FontStype> list = new ArrayList<>();
        List<Integer> imgs = new ArrayList<>();
        // Font codes 0 to 5 match list positions. Only code 0 is built without a font file URL.
        list.add(new FontStype(context.getResources().getString(2131820892), 0));
        list.add(new FontStype(context.getResources().getString(2131820893), 1, "https://resource.example/ttf/fzcy.ttf"));
        list.add(new FontStype(context.getResources().getString(2131820895), 2, "https://resource.example/ttf/hwxk.ttf"));
        list.add(new FontStype(context.getResources().getString(2131820898), 3, "https://resource.example/ttf/wwt.ttf"));
        list.add(new FontStype(context.getResources().getString(2131820896), 4, "https://resource.example/ttf/ktjt.ttf"));
        list.add(new FontStype(context.getResources().getString(2131820894), 5, "https://resource.example/ttf/hksn.ttf"));

        // The preview images line up with the font list by index, six per theme variant. Both
        // lists must stay the same length and order.
        if (!AppUtils.isAlternateStyle(context)) {
            imgs.add(2131623991);
            imgs.add(2131623992);
            imgs.add(2131623993);
            imgs.add(2131623994);
            imgs.add(2131623995);
            imgs.add(2131623996);
        } else {
            imgs.add(2131232332);
            imgs.add(2131232333);
            imgs.add(2131232334);
            imgs.add(2131232335);
            imgs.add(2131232336);
            imgs.add(2131232337);

        }

        fontStyleAdapter = new FontStyleAdapter(context, list, imgs, false);
        // The adapter passes the clicked position as an Integer. For example, position 2 selects
        // font code 2 from the list.
        fontStyleAdapter.setItemListener((view, obj) -> {
            int pos = (Integer) obj;
            style.setFontCode(list.get(pos).getFontCode());
            notifyStyleChanged(style);
        });
        recyclerFontStyle.setAdapter(fontStyleAdapter);


        //行间距
        List<FontStype> row = new ArrayList<>();
        // Thirteen spacing multipliers from 0.3 to 6. A click at position 2 sets line spacing to
        // 1.0.
        row.add(new FontStype(0.3D, false));
        row.add(new FontStype(0.5D, false));
        row.add(new FontStype(1D, false));
        row.add(new FontStype(1.5D, false));
        row.add(new FontStype(2D, false));
        row.add(new FontStype(2.5D, false));
        row.add(new FontStype(3D, false));
        row.add(new FontStype(3.5D, false));
        row.add(new FontStype(4D, false));
        row.add(new FontStype(4.5D, false));
        row.add(new FontStype(5D, false));
        row.add(new FontStype(5.5D, false));
        row.add(new FontStype(6D, false));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerRowSpace.setLayoutManager(linearLayoutManager);

        RowSpaceAdapter2 adapter2 = new RowSpaceAdapter2(context, row);
        recyclerRowSpace.setAdapter(adapter2);
        adapter2.setItemListener((view, obj) -> {
            int pos = (Integer) obj;
            style.setLineSpacing(row.get(pos).getSpace());
            notifyStyleChanged(style);
        });

    }

    /**
     * Gives the seek bar a listener that holds this view, so its progress changes go back through
     * updateFontSize.
     */
    private void bindSeekBar() {
        seekbarFont.setOnSeekBarChangeListener(new FontSeekBarListener(ViewFontSetTextNormal.this));

    }

    /**
     * Opens on the "look" category and marks its button indicator to match the adapter shown
     * first.
     */
    private void initEmojiList(Context context) {
        btnLook.setBottomVisible(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyleViewEmoy.setLayoutManager(gridLayoutManager);
        emojiAdapter = new AdapterEmoy(EmojiCategoryConstants.EMOJI_LOOK);
        emojiAdapter.setOnItemClickListener(this);
        recyleViewEmoy.setAdapter(emojiAdapter);
    }

    /**
     * Theme choices go in a horizontal list. Clicks on it are sent out as EventBus messages by
     * onItemClick, not applied to the style here.
     */
    private void setupThemeList(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerTheme.setLayoutManager(linearLayoutManager);
        themeAdapter = new AdapterTheme(ThemeConstants.THEME_LIST);
        themeAdapter.setOnItemClickListener(this);
        recyclerTheme.setAdapter(themeAdapter);
    }

    // Package-private so the seek bar listener can report progress changes.
    void updateFontSize(int size) {
        if (fontChangeListener != null) {
            fontSizeProgress = size;
            style.setFontSize((float) size);
            fontChangeListener.onFontChanged(style);
        }
    }

    /**
     * Each known button id swaps in a new adapter for one emoji category, re-attaches the click
     * listener (a new adapter has none), clears all category indicators and lights the pressed
     * one. Unknown ids are ignored.
     */
    public void OnbtnBottom(View view) {
        switch (view.getId()) {
            case 2131361958:
                emojiAdapter = new AdapterEmoy(EmojiCategoryConstants.EMOJI_ANIMAL);
                recyleViewEmoy.setAdapter(emojiAdapter);
                resetBottomButtons();
                emojiAdapter.setOnItemClickListener(this);
                btnAnimal.setBottomVisible(true);
                break;
            case 2131361974:
                emojiAdapter = new AdapterEmoy(EmojiCategoryConstants.EMOJI_BOTANY);
                recyleViewEmoy.setAdapter(emojiAdapter);
                emojiAdapter.setOnItemClickListener(this);
                resetBottomButtons();
                btnBotany.setBottomVisible(true);
                break;
            case 2131361979:
                emojiAdapter = new AdapterEmoy(EmojiCategoryConstants.EMOJI_CARTOON);
                recyleViewEmoy.setAdapter(emojiAdapter);
                emojiAdapter.setOnItemClickListener(this);
                resetBottomButtons();
                btnCartoon.setBottomVisible(true);
                break;
            case 2131361988:
                emojiAdapter = new AdapterEmoy(EmojiCategoryConstants.EMOJI_HAND);
                recyleViewEmoy.setAdapter(emojiAdapter);
                emojiAdapter.setOnItemClickListener(this);
                resetBottomButtons();
                btnHand.setBottomVisible(true);
                break;
            case 2131361992:
                emojiAdapter = new AdapterEmoy(EmojiCategoryConstants.EMOJI_LOOK);
                recyleViewEmoy.setAdapter(emojiAdapter);
                resetBottomButtons();
                btnLook.setBottomVisible(true);
                emojiAdapter.setOnItemClickListener(this);
                break;
            case 2131361995:
                emojiAdapter = new AdapterEmoy(EmojiCategoryConstants.EMOJI_PEOPLE);
                recyleViewEmoy.setAdapter(emojiAdapter);
                emojiAdapter.setOnItemClickListener(this);
                resetBottomButtons();
                btnPeople.setBottomVisible(true);
                break;
            case 2131362001:
                // The reset must come before the flag is set, because resetBottomButtons clears
                // stickyBubbleSelected. The other order would leave the flag false.
                resetBottomButtons();
                stickyBubbleSelected = true;
                emojiAdapter = new AdapterEmoy(EmojiCategoryConstants.EMOJI_BUBBLE);
                recyleViewEmoy.setAdapter(emojiAdapter);
                emojiAdapter.setOnItemClickListener(this);
                btnStickyBubble.setBottomVisible(true);
                break;
            case 2131362004:
                emojiAdapter = new AdapterEmoy(EmojiCategoryConstants.EMOJI_TEXT);
                recyleViewEmoy.setAdapter(emojiAdapter);
                emojiAdapter.setOnItemClickListener(this);
                resetBottomButtons();
                btnText.setBottomVisible(true);
                break;
            default:
                break;
        }
    }

    /**
     * Theme clicks post an android.os.Message with what set to 100028 and the position as obj to
     * the default EventBus. Emoji clicks go to the EmojiListener.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Panel visibility decides the source. If the theme list is showing, an emoji click that
        // arrives would still be treated as a theme choice.
        if (recyclerTheme.getVisibility() == VISIBLE) {
            Message message = new Message();
            message.what = 100028;
            message.obj = position;
            EventBus.getDefault().post(message);
        } else {
            onEmojiItemClick(position, adapter.getItemCount());
        }
    }

    /**
     * Handles the toolbar's size, alignment and decoration buttons by view id. Each branch changes
     * style and then notifies the listener.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131362260: {
                // increase font size
                int size = fontSizeProgress;
                // The bounds are checked by exact value. At 100 the tap returns with nothing
                // changed; at 99 it moves the seek bar and the style to 100.
                if (size == 100) {
                    return;
                }
                fontSizeProgress = size + 1;
                seekbarFont.setProgress(fontSizeProgress);
                updateFontSize(fontSizeProgress);
                break;
            }
            case 2131362261: {
                // decrease font size
                int size = fontSizeProgress;
                // At 10 the tap returns early; at 11 it steps down to 10 and reports it.
                if (size == 10) {
                    return;
                }
                fontSizeProgress = size - 1;
                seekbarFont.setProgress(fontSizeProgress);
                updateFontSize(fontSizeProgress);
                break;
            }
            // The three alignment ids set codes 1, 0 and 2. Each refreshes the icons before the
            // style is updated and reported.
            case 2131362632:
                alignment = 1;
                updateAlignIcons(getContext(), alignment);
                style.setAlignment(alignment);
                notifyStyleChanged(style);
                break;
            case 2131362633:
                alignment = 0;
                updateAlignIcons(getContext(), alignment);
                style.setAlignment(alignment);
                notifyStyleChanged(style);
                break;
            case 2131362634:
                alignment = 2;
                updateAlignIcons(getContext(), alignment);
                style.setAlignment(alignment);
                notifyStyleChanged(style);
                break;
            case 2131362674:
                // Turning a decoration on changes only the icon. Turning it off also resets the
                // surrounding frame's background along with the icon.
                bold = !bold;
                if (bold) {
                    ivFontBold.setBackgroundResource(2131232289);
                } else {
                    layoutFontBold.setBackgroundResource(2131230932);
                    ivFontBold.setBackgroundResource(2131232288);
                }
                // Bold is stored as an int flag. The same on-as-1 rule holds for strikethrough,
                // italic and underline below.
                style.setBold(bold ? 1 : 0);
                notifyStyleChanged(style);
                break;
            case 2131362675:
                strikethrough = !strikethrough;
                if (strikethrough) {
                    ivFontDelete.setBackgroundResource(2131232291);
                } else {
                    layoutFontDelete.setBackgroundResource(2131230932);
                    ivFontDelete.setBackgroundResource(2131232290);
                }
                style.setStrikethrough(strikethrough ? 1 : 0);
                notifyStyleChanged(style);
                break;
            case 2131362676:
                italic = !italic;
                if (italic) {
                    ivtFontItalic.setBackgroundResource(2131232294);
                } else {
                    layoutFontItalic.setBackgroundResource(2131230932);
                    ivtFontItalic.setBackgroundResource(2131232292);
                }
                style.setItalic(italic ? 1 : 0);
                notifyStyleChanged(style);
                break;
            case 2131362682:
                underline = !underline;
                if (underline) {
                    ivFontUnderLine.setBackgroundResource(2131232306);
                } else {
                    layoutFontUnderLine.setBackgroundResource(2131230932);
                    ivFontUnderLine.setBackgroundResource(2131232305);
                }
                style.setUnderline(underline ? 1 : 0);
                notifyStyleChanged(style);
                break;
            default:
                break;
        }
    }

    public void setEmojiListener(EmojiListener listener) {
        this.emojiListener = listener;
    }

    public void setFontChangeListener(FontChangeListener l) {
        this.fontChangeListener = l;
    }

    public void setLabelTextListener(LabelTextListener labelTextListener) {
        this.labelTextListener = labelTextListener;
    }

    /**
     * Sets the style's font size and asks for a redraw, which postInvalidate allows from any
     * thread. It leaves the seek bar and fontSizeProgress as they are and does not notify the
     * listener.
     */
    public void setProgress(int progress) {
        style.setFontSize((float) progress);
        postInvalidate();
    }

    /**
     * Unboxes the sticker value at position from the current category adapter. If no EmojiListener
     * is set the click is dropped.
     */
    private void onEmojiItemClick(int position, int count) {
        int emoji = emojiAdapter.getItem(position).intValue();
        EmojiListener listener = emojiListener;
        if (listener != null) {
            listener.onEmojiSelected(emoji);
        }
    }

    /**
     * Passes the shared style to the listener. Every change made before a listener is set is lost,
     * not queued.
     */
    private void notifyStyleChanged(TextStyle style) {
        if (fontChangeListener != null) {
            fontChangeListener.onFontChanged(style);
        }
    }

    /**
     * Panel codes: 4 shows the emoji area, 5 the theme list, 6 and 8 the font-size controls
     * without underline and strikethrough, and 7 alignment with row spacing. The typeface grid is
     * always hidden and llFontView always shown.
     */
    public void showPanel(int panel) {
        frame_emoy.setVisibility(panel == 4 ? VISIBLE : GONE);
        recyclerTheme.setVisibility(panel == 5 ? VISIBLE : GONE);
        layoutFontSize.setVisibility(panel == 6 ? VISIBLE : GONE);
        llFontSize.setVisibility(panel == 6 ? VISIBLE : GONE);
        layoutPattern2Align.setVisibility(panel == 6 ? VISIBLE : GONE);

        if (panel == 6) {
            layoutFontSize.setVisibility(panel == 6 ? VISIBLE : GONE);
            llFontSize.setVisibility(panel == 6 ? VISIBLE : GONE);
            layoutPattern2Align.setVisibility(panel == 6 ? VISIBLE : GONE);

            layoutFontUnderLine.setVisibility(GONE);
            layoutFontDelete.setVisibility(GONE);
        }

        // Panel 8 needs this block. The lines above hide the size controls for any value other
        // than 6, for example 8, and this block shows them again.
        if (panel == 8) {
            layoutFontSize.setVisibility(panel == 8 ? VISIBLE : GONE);
            llFontSize.setVisibility(panel == 8 ? VISIBLE : GONE);
            layoutPattern2Align.setVisibility(panel == 8 ? VISIBLE : GONE);

            layoutFontUnderLine.setVisibility(GONE);
            layoutFontDelete.setVisibility(GONE);
        }


        llAlign.setVisibility(panel == 7 ? VISIBLE : GONE);
        // Any other panel value, such as 0, hides every optional section and leaves only
        // llFontView visible.
        recyclerFontStyle.setVisibility(GONE);
        layoutRowSpace.setVisibility(panel == 7 ? VISIBLE : GONE);

        llFontView.setVisibility(VISIBLE);

        layoutAlignCenter.setVisibility(panel == 7 ? VISIBLE : GONE);
        tvAlignAndRowSpace.setVisibility(panel == 7 ? VISIBLE : GONE);
    }

    /**
     * Clears the selection indicator on all eight category buttons and the bubble flag. The caller
     * then marks exactly one button.
     */
    private void resetBottomButtons() {
        stickyBubbleSelected = false;
        btnLook.setBottomVisible(false);
        btnAnimal.setBottomVisible(false);
        btnCartoon.setBottomVisible(false);
        btnStickyBubble.setBottomVisible(false);
        btnPeople.setBottomVisible(false);
        btnHand.setBottomVisible(false);
        btnText.setBottomVisible(false);
        btnBotany.setBottomVisible(false);
    }

    // 0 = left, 1 = center, 2 = right
    private void updateAlignIcons(Context context, int align) {
        // First sets all three alignment icons and frames to their unselected look, then
        // highlights the one for align. A value outside 0 to 2, such as 3, leaves none
        // highlighted.
        layoutAlignLeft.setBackgroundResource(2131230932);
        ivAlignLeft.setBackgroundResource(2131232295);
        layoutAlignCenter.setBackgroundResource(2131230932);
        ivAlignCenter.setBackgroundResource(2131232297);
        layoutAlignRight.setBackgroundResource(2131230932);
        ivAlignRight.setBackgroundResource(2131232303);
        // The nested checks select a single icon: 0 left, 1 center, 2 right.
        if (align != 0) {
            if (align != 1) {
                if (align == 2) {
                    ivAlignRight.setBackgroundResource(2131232304);
                }
            } else {
                ivAlignCenter.setBackgroundResource(2131232298);
            }
        } else {
            ivAlignLeft.setBackgroundResource(2131232296);
        }
    }


}
