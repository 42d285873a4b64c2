/*
 * Label editor screen. A FrameTagImage canvas holds text, barcode, QR, sheet, date, sticker,
 * line/rectangle and album-image labels, and top and bottom tab bars swap one tool panel at a time
 * into labelMiddleLayout. A single EditText feeds typed text into the selected label, and the
 * shared fields selectedLabel, addTextType and contentIndex decide where that text goes. A sticky
 * message carrying a draft id loads that draft's item images one at a time. Saving uploads a
 * canvas snapshot, creates or updates the draft record, then uploads each label's bitmap in order
 * before reporting the result.
 */
package com.pelvelix.newprint.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.f.i_2;
import com.blankj.utilcode.util.d_2;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.v;
import com.blankj.utilcode.util.y;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.dialog.BaseDialog;
import com.pelvelix.newprint.activity.printer.DevicesListActivity;
import com.pelvelix.newprint.activity.printer.LabelStudyActivity;
import com.pelvelix.newprint.activity.printer.PrintActivityForeign;
import com.pelvelix.newprint.entity.BasePageNetResult;
import com.pelvelix.newprint.entity.DraftMainNet;
import com.pelvelix.newprint.entity.DraftNet;
import com.pelvelix.newprint.entity.DraftNetResult;
import com.pelvelix.newprint.entity.NetResult;
import com.pelvelix.newprint.entity.event.BitmapEvent;
import com.pelvelix.newprint.helper.DraftNetFactory;
import com.pelvelix.newprint.helper.FontStyleUtil;
import com.pelvelix.newprint.net.BaseNetFactory;
import com.pelvelix.newprint.net.CategoryRepository;
import com.pelvelix.newprint.net.DraftApi;
import com.pelvelix.newprint.print.PrintManager;
import com.pelvelix.newprint.util.AvatarUploader;
import com.pelvelix.newprint.util.EventTracker;
import com.pelvelix.newprint.util.ImagePicker;
import com.pelvelix.newprint.util.ListUtils;
import com.pelvelix.newprint.util.SpHelper;
import com.pelvelix.newprint.util.ToastUtils;
import com.pelvelix.newprint.views.LoadingDialog;
import com.e.label.listener.OnImageLabelListener;
import com.e.label.listener.SheetChangeListener;
import com.e.label.model.DateInfo;
import com.e.label.model.LabelItem;
import com.e.label.model.TextStyle;
import com.e.label.util.LabelDateUtils;
import com.e.label.views.FrameTagImage;
import com.e.label.widget.ViewBottomAddText;
import com.e.label.widget.ViewBottomAlign;
import com.e.label.widget.ViewBottomDate;
import com.e.label.widget.ViewBottomFont;
import com.e.label.widget.ViewBottomFontStyle;
import com.e.label.widget.ViewBottomLineRect;
import com.e.label.widget.ViewBottomSheet;
import com.e.label.widget.ViewBottomSticky;
import com.e.label.widget.ViewLabelBottom;
import com.e.label.widget.ViewLabelTop;
import com.idhardmory.baselibrary.tool.DensityUtil;
import com.idhardmory.baselibrary.tool.LogUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.skateboard.zxinglib.CodeCreator;

import data.local.db.dao.DraftItemDao;
import data.local.db.dao.LabelDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the soft-input listener so that showing or hiding the keyboard switches between the
 * input bar and the function panel (see onSoftInputChanged).
 */
public class TagActivity extends AppCompatActivity implements KeyboardUtils.OnSoftInputChangedListener {

    /**
     * Computed once when the class loads, as the value of v.b() minus 52dp. resizeFrame uses it as
     * the canvas width and as the base for the canvas height.
     */
    private static final int maxLabelWidth = v.b() - com.blankj.utilcode.util.SizeUtils.dp2px(52);

    FrameLayout layoutLabelStudy;
    ImageView ivUp;
    ImageView ivDown;
    ImageView image_right3;
    ImageView image_right2;
    ViewLabelTop viewLableTop;

    LinearLayout layoutFunction;
    ViewLabelBottom layoutTagBottom;
    FrameLayout labelMiddleLayout;
    EditText editInput;
    RelativeLayout frameBottom;
    /**
     * The label canvas. Every add, select, delete and redraw goes through it, and its bitmap
     * snapshot is what gets printed and uploaded as the draft's main image.
     */
    FrameTagImage frameImageTag;
    TextView textTitle;
    ImageView imagPrint;
    /**
     * Set to this in onCreate before any view work. Listeners and network callbacks use it as
     * their Context.
     */
    TagActivity self;
    private LabelDao drawHelper;
    private DraftItemDao cacheHelper;
    /**
     * 标签的总高度
     */
    private int tagHeight = 30;
    /**
     * 当前工作标签的下标
     */
    int contentIndex;

    private ViewBottomFont fontView;
    private ViewBottomFontStyle fontStyleView;
    private ViewBottomAddText addTextView;
    private ViewBottomLineRect lineRectView;
    private ViewBottomAlign alignView;
    private ViewBottomSheet sheetView;
    private ViewBottomSticky stickyView;
    /**
     * Holds the most recently built date picker from showDatePicker.
     */
    private i_2 pickerView;

    /**
     * 当前正在操作的标签
     */
    LabelItem selectedLabel;
    private LoadingDialog loadingDialog;
    /**
     * Panel flags for the bottom bar. Each toggle path clears the other four, so after any toggle
     * at most one of these five is true.
     */
    private boolean textPanelShown;
    private boolean sheetPanelShown;
    private boolean linePanelShown;
    private boolean datePanelShown;
    private boolean stickyPanelShown;
    private Unbinder unbinder;
    private boolean patMode;
    /**
     * Serialized with Gson into textStyleJson when a new draft is created in saveNewDraft.
     */
    private TextStyle textStyle;
    /**
     * Zero means the canvas is not tied to a server draft, so saveDraft inserts a new one. The
     * sticky draft message sets it, and a save that keeps the screen open sets it to the returned
     * id, so the next save updates instead.
     */
    long draftId;
    int pendingCount;
    /**
     * A separate copy of the canvas labels, taken when a save starts. uploadDraftItem walks it by
     * index, so adding or removing canvas labels during the upload does not change which items are
     * sent.
     */
    List<LabelItem> labelList = new ArrayList<>();
    /**
     * Server items of the loaded draft. On update, their ids are joined and deleted before the
     * current labels are uploaded again, so the draft ends up with one item per current label.
     */
    List<DraftNetResult.DataBean.ListBean> draftList = new ArrayList<>();
    private int listIndex;
    /**
     * Shared by lineRectView and sheetView. Any rows/columns/style change inserts a new template
     * label rather than editing the selected one.
     */
    SheetChangeListener sheetListener = new SheetChangeListener() {
        @Override
        public void onSheetChanged(int rows, int columns, int style) {
            addLabelFromTemplate(rows, columns, style);
        }
    };
    /**
     * Set by message 100026. It makes the next keyboard-hidden callback return early once, so the
     * input bar stays visible that time.
     */
    private boolean skipNextHide;
    /**
     * What typed text creates when no label is selected: 0 a text label, 8 a barcode label, 9 a QR
     * label. Also decides whether the function panel returns when the keyboard hides.
     */
    private int addTextType = 0;

