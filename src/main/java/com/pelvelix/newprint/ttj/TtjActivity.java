/*
 * Runs the editor for a label of fixed height: the intent's tagHeight sets the canvas proportions,
 * and bottom panels add text, code, time, image and frame labels to frameImageTag, while one
 * shared EditText edits the selected label. The field currentLabel ties panels, input bar and
 * canvas together: most actions deselect it, create or update a LabelItem, hand it to
 * frameImageTag and redraw. Printing renders layoutToPrint to a bitmap and opens the print screen.
 * Saving uploads a canvas snapshot, creates or updates a draft record, then uploads each label in
 * turn through chained callbacks, and a sticky message reloads a draft's item images one by one.
 * resizeTagFrame must run before labels are added, because labelWidth comes from it.
 */
package com.pelvelix.newprint.ttj;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.d_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.home.TagDraftNetActivity;
import com.pelvelix.newprint.activity.parent.dialog.BaseDialog;
import com.pelvelix.newprint.activity.printer.PrintActivityTtj;
import com.pelvelix.newprint.entity.DraftMainNet;
import com.pelvelix.newprint.entity.DraftNet;
import com.pelvelix.newprint.entity.DraftNetResult;
import com.pelvelix.newprint.entity.event.BitmapEvent;
import com.pelvelix.newprint.factory.DraftNetFactory;
import com.pelvelix.newprint.net.CategoryRepository;
import com.pelvelix.newprint.net.DraftApi;
import com.pelvelix.newprint.net.NetResultCallback;
import com.pelvelix.newprint.utils.AvatarUploader;
import com.pelvelix.newprint.utils.EventTracker;
import com.pelvelix.newprint.utils.ImagePicker;
import com.pelvelix.newprint.utils.ListUtils;
import com.pelvelix.newprint.utils.ToastUtils;
import com.pelvelix.newprint.views.CommonDialog;
import com.pelvelix.newprint.views.LoadingDialog;
import com.e.label.entity.DateInfo;
import com.e.label.entity.LabelItem;
import com.e.label.entity.TextStyle;
import com.e.label.listener.SheetChangeListener;
import com.e.label.utils.DateUtils;
import com.e.label.utils.LabelStyleUtils;
import com.e.label.views.FrameTagImage;
import com.e.label.widget.ViewBottomAddText;
import com.e.label.widget.ViewBottomAlign;
import com.e.label.widget.ViewBottomDate;
import com.e.label.widget.ViewBottomFont;
import com.e.label.widget.ViewBottomFontStyle;
import com.e.label.widget.ViewBottomLineRect;
import com.e.label.widget.ViewBottomSheet;
import com.e.label.widget.ViewBottomStickyTTJ;
import com.e.label.widget.ViewBottomTtjBack;
import com.e.label.widget.ViewBottomTtjBoard;
import com.e.label.widget.ViewLabelTop;
import com.e.label.widget.ViewTTJBottom;
import com.google.gson.Gson;
import com.idhardmory.baselibrary.tool.DensityUtils;
import com.idhardmory.baselibrary.tool.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.skateboard.zxinglib.CaptureActivity;
import com.skateboard.zxinglib.l;

