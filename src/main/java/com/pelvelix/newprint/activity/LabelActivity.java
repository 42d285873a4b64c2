/*
 * Drives a label editor screen: a text area (etContent) sits in a ScrollView with a FrameImage
 * canvas that holds image, sticker, emoji, QR-code and text labels, and a bottom toolbar switches
 * one shared ViewFontSet panel between font, bubble, sticker and theme pages. A draft can come in
 * three ways: as intent extras (a text style JSON plus a remote draft id fetched in initWidgets),
 * as sticky EventBus messages that read the local DAOs, or through the Glide-backed loadDraftImage
 * path. Saving snapshots the canvas labels into frameLabels and then, depending on draftId,
 * deletes old remote items, updates, or creates the main draft. Each label is then uploaded in
 * turn by position through callbacks that re-enter via the static bridge methods at the end.
 * Printing hides the cursor and panels, captures the scroll view to a bitmap and opens the print
 * screen.
 */
package com.pelvelix.newprint.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.home.TagDraftNetActivity;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.activity.parent.dialog.BaseDialog;
import com.pelvelix.newprint.activity.printer.PrintActivityForeign;
import com.pelvelix.newprint.api.CategoryRepository;
import com.pelvelix.newprint.api.DraftApi;
import com.pelvelix.newprint.constant.ThemeConstants;
import com.pelvelix.newprint.entity.DraftMainNet;
import com.pelvelix.newprint.entity.DraftNet;
import com.pelvelix.newprint.entity.DraftNetResult;
import com.pelvelix.newprint.entity.event.BitmapEvent;
import com.pelvelix.newprint.helper.FontStyleUtil;
import com.pelvelix.newprint.listener.FontChangeListener;
import com.pelvelix.newprint.listener.ImageLabelListener;
import com.pelvelix.newprint.utils.AvatarUploader;
import com.pelvelix.newprint.utils.ColorUtils;
import com.pelvelix.newprint.utils.EventTracker;
import com.pelvelix.newprint.utils.ImagePicker;
import com.pelvelix.newprint.utils.ListUtils;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.utils.ToastUtils;
import com.pelvelix.newprint.views.EditTextWithScrollView;
import com.pelvelix.newprint.views.FrameImage;
import com.pelvelix.newprint.widget.ItemEditBottom;
import com.pelvelix.newprint.widget.ViewFontSet;
import com.editor.label.config.LabelConfig;
import com.editor.label.model.DraftItem;
import com.editor.label.model.LabelData;
import com.editor.label.model.LabelItem;
import com.editor.label.model.TextStyle;
import com.google.gson.Gson;
import com.idhardmory.baselibrary.tool.DensityUtil;
import com.idharmony.utils.BitmapUtil;
import com.label.db.dao.DraftItemDao;
import com.label.db.dao.LabelDao;
import com.luck.picture.lib.entity.LocalMedia;
import com.skateboard.zxinglib.QrCodeEncoder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for three sources: soft keyboard height changes, label events raised by
 * FrameImage, and text style changes from ViewFontSet.
 */
public class LabelActivity extends ParentActivity implements KeyboardUtils.OnSoftInputChangedListener, ImageLabelListener, FontChangeListener {

    FrameImage frame_image;
    EditTextWithScrollView etContent;
    TextView text_title;
    ScrollView scrollView;
    ImageView image_right3;
    ImageView image_right;
    ImageView image_right2;
    ViewFontSet viewFontSet;

    /**
     * Label touch is turned off during the capture and turned back on afterwards. The capture
     * height comes from the text height together with the lowest label bottom.
     */
    private Bitmap captureScrollBitmap() {
        frame_image.setImageTouch(false);
        // 刷新视图
        frame_image.invalidate();
        int contentHeight = measureTextHeight(etContent);
        int lastBottom = frame_image.getLastBottom();
        Bitmap captured = BitmapUtil.captureView(scrollView, contentHeight, lastBottom);
        frame_image.setImageTouch(true);
        return captured;
    }

    /**
     * Closes the font, sticker and bubble panels and un-highlights the toolbar; themePanelShown
     * and qrInputShown keep their values here, so theme and QR state are cleared elsewhere.
     */
    private void resetEditState() {
        fontPanelShown = false;
        stickerPanelShown = false;
        bubblePanelShown = false;
        clearButtonSelection();
        viewFontSet.setVisibility(View.GONE);
    }

    private void hideKeyboard() {
        KeyboardUtils.a(activity);
    }

