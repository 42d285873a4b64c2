/*
 * Lets the user edit text lines with style controls and then opens a landscape print screen with
 * the result. initData looks up every view, and initWidgets then builds a TextEditAdapter over
 * textList, sizes the print area, configures the seek bar, alignment and font grid, applies the
 * large preset and wires the listeners. Bold, skew, underline, alignment, size and font controls
 * each push their value into editAdapter and record it in their own button's selected flag. The
 * toggles read that flag back to decide the next value. startPrint reads the styles back from
 * editAdapter and sends them, the print size and the text list as intent extras.
 */
package com.pelvelix.newprint.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.activity.printer.PrintActivityLandText;
import com.pelvelix.newprint.adapter.TextEditAdapter;
import com.pelvelix.newprint.utils.ColorUtils;
import com.pelvelix.newprint.utils.DensityUtil;
import com.pelvelix.newprint.utils.ToastUtils;
import com.pelvelix.newprint.views.FontSelectPopup;
import com.pelvelix.newprint.views.seekbar.AutoSeekBar;
import com.idhardmory.baselibrary.tool.LanguageTool;
import com.lib.label.adapter.FontAdapter;
import com.lib.label.entity.FontEntity;

import java.util.ArrayList;
import java.util.List;

public class TextEditActivity extends ParentActivity implements View.OnClickListener,
    KeyboardUtils.OnSoftInputChangedListener {
    private RecyclerView recyclerEditList;
    private EditText editTextContent;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The same list instance is handed to TextEditAdapter and later put in the print intent. The
     * cast to ArrayList in startPrint holds only because the list is created as an ArrayList here.
     */
    private List<String> textList = new ArrayList<>();
    TextEditAdapter editAdapter;
    /**
     * Print area in pixels, sent as the "height" and "width" extras. Both are set in initSizes,
     * and applyFontSize recomputes one of them depending on text direction.
     */
    int printHeight;
    int printWidth;
    /*基准单位*/
    private int baseUnitPx;
    /*字体尺寸(默认：21dp)*/
    private float fontSizeDp = 21;
    /**
     * Pixel value of fontSizeDp. It is recomputed whenever a size preset changes fontSizeDp.
     */
    private int fontSizePx;
    /**
     * Screen width minus 80dp. It is also the initial printHeight.
     */
    private int maxWidth;
    private LinearLayout layToolPanel;
    TextView textSizeBig;
    TextView textSizeMedium;
    TextView textSizeSmall;
    TextView textSizeTiny;
    private ImageView imageFontToggle;
    private ImageView imageBannerTab;
    private TextView textNormalTab;
    private ImageView imageNormalTab;
    private TextView textBannerTab;
    private ImageView imageBoldToggle;
    private ImageView imageSkewToggle;
    private ImageView imageUnderlineToggle;
    private ImageView imageAlignCenter;
    private ImageView imageAlignRight;
    private ImageView imageAlignLeft;
    /**
     * Current gravity. It starts as LEFT and is applied to the adapter in initViews.
     */
    private int alignment = Gravity.LEFT;
    private ImageView imageSizeDown;
    private ImageView imageSizeUp;

    String fontName;
    private TextView titleText;
    private LinearLayout layNormalPanel;
    private LinearLayout layBannerPanel;
    private RecyclerView recyclerFontFamily;
    private AutoSeekBar seekBarSize;
    private FontSelectPopup fontPopup;
    private FontAdapter fontAdapter;
    /**
     * Integer size driven by the seek bar and the up/down buttons. It is separate from fontSizeDp,
     * which the presets use. The starting value 20 matches the seek bar's initial progress.
     */
    private int fontSize = 20;

    /**
     * Derives printWidth as fontSizePx × maxWidth / baseUnitPx. For example, with baseUnitPx 9,
     * fontSizePx 42 and maxWidth 920, printWidth is (int)(42 × 102.22…) = 4293 and printHeight is
     * 920.
     */
    private void initSizes() {
        //基准单位
        baseUnitPx = (int) DensityUtil.dp2px(this, 4.8f);
        fontSizePx = (int) DensityUtil.dp2px(this, fontSizeDp);
        maxWidth = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2pxInt(this, 80);
        printHeight = maxWidth;
        // The 1f forces float division. Without it, maxWidth / baseUnitPx would be truncated
        // before the multiplication.
        printWidth = (int) (fontSizePx * (maxWidth * 1f / baseUnitPx));
    }

    /**
     * initSeekBar must run before setFontSize, because setFontSize reads the seek bar's min and
     * max progress. editAdapter must already exist for the calls that follow.
     */
    private void initViews() {
        initSeekBar();
        setFontSize(fontSize);
        setAlignment(alignment);
        initFontList();
    }

    private void initSeekBar() {
        seekBarSize.setSeekBar(100, 20, 20);
        //当前进度
        seekBarSize.setProgress(20);
        //进度条颜色
        seekBarSize.setProgressColor(ColorUtils.getColor((Context) activity, 2131099992));
        //进度条高度
        seekBarSize.setProgressHeight((int) getResources().getDimension(2131165577));
        //滑块半径
        seekBarSize.setThumbRadius((int) getResources().getDimension(2131166135));
        //滑块样式
        seekBarSize.setThumbStyle(Paint.Style.FILL);
        //滑块颜色
        seekBarSize.setThumbColor(ColorUtils.getColor((Context) activity, 2131099992));
        //滑块隐形圆样式
        seekBarSize.setThumbOutStyle(Paint.Style.FILL);
        seekBarSize.setThumbOutColor(getResources().getColor(2131099943));
        seekBarSize.setTextColor(getResources().getColor(2131100253));
        //进度条背景颜色
        seekBarSize.setProgressBackgroundColor(getResources().getColor(2131099943));
        seekBarSize.setThumbStrokeWidth((int) getResources().getDimension(2131165465));
        seekBarSize.setValues(20, 40, 60, 80, 100);
        seekBarSize.setValueRadius((int) getResources().getDimension(2131165801));
        seekBarSize.setShowProgressChangedListener(new AutoSeekBar.ShowProgressChangedListener() {
            @Override
            public void onProgressChanged(@NonNull AutoSeekBar seekbar, int progress) {
            }
        });
        seekBarSize.setListener(new AutoSeekBar.ProgressChangedLitener() {
            @Override
            public void onProgressChanged(@NonNull AutoSeekBar seekbar, int progress) {
            }

            @Override
            public void onStartTrackingTouch(@NonNull AutoSeekBar seekbar, int progress) {
            }

            // Only releasing the thumb applies the size, so dragging does not restyle the text
            // until the touch ends.
            @Override
            public void onStopTrackingTouch(@NonNull AutoSeekBar seekbar, int progress) {
                setFontSize(progress);
            }
        });
    }

    /**
     * 加载字体列表
     */
    private void initFontList() {
        // Font choices are shown in a three-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerFontFamily.setLayoutManager(gridLayoutManager);
        List<FontEntity> entityList = new ArrayList<>();
        List<Integer> fontImages = new ArrayList<>();
        //加载默认字体
        entityList.add(new FontEntity("默认字体", 0));
        entityList.add(new FontEntity("汉仪粗圆", 1, "https://resource.fonts.example/ttf/fzcy.ttf"));
        entityList.add(new FontEntity("华文中宋", 2, "https://resource.fonts.example/ttf/hwxk.ttf"));
        entityList.add(new FontEntity("方正喵呜", 3, "https://resource.fonts.example/ttf/wwt.ttf"));
        entityList.add(new FontEntity("方正卡通", 4, "https://resource.fonts.example/ttf/ktjt.ttf"));
        entityList.add(new FontEntity("华康少女", 5, "https://resource.fonts.example/ttf/hksn.ttf"));
        // Two image sets are chosen by language, and each has six entries to match the six fonts.
        if (!LanguageTool.isEnglish(activity)) {
            fontImages.add(2131623991);
            fontImages.add(2131623992);
            fontImages.add(2131623993);
            fontImages.add(2131623994);
            fontImages.add(2131623995);
            fontImages.add(2131623996);
        } else {
            fontImages.add(2131232332);
            fontImages.add(2131232333);
            fontImages.add(2131232334);
            fontImages.add(2131232335);
            fontImages.add(2131232336);
            fontImages.add(2131232337);
        }
        fontAdapter = new FontAdapter(activity, entityList, fontImages, true);
        fontAdapter.setOnItemClickListener((view, data) -> {
            // The click payload is the adapter position boxed as an Integer.
            int position = (Integer) data;
            editAdapter.setFontCode(entityList.get(position).getCode());
        });
        recyclerFontFamily.setAdapter(fontAdapter);
    }

    /**
     * 开始打印
     */
    private void startPrint() {
        // Nothing happens while editAdapter is null. Only the first line is checked, so later
        // empty lines do not block printing.
        if (editAdapter != null) {
            if (textList.size() > 0 && !TextUtils.isEmpty(textList.get(0))) {
                Intent intent = new Intent(activity, PrintActivityLandText.class);
                intent.putExtra("width", printWidth);
                intent.putExtra("height", printHeight);
                intent.putExtra("textSize", editAdapter.getTextSize());
                intent.putExtra("bold", editAdapter.isBold());
                intent.putExtra("skew", editAdapter.isSkew());
                intent.putExtra("underline", editAdapter.isUnderline());
                intent.putExtra("vertical", editAdapter.isVertical());
                intent.putExtra("gravity", editAdapter.getGravity());
                intent.putExtra("fontcode", editAdapter.getFontCode());
                intent.putExtra("dashline", false);
                // The whole text list is sent under "data", along with dashline fixed to false.
                intent.putStringArrayListExtra("data", (ArrayList<String>) textList);
                startActivity(intent);
            } else {
                ToastUtils.show(activity, "无内容可打印");
            }
        }
    }

    /**
     * 设置字体尺寸
     * @param size
     */
    final void setFontSize(int size) {
        fontSize = size;
        editAdapter.setTextSize(size);
        //已到最小值时选中减小按钮
        imageSizeDown.setSelected(size <= seekBarSize.getMinProgress());
        //已到最大值时选中增大按钮
        imageSizeUp.setSelected(size >= seekBarSize.getMaxProgress());
    }

    /**
     * Reads the button's selected flag, inverts it, sends the new value to the adapter and stores
     * it back on the button. toggleUnderline and toggleSkew follow the same pattern.
     */
    public void toggleBold() {
        boolean bold = imageBoldToggle.isSelected();
        editAdapter.setBold(bold = !bold);
        imageBoldToggle.setSelected(bold);
    }

    public void toggleUnderline() {
        boolean underline = imageUnderlineToggle.isSelected();
        editAdapter.setUnderline(underline = !underline);
        imageUnderlineToggle.setSelected(underline);
    }

    /**
     * 应用大尺寸字体
     */
    public void selectLargeSize() {
        textSizeBig.setSelected(true);
        textSizeMedium.setSelected(false);
        textSizeSmall.setSelected(false);
        textSizeTiny.setSelected(false);
        applyFontSize(21);
    }

    /**
     * 应用中尺寸字体
     */
    public void selectMediumSize() {
        textSizeBig.setSelected(false);
        textSizeMedium.setSelected(true);
        textSizeSmall.setSelected(false);
        textSizeTiny.setSelected(false);
        applyFontSize(15);
    }

    /**
     * 应用小尺寸字体
     */
    public void selectSmallSize() {
        textSizeBig.setSelected(false);
        textSizeMedium.setSelected(false);
        textSizeSmall.setSelected(true);
        textSizeTiny.setSelected(false);
        applyFontSize(11);
    }

    /**
     * 选择字体
     */
    public void showFontPopup() {
        // The popup is created on first use and reused afterwards.
        if (fontPopup == null) {
            fontPopup = new FontSelectPopup(this);
        }
        fontPopup.show(fontCode -> {
            editAdapter.setFontCode(fontCode);
        });
    }

    /**
     * 切换正常模式
     */
    public void switchToNormalTab() {
        textNormalTab.setSelected(true);
        textBannerTab.setSelected(false);
        // The fake-bold flag is set on the Paint directly, so invalidate is needed to redraw both
        // tabs.
        textNormalTab.getPaint().setFakeBoldText(true);
        textBannerTab.getPaint().setFakeBoldText(false);
        textNormalTab.invalidate();
        textBannerTab.invalidate();
        imageBannerTab.setVisibility(View.VISIBLE);
        imageNormalTab.setVisibility(View.GONE);
        layNormalPanel.setVisibility(View.VISIBLE);
        layBannerPanel.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Clicks that isClickAllowed rejects are dropped before any dispatch.
        if (!isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lay_title:
                finish();
                break;
            case R.id.tv_big:
                selectLargeSize();
                break;
            case R.id.tv_medium:
                selectMediumSize();
                break;
            case R.id.tv_small:
                selectSmallSize();
                break;
            case R.id.tv_font:
                showFontPopup();
                break;
            // This button's selected flag tracks whether the tool panel is open. Opening the panel
            // also switches back to the normal tab.
            case R.id.img_normal_right:
                if (v.isSelected()) {
                    layToolPanel.setVisibility(View.GONE);
                    v.setSelected(false);
                } else {
                    switchToNormalTab();
                    layToolPanel.setVisibility(View.VISIBLE);
                    v.setSelected(true);
                }
                break;
            case R.id.img_save:
                startPrint();
                break;
            case R.id.img_bold:
                toggleBold();
                break;
            case R.id.img_skew:
                toggleSkew();
                break;
            case R.id.img_underline:
                toggleUnderline();
                break;
            case R.id.img_align_center:
                setAlignment(Gravity.CENTER);
                break;
            case R.id.img_align_right:
                setAlignment(Gravity.RIGHT);
                break;
            case R.id.img_align_left:
                setAlignment(Gravity.LEFT);
                break;
            case R.id.img_size_up:
                //已经到最大值，无效
                if (!imageSizeUp.isSelected()) {
                    // setFontSize does not move the seek bar, so the seek bar is synced with the
                    // new fontSize here. The down case below does the same.
                    setFontSize(fontSize + 1);
                    seekBarSize.setProgress(fontSize);
                }
                break;
            case R.id.img_size_down:
                //已经到最小值，无效
                if (!imageSizeDown.isSelected()) {
                    setFontSize(fontSize - 1);
                    seekBarSize.setProgress(fontSize);
                }
                break;
        }
    }

    /**
     * 初始化控件
     */
    @Override
    public void initWidgets() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerEditList.setLayoutManager(linearLayoutManager);
        editAdapter = new TextEditAdapter(textList, activity);
        String ocrResust = getIntent().getStringExtra("ocrResust");
        if (!TextUtils.isEmpty(ocrResust)) {
            textList.add(ocrResust);
        }
        editAdapter.setEditText(editTextContent);
        editAdapter.setBannerMode(false);
        recyclerEditList.setAdapter(editAdapter);
        initSizes();
        initViews();
        selectLargeSize();
        // Registers the click listeners and the adapter's edit-action callbacks.
        createBluetoothFilter();
    }

    /**
     * 监听
     */
    public void createBluetoothFilter() {
        findViewById(R.id.lay_title).setOnClickListener(this);
        findViewById(R.id.img_save).setOnClickListener(this);
        findViewById(R.id.tv_big).setOnClickListener(this);
        findViewById(R.id.tv_medium).setOnClickListener(this);
        findViewById(R.id.tv_small).setOnClickListener(this);
        findViewById(R.id.tv_font).setOnClickListener(this);
        findViewById(R.id.img_normal_right).setOnClickListener(this);
        findViewById(R.id.lay_tool).setOnClickListener(this);
        // Choosing vertical text forces right alignment. Switching back to horizontal leaves the
        // alignment unchanged.
        editAdapter.setOnEditActionListener(new TextEditAdapter.OnEditActionListener() {
            @Override
            public void onDirectionClick(boolean vertical) {
                //竖排，排列为居右
                if (vertical) {
                    setAlignment(Gravity.RIGHT);
                }
            }

            @Override
            public void toggleFontName() {
                showFontPopup();
            }
        });
        imageBoldToggle.setOnClickListener(this);
        imageSkewToggle.setOnClickListener(this);
        imageUnderlineToggle.setOnClickListener(this);
        imageAlignCenter.setOnClickListener(this);
        imageAlignRight.setOnClickListener(this);
        imageAlignLeft.setOnClickListener(this);
        imageSizeUp.setOnClickListener(this);
        imageSizeDown.setOnClickListener(this);
        findViewById(R.id.tv_banner).setOnClickListener(this);
        findViewById(R.id.tv_normal).setOnClickListener(this);
    }

    /**
     * 倾斜
     */
    public void toggleSkew() {
        boolean skew = imageSkewToggle.isSelected();
        editAdapter.setSkew(skew = !skew);
        imageSkewToggle.setSelected(skew);
    }

    /**
     * 设置对齐
     * @param gravity
     */
    public void setAlignment(int gravity) {
        alignment = gravity;
        editAdapter.setGravity(gravity);
        imageAlignCenter.setSelected(false);
        imageAlignRight.setSelected(false);
        imageAlignLeft.setSelected(false);
        switch (gravity) {
            case Gravity.CENTER:
                imageAlignCenter.setSelected(true);
                break;
            case Gravity.RIGHT:
                imageAlignRight.setSelected(true);
                break;
            case Gravity.LEFT:
                imageAlignLeft.setSelected(true);
                break;
        }
    }

    /**
     * 初始化数据
     * @param intent
     */
    @Override
    public void initData(Bundle intent) {
        // Only views are found here, and the keyboard listener is registered. initWidgets relies
        // on these fields being assigned.
        KeyboardUtils.registerSoftInputChangedListener(this, this);
        editTextContent = (EditText) findViewById(2131363153);
        recyclerEditList = (RecyclerView) findViewById(2131362991);
        layToolPanel = (LinearLayout) findViewById(R.id.lay_tool);
        titleText = (TextView) findViewById(R.id.tv_title);
        textSizeBig = (TextView) findViewById(2131363404);
        textSizeMedium = (TextView) findViewById(2131363405);
        textSizeSmall = (TextView) findViewById(2131363403);
        textSizeTiny = (TextView) findViewById(2131363406);
        imageFontToggle = (ImageView) findViewById(R.id.img_normal_right);
        imageBannerTab = (ImageView) findViewById(2131362573);
        textNormalTab = (TextView) findViewById(2131363410);
        imageNormalTab = (ImageView) findViewById(2131362572);
        textBannerTab = (TextView) findViewById(2131363409);
        imageBoldToggle = (ImageView) findViewById(R.id.img_bold);
        imageSkewToggle = (ImageView) findViewById(R.id.img_skew);
        imageUnderlineToggle = (ImageView) findViewById(R.id.img_underline);
        //居中，居左，居右
        imageAlignCenter = (ImageView) findViewById(R.id.img_align_center);
        imageAlignRight = (ImageView) findViewById(R.id.img_align_right);
        imageAlignLeft = (ImageView) findViewById(R.id.img_align_left);
        //下调，上调
        imageSizeDown = (ImageView) findViewById(R.id.img_size_down);
        imageSizeUp = (ImageView) findViewById(R.id.img_size_up);
        seekBarSize = (AutoSeekBar) findViewById(R.id.seekbar_size);
        layNormalPanel = (LinearLayout) findViewById(R.id.lay_normal_panel);
        layBannerPanel = (LinearLayout) findViewById(R.id.lay_banner_panel);
        recyclerFontFamily = (RecyclerView) findViewById(R.id.recycler_font_family);
        ImageView saveBitMap = (ImageView) findViewById(R.id.img_save);
        saveBitMap.setVisibility(View.VISIBLE);
        saveBitMap.setImageResource(2131624197);
        textNormalTab.setSelected(true);
        titleText.setText(2131820924);
    }

    /**
     * 应用字体尺寸
     * @param fontSize
     */
    private void applyFontSize(float fontSize) {
        fontSizeDp = fontSize;
        fontSizePx = (int) DensityUtil.dp2px(this, fontSizeDp);
        //横排
        if (!editAdapter.isVertical()) {
            printWidth = (int) (fontSizePx * (maxWidth * 1f / baseUnitPx));
        } else {
            printHeight = (int) (fontSizePx * (maxWidth * 1f / baseUnitPx));
        }
        fontName = editAdapter.getFontName();
        refreshPreview();
    }

    private void refreshPreview() {
        // The preview refresh is posted through runOnUiThread.
        runOnUiThread(new PreviewRefreshRunnable(this));
    }

    @Override
    public void onSoftInputChanged(int height) {
        // When the keyboard opens, the tool panel is hidden and its toggle deselected. This keeps
        // the selected flag consistent, so the next click on the toggle reopens the panel.
        if (height > 0) {
            layToolPanel.setVisibility(View.GONE);
            imageFontToggle.setSelected(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131558479;
    }
}