import label.draw.data.helper.DraftItemDao;
import label.draw.data.helper.LabelDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TtjActivity extends AppCompatActivity implements KeyboardUtils.OnSoftInputChangedListener {
    /** 标签编辑内容区宽度：屏幕宽 - 52dp */
    private static final int contentWidth = com.blankj.utilcode.util.v.b() - ConvertUtils.dp2px(52.0F);

    /**
     * Which kind of label typed text creates when nothing is selected: 0 a text label, 8 through
     * addBarcodeLabel, 9 through addQrLabel. The add-text panel sets it, and tapping a label
     * resets it to 0.
     */
    private int inputMode = 0;

    /**
     * Panel toggle flags. Each toggle path clears the other four before flipping its own, so after
     * any toggle at most one is true, and tapping a second button switches panels instead of
     * stacking them.
     */
    private boolean functionPanelActive;
    private boolean textPanelActive;
    private boolean backPanelToggled;
    private boolean backPanelActive;
    private boolean boardPanelActive;
    private boolean draftSaved = false;
    private boolean isPatMode;

    private i_2 pickerView;
    private Unbinder unbinder;

    private LoadingDialog loadingDialog;
    private long pendingId = -1L;

    // Bottom panel views
    private ViewBottomFont bottomFont;
    private ViewBottomFontStyle bottomFontStyle;
    private ViewBottomAddText bottomAddText;
    private ViewBottomLineRect bottomLineRect;
    private ViewBottomAlign bottomAlign;
    private ViewBottomSheet bottomSheet;

    private ViewBottomStickyTTJ bottomStickyTtj;
    private ViewBottomTtjBack bottomTtjBack;
    private ViewBottomTtjBoard bottomTtjBoard;
    private TextStyle textStyle;

    /**
     * Set by message 100026 so that the next keyboard-hidden report is ignored once, leaving the
     * input bar and function panel as they are.
     */
    private boolean skipNextHide;

    private LabelDao drawHelper;
    private DraftItemDao jsonHelper;

    /**
     * Plate extras read in onCreate. applyPlateContent acts only when plateContent is non-empty,
     * and a plateResId of 0 selects the single-label branch of addPlateLabel.
     */
    private int plateResId;
    private String plateContent;
    /**
     * Reset to 0 by submitDraft; the upload chain carries its index as a parameter instead.
     */
    private int draftSaveIndex;
    /**
     * Run from initViews after a delay, so labelWidth from resizeTagFrame is already set when the
     * plate label is placed.
     */
    private void applyPlateContent() {
        if (!TextUtils.isEmpty(plateContent)) {
            addPlateLabel(plateContent, plateResId);
        }
    }

    EditText editInput;
    RelativeLayout frameBottom;
    ImageView imagPrint;
    LinearLayout layoutFunction;
    ViewLabelTop viewLableTop;

    ViewTTJBottom layoutTagBottom;

    FrameLayout layoutFrameOut;
    FrameLayout labelMiddleLayout;
    FrameLayout layoutToPrint;

    FrameTagImage frameImageTag;
    FrameLayout frameImageTagBG;
    ImageView image_right2;
    ImageView image_right3;
    TextView textTitle;
    /**
     * Set by resizeTagFrame. Every add call passes it to frameImageTag, so labels are laid out
     * against the current canvas size.
     */
    int labelWidth;

    /**
     * 0 means the canvas is not tied to a saved draft: submitDraft then creates one, and
     * saveDraftNew stores the returned id here so later saves update it.
     */
    long draftId;
    /**
     * Label height from the intent or a draft message, 30 by default. Size, time format and picker
     * branches test 30, 40 and 50 and treat every other value like 60. resizeTagFrame divides by
     * it, so it must not be 0.
     */
    int tagHeight = 30,unusedCount;

    /**
     * The label that the input bar and style panels act on; the style listeners act only when it
     * is non-null and its selected flag is set.
     */
    LabelItem currentLabel;
    TtjActivity activity;

    /**
     * Connects canvas events to the editor state; called from onCreate after initViews, once
     * frameImageTag is bound.
     */
    protected void setupImageLabelListener() {
        frameImageTag.setOnImageLabelListener(new FrameTagImage.OnImageLabelListener() {
            @Override
            public void onRemovedLabel(LabelItem item) {
                // Only removing a type 1 or type 5 label drops currentLabel and closes the panels;
                // removing any other type leaves them as they are.
                if (item.type == 1 || item.type == 5)
                {
                    currentLabel = null;
                    layoutFunction.setVisibility(View.GONE);
                    frameBottom.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAddLabel(LabelItem item) {

            }

            @Override
            public void onClickLabel(LabelItem item) {

                // Tapping the label that is already selected does nothing, so a repeat tap does
                // not reopen the picker or the panel.
                if (item.selected) {
                    return;
                }
                currentLabel = item;
                inputMode = 0;
                // A label with a timeLabel opens the date picker; a type 1 label opens the text
                // panel with the font sheet, because forceOpen is true.
                if (item.timeLabel != null) {
                    showTimePicker(item);
                } else if (item.type == 1) {
                    toggleTextPanel(true);
                }
                currentLabel.selected = true;
                frameImageTag.invalidate();
            }
        });
    }

    /**
     * Deselects the previous label so only the new one shows as selected. Text size follows
     * tagHeight: 30, 40 and 50 map to themselves, and any other height, such as 45, gets 60.
     */
    private void addTextLabel(String text) {
        if (currentLabel !=null)
        {
            currentLabel.selected=false;
        }
        currentLabel= new LabelItem(activity, 2131231165, true);
        currentLabel.selected=true;
        currentLabel.textLabel.setmText(text);
        if (tagHeight == 30) {
            currentLabel.textLabel.setTtjSize(30);
        } else if (tagHeight == 40) {
            currentLabel.textLabel.setTtjSize(40);
        } else if (tagHeight == 50) {
            currentLabel.textLabel.setTtjSize(50);
        } else {
            currentLabel.textLabel.setTtjSize(60);
        }
        frameImageTag.addTtjLabel(currentLabel,labelWidth,tagHeight);
    }

    /**
     * With res 0 the content becomes one text label at size 40 and height 40 whatever tagHeight
     * is, and the method returns. Otherwise res becomes the canvas background label, and the
     * content is laid over it as an aligned text label whose drawable and size follow tagHeight,
     * with alignment 0.
     */
    private void addPlateLabel(String content, int res) {
        if (res == 0) {
            currentLabel= new LabelItem(activity, 2131231166, true);
            currentLabel.textLabel.setTtjSize(40);
            currentLabel.selected=true;
            currentLabel.textLabel.setmText(content);
            frameImageTag.addTtjLabel(currentLabel,labelWidth,40);
            return;
        }
        LabelItem labelItem = new LabelItem(activity, res, 2);
        frameImageTag.setBackgroundLabel(labelItem,labelWidth);
        if (currentLabel !=null)
        {
            currentLabel.selected=false;
        }
           if (tagHeight== 30)
           {
               currentLabel= new LabelItem(activity, 2131231166, true);
               currentLabel.textLabel.setTtjSize(30);
           }else if (tagHeight== 40)
           {
               currentLabel= new LabelItem(activity, 2131231167, true);
               currentLabel.textLabel.setTtjSize(40);
           }else if (tagHeight== 50)
           {
               currentLabel= new LabelItem(activity, 2131231168, true);
               currentLabel.textLabel.setTtjSize(50);
           }else {
               currentLabel= new LabelItem(activity, 2131231169, true);
               currentLabel.textLabel.setTtjSize(60);
           }
        currentLabel.textLabel.setTextAlign(0);
        currentLabel.selected=true;
        currentLabel.textLabel.setmText(content);
        frameImageTag.addAlignedLabel(currentLabel,labelWidth,tagHeight);
    }

    /**
     * Shows the input bar with a numeric keyboard and builds a label from the bitmap l.b returns
     * at 100 by 50 dp. Empty or null content uses the placeholder 12345678 and focuses the input
     * so the real value can be typed; the input is cleared at the end.
     */
    private void addBarcodeLabel(String content) {
        frameBottom.setVisibility(View.VISIBLE);
        editInput.setHint(2131820804);
        editInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (TextUtils.isEmpty(content)) {
            focusInput(editInput);
        }
        // The same placeholder feeds both the bitmap and the stored content, so the two stay in
        // step.
        Bitmap b = l.b(TextUtils.isEmpty(content) ? "12345678" : content, DensityUtils.dp2px(activity, 100.0F), DensityUtils.dp2px(activity, 50.0F));
        if (currentLabel !=null)
        {
            currentLabel.selected=false;
        }

        currentLabel= new LabelItem(activity, b, TextUtils.isEmpty(content) ? "12345678" : content, true);
        currentLabel.selected=true;
        frameImageTag.addLabel(currentLabel,labelWidth);
        editInput.setText("");
    }

   /**
    * Same flow as addBarcodeLabel, but with a text keyboard, a 150 by 150 dp bitmap from l.a,
    * false as the last constructor argument, and no clearing of the input afterwards.
    */
   private void addQrLabel(String content) {
        frameBottom.setVisibility(View.VISIBLE);
        editInput.setHint(2131820805);
        if (TextUtils.isEmpty(content)) {
            focusInput(editInput);
        }
        editInput.setInputType(InputType.TYPE_CLASS_TEXT);
        Bitmap b = l.a(TextUtils.isEmpty(content) ? "12345678" : content, DensityUtils.dp2px(activity, 150.0F), DensityUtils.dp2px(activity, 150.0F));
       if (currentLabel !=null)
       {
           currentLabel.selected=false;
       }


        currentLabel= new LabelItem(activity, b, TextUtils.isEmpty(content) ? "12345678" : content, false);
       currentLabel.selected=true;
        frameImageTag.addLabel(currentLabel,labelWidth);
   }

      /**
       * Shared by the back and board panels: wraps a drawable resource with its own height and
       * width in a selected label that is added through addFrameLabel.
       */
      private void addResourceLabel(int resid, int height, int width) {
          currentLabel= new LabelItem( resid, height, width, activity, false);
          currentLabel.selected=true;
          frameImageTag.addFrameLabel(currentLabel,true,labelWidth);

    }

    /**
     * Stamps the current time in a format chosen by tagHeight: 30 gives HH:mm (for example 09:05),
     * 40 and 50 give MM/dd, and any other height gives yyyy/MM/dd. These are the same patterns
     * showTimePicker writes back when the label is tapped later.
     */
    private void addTimeLabel() {
        if (tagHeight == 30) {
            String time = TimeUtils.getNowString(new SimpleDateFormat("HH:mm"));
            currentLabel=new LabelItem(activity, 2131231167, time);
            currentLabel.timeLabel.setTtjSize(30);
        } else if (tagHeight == 40) {
            String time = TimeUtils.getNowString(new SimpleDateFormat("MM/dd"));
            currentLabel=new LabelItem(activity, 2131231167, time);
            currentLabel.timeLabel.setTtjSize(40);
        } else if (tagHeight == 50) {
            String time = TimeUtils.getNowString(new SimpleDateFormat("MM/dd"));
            currentLabel= new LabelItem(activity, 2131231168, time);
            currentLabel.timeLabel.setTtjSize(50);
        } else {
            String time = TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd"));
            currentLabel=new LabelItem(activity, 2131231169, time);
            currentLabel.timeLabel.setTtjSize(60);
        }
        if (currentLabel!=null)
        {
            currentLabel.selected=true;
            frameImageTag.addTtjLabel(currentLabel,labelWidth,tagHeight);
        }


    }

    /**
     * Shared by bottomSheet and bottomLineRect. It only redraws, so those panels must already have
     * changed the selected label.
     */
    SheetChangeListener sheetChangeListener = new SheetChangeListener() {
        @Override
        public void onSheetChanged() {
            if (currentLabel!=null && currentLabel.selected)
            {
                frameImageTag.invalidate();
            }

        }
    };

    /**
     * Creates each panel once and wires it to the canvas. It must run after the views are bound,
     * because it adds bottomAddText to labelMiddleLayout and sets listeners on viewLableTop and
     * layoutTagBottom.
     */
    private void initBottomPanels() {
        bottomFont = new ViewBottomFont(activity);
        bottomFontStyle = new ViewBottomFontStyle(activity);
        bottomAlign = new ViewBottomAlign(activity);
        bottomAddText = new ViewBottomAddText(activity);
        bottomSheet = new ViewBottomSheet(activity);
        bottomLineRect = new ViewBottomLineRect(activity);

        // Kept local, because it is reached only through top item 7.
        ViewBottomDate bottomDate = new ViewBottomDate(activity);
        bottomStickyTtj = new ViewBottomStickyTTJ(activity);
        bottomTtjBack = new ViewBottomTtjBack(activity);
        bottomTtjBoard = new ViewBottomTtjBoard(activity);
        bottomTtjBack.setTtjBgListener(new ViewBottomTtjBack.TtjBgListener() {
            @Override
            public void getBg(int bgResId, int height, int width) {
                addResourceLabel(bgResId, height, width);
            }
        });
        bottomTtjBoard.setTtjBoardListener(new ViewBottomTtjBoard.TtjBoardListener() {
            @Override
            public void getBg(int boardResId, int height, int width) {
                addResourceLabel(boardResId, height, width);
            }
        });
        // 键盘点击确定按钮
        bottomAddText.setAddTextListener(type -> {
            // The old label is deselected first, so text typed afterwards goes through inputMode
            // instead of editing that label.
            if (currentLabel !=null)
            {
                currentLabel.selected=false;
                frameImageTag.invalidate();
            }
            inputMode = type;
            KeyboardUtils.showSoftInput(activity);
            // Types 8 and 9 insert a label holding the placeholder 888888. Type 0 inserts a text
            // label whose sample string depends on tagHeight: one string for 30 and 40, another
            // for any other height. Other types add nothing but still change inputMode.
            switch (type) {

                case 8:
                    addBarcodeLabel("888888");
                    break;
                case 0:
                    if (tagHeight != 30 && tagHeight != 40) {
                        addTextLabel(activity.getResources().getString(2131820943));

                    } else {
                        addTextLabel(activity.getResources().getString(2131821593));
                    }
                    break;
                case 9:
                    addQrLabel("888888");
                    break;
            }
            editInput.requestFocus();
            editInput.setFocusableInTouchMode(true);
            editInput.setFocusable(true);
            editInput.setText("");
        });

        // Font changes apply only to label types 1, 5 and 8; any other selected type ignores them.
        bottomFont.setFontChangeListener(fontName -> {
            if (currentLabel!=null &&currentLabel.selected)
            {
                switch (currentLabel.type) {
                    case 1:
                    case 5:
                    case 8:
                        LabelStyleUtils.applyFont(activity, fontName, editInput, frameImageTag, currentLabel, true);
                        break;

                }
            }

        });
        bottomAlign.setFontChangeListener(currentAlign -> {
            if (currentLabel!=null &&currentLabel.selected)
            {
                LabelStyleUtils.applyAlign(currentAlign, editInput, frameImageTag, currentLabel, true);
                frameImageTag.invalidate();
            }
        });
        bottomFontStyle.setFontChangeListener(value -> {
            if ( currentLabel!=null && currentLabel.selected)
            {
                LabelStyleUtils.applyFontStyle(activity, currentLabel, value, textTitle);
                frameImageTag.invalidate();

            }
        });
        // Builds a date label from the current date parts, with the clicked position as its format
        // type. The label is added selected, but currentLabel is left unchanged.
        bottomDate.setItemClickListener((view, position) -> {

            int type = (int) position;
            String year = DateUtils.getYear();
            String month = DateUtils.getMonth();
            String day = DateUtils.getDay();
            String hour = DateUtils.getHour();
            String minute = DateUtils.getMinute();
            String second = DateUtils.getSecond();
            String weekday = DateUtils.getWeekday();
            DateInfo dateInfo = new DateInfo(year, month,
                    day, hour, minute, second, weekday, type);
            LabelItem labelItemO = new LabelItem(activity, 2131231163, dateInfo);
            labelItemO.selected =true;
            frameImageTag.addLabel(labelItemO,labelWidth);
        });
        // Uses the same resource constructor with 2 as message 100033 does, and leaves
        // currentLabel unchanged.
        bottomStickyTtj.setEmojiListener(res -> {
            LabelItem labelItem = new LabelItem(activity, res, 2);
            labelItem.selected =true;
            frameImageTag.addLabel(labelItem,labelWidth);
        });
        bottomSheet.setSheetChangeListener(sheetChangeListener);
        labelMiddleLayout.addView(bottomAddText);
        bottomLineRect.setSheetChangeListener(sheetChangeListener);
        // Each top item swaps the single child of labelMiddleLayout. Items 0, 8 and 9 show
        // bottomAddText in that mode, 8 with a numeric keyboard and 9 with a text one. Items 5 and
        // 6 share bottomLineRect, with setIsLine true and false. Item 2 shows font, 4 font style,
        // 3 alignment and 7 date. Any other id changes nothing.
        viewLableTop.setLableClickListener(itemId -> {
            LogUtils.log("viewLableTop__Click:"+itemId);
            if (itemId == 0) {
                labelMiddleLayout.setVisibility(View.VISIBLE);
                labelMiddleLayout.removeAllViews();
                labelMiddleLayout.addView(bottomAddText);
                bottomAddText.setInputType(0);
            } else if (itemId == 8) {
                labelMiddleLayout.setVisibility(View.VISIBLE);
                labelMiddleLayout.removeAllViews();
                labelMiddleLayout.addView(bottomAddText);
                bottomAddText.setInputType(8);
                editInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (itemId == 5) {
                labelMiddleLayout.setVisibility(View.VISIBLE);
                labelMiddleLayout.removeAllViews();
                labelMiddleLayout.addView(bottomLineRect);
                bottomLineRect.setIsLine(true);
            } else if (itemId == 2) {
                labelMiddleLayout.setVisibility(View.VISIBLE);
                labelMiddleLayout.removeAllViews();
                labelMiddleLayout.addView(bottomFont);
            } else if (itemId == 4) {
                labelMiddleLayout.setVisibility(View.VISIBLE);
                labelMiddleLayout.removeAllViews();
                labelMiddleLayout.addView(bottomFontStyle);
            } else if (itemId == 3) {
                labelMiddleLayout.setVisibility(View.VISIBLE);
                labelMiddleLayout.removeAllViews();
                labelMiddleLayout.addView(bottomAlign);
            } else if (itemId == 6) {
                labelMiddleLayout.setVisibility(View.VISIBLE);
                labelMiddleLayout.removeAllViews();
                labelMiddleLayout.addView(bottomLineRect);
                bottomLineRect.setIsLine(false);
            } else if (itemId == 7) {
                labelMiddleLayout.setVisibility(View.VISIBLE);
                labelMiddleLayout.removeAllViews();
                labelMiddleLayout.addView(bottomDate);
            }else if (itemId==9) {
                labelMiddleLayout.setVisibility(View.VISIBLE);
                labelMiddleLayout.removeAllViews();
                labelMiddleLayout.addView(bottomAddText);
                bottomAddText.setInputType(9);
                editInput.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        });
        // Bottom bar buttons. Buttons 1, 3, 5, 7 and 8 are toggles that clear the other flags.
        // Button 4 opens the image picker and 9 stamps a time label, and neither touches the
        // flags.
        layoutTagBottom.setLableClickListener(s -> {
            switch (s) {
                case 1:
                    toggleTextPanel(false);
                    break;
                case 3:
                    backPanelActive = !backPanelActive;
                    functionPanelActive = textPanelActive = backPanelToggled = boardPanelActive = false;
                    layoutTagBottom.setSelect(3, backPanelActive);
                    if (backPanelActive) {
                        layoutFunction.setVisibility(View.VISIBLE);
                        labelMiddleLayout.removeAllViews();
                        viewLableTop.setVisibility(View.GONE);
                        labelMiddleLayout.addView(bottomStickyTtj);

                    } else {
                        layoutFunction.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    layoutFunction.setVisibility(View.GONE);
                    openImagePicker();
                    break;
                case 5:
                    // Opens the add panel directly in mode 8 with a numeric keyboard and marks top
                    // item 5 as selected.
                    functionPanelActive = !functionPanelActive;
                    textPanelActive = backPanelToggled = backPanelActive = boardPanelActive = false;
                    layoutTagBottom.setSelect(5, functionPanelActive);
                    if (functionPanelActive) {
                        layoutFunction.setVisibility(View.VISIBLE);
                        labelMiddleLayout.setVisibility(View.VISIBLE);
                        labelMiddleLayout.removeAllViews();
                        viewLableTop.setVisibility(View.VISIBLE);
                        labelMiddleLayout.addView(bottomAddText);
                        bottomAddText.setInputType(8);
                        viewLableTop.setSelect(5, true);
                        editInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        layoutFunction.setVisibility(View.GONE);
                    }
                    break;
                case 7:
                    toggleBoardPanel();
                    break;
                case 8:
                    toggleBackPanel();
                    break;
                case 9:
                    addTimeLabel();
                    break;
            }
        });
    }

    /**
     * Each call creates a new dialog and keeps only the latest in loadingDialog, which is the one
     * dismissLoadingDialog closes.
     */
    public void showLoadingDialog() {
        loadingDialog = new LoadingDialog(activity);
        if (loadingDialog != null) {
            loadingDialog.show();
        }


    }


    @Override
    protected void onCreate(Bundle inst) {
        // Registered here so that onSoftInputChanged receives this window's keyboard height
        // changes.
        KeyboardUtils.registerSoftInputChangedListener(this,this);
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(inst);
        setContentView(R.layout.activity_ttj);

        this.activity = this;
        unbinder = ButterKnife.bind(this);
        // Extras are read before initViews, because resizeTagFrame divides by tagHeight and the
        // delayed plate step reads plateContent and plateResId. Missing extras keep the field
        // defaults: tagHeight 30 and resId 0.
        Intent tag = getIntent();
        tagHeight = tag.getIntExtra("tagHeight", tagHeight);
        plateResId = tag.getIntExtra("resId", plateResId);
        plateContent = tag.getStringExtra("plateContent");

        initViews();

        setupImageLabelListener();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }

        d_2.a(this,true);
        isPatMode = getIntent().getBooleanExtra("isPat", false);
        EventBus.getDefault().d(this);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().d();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message event) {
        // Messages 100025 and 100026 both hide the keyboard, and 100026 also sets skipNextHide so
        // the hidden report that follows leaves the input bar open. Message 100033 adds a resource
        // label from arg1 without selecting it or changing currentLabel.
        switch (event.what) {
            case 100025: {

                KeyboardUtils.hideSoftInput(this);
                break;
            }
            case 100026: {
                KeyboardUtils.hideSoftInput(this);
                skipNextHide = true;
                break;
            }
            case 100033: {
                int arg1 = event.arg1;
                LabelItem labelItem = new LabelItem(activity, arg1, 2);
                frameImageTag.addLabel(labelItem,labelWidth);
                break;
            }
        }
    }
    /**
     * Coming back, for example from the print screen, turns print mode off again so the canvas is
     * drawn for editing after the print button switched it on.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        frameImageTag.setIsPrint(false);
        frameImageTag.invalidate();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(Message message) {
        if (message.what == 100017) {
            draftId= (long) message.obj;
            tagHeight=message.arg2;
            resizeTagFrame();
            if (frameImageTag !=null)
            {
                frameImageTag.clearLabels();
            }

            if (draftId!=0)
            {
                showLoadingDialog();
                CategoryRepository.getInstance().getDraftItems(draftId+"",new NetResultCallback<DraftNetResult.DataBean>() {
                    @Override
                    protected void onSuccess(DraftNetResult.DataBean result) {
                        dismissLoadingDialog();
                        if (result.getList()!=null)
                        {
                            // appendDraftItems replaces draftItems, so only this draft's item
                            // ids are deleted on the next save.
                            appendDraftItems(result.getList(), (byte) 3);
                        }

                    }

                    @Override
                    protected void onFailed(String exception, String arg1) {
                        dismissLoadingDialog();
                    }
                });
            }

        }
    }

    /**
     * Handles confirming the input bar; empty text is ignored. When applyInputText returns false,
     * which happens for modes 8 and 9 and for any other mode with nothing selected, this method
     * closes the bar and the keyboard itself.
     */
    public void onTextInsert() {
        String content = editInput.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            if (applyInputText(content, true)) return;
            frameBottom.setVisibility(View.GONE);
            hideKeyboard();
        }
    }

    /**
     * Apply input text to the selected label or create a new one.
     * @param closeAfter true to hide the input and keyboard after applying
     * @return true if no further handling is needed by the caller
     */
    private boolean applyInputText(String content, boolean closeAfter) {
        // A selected label is edited in place by type: 3 gets a new l.b bitmap at 100 by 50 dp, 4
        // a new l.a bitmap at 150 by 150 dp, 1 new text, and 5 new content at textAlignIndex.
        // Other selected types are not changed, only closed when closeAfter is true.
        if (currentLabel !=null &&currentLabel.selected)
        {
            switch (currentLabel.type)
            {
                case 3:
                    Bitmap b = l.b(content, DensityUtils.dp2px(activity, 100.0F), DensityUtils.dp2px(activity, 50.0F));
                        currentLabel.codeLabel.setImage(activity,b,content);
                    frameImageTag.invalidate();

                    break;
                case 4:
                    Bitmap b1 = l.a(content, DensityUtils.dp2px(activity, 150.0F), DensityUtils.dp2px(activity, 150.0F));
                        currentLabel.codeLabel.setImage(activity,b1,content);
                    frameImageTag.invalidate();

                    break;

                case 1:
                    currentLabel.textLabel.setmText(content);
                    frameImageTag.invalidate();

                    break;
                case 5:
                    currentLabel.lineRectLabel.setContent(textAlignIndex,content);
                    frameImageTag.invalidate();

                    break;
            }
            if (closeAfter)
            {
                frameBottom.setVisibility(View.GONE);
                hideKeyboard();
            }
            return true;
        }
        // With nothing selected, text mode adds a new text label and returns true. Only the
        // keyboard is hidden here; frameBottom is then closed by onSoftInputChanged when the
        // keyboard height drops to 0.
        if (inputMode == 0) {
            addTextLabel(content);
            if (closeAfter) hideKeyboard();
            return true;
        }
        // These modes add a new label and fall through to false, so onTextInsert closes the bar.
        if (inputMode == 8) {
            addBarcodeLabel(content);
        } else if (inputMode == 9) {
            addQrLabel(content);
        }
        return false;
    }



    public void onViewClicked(View view) {
        // Dispatches on raw view ids. The first id closes the screen, hiding the keyboard first if
        // it is shown. The second asks to save only when the canvas has labels. The third opens
        // the draft list with 3.
        int i = view.getId();
        if (i == 2131362355) {
            if (KeyboardUtils.isSoftInputVisible(activity)) { hideKeyboard(); }
            finish();
        } else if (i == 2131362362) {
            if (hasLabelContent()) { showExitDialog(false); }
        } else if (i == 2131362363) {
            TagDraftNetActivity.start(activity, 3);
        }
    }


    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    //退出编辑
    private void showExitDialog(boolean exit) {
        // One button closes without saving. The other first applies the same print settings as the
        // print button, with touch on the canvas turned off, and then calls submitDraft. exit is
        // passed on as isByIcon, so true finishes after saving and false stays and reloads the
        // item ids.
        BaseDialog.newInstance()
                .setLayoutId(R.layout.dialog_exit_hint)
                .setConvertListener((holder, dialog) -> {
                    holder.setOnClickListener(2131363381, view -> {
                        dialog.dismiss();
                        finish();
                    });
                    holder.setOnClickListener(2131363407, view -> {
                        dialog.dismiss();
                        frameImageTag.setImageTouch(false);
                        frameImageTag.setIsPrint(true);
                        frameImageTag.invalidate();
                        submitDraft(exit);
                    });
                })
                .setOutCancel(true)
                .setDimAmount(0.5f)
                .show(this);
    }

    @Override
    public void onSoftInputChanged(int i) {
        // The argument is the keyboard height, 0 when hidden. On hide the input bar closes, and
        // the function panel comes back only in text mode. When the keyboard shows, the function
        // panel hides and the input bar is shown.
        if (i == 0) {
            if (skipNextHide) {
                skipNextHide = false;
                return;
            }
            frameBottom.setVisibility(View.GONE);
            if (inputMode == 0) {
                layoutFunction.setVisibility(View.VISIBLE);
            }
        } else {
            layoutFunction.setVisibility(View.GONE);
            frameBottom.setVisibility(View.VISIBLE);
        }
    }

    protected void initViews() {
        // Order matters: resizeTagFrame sets labelWidth before any label is added, and
        // initBottomPanels needs the bound views. The plate label is added 500 ms later on the UI
        // thread.
        resizeTagFrame();

        com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(() -> applyPlateContent(), 500L);
        drawHelper = new LabelDao();
        jsonHelper = new DraftItemDao();
        initBottomPanels();
        imagPrint.setVisibility(View.VISIBLE);
        imagPrint.setBackgroundResource(R.mipmap.ic_bottom_print);
        image_right2.setVisibility(View.VISIBLE);
        image_right3.setVisibility(View.VISIBLE);

        // Print flow: print mode is switched on and the canvas redrawn, then layoutToPrint is
        // rendered to a white-backed bitmap. That bitmap is wrapped in a BitmapEvent given to
        // EventBus.getDefault().c, and the print screen is started. onRestart switches print mode
        // off later.
        imagPrint.setOnClickListener(view -> {
            frameImageTag.setImageTouch(false);
            frameImageTag.setIsPrint(true);
            frameImageTag.invalidate();

            Bitmap bitmap = captureView(layoutToPrint);
            if (null != bitmap) {
                BitmapEvent event = new BitmapEvent(bitmap,true);
                EventBus.getDefault().c(event);
                PrintActivityTtj.startByMode(activity, Boolean.valueOf(false));
            }
        });

        // Live editing: type 4 labels follow every text change; type 3 labels follow every change
        // too and treat a trailing newline as a confirm.
        editInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While-typing editing for QR code
                if (currentLabel != null && currentLabel.selected
                        && currentLabel.type == 4) {
                    applyInputText(s.toString(), false);
                }
            }
            @Override public void afterTextChanged(Editable s) {
                // While-typing editing for barcode (Bluetooth scanner sends Enter/\n)
                if (currentLabel != null && currentLabel.selected
                        && currentLabel.type == 3) {
                    String text = s.toString();
                    // For input 123 followed by a newline, setText(123) re-enters this watcher,
                    // which now sees no newline and applies 123 without closing. The outer call
                    // then applies 123 again and closes the bar and the keyboard. setSelection
                    // keeps the cursor at the end.
                    if (text.endsWith("\n") || text.endsWith("\r")) {
                        // Scanner detected: strip newline, close keyboard
                        String trimmed = text.replace("\n", "").replace("\r", "");
                        editInput.setText(trimmed);
                        editInput.setSelection(trimmed.length());
                        applyInputText(trimmed, true);
                        return;
                    }
                    applyInputText(text, false);
                }
            }
        });

        // intent 传来 patRes 时按图片宽高比设置编辑区大小并用作背景
        int patRes = getIntent().getIntExtra("patRes", 0);
        // The canvas is sized from the drawable's aspect ratio, and this replaces the size
        // resizeTagFrame set. With v.b() at 1080, 10 dp at 30 px and a 600 by 300 drawable,
        // canvasW is 1020 and canvasH is 510. The blank bitmap supplies only the intrinsic width
        // and height.
        if (patRes != 0) {
            Drawable drawable = activity.getDrawable(patRes);
            Bitmap bmp = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            int canvasW = com.blankj.utilcode.util.v.b() - ConvertUtils.dp2px(10.0F) * 2;
            int canvasH = (int) ((double) bmp.getHeight() / bmp.getWidth() * canvasW);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(canvasW, canvasH);
            frameImageTag.setLayoutParams(lp);
            frameImageTagBG.setLayoutParams(lp);
            frameImageTag.setBackgroundResource(patRes);
        }
    }

    /**
     * With forceOpen true, as when a text label is tapped, the panel always opens on the font
     * sheet, and that label's TextStyle is loaded into the font and align panels. With false, from
     * bottom button 1, the panel flips and shows the add-text sheet. Both paths clear the other
     * flags, reset the add mode to 0, clear the input and set a text keyboard.
     */
    final void toggleTextPanel(boolean forceOpen) {
        functionPanelActive = backPanelToggled = boardPanelActive = backPanelActive = false;
        if (forceOpen) textPanelActive = true;
        else textPanelActive = !textPanelActive;
        bottomAddText.setInputType(0);
        layoutTagBottom.setSelect(1, textPanelActive);

        if (textPanelActive) {
            layoutFunction.setVisibility(View.VISIBLE);
            labelMiddleLayout.removeAllViews();
            viewLableTop.setVisibility(View.VISIBLE);
            viewLableTop.setSelect(1, true);

            if (forceOpen) {
                labelMiddleLayout.addView(bottomFont);
                if (currentLabel != null && currentLabel.type == 1) {
                    TextStyle extractedStyle = currentLabel.textLabel.getTextStyle();
                    bottomFont.setTextStyle(extractedStyle);
                    bottomAlign.setTextStyle(extractedStyle);
                    viewLableTop.refreshItems();
                }
            } else {
                labelMiddleLayout.addView(bottomAddText);
            }

            editInput.setText("");
            editInput.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            layoutFunction.setVisibility(View.GONE);
        }

    }

    /**
     * Flips the board flag after clearing the others. Opening shows bottomTtjBoard with the top
     * bar hidden, and closing hides the function area.
     */
    final void toggleBoardPanel() {
        boardPanelActive = !boardPanelActive;
        functionPanelActive = textPanelActive = backPanelToggled = backPanelActive = false;
        layoutTagBottom.setSelect(7, boardPanelActive);

        if (boardPanelActive) {
            layoutFunction.setVisibility(View.VISIBLE);
            labelMiddleLayout.removeAllViews();
            viewLableTop.setVisibility(View.GONE);
            labelMiddleLayout.addView(bottomTtjBoard);
        } else {
            layoutFunction.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as toggleBoardPanel, for bottomTtjBack with bottom button 8.
     */
    final void toggleBackPanel() {
        backPanelToggled = !backPanelToggled;
        functionPanelActive = textPanelActive = backPanelActive = boardPanelActive = false;
        layoutTagBottom.setSelect(8, backPanelToggled);

        if (backPanelToggled) {
            layoutFunction.setVisibility(View.VISIBLE);
            labelMiddleLayout.removeAllViews();
            viewLableTop.setVisibility(View.GONE);
            labelMiddleLayout.addView(bottomTtjBack);
        } else {
            layoutFunction.setVisibility(View.GONE);
        }
    }

    final void hideKeyboard() {
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * Results go to addImages, and cancelling does nothing.
     */
    private void openImagePicker() {
        ImagePicker.create(this, 9).forResult(new ImagePicker.PickerCallback() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                addImages(result);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Each picked item is decoded in full by BitmapFactory from the string C() returns and added
     * unselected. A null or empty list adds nothing.
     */
    private void addImages(ArrayList<LocalMedia> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Bitmap b = BitmapFactory.decodeFile(list.get(i).C());
                LabelItem labelItem = new LabelItem(b, activity);
                frameImageTag.addLabel(labelItem, labelWidth);
            }
        }
    }

    /**
     * Gate for saving: an empty canvas shows a toast and returns false.
     */
    public boolean hasLabelContent() {
        if (ListUtils.isEmpty(frameImageTag.getList())) {
            ToastUtils.show(activity, getResources().getString(2131821626));
            return false;
        }
        return true;
    }

    /** Renders the view onto a white bitmap. */
    public static Bitmap captureView(View view) {
        // The view must be laid out, because a width or height of 0 makes Bitmap.createBitmap
        // throw IllegalArgumentException. Filling white first makes transparent areas come out
        // white.
        if (view == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.getBackground();
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Starts the save chain by rebuilding labelItems from the canvas list. For an existing draft,
     * the old item ids are joined with commas and deleted first, then saveDraftUpdate runs; ids 11
     * and 12 give 11,12, with the last comma removed. With no old items the update runs at once,
     * and a draft id of 0 takes the create path.
     */
    public void submitDraft(boolean isByIcon) {

        if (labelItems == null) {
            return;
        }
        draftSaveIndex = 0;
        labelItems.clear();
        //插入所有的标签对象
        labelItems.addAll(frameImageTag.getList());
        if (draftId != 0) {
            if (draftItems.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (DraftNetResult.DataBean.ListBean b : draftItems) {
                    stringBuilder.append(b.getId());
                    stringBuilder.append(",");
                }
                // Reached only with at least one item, so there is always a trailing comma to
                // remove.
                String sb = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
                showLoadingDialog();
                CategoryRepository.getInstance().deleteDraftItems(sb, new NetResultCallback<Object>() {
                    @Override
                    protected void onSuccess(Object result) {
                        draftItems.clear();
                        saveDraftUpdate(isByIcon);
                    }

                    @Override
                    protected void onFailed(String exception, String arg1) {
                        // The save stops when the delete fails.
                        dismissLoadingDialog();
                    }
                });
            } else {
                saveDraftUpdate(isByIcon);
            }
        } else {
            saveDraftNew(isByIcon);
        }

    }

    final void saveDraftUpdate(boolean isByIcon) {
        // setUploadListener is static, so the listener is set before upload is started. The
        // returned name becomes the image address, sent with the draft id, tag height and type 3,
        // and on success the items are uploaded from index 0. No loading dialog is opened here;
        // any dialog from the delete step stays until the chain ends or fails.
        AvatarUploader uploader = AvatarUploader.getInstance();
        AvatarUploader.setUploadListener(avatarUrl -> {
            String bitmapString = "https://resource.example/" + avatarUrl;
            DraftMainNet draftMainNet = DraftMainNet.builder()
                    .id(draftId)
                    .tagHeight(tagHeight)
                    .bitmapString(bitmapString)
                    .remark("")
                    .draftType(3)
                    .build();
            String jsContext = new Gson().toJson(draftMainNet);
            LogUtils.log("draftNet====" + jsContext);
            DraftApi.getInstance().updateDraft(new NetResultCallback<Object>() {
                @Override
                protected void onSuccess(Object responseDate) {
                    saveDraftItem(isByIcon, draftId, 0);
                }

                @Override
                protected void onFailed(String exception, String arg1) {
                    dismissLoadingDialog();
                }
            }, jsContext);
        });
        uploader.upload(ConvertUtils.view2Bitmap(frameImageTag), activity);

    }

    private void saveDraftNew(boolean isByIcon) {
        // Like saveDraftUpdate, but sends no id and includes textStyle as JSON. The server's new
        // id is stored in draftId, so later saves take the update path and the item uploads are
        // tied to it.
        AvatarUploader uploader = AvatarUploader.getInstance();
        AvatarUploader.setUploadListener(avatarUrl -> {
            String bitmapString = "https://resource.example/" + avatarUrl;
            DraftMainNet draftMainNet = DraftMainNet.builder()
                    .bitmapString(bitmapString)
                    .tagHeight(tagHeight)
                    .draftType(3)
                    .textStyleJson(new Gson().toJson(textStyle, TextStyle.class))
                    .build();
            String jsContext = new Gson().toJson(draftMainNet);
            LogUtils.log("draftNet====" + jsContext);
            showLoadingDialog();
            DraftApi.getInstance().addDraft(new NetResultCallback<DraftNetResult>() {
                @Override
                protected void onSuccess(DraftNetResult responseDate) {
                    draftId = responseDate.getData().getId();
                    saveDraftItem(isByIcon, draftId, 0);
                }

                @Override
                protected void onFailed(String exception, String arg1) {
                    dismissLoadingDialog();
                }
            }, jsContext);
        });
        uploader.upload(ConvertUtils.view2Bitmap(frameImageTag), activity);
    }

    /** Uploads the label at the given index, then the next one; finishes the save after the last. */
    private void saveDraftItem(boolean isByIcon, long id, int index) {
        // Recursion through callbacks: index i uploads label i's bitmap, posts an item record
        // linked to id, and on success calls itself with i + 1. With three labels it runs for 0, 1
        // and 2, and index 3 takes the finishing branch; an empty list finishes at once. Any
        // failure closes the dialog and stops the chain, so later labels are not saved.
        if (labelItems.size() != 0 && index <= labelItems.size() - 1) {
            LabelItem labelItem = labelItems.get(index);
            AvatarUploader uploader = AvatarUploader.getInstance();
            AvatarUploader.setUploadListener(avatarUrl -> {
                DraftNet draftNet = DraftNetFactory.create(id, labelItem, "https://resource.example/" + avatarUrl);
                String jsContext = new Gson().toJson(draftNet);
                LogUtils.log("draftNet====" + jsContext);
                DraftApi.getInstance().addDraftItem(new NetResultCallback<Object>() {
                    @Override
                    protected void onSuccess(Object responseDate) {
                        saveDraftItem(isByIcon, id, index + 1);
                    }

                    @Override
                    protected void onFailed(String exception, String arg1) {
                        dismissLoadingDialog();
                    }
                }, jsContext);
            });
            uploader.upload(labelItem.bitmap, activity);
        } else {
            LogUtils.log("draftInsert==onSuccess==");
            // If a_2.a(activity) is false the method returns here, before the dialog is closed and
            // the toast shown.
            if (!com.blankj.utilcode.util.a_2.a(activity)) {
                return;
            }
            EventTracker.send(200036);
            dismissLoadingDialog();
            ToastUtils.show(activity, getResources().getString(2131821349));
            // Saved from the icon, the screen closes. Otherwise the screen stays, and the draft's
            // item ids are fetched into draftItems so that the next submitDraft deletes exactly
            // these before uploading again.
            if (isByIcon) {
                finish();
            } else {
                draftSaved = true;
                CategoryRepository.getInstance().getDraftItems(id + "", new NetResultCallback<DraftNetResult.DataBean>() {
                    @Override
                    protected void onSuccess(DraftNetResult.DataBean result) {
                        draftItems.clear();
                        if (result.getList() != null) {
                            draftItems.addAll(result.getList());
                        }
                    }

                    @Override
                    protected void onFailed(String exception, String arg1) {
                    }
                });
            }
        }
    }

    /**
     * Replaces draftItems and starts loading item images from index 0.
     */
    private void appendDraftItems(List<DraftNetResult.DataBean.ListBean> draftItemList, int labelType) {
        draftItems.clear();
        draftItems.addAll(draftItemList);
        loadDraftLabel(0, labelType);
    }


     /**
      * Server item records of the open draft; submitDraft deletes these ids before saving again.
      */
     final List<DraftNetResult.DataBean.ListBean> draftItems = new ArrayList<>();
     /**
      * Copy of the canvas labels, taken by submitDraft and read by index during the upload chain.
      */
     final List<LabelItem> labelItems = new ArrayList<>();
    int textAlignIndex;


  /**
   * Loads one item image at a time with Glide and starts the next one from onResourceReady, so
   * labels are added in list order. Only labelType 3 adds labels. The parameter hides the field of
   * the same name, which stays untouched. A load that never reaches onResourceReady ends the
   * chain.
   */
  final   void loadDraftLabel(int draftSaveIndex ,int labelType) {
        if (draftSaveIndex <= draftItems.size() - 1) {
            DraftNetResult.DataBean.ListBean draftItemsBean = draftItems.get(draftSaveIndex);

            Glide.with(activity).load(draftItemsBean.getBitmapString()).into(new SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (labelType == 3) {
                        LabelItem labelItem = new LabelItem(ConvertUtils.drawable2Bitmap(resource), activity);
                       frameImageTag.addLabel(labelItem,labelWidth);
                    }
                    loadDraftLabel(draftSaveIndex + 1, labelType);
                }
            });
        }

    }


    /**
     * The extra keys match those onCreate reads. No plate is passed, so plateContent stays null
     * and no plate label is added.
     */
    public static void start(Context context, int tagHeight) {
        Intent intent = new Intent(context, TtjActivity.class);
        intent.putExtra("tagHeight", tagHeight);
        context.startActivity(intent);
    }

    /**
     * A resId of 0 leads to the single text label branch of addPlateLabel.
     */
    public static void startWithPlate(Context context, int tagHeight, String plateContent, int resId) {
        Intent intent = new Intent(context, TtjActivity.class);
        intent.putExtra("tagHeight", tagHeight);
        intent.putExtra("plateContent", plateContent);
        intent.putExtra("resId", resId);
        context.startActivity(intent);
    }

    private static final int REQUEST_CODE_SCAN = 1001;

    /**
     * 根据标签高度重设编辑区的尺寸。
     * Called from initViews for new labels, and from onStickyEvent when opening a draft.
     */
    final void resizeTagFrame() {
        // Worked example: with contentWidth 1000 and tagHeight 30, the outer frame is 1000 by 500.
        // If 2 dp is 4 px, the inner width is 992 and labelWidth is 992 * 15 / 30 = 496 by integer
        // division, which also becomes the inner height. The same params object is then given to
        // both frameImageTag and frameImageTagBG.
        FrameLayout.LayoutParams frameMargin = (FrameLayout.LayoutParams) frameImageTag.getLayoutParams();
        frameMargin.gravity = Gravity.CENTER;
        frameMargin.width = contentWidth;
        frameMargin.height = contentWidth * 15 / tagHeight;
        // layoutFrameOut receives a copy, so the width and height written below don't change
        // its size.
        layoutFrameOut .setLayoutParams(new FrameLayout.LayoutParams(frameMargin));
        frameMargin.width = contentWidth - ConvertUtils.dp2px(2.0F) * 2;
        labelWidth = frameMargin.width * 15 / tagHeight;
        frameMargin.height = labelWidth;
        frameImageTag.setLayoutParams(frameMargin);
        frameImageTagBG.setLayoutParams(frameMargin);
    }

    private void showTimePicker(LabelItem labelItem) {
        // 根据标签高度决定可选的滚轮
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        if (tagHeight == 30) {
            // 30mm: 时分
            type = new boolean[]{false, false, false, true, true, false};
        } else if (tagHeight == 40) {
            // 40mm: 月日
            type = new boolean[]{false, true, true, false, false, false};
        } else if (tagHeight == 50) {
            // 50mm: 月日
            type = new boolean[]{false, true, true, false, false, false};
        }
        // The callback edits labelItem, the tapped label, not currentLabel. A null date or empty
        // formatted text leaves the label unchanged.
        com.bigkoo.pickerview.b.a_2 pvTime = new com.bigkoo.pickerview.b.a_2(this, (date, v) -> {
            if (date != null) {
                String temp = "";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
                if (tagHeight == 30) {
                    simpleDateFormat.applyPattern("HH:mm");
                    temp = simpleDateFormat.format(date);
                } else if (tagHeight == 40) {
                    simpleDateFormat.applyPattern("MM/dd");
                    temp = simpleDateFormat.format(date);
                } else if (tagHeight == 50) {
                    simpleDateFormat.applyPattern("MM/dd");
                    temp = simpleDateFormat.format(date);
                } else {
                    simpleDateFormat.applyPattern("yyyy/MM/dd");
                    temp = simpleDateFormat.format(date);
                }
                if (TextUtils.isEmpty(temp)) {
                    return;
                }
                labelItem.timeLabel.setmText(temp);
                frameImageTag.invalidate();
            }
        });
        pvTime.a(getResources().getString(2131821746),
                getResources().getString(2131821049),
                getResources().getString(2131820724),
                getResources().getString(2131820917),
                getResources().getString(2131821037),
                getResources().getString(2131821037));
        pvTime.a(type);
        pvTime.a("cancel");
        pvTime.b("ok");
        pickerView = pvTime.a();
        pickerView.i();
    }

    /**
     * Shows the keyboard and makes the field focusable before requesting focus, so typing goes
     * into the input bar.
     */
    private void focusInput(EditText input) {
        KeyboardUtils.showSoftInput(activity);
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUEST_CODE_SCAN with data is handled. The scanned string is confirmed in a dialog
        // before addBarcodeLabel turns it into a label, and a null result there falls back to the
        // placeholder.
        if (requestCode == REQUEST_CODE_SCAN && data != null) {
            String result = data.getStringExtra(CaptureActivity.b);
            new CommonDialog(activity, result) {
                @Override
                protected void onConfirm() {
                    addBarcodeLabel(result);
                }
            }.show();
        }

    }
}