    /**
     * Set to true only when an item upload chain finishes with op false, meaning the save came
     * from a path that keeps the screen open.
     */
    private boolean keepOpenAfterSave;
    /**
     * Computed once when the class loads. It is the canvas height set in initData, and
     * onImageHeightChanged resizes the canvas only for heights above it.
     */
    static final int frameMaxHeight = com.blankj.utilcode.util.v.a() - com.blankj.utilcode.util.SizeUtils.dp2px(125.0F);
    private LabelDao labelDao;
    private DraftItemDao itemDao;
    private LabelData labelData;
    private List<DraftItem> draftItems;
    Bitmap bitmap;
    int bitmapHeight;
    int defaultSpacing = 10;
    private TextStyle textStyle;
    boolean keyboardOpen = false;
    private boolean draftChanged = false;
    /**
     * True only while the most recent selected or touched label is a type 1 (text) label; passed
     * to FontStyleUtil together with selectedLabel.
     */
    private boolean textLabelSelected = false;
    /**
     * Target of QR-code confirmation and of text style application; btn_qrcode resets it to null
     * so that confirming adds a new QR label instead of editing one.
     */
    private LabelItem selectedLabel;

    /**
     * Stays -1 until sticky message 100017 supplies a local draft id.
     */
    private long selectedLabelId = -1;

    /**
     * Snapshot of the canvas labels taken at the start of saveLabel; uploadDraftItem walks it by
     * position, so labels added while uploading do not shift the chain.
     */
    List<LabelItem> frameLabels = new ArrayList<>();
    /**
     * Remote item entries of the loaded draft. saveLabel joins their ids for deletion, and
     * loadDraftImage reads them by index.
     */
    List<DraftNetResult.DataBean.ListBean> draftList = new ArrayList<>();

    /**
     * Last measured text height, 0 until measureTextHeight first sees a laid-out EditText.
     */
    private int textHeight;
    private int pageIndex;
    /**
     * 0 means no remote draft, which is the case for start(). A non-zero value makes initWidgets
     * fetch the draft and makes saveLabel update instead of create.
     */
    long draftId = 0;
    private String textStyleJson;

    EditText editInput;
    ItemEditBottom btnPhoto;
    ItemEditBottom btnGraffiti;
    ImageView btnKeyBoard;
    ItemEditBottom btnBubble;
    ItemEditBottom btnSticker;
    ItemEditBottom btnQrCode;
    ItemEditBottom btnTheme;
    ItemEditBottom btnFont;
    LinearLayout layoutEditBottom;
    LinearLayout layoutEditBottomForeign;
    RelativeLayout qrInputBottom;

    /**
     * The four panel flags share the single viewFontSet view; onViewClicked uses them to decide
     * whether a tap switches the visible page or toggles the panel's visibility.
     */
    private boolean fontPanelShown;
    private boolean stickerPanelShown;
    private boolean bubblePanelShown;
    private boolean themePanelShown;
    private boolean qrInputShown;