    /**
     * Exactly one of these two is true at a time. The iv_up and iv_down handlers swap them, so
     * collapse and expand alternate and repeated taps on the same arrow do nothing.
     */
    boolean canCollapse = true;
    boolean canExpand = false;
    private boolean draftSaved = false;

    private long lastRequestId = -1;

    /**
     * Shared by onTextInsert, onSelectionCleared and applyInputText to close the keyboard after
     * text is committed or the selection is cleared.
     */
    final void hideKeyboard() {
        KeyboardUtils.a(self);
    }

    /**
     * Builds every tool panel once and wires its listeners. It runs inside initView after the
     * views are bound. The date panel lives only in this local variable and in the listener
     * lambdas that capture it.
     */
    private void initBottomPanels() {
        fontView = new ViewBottomFont(self);
        fontStyleView = new ViewBottomFontStyle(self);
        alignView = new ViewBottomAlign(self);
        addTextView = new ViewBottomAddText(self);
        sheetView = new ViewBottomSheet(self);
        lineRectView = new ViewBottomLineRect(self);
        ViewBottomDate dateView = new ViewBottomDate(self);
        stickyView = new ViewBottomSticky(self);
        // Before the new placeholder label is made, the current selection is dropped and the
        // chosen type is stored in addTextType. The final setText("") re-enters the TextWatcher
        // registered in initView, which passes the empty string through applyInputText.
        addTextView.setAddTextListener(inputType -> {
            if (selectedLabel != null) {
                selectedLabel.selected = false;
                frameImageTag.invalidate();
            }
            TagActivity.this.addTextType = inputType;
            KeyboardUtils.c(self);
            switch (inputType) {
                case 0:
                    // Type 0 starts a text label with a resource string as its initial text. Types
                    // 8 and 9 seed the code with "888888" so the new label shows a code before
                    // anything is typed.
                    addTextLabel(self.getResources().getString(2131820943));
                    break;
                case 8:
                    showBarcodeInput("888888");
                    break;
                case 9:
                    showQrLabel("888888");
                    break;
            }
            editInput.requestFocus();
            editInput.setFocusableInTouchMode(true);
            editInput.setFocusable(true);
            editInput.setText("");

        });
        fontView.setFontChangeListener(dimen -> {
            // Font size changes apply only while a label is still selected, and only to types 1, 5
            // and 8. Other types ignore the slider.
            if (selectedLabel != null && selectedLabel.selected) {
                if (selectedLabel.type == 1
                        || selectedLabel.type == 5 ||
                        selectedLabel.type == 8) {

                    FontStyleUtil.applyFontSize(self, dimen, editInput, frameImageTag, selectedLabel, true);

                }
            }
        });
        alignView.setFontChangeListener(align -> {
            if (selectedLabel != null && selectedLabel.selected) {

                // Alignment is written into both the input field and the selected label. The
                // invalidate afterwards redraws the canvas with the new layout.
                FontStyleUtil.applyAlign(align, editInput, frameImageTag, selectedLabel, true);
                frameImageTag.invalidate();
            }
        });

        fontStyleView.setFontChangeListener(align -> {
            if (selectedLabel != null && selectedLabel.selected) {

                // textTitle is passed along with the label, so the style change also reaches that
                // view. The redraw that follows shows the result on the canvas.
                FontStyleUtil.applyFontStyle(self, selectedLabel, align, textTitle);
                frameImageTag.invalidate();

            }
        });
        dateView.setItemClickListener((view, data) -> {

            // The clicked item's data is cast to int and used as the date style. Year, month, day,
            // hour, minute and the two text parts all come from the current moment through
            // LabelDateUtils.
            int style = (int) data;

            String year = LabelDateUtils.getYear();
            String month = LabelDateUtils.getMonth();
            String day = LabelDateUtils.getDay();
            String hour = LabelDateUtils.getHour();
            String minute = LabelDateUtils.getMinute();
            String lunarMonth = LabelDateUtils.getMonthText();
            String chineseDayOfWeek = LabelDateUtils.getWeek();
            DateInfo dateInfo = new DateInfo(year, month, day, hour, minute, lunarMonth, chineseDayOfWeek, style);
            LabelItem date_label = new LabelItem(self, 2131231163, dateInfo);
            date_label.selected = true;
            // The new date label is added already selected, so its formatting panels act on it at
            // once.
            frameImageTag.addLabel(date_label);
        });
        stickyView.setEmojiListener(resource -> {
            // A sticker label is built from the drawable resource id with type 2 and added
            // selected. Message 100033 adds the same kind of label unselected.
            LabelItem item = new LabelItem(self, resource, 2);
            item.selected = true;
            frameImageTag.addLabel(item);
        });
        lineRectView.setSheetChangeListener(sheetListener);
        // Puts the add-text panel in place before any tab is tapped, so the middle area is not
        // empty the first time it becomes visible.
        labelMiddleLayout.addView(addTextView);
        sheetView.setSheetChangeListener(sheetListener);
        // Each top tab clears labelMiddleLayout and shows one panel. Tab 0 shows the sheet panel
        // instead of add-text while the sheet panel is active. Tabs 8 and 9 also switch the
        // keyboard to numeric or plain text to match barcode or QR input.
        viewLableTop.setLableClickListener(index -> {
            LogUtil.log("viewLableTop__Click:" + index);

            switch (index) {
                case 0:
                    labelMiddleLayout.setVisibility(View.VISIBLE);
                    labelMiddleLayout.removeAllViews();
                    if (sheetPanelShown) {
                        labelMiddleLayout.addView(sheetView);
                    } else {
                        labelMiddleLayout.addView(addTextView);
                    }

                    addTextView.setInputType(0);

                    break;
                case 2:
                    labelMiddleLayout.setVisibility(View.VISIBLE);
                    labelMiddleLayout.removeAllViews();
                    labelMiddleLayout.addView(fontView);
                    if (sheetPanelShown) {
                        // While the sheet panel is active, opening the font tab resets the slider
                        // to 10 instead of keeping its previous value.
                        fontView.setProgress(10);
                    }

                    break;
                case 3:
                    labelMiddleLayout.setVisibility(View.VISIBLE);
                    labelMiddleLayout.removeAllViews();
                    labelMiddleLayout.addView(alignView);

                    break;
                case 4:
                    labelMiddleLayout.setVisibility(View.VISIBLE);
                    labelMiddleLayout.removeAllViews();
                    labelMiddleLayout.addView(fontStyleView);

                    break;
                case 5:
                    labelMiddleLayout.setVisibility(View.VISIBLE);
                    labelMiddleLayout.removeAllViews();
                    labelMiddleLayout.addView(lineRectView);
                    lineRectView.setIsLine(true);

                    break;
                case 6:
                    labelMiddleLayout.setVisibility(View.VISIBLE);
                    labelMiddleLayout.removeAllViews();
                    labelMiddleLayout.addView(lineRectView);
                    lineRectView.setIsLine(false);
                    break;
                case 7:
                    labelMiddleLayout.setVisibility(View.VISIBLE);
                    labelMiddleLayout.removeAllViews();
                    labelMiddleLayout.addView(dateView);
                    break;
                case 8:
                    labelMiddleLayout.setVisibility(View.VISIBLE);
                    labelMiddleLayout.removeAllViews();
                    labelMiddleLayout.addView(addTextView);
                    addTextView.setInputType(8);
                    editInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case 9:
                    labelMiddleLayout.setVisibility(View.VISIBLE);
                    labelMiddleLayout.removeAllViews();
                    labelMiddleLayout.addView(addTextView);
                    addTextView.setInputType(9);
                    editInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
            }
        });
        // Bottom bar indices: 1 text, 2 sheet, 3 sticker, 4 album, 5 date, 6 line. Passing false
        // to the toggle methods makes a repeated tap close the panel it opened.
        layoutTagBottom.setLableClickListener(index -> {
            switch (index) {
                case 1:
                    toggleTextPanel(false);
                    break;
                case 2:
                    toggleSheetPanel(false);
                    break;
                case 3:
                    // The sticker panel hides the top tab bar. The date panel shows it and selects
                    // tab 5.
                    stickyPanelShown = !stickyPanelShown;
                    datePanelShown = false;
                    textPanelShown = false;
                    sheetPanelShown = false;
                    linePanelShown = false;
                    layoutTagBottom.setSelect(3, stickyPanelShown);
                    if (stickyPanelShown) {
                        layoutFunction.setVisibility(View.VISIBLE);
                        labelMiddleLayout.removeAllViews();
                        viewLableTop.setVisibility(View.GONE);

                        labelMiddleLayout.addView(stickyView);
                    } else {
                        layoutFunction.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    // The album action hides the function panel before the picker opens, so no
                    // tool panel stays visible over the canvas.
                    layoutFunction.setVisibility(View.GONE);
                    requestStoragePermission();
                    break;
                case 5:
                    datePanelShown = !datePanelShown;
                    textPanelShown = false;
                    sheetPanelShown = false;
                    stickyPanelShown = false;
                    linePanelShown = false;
                    layoutTagBottom.setSelect(5, datePanelShown);
                    if (datePanelShown) {
                        layoutFunction.setVisibility(View.VISIBLE);
                        labelMiddleLayout.removeAllViews();
                        viewLableTop.setVisibility(View.VISIBLE);
                        viewLableTop.selectTab(5, false);
                        labelMiddleLayout.addView(dateView);
                    } else {
                        layoutFunction.setVisibility(View.GONE);
                    }
                    break;
                case 6:
                    toggleLinePanel(false);
                    break;
            }
        });
    }

    private void resizeFrame() {
        // Keeps the canvas at maxLabelWidth and scales its height by tagHeight/58, multiplying
        // first to keep integer precision. Example: tagHeight 30 and width 1000 give 30000/58 =
        // 517. Any change to tagHeight must be followed by this call.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameImageTag.getLayoutParams();
        params.height = tagHeight * maxLabelWidth / 58;
        params.width = maxLabelWidth;
        frameImageTag.setLayoutParams(params);
    }

    private void requestStoragePermission() {
        // The images chosen in the picker come back as a LocalMedia list and are handed to
        // addAlbumImages.
        ImagePicker.create(this, 9)
                .start(list -> addAlbumImages(list));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keyboard listener is registered before super.onCreate and the orientation is forced
        // to portrait. View binding must come before initView and initImageListener, because both
        // dereference the bound views.
        KeyboardUtils.registerSoftInputChangedListener(this, this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制为竖屏

        super.onCreate(savedInstanceState);
        setContentView(2131558441);
        self = this;
        unbinder = ButterKnife.bind(this);
        // The tag height from the Intent replaces the default of 30 only when the extra is
        // present. initView sizes the canvas from it.
        tagHeight = getIntent().getIntExtra("tagHeight", tagHeight);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Lets WebView content outside the visible area be drawn when views are rendered to a
            // bitmap. This must happen before any WebView is created in this process.
            WebView.enableSlowWholeDocumentDraw();
        }
        d_2.a(this, true);
        patMode = getIntent().getBooleanExtra("isPat", false);
        EventBus.getDefault().d(this);
        initView();
        initImageListener();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().d();
        if (unbinder != null) {
            // Releases the ButterKnife view bindings before the activity is torn down.
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Handles app messages on the main thread. 100025 and 100026 both go through KeyboardUtils.a,
     * and 100026 also keeps the input bar up for the next hide. 100033 adds an unselected sticker
     * label from arg1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        switch (message.what) {
            case 100025:
                KeyboardUtils.a(self);
                break;
            case 100026:
                KeyboardUtils.a(self);
                skipNextHide = true;
                break;
            case 100033:
                int resId = message.arg1;
                LabelItem item = new LabelItem(self, resId, 2);
                frameImageTag.addLabel(item);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen undoes the print-mode switch made before capture or save, so
        // labels show their editing state and accept touches again.
        frameImageTag.setIsPrint(false);
        frameImageTag.setImageTouch(true);
        frameImageTag.invalidate();
        // If the printer is disconnected, a reconnect is started. Otherwise the label-study entry
        // appears only when the stored device name contains "D1", and the default "LABEL_Q1" keeps
        // it hidden.
        if (!PrintManager.getInstance().isConnected()) {
            PrintManager.getInstance().reconnect();
        } else {
            String DeviceName = SpHelper.getInstance().getString("DeviceName", "LABEL_Q1");
            if (DeviceName.contains("D1")) {
                layoutLabelStudy.setVisibility(View.VISIBLE);
            } else {
                layoutLabelStudy.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sticky delivery means a draft message posted before this activity registered is still
     * handled. obj must hold a long draft id and arg2 the tag height. The canvas is resized and
     * emptied before anything is loaded.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(Message message) {
        if (message.what == 100017) {
            draftId = (long) message.obj;
            tagHeight = message.arg2;
            resizeFrame();

            if (frameImageTag != null) {
                frameImageTag.clearLabels();
            }

            // Id 0 leaves an empty canvas of the given height. Otherwise the draft details are
            // fetched with a loading dialog, which is dismissed on both success and error.
            if (draftId != 0) {
                showLoading();

                CategoryRepository
                        .getInstance()
                        .getDraftDetail("" + draftId, new BaseNetFactory.OnCallBackListener2<DraftNetResult>() {
                            @Override
                            public void onSuccess(BasePageNetResult<DraftNetResult> netRsult, boolean isLoadMore) {
                                dismissLoading();
                                DraftNetResult result = netRsult.getResult();

                                if (result != null) {
                                    DraftNetResult.DataBean data = result.getData();
                                    // A missing or empty item list loads nothing but still closes
                                    // the loading dialog.
                                    if (data != null && data.getList() != null && data.getList().size() > 0) {
                                        appendDrafts(data.getList());
                                    }
                                }
                            }

                            @Override
                            public void onNetError(Exception e) {
                                dismissLoading();
                                ToastUtils.show(self, "网络错误,请稍后再试");
                            }
                        });


            }
        }
    }

    public void onTextInsert() {
        // Empty input is ignored. When applyInputText returns true it has already handled hiding.
        // A false return means a new barcode or QR label was added, so the bar and keyboard are
        // closed here.
        String labelText = editInput.getText().toString();
        if (!TextUtils.isEmpty(labelText)) {
            if (applyInputText(labelText, true)) {
                return;
            }
            frameBottom.setVisibility(View.GONE);
            hideKeyboard();

        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Click dispatcher keyed by view id, called for the header buttons, the collapse arrows
        // and the label-study entry.
        if (id == R.id.image_right) {
            finish();
        } else if (id == R.id.image_right3) {
            frameImageTag.deleteSelected();

        } else if (id == R.id.layout_label_study) {
            // Label study opens only while a printer is connected. Otherwise DevicesListActivity
            // is passed to a_2.b.
            if (PrintManager.getInstance().isConnected()) {
                LabelStudyActivity.launch(self);

            } else {
                com.blankj.utilcode.util.a_2.b(DevicesListActivity.class);
            }

        } else if (id == R.id.iv_up) {
            if (canCollapse) {
                // After collapsing, the up arrow is disabled and the down arrow enabled, and both
                // icons are swapped to match.
                frameImageTag.collapse();
                canCollapse = false;
                canExpand = true;
                ivUp.setBackgroundResource(2131624014);
                ivDown.setBackgroundResource(2131624004);

            }
        } else if (id == R.id.iv_down) {
            if (canExpand) {
                frameImageTag.expand();
                canCollapse = true;
                canExpand = false;
                ivUp.setBackgroundResource(2131624013);
                ivDown.setBackgroundResource(2131624005);

            }
        } else if (id == R.id.image_right2) {
            // Saving needs at least one label. Passing false keeps the screen open after the save
            // completes.
            if (checkListNotEmpty()) {
                showExitDialog(false);
            }

        } else if (id == R.id.image_right4) {
            TagDraftNetActivity.start(self, 2);
        }
    }

    public boolean checkListNotEmpty() {
        // When ListUtils reports the canvas list empty, this shows a resource toast and returns
        // false. Callers use it to block saving an empty label.
        if (ListUtils.isEmpty(frameImageTag.getList())) {
            ToastUtils.show(self, getResources().getString(2131821626));
            return false;
        }
        return true;
    }

    public void showLoading() {
        // Each call makes a new dialog and replaces the previous reference, so dismissLoading can
        // only close the most recently shown one.
        loadingDialog = new LoadingDialog(self);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        // Does nothing when no dialog has been created yet or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void initImageListener() {
        // Canvas callbacks keep selectedLabel and contentIndex in step with what the user touches,
        // and show or hide the input bar to match.
        frameImageTag.setOnImageLabelListener(new OnImageLabelListener() {

            @Override
            public void onLabelSelected(LabelItem label) {
                // The label is stored even when its selected flag is false. Only a selected label
                // opens the input bar in plain-text mode and focuses the field.
                selectedLabel = label;
                if (selectedLabel.selected) {
                    frameBottom.setVisibility(View.VISIBLE);
                    editInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    focusInput(editInput);
                }
            }

            @Override
            public void onSelectionCleared() {
                if (selectedLabel != null) {
                    // Text and sheet labels (types 1 and 5) also clear the style shown in the
                    // align and font panels. The bar and keyboard are hidden whether or not
                    // anything was selected.
                    if (selectedLabel.type == 1
                            || selectedLabel.type == 5) {
                        alignView.setTextStyle(null);
                        fontView.setTextStyle(null);
                    }
                    selectedLabel.selected = false;
                    selectedLabel = null;
                    frameImageTag.invalidate();
                }

                frameBottom.setVisibility(View.GONE);
                hideKeyboard();
            }

            /**
             * 当编辑的内容发生改变的时候
             *
             */
            @Override
            public void onLabelChanged(LabelItem item) {
                // Copies the label's content into the input field: text for type 1, code content
                // for types 3 and 4, and the current cell for type 5 using the index from
                // onCellSelected. setText re-enters the TextWatcher, and the cursor is then moved
                // to the end.
                if (item != null) {
                    if (item.type == 1) {
                        editInput.setText(item.textItem.mText);
                    } else if (item.type == 3 || item.type == 4) {
                        editInput.setText(item.codeItem.content);
                    } else if (item.type == 5) {
                        editInput.setText(item.sheetItem.getLines()[contentIndex]);
                    }

                    editInput.setSelection(editInput.getText().length());
                }
                frameImageTag.invalidate();
            }

            @Override
            public void onCellSelected(int index) {
                // Records which sheet cell later input edits. applyInputText and onLabelChanged
                // both index the sheet lines with it.
                contentIndex = index;
            }
        });
    }

    protected void initView() {

        // Sizes the canvas and builds the panels first, because the later steps and the patRes
        // branch adjust those same views.
        resizeFrame();

        drawHelper = new LabelDao();
        cacheHelper = new DraftItemDao();
        initBottomPanels();

        imagPrint.setVisibility(View.VISIBLE);
        imagPrint.setBackgroundResource(2131624198);
        imagPrint.setOnClickListener(v -> {
            // Touch is turned off and print mode on before the snapshot, so the bitmap shows print
            // rendering. The bitmap goes into a BitmapEvent for PrintActivityForeign, and
            // onRestart restores editing mode on return.
            frameImageTag.setImageTouch(false);
            frameImageTag.setIsPrint(true);
            frameImageTag.invalidate();
            Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.view2Bitmap(frameImageTag);
            if (bitmap != null) {
                EventBus.getDefault().c(new BitmapEvent(bitmap, true));
                PrintActivityForeign.startWithMode(self, true);
            }
        });

        editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // In barcode and QR modes, every change goes to applyInputText. In text mode it
                // only does so while a label is selected, so typing with nothing selected does not
                // add a label per keystroke.
                if (addTextType == 8) {
                    String s = charSequence.toString();
                    applyInputText(s, false);

                } else if (addTextType == 9) {
                    String s = charSequence.toString();
                    applyInputText(s, false);

                } else {
                    if (selectedLabel != null && selectedLabel.selected) {
                        applyInputText(charSequence.toString(), false);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        int patRes = getIntent().getIntExtra("patRes", 0);
        // A non-zero patRes replaces resizeFrame's sizing. Width becomes v.b() minus 20dp and
        // height keeps the drawable's aspect ratio. Example: a 600x300 drawable with a width of
        // 1040 gives 0.5 × 1040 = 520. The bitmap is created only to read the dimensions.
        if (patRes != 0) {
            Drawable drawable = self.getDrawable(patRes);
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            int screenW = v.b();
            int marginHolizontal = com.blankj.utilcode.util.SizeUtils.dp2px(10);
            int w = screenW - marginHolizontal - marginHolizontal;
            int h = (int) (((double) (bitmap.getHeight()) / bitmap
                    .getWidth()) * w);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
            frameImageTag.setLayoutParams(params);
            frameImageTag.setBackgroundResource(patRes);
        }

        // Same label-study visibility rule as onRestart, applied once at startup and only while a
        // printer is connected.
        if (PrintManager.getInstance().isConnected()) {
            String DeviceName = SpHelper.getInstance().getString("DeviceName", "LABEL_Q1");
            if (DeviceName.contains("D1")) {
                layoutLabelStudy.setVisibility(View.VISIBLE);
            } else {
                layoutLabelStudy.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With isText true the sheet panel is forced open on the font view, loading the selected sheet
     * label's style. With false the panel flips open or closed and shows the sheet grid chooser.
     */
    final void toggleSheetPanel(boolean isText) {
        if (isText) {
            sheetPanelShown = true;
        } else {
            sheetPanelShown = !sheetPanelShown;
        }
        textPanelShown = false;
        linePanelShown = false;
        datePanelShown = false;
        stickyPanelShown = false;
        layoutTagBottom.setSelect(2, sheetPanelShown);
        if (sheetPanelShown) {
            layoutFunction.setVisibility(View.VISIBLE);
            labelMiddleLayout.removeAllViews();
            viewLableTop.setVisibility(View.VISIBLE);
            viewLableTop.selectTab(2, false);
            if (isText) {
                labelMiddleLayout.addView(fontView);

                if (selectedLabel != null) {
                    if (selectedLabel.type == 5) {
                        TextStyle textStyle = this.selectedLabel.sheetItem.getTextStyle();
                        this.fontView.setTextStyle(textStyle);
                        this.alignView.setTextStyle(textStyle);
                        viewLableTop.refreshStyle();
                    }

                }
            } else {
                labelMiddleLayout.addView(sheetView);
            }
        } else {
            layoutFunction.setVisibility(View.GONE);
        }
    }

    /**
     * Only tagHeight is passed, so patRes and isPat fall back to 0 and false in the launched
     * screen.
     */
    public static void start(Context context, int tagHeight) {
        Intent intent = new Intent(context, TagActivity.class);
        intent.putExtra("tagHeight", tagHeight);
        context.startActivity(intent);
    }

    final void toggleTextPanel(boolean isText) {
        // With isText true the text panel is forced open on the font view with the selected text
        // label's style. With false it flips and shows add-text, clearing the input. Either way
        // the keyboard is set back to plain text.
        datePanelShown = false;
        sheetPanelShown = false;
        linePanelShown = false;
        stickyPanelShown = false;
        if (isText) {
            textPanelShown = true;
        } else {

            textPanelShown = !textPanelShown;
        }
        layoutTagBottom.setSelect(1, textPanelShown);
        if (textPanelShown) {
            layoutFunction.setVisibility(View.VISIBLE);
            labelMiddleLayout.removeAllViews();
            viewLableTop.setVisibility(View.VISIBLE);
            viewLableTop.selectTab(1, false);
            if (isText) {
                labelMiddleLayout.addView(fontView);

                if (selectedLabel != null) {
                    if (selectedLabel.type == 1) {
                        TextStyle textStyle = selectedLabel.textItem.getTextStyle();
                        this.fontView.setTextStyle(textStyle);
                        this.alignView.setTextStyle(textStyle);
                        viewLableTop.refreshStyle();

                    }
                }
            } else {
                labelMiddleLayout.addView(addTextView);
            }
            if (!isText) {
                editInput.setText("");
            }
            editInput.setInputType(InputType.TYPE_CLASS_TEXT);

        } else {
            layoutFunction.setVisibility(View.GONE);
        }

    }

    private void showDatePicker(LabelItem labelItem) {
        com.bigkoo.pickerview.b.a_2 builder = new com.bigkoo.pickerview.b.a_2(
                this, (date, v) -> {
            // The date is formatted as "yyyy-MM-dd HH:mm:ss" and sliced at fixed offsets: year
            // 0–4, month 5–7, day 8–10, hour 11–13, minute 14–16. Month "07" parses to 7 for the
            // month text. The label's existing style is kept.
            if (date != null) {
                String timeStr;
                SimpleDateFormat simpleDataFormat = new SimpleDateFormat();
                simpleDataFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
                timeStr = simpleDataFormat.format(date);
                if (TextUtils.isEmpty(timeStr)) {
                    return;
                }

                String year = timeStr.substring(0, 4);
                String month = timeStr.substring(5, 7);

                String day = timeStr.substring(8, 10);

                String hour = timeStr.substring(11, 13);

                String minute = timeStr.substring(14, 16);
                String monthLunraFirst = LabelDateUtils.toMonthText(Integer.valueOf(month));
                String chineseDayOfWeek = y.a(date);

                LogUtil.log("++chineseWeek++++" + chineseDayOfWeek);

                DateInfo dateInfo = new DateInfo(year, month, day, hour, minute, monthLunraFirst, chineseDayOfWeek, labelItem.dateItem.style);
                labelItem.dateItem.setDate(dateInfo);
                frameImageTag.invalidate();
            }
        });
        builder.a(getResources().getString(2131821746),
                getResources().getString(2131821049),
                getResources().getString(2131820724),
                getResources().getString(2131820917),
                getResources().getString(2131821037),
                getResources().getString(2131821037));

        builder.a(new boolean[]{true, true, true, true, true,
                false});
        builder.a("cancel");
        builder.b("ok");
        pickerView = builder.a();
        pickerView.i();

    }

    private void addLabelFromTemplate(int rows, int columns, int style) {
        // Builds a grid or line template from the chosen rows, columns and style, selects it, and
        // inserts it into the canvas. It also becomes the label that input edits.
        selectedLabel = new LabelItem(rows, columns, style, self, false);
        selectedLabel.selected = true;
        frameImageTag.insertLabel(selectedLabel, true);
    }

    private void appendDrafts(List<DraftNetResult.DataBean.ListBean> draftList) {
        // Appends the fetched items and loads images starting from index 0 of the whole list.
        this.draftList.addAll(draftList);
        loadDraftImage(0);
    }

    private void showExitDialog(boolean finish) {
        BaseDialog.newInstance()
                .setLayoutId(2131558534)
                .setConvertListener((holder, dialog) -> {
                    holder.setOnClickListener(R.id.tv_continue, v -> {
                        dialog.dismiss();
                        finish();
                    });
                    holder.setOnClickListener(R.id.tv_ok, v -> {
                        dialog.dismiss();
                        frameImageTag.setImageTouch(false);
                        frameImageTag.setIsPrint(true);
                        frameImageTag.invalidate();
                        saveDraft(finish);
                    });
                })
                .setOutCancel(true)
                .setDimAmount(0.5f)
                .show(this);
    }

    /**
     * 二维码标签
     *
     */
    private void showQrLabel(String textStr) {
        // Shows the input bar with the QR hint. Empty text falls back to "12345678" and focuses
        // the field. A 150dp square code is generated, the previous selection is dropped, and the
        // new label is added selected.
        frameBottom.setVisibility(View.VISIBLE);
        editInput.setHint(2131820805);

        if (TextUtils.isEmpty(textStr)) {
            focusInput(editInput);
        }
        editInput.setInputType(InputType.TYPE_CLASS_TEXT);
        Bitmap bitmap = CodeCreator.createQrCode(TextUtils.isEmpty(textStr) ? "12345678" : textStr,
                DensityUtil.dp2px(self, 150.0F), DensityUtil.dp2px(self, 150.0F));
        if (selectedLabel != null) {
            selectedLabel.selected = false;
        }
        selectedLabel = new LabelItem(self, bitmap, TextUtils.isEmpty(textStr) ? "12345678" : textStr, false);
        selectedLabel.selected = true;
        frameImageTag.addLabel(selectedLabel);
    }

    private void focusInput(EditText input) {
        // Requests focus after making the field focusable in both touch and non-touch modes,
        // because requestFocus has no effect on a view that cannot take focus.
        KeyboardUtils.c(self);
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
    }

    public void saveDraft(boolean finish) {
        if (labelList == null) {
            return;
        }
        // Snapshots the canvas labels first. An existing draft with items has them deleted by
        // comma-joined ids, then updateDraft runs. Ids 4 and 7 build "4,7," and the trailing comma
        // is removed. A delete error stops the save.
        listIndex = 0;
        labelList.clear();
        labelList.addAll(frameImageTag.getList());

        if (draftId != 0) {
            if (draftList.size() > 0) {
                StringBuilder sb = new StringBuilder();

                for (DraftNetResult.DataBean.ListBean listBean : draftList) {
                    sb.append(listBean.getId()).append(",");
                }
                sb.deleteCharAt(sb.length() - 1);

                showLoading();

                CategoryRepository
                        .getInstance()
                        .deleteDraftItems(sb.toString(), new BaseNetFactory.OnCallBackListener2<NetResult>() {
                            @Override
                            public void onSuccess(BasePageNetResult<NetResult> result, boolean isLoadMore) {
                                updateDraft(finish);

                            }

                            @Override
                            public void onNetError(Exception e) {
                                dismissLoading();
                                ToastUtils.show(self, "网络错误");
                            }
                        });

            } else {
                // An existing draft with no known items skips the delete and is updated directly.
                updateDraft(finish);
            }

        } else {
            // With no draft id, a new draft record is created instead.
            saveNewDraft(finish);
        }
    }

    final void updateDraft(boolean finish) {
        // The upload listener is static on AvatarUploader and must be set before upload starts.
        // The returned name gets a fixed URL prefix and goes into a DraftMainNet with the current
        // id, tagHeight and draftType 2.
        AvatarUploader uploader = AvatarUploader.getInstance();
        AvatarUploader.setOnUploadListener(url -> {
            String tem = url;
            String result = "https://resource.example/" + tem;

            DraftMainNet main = DraftMainNet.builder()
                    .id(draftId)
                    .tagHeight(tagHeight)
                    .bitmapString(result)
                    .remark("")
                    .draftType(2)
                    .build();

            String draftNet = new com.google.gson.Gson().toJson(main);
            LogUtil.log("draftNet====" + draftNet);
            DraftApi.getInstance()
                    .updateDraftMain(new BaseNetFactory.OnCallBackListener2<DraftNetResult>() {
                        @Override
                        public void onSuccess(BasePageNetResult<DraftNetResult> result, boolean isLoadMore) {
                            // Every callback returns early when a_2.a(self) is false. Only code
                            // 2000 counts as success, and its message must parse as a long draft
                            // id or parseLong throws.
                            if (!com.blankj.utilcode.util.a_2.a(self)) {
                                return;
                            }
                            if (result.getResult().code == 2000) {
                                uploadDraftItem(finish, Long.parseLong(result.getResult().message), 0);
                            } else {
                                dismissLoading();
                                ToastUtils.show(self, getResources().getString(2131820894));
                            }
                        }

                        @Override
                        public void onNetError(Exception exception) {
                            if (!com.blankj.utilcode.util.a_2.a(self)) {
                                return;
                            }
                            dismissLoading();
                            ToastUtils.show(self, "网络错误");

                        }
                    }, draftNet);

        });
        uploader.upload(com.blankj.utilcode.util.ImageUtils.view2Bitmap(frameImageTag), self);

    }

    private void uploadDraftItem(boolean finish, long id, int itemIndex) {
        // Uploads labels one at a time through callbacks. Each bitmap upload leads to
        // insertDraftItem, and its success calls this with itemIndex + 1. With 3 labels it runs
        // indexes 0, 1 and 2, then 3 reaches completion. An empty list completes at once, and a
        // failure stops the chain.
        if (labelList.size() != 0 && itemIndex <= (labelList.size() - 1)) {
            LabelItem item = labelList.get(itemIndex);

            AvatarUploader uploader = AvatarUploader.getInstance();
            AvatarUploader.setOnUploadListener(url -> {
                DraftNet draftNet = DraftNetFactory.create(id, item, "https://resource.example/" + url);
                String draftNetString = new com.google.gson.Gson().toJson(draftNet);
                LogUtil.log("draftNet====" + draftNetString);
                DraftApi.getInstance()
                        .insertDraftItem(new BaseNetFactory.OnCallBackListener2<NetResult>() {
                            @Override
                            public void onSuccess(BasePageNetResult<NetResult> result, boolean isLoadMore) {
                                if (!com.blankj.utilcode.util.a_2.a(self)) {
                                    return;
                                }
                                uploadDraftItem(finish, id, itemIndex + 1);
                            }

                            @Override
                            public void onNetError(Exception exception) {
                                if (!com.blankj.utilcode.util.a_2.a(self)) {
                                    return;
                                }
                                dismissLoading();
                                ToastUtils.show(self, "保存失败");

                            }
                        }, draftNetString);
            });
            uploader.upload(item.bitmap, self);
        } else {
            LogUtil.log("draftInsert==onSuccess==");
            if (!com.blankj.utilcode.util.a_2.a(self)) {
                return;
            }
            // Completion: the event is tracked, loading closes and a toast shows. When the screen
            // stays open, the returned id is kept so the next save updates, editing mode is
            // restored, and draftList is refetched so the next update deletes these items.
            EventTracker.send(200036);
            dismissLoading();
            ToastUtils.show(self, getResources().getString(2131821349));
            if (finish) {
                finish();
            } else {
                draftSaved = true;
                draftId = id;
                frameImageTag.setImageTouch(true);
                frameImageTag.setIsPrint(false);
                frameImageTag.invalidate();
                refreshDraftList(id);
            }
        }
    }

    private void refreshDraftList(long id) {
        // Clears first, then refills from the server. An error leaves the list empty, so a later
        // update skips deletion and keeps the old items.
        draftList.clear();
        CategoryRepository
                .getInstance()
                .getDraftDetail("" + id, new BaseNetFactory.OnCallBackListener2<DraftNetResult>() {
                    @Override
                    public void onSuccess(BasePageNetResult<DraftNetResult> netRsult, boolean isLoadMore) {
                        DraftNetResult result = netRsult.getResult();
                        if (result != null && result.getData() != null && result.getData().getList() != null) {
                            draftList.addAll(result.getData().getList());
                        }
                    }

                    @Override
                    public void onNetError(Exception e) {
                    }
                });
    }

    private void addAlbumImages(ArrayList<LocalMedia> localMedias) {
        // Null or empty selections add nothing. Each media file is decoded to a bitmap and added
        // as an unselected image label, in the order chosen.
        if (localMedias != null && localMedias.size() > 0) {
            for (int i = 0; i < localMedias.size(); i++) {
                Bitmap bitmap = BitmapFactory.decodeFile(localMedias.get(i).C());
                LabelItem labelItem = new LabelItem(bitmap, self);
                frameImageTag.addLabel(labelItem);
            }

        }
    }

    /**
     * 应用输入的文本
     *
     * @return true, 已经更新了选中的标签或添加为了文本标签，否则就是
     * 1D/2D标签
     **/
    private boolean applyInputText(String textStr, boolean newLabelSaved) {
        // A selected label takes the text according to its type: 3 regenerates a 100x50dp barcode,
        // 4 a 150dp QR code, 1 sets the text, and 5 writes cell contentIndex. It returns true for
        // any selected type. newLabelSaved also closes the bar and keyboard.
        if (selectedLabel != null && selectedLabel.selected) {
            int type = selectedLabel.type;
            if (type == 3) {
                Bitmap barCodeBitmap = CodeCreator.createBarcode(textStr,
                        DensityUtil.dp2px(self, 100.0F), DensityUtil.dp2px(self, 50.0F));
                selectedLabel.codeItem.setImage(self, barCodeBitmap, textStr);

                frameImageTag.invalidate();
            } else if (type == 4) {
                Bitmap qrCodeBitmap = CodeCreator.createQrCode(textStr,
                        DensityUtil.dp2px(self, 150.0F), DensityUtil.dp2px(self, 150.0F));
                selectedLabel.codeItem.setImage(self, qrCodeBitmap, textStr);

                frameImageTag.invalidate();
            } else if (type == 1) {

                selectedLabel.textItem.setmText(textStr);

                frameImageTag.invalidate();
            } else if (type == 5) {

                selectedLabel.sheetItem.setContent(contentIndex, textStr);
                frameImageTag.invalidate();
            }
            if (newLabelSaved) {
                frameBottom.setVisibility(View.GONE);
                hideKeyboard();
            }

            return true;
        }

        // With nothing selected, text mode adds a text label and returns true. Barcode and QR
        // modes add a new code label and return false, which tells onTextInsert to hide the bar
        // itself.
        if (addTextType == 0) {
            addTextLabel(textStr);

            if (newLabelSaved) {
                hideKeyboard();
            }

            return true;
        }

        if (addTextType == 8) {
            showBarcodeInput(textStr);

        } else if (addTextType == 9) {
            showQrLabel(textStr);
        }

        return false;
    }

    private void showBarcodeInput(String textStr) {
        // Same flow as showQrLabel, but uses numeric input and a 100x50dp barcode. The closing
        // setText("") clears the field and re-enters the TextWatcher with the new label selected.
        frameBottom.setVisibility(View.VISIBLE);
        editInput.setHint(2131820804);
        editInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        if (TextUtils.isEmpty(textStr)) {
            focusInput(editInput);
        }
        Bitmap bitmap = CodeCreator.createBarcode(TextUtils.isEmpty(textStr) ? "12345678" : textStr,
                DensityUtil.dp2px(self, 100.0F), DensityUtil.dp2px(self, 50.0F));
        if (selectedLabel != null) {
            selectedLabel.selected = false;
        }
        selectedLabel = new LabelItem(self, bitmap,
                TextUtils.isEmpty(textStr) ? "12345678" : textStr, true);
        selectedLabel.selected = true;
        frameImageTag.addLabel(selectedLabel);
        editInput.setText("");
    }

    private void addTextLabel(String textStr) {
        // Deselects the previous label, then adds a new selected text label built from a drawable
        // resource and the given text.
        if (selectedLabel != null) {
            selectedLabel.selected = false;
        }
        selectedLabel = new LabelItem(self, 2131231165, true);
        selectedLabel.selected = true;
        selectedLabel.textItem.setmText(textStr);
        frameImageTag.addLabel(selectedLabel);
    }

    @Override
    public void onSoftInputChanged(int keyboardHeight) {
        // Height 0 means the keyboard closed. The input bar hides unless skipNextHide is consumed,
        // and the function panel returns only in plain-text mode. Any other height hides the
        // function panel and shows the input bar.
        if (keyboardHeight == 0) {
            if (skipNextHide) {
                skipNextHide = false;
                return;
            }
            frameBottom.setVisibility(View.GONE);
            if (addTextType == 0) {
                layoutFunction.setVisibility(View.VISIBLE);
            }
        } else {
            layoutFunction.setVisibility(View.GONE);
            frameBottom.setVisibility(View.VISIBLE);
        }
    }

    private void toggleLinePanel(boolean isLine) {
        // With isLine true the panel is forced open and copies stroke settings from the selected
        // label: type 7 is read as a line, anything else as a rectangle with fill. With false it
        // flips and defaults to line mode.
        if (isLine) {
            linePanelShown = true;
        } else {
            linePanelShown = !linePanelShown;
        }
        textPanelShown = false;
        stickyPanelShown = false;
        sheetPanelShown = false;
        datePanelShown = false;
        layoutTagBottom.setSelect(6, linePanelShown);
        if (linePanelShown) {
            layoutFunction.setVisibility(View.VISIBLE);
            labelMiddleLayout.removeAllViews();
            viewLableTop.setVisibility(View.VISIBLE);
            viewLableTop.selectTab(6, false);
            labelMiddleLayout.addView(lineRectView);

            if (isLine) {
                if (selectedLabel != null && selectedLabel.type == 7) {
                    int lineStrokeWidth = selectedLabel.lineItem.getLineStrokeWidth();
                    lineRectView.setlineStrokeWidth(lineStrokeWidth);
                    viewLableTop.setLineMode(true);
                    lineRectView.setIsLine(true);
                } else {
                    boolean fill = selectedLabel.rectItem.isFill();
                    lineRectView.setFill(fill);
                    int lineStrokeWidth = selectedLabel.rectItem.getLineStrokeWidth();
                    lineRectView.setlineStrokeWidth(lineStrokeWidth);
                    viewLableTop.setLineMode(false);
                    lineRectView.setIsLine(false);
                }
            } else {
                lineRectView.setIsLine(true);
            }

        } else {
            layoutFunction.setVisibility(View.GONE);
        }
    }

    private void loadDraftImage(int index) {
        // Loads draft images one after another. Success and failure both advance to the next
        // index, and the chain stops once the index passes the end of the list.
        if (index <= (draftList.size() - 1)) {
            DraftNetResult.DataBean.ListBean listBean = draftList.get(index);
            Glide.with(self)
                    .load(listBean.getBitmapString())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if (!com.blankj.utilcode.util.a_2.a(self)) {
                                return;
                            }

                            // Draws the loaded drawable into a bitmap of its intrinsic size, so it
                            // can be placed as an ordinary image label.
                            Bitmap bitmap = Bitmap.createBitmap(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(),
                                    Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            resource.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                            resource.draw(canvas);

                            LabelItem labelItem = new LabelItem(bitmap, self);
                            frameImageTag.addLabel(labelItem);
                            loadDraftImage(index + 1);

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            if (!com.blankj.utilcode.util.a_2.a(self)) {
                                return;
                            }
                            loadDraftImage(index + 1);
                        }
                    });

        }
    }

    private void saveNewDraft(boolean finish) {
        // Same flow as updateDraft, but with no id, so the server creates the record. The text
        // style is added as JSON, and the loading dialog is shown only after the snapshot upload
        // returns. A code of 2000 starts the item uploads with the new id.
        AvatarUploader uploader = AvatarUploader.getInstance();
        AvatarUploader.setOnUploadListener(url -> {
            String tem = url;
            String result = "https://resource.example/" + tem;

            DraftMainNet main = DraftMainNet.builder()
                    .bitmapString(result)
                    .tagHeight(tagHeight)
                    .draftType(2)
                    .textStyleJson(new com.google.gson.Gson().toJson(textStyle, TextStyle.class))
                    .build();

            String draftNet = new com.google.gson.Gson().toJson(main);
            LogUtil.log("draftNet====" + draftNet);

            showLoading();

            DraftApi.getInstance()
                    .insertDraftMain(new BaseNetFactory.OnCallBackListener2<DraftNetResult>() {
                        @Override
                        public void onSuccess(BasePageNetResult<DraftNetResult> result, boolean isLoadMore) {
                            if (!com.blankj.utilcode.util.a_2.a(self)) {
                                return;
                            }
                            DraftNetResult draftNetResult = result.getResult();
                            if (draftNetResult.code == 2000) {
                                uploadDraftItem(finish, Long.parseLong(draftNetResult.message), 0);

                            } else {
                                dismissLoading();
                                ToastUtils.show(self, getResources().getString(2131820894));
                            }
                        }

                        @Override
                        public void onNetError(Exception exception) {
                            if (!com.blankj.utilcode.util.a_2.a(self)) {
                                return;
                            }
                            dismissLoading();
                            ToastUtils.show(self, "网络错误");
                        }
                    }, draftNet);

        });
        uploader.upload(com.blankj.utilcode.util.ImageUtils.view2Bitmap(frameImageTag), self);

    }

}