    /**
     * Each panel button flips its own flag and passes its panel number to viewFontSet. If another
     * panel flag was set, the others are cleared and visibility is left as it is, so the open
     * panel just changes page. Otherwise visibility follows the flag. Example: with font open,
     * tapping sticker sets stickerPanelShown, calls showPanel(4), clears fontPanelShown and keeps
     * the panel visible; tapping sticker again finds no other flag set, so the panel goes GONE.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_font://字体
                fontPanelShown = !fontPanelShown;
                viewFontSet.showPanel(1);
                if (stickerPanelShown || bubblePanelShown || themePanelShown) {
                    stickerPanelShown = false;
                    bubblePanelShown = false;
                    themePanelShown = false;
                    qrInputShown = false;
                } else {
                    viewFontSet.setVisibility(fontPanelShown ? View.VISIBLE : View.GONE);
                }
                clearButtonSelection();
                if (fontPanelShown) {
                    btnFont.setHasSelected(true);
                    hideKeyboard();
                }
                qrInputBottom.setVisibility(View.GONE);
                break;
            case R.id.btn_sticker:
                stickerPanelShown = !stickerPanelShown;
                viewFontSet.showPanel(4);
                if (fontPanelShown || bubblePanelShown || themePanelShown) {
                    fontPanelShown = false;
                    bubblePanelShown = false;
                    qrInputShown = false;
                    themePanelShown = false;
                } else {
                    viewFontSet.setVisibility(stickerPanelShown ? View.VISIBLE : View.GONE);
                }
                clearButtonSelection();
                if (stickerPanelShown) {
                    btnSticker.setHasSelected(true);
                    hideKeyboard();
                }
                qrInputBottom.setVisibility(View.GONE);
                break;
            case R.id.btn_theme:
                themePanelShown = !themePanelShown;
                viewFontSet.showPanel(5);
                if (fontPanelShown || bubblePanelShown || stickerPanelShown) {
                    fontPanelShown = false;
                    bubblePanelShown = false;
                    stickerPanelShown = false;
                    qrInputShown = false;
                } else {
                    viewFontSet.setVisibility(themePanelShown ? View.VISIBLE : View.GONE);
                }
                clearButtonSelection();
                if (themePanelShown) {
                    btnTheme.setHasSelected(true);
                    hideKeyboard();
                }
                qrInputBottom.setVisibility(View.GONE);
                break;
            case R.id.btn_bubble:
                bubblePanelShown = !bubblePanelShown;
                viewFontSet.showPanel(2);
                if (fontPanelShown || stickerPanelShown || themePanelShown) {
                    fontPanelShown = false;
                    stickerPanelShown = false;
                    themePanelShown = false;
                    qrInputShown = false;
                } else {
                    viewFontSet.setVisibility(bubblePanelShown ? View.VISIBLE : View.GONE);
                }
                clearButtonSelection();
                if (bubblePanelShown) {
                    btnBubble.setHasSelected(true);
                    hideKeyboard();
                }
                qrInputBottom.setVisibility(View.GONE);
                break;
            // Photo and graffiti close every panel; only photo opens the picker, graffiti only
            // highlights its button.
            case R.id.btn_photo:
                fontPanelShown = false;
                bubblePanelShown = false;
                stickerPanelShown = false;
                qrInputShown = false;
                themePanelShown = false;
                viewFontSet.setVisibility(View.GONE);
                clearButtonSelection();
                openPhotoPicker();
                btnPhoto.setHasSelected(true);
                qrInputBottom.setVisibility(View.GONE);
                break;
            case R.id.btn_graffiti:
                fontPanelShown = false;
                bubblePanelShown = false;
                stickerPanelShown = false;
                qrInputShown = false;
                themePanelShown = false;
                viewFontSet.setVisibility(View.GONE);
                clearButtonSelection();
                btnGraffiti.setHasSelected(true);
                qrInputBottom.setVisibility(View.GONE);
                break;
            case R.id.btn_qrcode:
                // Cleared so that layout_btn_ok takes the add-new branch rather than editing a
                // previously touched QR label.
                selectedLabel = null;
                editInput.setText("");
                showQrInput();
                break;
            case R.id.btn_key_board:
                clearButtonSelection();
                if (KeyboardUtils.b(activity)) {
                    hideKeyboard();
                } else {
                    showKeyboard();
                }
                break;
            // With non-empty input and a selected label, the label is edited in place: a type 4
            // label gets a new 150 dp square QR bitmap, and other types are left unchanged. In
            // both cases the method returns before any new label is added. Without a selected
            // label, non-empty input becomes a new QR label and the field is cleared. Empty input
            // adds nothing and only closes the input row.
            case R.id.layout_btn_ok:
                String qrContent = editInput.getText().toString();
                if (!TextUtils.isEmpty(qrContent) && selectedLabel != null && selectedLabel.selected) {
                    if (selectedLabel.type == 4) {
                        Bitmap created = QrCodeEncoder.createQrCode(qrContent, DensityUtil.dp2px(activity, 150.0F), DensityUtil.dp2px(activity, 150.0F));
                        selectedLabel.qrCode.setImage(activity, created, qrContent);
                        frame_image.invalidate();
                    }
                    qrInputBottom.setVisibility(View.GONE);
                    hideKeyboard();
                    return;
                }
                if (!TextUtils.isEmpty(qrContent)) {
                    Bitmap created = QrCodeEncoder.createQrCode(TextUtils.isEmpty(qrContent) ? "12345678" : qrContent, DensityUtil.dp2px(activity, 150.0F), DensityUtil.dp2px(activity, 150.0F));
                    LabelItem qrCode = new LabelItem(activity, created, TextUtils.isEmpty(qrContent) ? "12345678" : qrContent, false);
                    frame_image.addLabel(qrCode);
                    editInput.setText("");
                }
                qrInputBottom.setVisibility(View.GONE);
                qrInputShown = false;
                hideKeyboard();
                break;
            default:
                break;
        }
    }

    /**
     * Un-highlights all seven toolbar buttons; callers then highlight the one that should stay
     * selected.
     */
    private void clearButtonSelection() {
        btnFont.setHasSelected(false);
        btnPhoto.setHasSelected(false);
        btnBubble.setHasSelected(false);
        btnSticker.setHasSelected(false);
        btnQrCode.setHasSelected(false);
        btnTheme.setHasSelected(false);
        btnGraffiti.setHasSelected(false);
    }

    /**
     * Closes every panel and shows the QR input row with its button highlighted. Focus is moved to
     * editInput after showKeyboard, so typing goes into the QR field and not the main text.
     */
    private void showQrInput() {
        qrInputShown = true;
        fontPanelShown = false;
        bubblePanelShown = false;
        stickerPanelShown = false;
        themePanelShown = false;
        viewFontSet.setVisibility(View.GONE);
        clearButtonSelection();
        qrInputBottom.setVisibility(qrInputShown ? View.VISIBLE : View.GONE);
        btnQrCode.setHasSelected(qrInputShown);
        showKeyboard();
        editInput.requestFocus();
    }

    private void openPhotoPicker() {
        // The selection comes back through PhotoSelectListener, which holds this activity;
        // onMediaPicked is the static entry that leads to addPickedMedia.
        ImagePicker.create(this, 9).forResult(new PhotoSelectListener(this));
    }

    private void showKeyboard() {
        KeyboardUtils.b(etContent);
    }

    /**
     * Extras are read before super.onCreate, so draftId and textStyleJson are already set if the
     * parent's setup reaches initData or initWidgets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        KeyboardUtils.registerSoftInputChangedListener(this, this);
        draftId = getIntent().getLongExtra("id", 0);
        textStyleJson = getIntent().getStringExtra("textStyleJson");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().d();
        viewFontSet.refreshFontStyles();
        super.onDestroy();
    }

    /*
     *@描述 消息接受
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        // Handles three message codes and ignores any other. 100012 closes the font, sticker and
        // bubble panels. 100028 carries an int index into ThemeConstants.BACKGROUNDS for the text
        // area background and closes the theme panel. 100027 carries an int sticker index. A
        // non-Integer obj for the last two would fail the cast.
        switch (message.what) {
            case 100012:
                fontPanelShown = false;
                bubblePanelShown = false;
                stickerPanelShown = false;
                clearButtonSelection();
                viewFontSet.setVisibility(View.GONE);
                break;
            case 100028:
                int type = (int) message.obj;
                etContent.setBackgroundResource(ThemeConstants.BACKGROUNDS.get(type));
                viewFontSet.setVisibility(View.GONE);
                themePanelShown = false;
                break;
            case 100027:
                addSticker((int) message.obj);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (etContent != null) {
            // Restores the cursor that the print action hid before capturing, once the user comes
            // back from the print screen.
            etContent.setCursorVisible(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Adds a sticker built from the given index to the canvas and hides the panel that offered it.
     */
    private void addSticker(int index) {
        LabelItem label = new LabelItem(activity, index);
        frame_image.addLabel(label);
        viewFontSet.setVisibility(View.GONE);
    }

    final void loadDraftImage(int draftIndex) {
        // Accepts only existing indices: with 3 entries, 0 to 2 load and 3 does nothing.
        // DraftImageTarget receives both the Glide result and the list entry.
        if (draftIndex <= draftList.size() - 1) {
            DraftNetResult.DataBean.ListBean item = draftList.get(draftIndex);
            Glide.with(activity)
                    .load(item.getBitmapString()).into(new DraftImageTarget(this, item));
        }
    }

    /**
     * The print branch closes panels, disables label touch, hides the keyboard and cursor, and
     * only then captures, so none of them appear in the bitmap. captureScrollBitmap turns touch
     * back on. Exit first checks validateContent, so an empty label shows a toast instead of the
     * dialog, and it passes false so that saving keeps the screen open.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_keyboard:
                showKeyboard();
                break;
            case 2131362355:
                finish();
                break;
            case R.id.btn_complete://打印
                resetEditState();
                frame_image.setImageTouch(false);
                hideKeyboard();
                scrollView.setDrawingCacheEnabled(false);
                scrollView.invalidate();
                etContent.setCursorVisible(false);
                EventBus.getDefault().c(new BitmapEvent(captureScrollBitmap()));
                PrintActivityForeign.start(activity);
                break;
            case R.id.image_right2:
                TagDraftNetActivity.start(activity, 1);
                break;
            case R.id.btn_exit://退出
                if (validateContent()) {
                    showExitDialog(false);
                }
                break;
            default:
                break;
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
    }


    /**
     * Sets up the DAOs and the print icon, sizes the canvas to frameMaxHeight, and wires the
     * canvas and font panel callbacks back to this activity. It then focuses the text area with
     * the keyboard open.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        labelDao = new LabelDao();
        itemDao = new DraftItemDao();
        text_title.setText("");
        image_right.setVisibility(View.VISIBLE);
        image_right.setBackgroundResource(R.drawable.ys_icon_btn_print);
        ViewGroup.LayoutParams params = frame_image.getLayoutParams();
        params.height = frameMaxHeight;
        frame_image.setLayoutParams(params);
        //将回调的listener传递到FrameImage中
        frame_image.setOnImageLabelListener(this);
        //将回调的listener传递到底部文本工具
        viewFontSet.setFontChangeListener(this);
        viewFontSet.setProgress(LabelConfig.fontSize);

        // The pixel size is three times LabelConfig.fontSize, converted to sp. For example, a
        // fontSize of 10 gives 30 px before conversion.
        etContent.setTextSize(com.blankj.utilcode.util.SizeUtils.px2sp(LabelConfig.fontSize * 3));
        etContent.requestFocus();
        etContent.setFocusable(true);
        etContent.setFocusableInTouchMode(true);
        showKeyboard();

        // Emoji picked in the panel become type 2 labels added directly to the canvas.
        viewFontSet.setEmojiListener(emoji -> {
            LabelItem labelItem = new LabelItem(activity, emoji, 2);
            frame_image.addLabel(labelItem);
        });
        viewFontSet.setLabelTextListener(new LabelTextListener(this));
        etContent.addTextChangedListener(new ContentTextWatcher(this));
        // registerEventBus runs 200 ms later on the UI thread rather than during initData, so the
        // event handlers of this class cannot run before that point.
        com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(() -> {
            registerEventBus();
        }, 200);
        setButtonsPicVisible(false);
    }


    /**
     * Applies one visibility value to the picture of every toolbar button; initData hides them
     * all.
     */
    private void setButtonsPicVisible(boolean visible) {
        btnQrCode.setPicVisible(visible);
        btnSticker.setPicVisible(visible);
        btnTheme.setPicVisible(visible);
        btnPhoto.setPicVisible(visible);
        btnBubble.setPicVisible(visible);
        btnFont.setPicVisible(visible);
        btnGraffiti.setPicVisible(visible);
    }

    /**
     * 标签被选中回调
     *
     * @param item
     * @param position
     */
    @Override
    public void onLabelSelected(LabelItem item, int position) {
        //选中标签则隐藏所有面板
        resetEditState();
        // Only a selected type 1 label replaces selectedLabel. Selecting another type, or
        // deselecting, just clears textLabelSelected and leaves selectedLabel on the earlier item.
        if (item != null && item.selected) {
            if (item.type == 1) {
                selectedLabel = item;
                textLabelSelected = true;
            } else {
                textLabelSelected = false;
            }
        } else {
            textLabelSelected = false;
        }
    }

    /**
     * One button discards and finishes. The other saves with the caller's op, which decides
     * whether the screen finishes when the upload chain ends. Tapping outside dismisses the dialog
     * without either action.
     */
    private void showExitDialog(boolean op) {
        BaseDialog.newInstance()
                .setLayoutId(2131558534)
                .setConvertListener((holder, dialog) -> {
                    /**
                     * 1/不保存，直接退出
                     */
                    holder.setOnClickListener(2131363381, view -> {
                        dialog.dismiss();
                        finish();
                    });
                    /**
                     * 2/保存
                     */
                    holder.setOnClickListener(2131363407, view -> {
                        dialog.dismiss();
                        saveLabel(op);
                    });
                })
                .setOutCancel(true)
                .setDimAmount(0.5f)
                .show(this);

    }

    /**
     * 获取EditText内容的高度
     */
    private int measureTextHeight(EditText etContent) {
        //获取总的布局高度
        Layout layout = etContent.getLayout();
        // getLineTop(lineCount) gives the bottom of the last line, so the result is the full text
        // height plus the top and bottom compound padding. Example: 3 lines of 40 px with 10 px
        // padding on each side gives 120 + 20 = 140. Before layout, the cached value from the last
        // call is returned.
        if (layout != null) {
            //获取内容文字的总高度
            int textHeightItem = layout.getLineTop(etContent.getLineCount());
            //获取内容文字上下的间隔
            int textPadding = etContent.getCompoundPaddingTop() + etContent.getCompoundPaddingBottom();
            //获取内容文字的总高度
            textHeightItem = textHeightItem + textPadding;
            textHeight = textHeightItem;
        }
        return textHeight;
    }

    /**
     * Opens the editor on a remote draft; the id becomes draftId and the JSON is restored in
     * initWidgets.
     */
    public static void startWithDraft(Context context, long id, String textStyleJson) {
        Intent intent = new Intent(context, LabelActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("textStyleJson", textStyleJson);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LabelActivity.class);
        context.startActivity(intent);
    }

    /**
     * A height of 0 is treated as the keyboard closing: the QR input row is hidden and the
     * keyboard icon changes. Any other height closes the font, sticker and bubble panels so they
     * do not stack with the keyboard.
     */
    @Override
    public void onSoftInputChanged(int height) {
        Log.e("LabelActivity", "height:" + height);
        if (height == 0) {
            qrInputBottom.setVisibility(View.GONE);
            btnKeyBoard.setBackgroundResource(R.drawable.yc_icon_keyboard);
        } else {
            btnKeyBoard.setBackgroundResource(R.drawable.yc_icon_close_keyboard);
            resetEditState();
        }
    }

    /**
     * Heights at or below frameMaxHeight leave the canvas as it is, and a larger height is applied
     * as given. A drawableWidth of -1 skips scrolling. Any other value scrolls after 200 ms, once
     * the new layout has applied, to 30 px above it: 500 scrolls to y = 470.
     */
    @Override
    public void onImageHeightChanged(int height, int drawableWidth) {
        if (height > frameMaxHeight) {
            ViewGroup.LayoutParams layoutParams = frame_image.getLayoutParams();
            layoutParams.height = height;
            frame_image.setLayoutParams(layoutParams);
        }
        if (drawableWidth != -1) {
            new Handler().postDelayed(() -> {
                scrollView.scrollTo(0, drawableWidth - 30);
            }, 200);

        }
    }

    @Override
    public void onLabelDeleted(LabelItem item) {
    }

    /**
     * A touched text label opens the edit dialog. A touched QR label becomes selectedLabel and
     * opens the QR input prefilled with its content and the cursor at the end, so layout_btn_ok
     * then rewrites that label instead of adding one. showQrInput leaves selectedLabel unchanged.
     */
    @Override
    public void onLabelTouched(LabelItem item, int position) {
        resetEditState();
        if (item != null && item.selected) {
            if (item.type == 1) {
                showTextEditDialog(item);
                selectedLabel = item;
                textLabelSelected = true;
            } else if (item.type == 4) {
                //显示二维码编辑框
                selectedLabel = item;
                showQrInput();
                //重置输入框输入内容
                editInput.setInputType(InputType.TYPE_CLASS_TEXT);
                editInput.setText(item.qrCode.getContent());
                editInput.setSelection(item.qrCode.getContent().length());
            }
        }
    }

    //eventBus注解的消息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(Message msg) {
        // Code 100016 adds a bitmap as an image label, and 100022 replaces the text when the
        // string is non-empty. Code 100017 restores a local draft: the label row gives the text
        // and style, and its draft items are rebuilt as labels that replace the canvas contents. A
        // missing row stops the restore, and a row with no items leaves the canvas as it is.
        switch (msg.what) {
            case 100016:
                Bitmap bitmap = (Bitmap) msg.obj;
                if (bitmap != null) {
                    LabelItem label = new LabelItem(bitmap, activity);
                    frame_image.addLabel(label);
                }
                break;
            case 100022:
                String result = (String) msg.obj;
                if (!TextUtils.isEmpty(result)) {
                    etContent.setText(result);
                }
                break;
            case 100017:
                Long draftId = (Long) msg.obj;
                selectedLabelId = draftId;
                labelData = labelDao.queryById(selectedLabelId);
                if (labelData == null) {
                    return;
                }
                textStyle = new Gson().fromJson(labelData.textStyleJson, TextStyle.class);
                if (textStyle != null) {
                    etContent.setText(textStyle.getText());
                    applyTextStyle(textStyle);
                }
                draftItems = itemDao.queryByLabelId(selectedLabelId);
                if (draftItems != null && draftItems.size() > 0) {
                    List<LabelItem> labels = new ArrayList<>();
                    for (DraftItem item : draftItems) {
                        Bitmap scaledBitmap = BitmapUtil.toBitmap(item.bitmapData);
                        LabelItem label = new LabelItem(scaledBitmap, activity);
                        label.centerY = item.centerY;
                        label.centerX = item.centerX;
                        label.height = item.height;
                        label.width = item.width;
                        label.marginLeft = item.marginLeft;
                        label.marginTop = item.marginTop;
                        label.type = item.type;
                        //处理矩阵
                        String valueStr = item.matrixString.replace("Matrix{[", "");
                        valueStr = valueStr.replace("]}", "");
                        valueStr = valueStr.replace("][", ",");
                        String[] valuesArr = valueStr.split(",");
                        float[] values = new float[9];
                        for(int index = 0; index < valuesArr.length; index++) {
                            values[index] = Float.parseFloat(valuesArr[index]);
                        }
                        Matrix matrix = new Matrix();
                        matrix.setValues(values);
                        label.matrix = matrix;
                        labels.add(label);
                    }
                    frame_image.replaceLabels(labels);

                }
                break;
        }
    }

    /**
     * Restores the text and style passed in the intent. A non-zero draftId shows the loading
     * dialog and requests the remote draft, with DraftLoadCallback receiving the reply.
     */
    @Override
    protected void initWidgets() {
        if (!TextUtils.isEmpty(textStyleJson)) {
            textStyle = new Gson().fromJson(textStyleJson, TextStyle.class);
            if (textStyle != null) {
                etContent.setText(textStyle.getText());
                applyTextStyle(textStyle);
            }
        }
        if (draftId != 0) {
            showLoadingDialog();
            CategoryRepository.getInstance().getDraft(draftId + "", new DraftLoadCallback(this));
        }
    }

    /**
     * Content counts as present when either the canvas has a label or the text is non-empty. Only
     * when both are empty is a toast shown and false returned.
     */
    public boolean validateContent() {
        List<LabelItem> labels = frame_image.getList();
        String content = etContent.getText().toString();
        if (ListUtils.isEmpty(labels) && TextUtils.isEmpty(content)) {
            ToastUtils.show(activity, getResources().getString(2131821626));
            return false;
        }
        return true;
    }

    /**
     * Stores the current text in textStyle, creating the style if there is none. It then uploads a
     * capture of the scroll view, and once the upload returns a path, posts a new type 1 draft
     * holding that image and the serialized style. DraftCreateCallback receives the result
     * together with op. The listener is installed before upload starts.
     */
    private void createDraft(boolean op) {
        if (textStyle == null) {
            textStyle = new TextStyle();
        }
        textStyle.setText(TextUtils.isEmpty(etContent.getText().toString()) ? "" : etContent.getText().toString());
        AvatarUploader uploader = AvatarUploader.getInstance();
        AvatarUploader.setOnUploadListener(path -> {
            String bitmapString = "https://resource.labelprint.example/" + path;
            DraftMainNet draftNet= DraftMainNet
                    .builder()
                    .bitmapString(bitmapString)
                    .draftType(1)
                    .textStyleJson(new Gson().toJson(textStyle, TextStyle.class))
                    .build();
            String draftStr = new Gson().toJson(draftNet);
            LogUtils.d("draftNet====" + draftStr);
            showLoadingDialog();
            DraftApi.getInstance().addDraft(new DraftCreateCallback(this, op), draftStr);
        });
        uploader.upload(captureScrollBitmap(), activity);
    }

    /**
     * Uploads one label per call and continues through DraftItemUploadCallback, which carries the
     * position and can call back via uploadDraftItemFor. With 3 labels, positions 0, 1 and 2
     * upload, and position 3 passes the end and runs the completion branch. An empty snapshot
     * completes at once. On completion, op true finishes the screen and op false sets
     * keepOpenAfterSave.
     */
    private void uploadDraftItem(boolean op, long draftId, int position) {

        if (frameLabels.size() == 0 || position > frameLabels.size() - 1) {
            LogUtils.d("draftInsert==onSuccess==");
            if (com.blankj.utilcode.util.a_2.a(activity)) {
                EventTracker.track(200036);
                dismissLoadingDialog();
                ToastUtils.show(activity, getResources().getString(2131821349));
                if (op) {
                    finish();
                } else {
                    keepOpenAfterSave = true;
                }
            }

            return;
        }
        LabelItem labelItem = frameLabels.get(position);

        AvatarUploader uploader = AvatarUploader.getInstance();
        AvatarUploader.setOnUploadListener(path -> {
            String bitmapString = "https://resource.labelprint.example/" + path;
            // The matrix is saved through toString(), which is the format the sticky-message
            // restore parses back into nine floats.
            DraftNet build = DraftNet.builder()
                    .draftId(draftId + "")
                    .centerX(labelItem.centerX)
                    .centerY(labelItem.centerY)
                    .height(labelItem.height)
                    .type(labelItem.type)
                    .width(labelItem.width)
                    .marginLeft(labelItem.marginLeft)
                    .marginTop(labelItem.marginTop)
                    .matrixString(labelItem.matrix.toString())
                    .bitmapString(bitmapString)
                    .build();
            String draftStr = new Gson().toJson(build);
            LogUtils.d("draftNet====" + draftStr);
            DraftApi.getInstance().addDraftItem(new DraftItemUploadCallback(this, op, draftId, position), draftStr);
        });
        uploader.upload(labelItem.bitmap, activity);

    }


    /**
     * Works like createDraft, but the posted body carries the existing draftId and an empty remark
     * and goes to updateDraft with DraftUpdateCallback.
     */
    private void updateDraft(boolean op) {
        if (textStyle == null) {
            textStyle = new TextStyle();
        }
        textStyle.setText(TextUtils.isEmpty(etContent.getText().toString()) ? "" : etContent.getText().toString());
        AvatarUploader uploader = AvatarUploader.getInstance();
        AvatarUploader.setOnUploadListener(path -> {
            String bitmapString = "https://resource.labelprint.example/" + path;
            DraftMainNet build = DraftMainNet.builder()
                    .id(draftId)
                    .bitmapString(bitmapString)
                    .remark("")
                    .draftType(1)
                    .textStyleJson(new Gson().toJson(textStyle, TextStyle.class))
                    .build();
            String draftStr = new Gson().toJson(build);
            LogUtils.d("draftNet====" + draftStr);
            DraftApi.getInstance().updateDraft(new DraftUpdateCallback(this, op), draftStr);
        });
        uploader.upload(captureScrollBitmap(), activity);

    }

    /**
     * 保存标签
     *
     * @param op
     */
    public void saveLabel(boolean op) {
        // Resets pageIndex and snapshots the canvas labels before any network call. An existing
        // draft with loaded items has those items deleted first: ids 7 and 9 become "7,9," and
        // then "7,9" once the trailing comma is removed. DraftItemsDeleteCallback holds op, and
        // updateDraftFor is the entry it can use. An existing draft with no items is updated
        // directly, and a new one is created.
        if (frameLabels == null) {
            return;
        }
        pageIndex = 0;
        frameLabels.clear();
        frameLabels.addAll(frame_image.getList());
        //1.根据draftId有无来
        if (draftId != 0) {//这种情况就是草稿存在的时候
            if (draftList.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (DraftNetResult.DataBean.ListBean item : draftList) {
                    builder.append(item.getId());
                    builder.append(",");
                }
                StringBuilder stringBuilder = builder.deleteCharAt(builder.length() - 1);
                showLoadingDialog();
                CategoryRepository.getInstance().deleteDraftItems(stringBuilder.toString(), new DraftItemsDeleteCallback(this, op));
            } else {
                updateDraft(op);
            }
        } else {
            createDraft(op);
        }
    }

    @Override
    public void onTextStyleChanged(TextStyle ts) {
        applyTextStyle(ts);
    }

    /**
     * Keeps the style so later saves serialize it, then passes both the text area and the current
     * selection state to FontStyleUtil.
     */
    public void applyTextStyle(TextStyle ts) {
        textStyle = ts;
        FontStyleUtil.apply(activity, ts, etContent, null, frame_image, selectedLabel, textLabelSelected, text_title);
    }

    /**
     * The main text area is made unfocusable while this bottom sheet is open so it does not
     * compete for input. The field is limited to 1000 characters, prefilled, and has its cursor at
     * the end.
     */
    public void showTextEditDialog(final LabelItem item) {
        etContent.setFocusable(false);
        final Dialog dialog = new Dialog(activity, 2131886916);
        View view = LayoutInflater.from(activity).inflate(2131558554, null);
        final EditText editText = (EditText) view.findViewById(2131362174);
        InputFilter[] filters = {new InputFilter.LengthFilter(1000)};
        editText.setFilters(filters);
        editText.setTextSize(LabelConfig.fontSize + LabelConfig.fontSizeOffset);
        editText.setText(item.textLabel.getmText());
        editText.setSelection(editText.getText().toString().length());
        TextView btnOk = (TextView) view.findViewById(2131363192);
        btnOk.setText(2131820803);

        btnOk.setOnClickListener(v -> {
            String content = editText.getText().toString();
            // Empty text is rejected with a toast and the dialog stays open. Otherwise the label
            // text changes, the canvas redraws, and focusability returns 200 ms after dismissal,
            // once the keyboard is hidden.
            if (TextUtils.isEmpty(content)) {
                com.blankj.utilcode.util.ToastUtils.showShort(ColorUtils.getString(activity, 2131820941));
                return;
            }
            item.textLabel.setmText(content);
            frame_image.invalidate();

            dialog.dismiss();
            new Handler().postDelayed(() -> {
                hideKeyboard();
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
            }, 200);
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Cancelling, including a tap outside, restores focusability at once because no keyboard
        // delay is needed.
        dialog.setOnCancelListener(d -> {
            etContent.setFocusable(true);
            etContent.setFocusableInTouchMode(true);
        });
        // Removes the decor padding and pins the dialog full width at the bottom with its height
        // wrapping the content.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(layoutParams);
        }
        dialog.show();
    }

    /**
     * Appends the entries and then loads index 0, which is the first entry of the whole list even
     * if earlier entries were already present.
     */
    private void addDraftItems(List<DraftNetResult.DataBean.ListBean> draftItems) {
        draftList.addAll(draftItems);
        loadDraftImage(0);
    }

    private void addPickedMedia(ArrayList<LocalMedia> result) {
        // A null or empty result does nothing. Each item is decoded with BitmapFactory.decodeFile
        // and added as an image label. Items whose value is one of the two JPEG MIME strings get
        // image type 1.
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                LocalMedia media = result.get(i);
                Bitmap bitmap = BitmapFactory.decodeFile(media.C());
                LabelItem label = new LabelItem(bitmap, activity);
                String bitmapType = media.v();
                if (!TextUtils.isEmpty(bitmapType) &&
                        ("image/jpeg".equals(bitmapType) || "image/jpg".equals(bitmapType))) {
                    label.setImageType(1);
                }
                frame_image.addLabel(label);
            }
        }
    }

    // 供本包内回调类调用的入口
    static int getTextHeight(LabelActivity labelActivity, EditText text) {
        // Returns the cached height when the EditText has no layout yet.
        return labelActivity.measureTextHeight(text);
    }

    /**
     * Lets the draft load callback append remote items and start loading the first image.
     */
    static void onDraftItemsLoaded(LabelActivity labelActivity, List list) {
        labelActivity.addDraftItems(list);
    }

    static void onMediaPicked(LabelActivity labelActivity, ArrayList list) {
        labelActivity.addPickedMedia(list);
    }

    static void updateDraftFor(LabelActivity labelActivity, boolean op) {
        labelActivity.updateDraft(op);
    }

    /**
     * Lets the item upload callback continue the chain with the next position.
     */
    static void uploadDraftItemFor(LabelActivity labelActivity, boolean op, long draftId, int position) {
        labelActivity.uploadDraftItem(op, draftId, position);
    }


}
