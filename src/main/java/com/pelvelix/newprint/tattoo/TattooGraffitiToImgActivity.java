/*
 * Hosts a sketch screen where the user draws on a GraffitiView, picks a style and types a prompt,
 * then hands the drawing or a picked picture on for image generation. initView binds the widgets,
 * initListener registers the activity as their click listener, and initData sets up the brush, the
 * first tab and the style grid. Brush level, the active tab, the chosen style and any picked
 * picture live in fields that switchTab, setPaintSize and onClick share. On submit, a picked
 * picture goes to TattooGraffitiImgActivity, while a drawing is handed with the prompt to a
 * BackgroundTask on TaskExecutor.
 */
package com.pelvelix.newprint.tattoo;

import app.background.BackgroundTask;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.tattoo.adapter.TattooGraffitiStyleAdapter;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.common.view.graffiti.GraffitiView;

import app.analytics.TrackEvent;

import app.prefs.AppUtil;

import app.tattoo.ai.GraffitiStyleCallback;
import app.tattoo.ai.MultiCallback;

import com.dorvivia.common.view.graffiti.DrawPath;

import app.callback5.TaskExecutor;

public class TattooGraffitiToImgActivity extends InitActivity {

    public GraffitiView graffitiView;
    public View paintPanel;
    public View stylePanel;
    public EditText promptEdit;
    public RecyclerView styleList;
    public ImageView previewImage;
    public TextView tipText;

    public ImageView tabIconPaint;
    public ImageView tabIconStyle;
    public ImageView tabIconErase;
    public ImageView tabIconPaintSelected;
    public ImageView tabIconStyleSelected;
    public ImageView tabIconEraseSelected;

    public TextView tabTextPaint;
    public TextView tabTextStyle;
    public TextView tabTextErase;

    public ImageView paintSizeIcon1;
    public ImageView paintSizeIcon2;
    public ImageView paintSizeIcon3;
    public ImageView paintSizeIcon4;
    public ImageView paintSizeIcon5;
    public ImageView paintSizeIcon6;

    /**
     * Path of a picture to submit in place of the drawing. While it is non-empty, the clear button
     * empties it and the generate button launches TattooGraffitiImgActivity with it.
     */
    public String imagePath;
    public int selectedColor;
    /**
     * Tint for the size icons that do not match paintLevel. The matching icon gets selectedColor,
     * which is loaded in initView.
     */
    public final int unselectedColor = Color.parseColor("#DFDFDF");

    public TattooGraffitiStyleAdapter styleAdapter;

    /**
     * Brush level, 1 to 6 from the size icons. Every setPaintWidth call uses 15 times this level,
     * so the default 3 gives a width of 45.
     */
    public int paintLevel = 3; // 定义画笔粗细等级
    /**
     * -1 matches no tab, so the first switchTab(0) takes the full selection branch instead of only
     * toggling a panel.
     */
    public int currentTab = -1; // 默认选中状态

    /**
     * Style value preselected in the style adapter and passed on submit. onNewIntent replaces it
     * with "<auto>" when a nonzero type arrives.
     */
    public String styleTag = "<sketch>";
    /**
     * Value of the "type" extra, forwarded unchanged to TattooGraffitiImgActivity.
     */
    public int imageType;

    @Override
    public final int getLayoutId() {
        return R.layout.tattoo_activity_graffiti_to_img;
    }

    @Override
    public final void initListener() {
        tabIconPaint.setOnClickListener(this);
        tabIconStyle.setOnClickListener(this);
        tabIconErase.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.layout_redo).setOnClickListener(this);
        findViewById(R.id.layout_clear).setOnClickListener(this);
        findViewById(R.id.generator).setOnClickListener(this);
        findViewById(R.id.layout_select_img).setOnClickListener(this);

        paintSizeIcon1.setOnClickListener(this);
        paintSizeIcon2.setOnClickListener(this);
        paintSizeIcon3.setOnClickListener(this);
        paintSizeIcon4.setOnClickListener(this);
        paintSizeIcon5.setOnClickListener(this);
        paintSizeIcon6.setOnClickListener(this);
    }

    @Override
    public final void initView() {
        // 获取高亮颜色
        selectedColor = mContext.getResources().getColor(R.color.color_ff9404);

        // 初始化所有控件
        tabIconPaint = findViewById(R.id.ic_paint);
        tabIconStyle = findViewById(R.id.ic_style);
        tabIconErase = findViewById(R.id.ic_erase);

        tabIconPaintSelected = findViewById(R.id.ic_paint_selected);
        tabIconStyleSelected = findViewById(R.id.ic_style_selected);
        tabIconEraseSelected = findViewById(R.id.ic_erase_selected);

        tabTextPaint = findViewById(R.id.tv_paint);
        tabTextStyle = findViewById(R.id.tv_style);
        tabTextErase = findViewById(R.id.tv_erase);

        // 画笔大小图标
        paintSizeIcon1 = findViewById(R.id.ic_paint_size_1);
        paintSizeIcon2 = findViewById(R.id.ic_paint_size_2);
        paintSizeIcon3 = findViewById(R.id.ic_paint_size_3);
        paintSizeIcon4 = findViewById(R.id.ic_paint_size_4);
        paintSizeIcon5 = findViewById(R.id.ic_paint_size_5);
        paintSizeIcon6 = findViewById(R.id.ic_paint_size_6);

        graffitiView = findViewById(R.id.paint_view);
        paintPanel = findViewById(R.id.layout_paint);
        stylePanel = findViewById(R.id.layout_style);

        promptEdit = findViewById(R.id.et_input);
        styleList = findViewById(R.id.rv_style);
        previewImage = findViewById(R.id.iv_preview);
        tipText = findViewById(R.id.tv_tool);

    }

    @Override
    public final void initData() {

        // Registers the picture picker that the select-image button later opens through
        // getPictureSelectionModel().pick.
        registerPictureSelectModel();

        graffitiView.setGraffitiable(true);
        // switchTab(0) then calls configurePaint, which applies the same width again along with
        // pen mode and the path listener.
        graffitiView.setPaintWidth(15 * paintLevel);
        switchTab(0);
        styleList.setLayoutManager(new GridLayoutManager(mContext, 4));
        styleAdapter = new TattooGraffitiStyleAdapter();
        // Marks styleTag as selected, so a "<auto>" tag set by onNewIntent before this point is
        // what the grid shows.
        styleAdapter.selectedValue = styleTag;
        styleAdapter.notifyItemRangeChanged(0, styleAdapter.getItemCount(),
                "");
        styleAdapter.setOnItemClickListener(new GraffitiStyleCallback(this));
        styleList.setAdapter(styleAdapter);
        // Requests the style list. The response and the item clicks go to two separate
        // GraffitiStyleCallback instances, both holding this activity.
        ApiHelper.getInstance().getTattooGraffitiStyle(mContext,
                new GraffitiStyleCallback(this));

    }

    /**
     * Enables drawing and sets paint type 0 for the pen or 1 otherwise, keeping the width at
     * 15*paintLevel. Each call also installs a fresh MultiCallback with tag 0 as the path
     * listener.
     */
    public final void configurePaint(boolean isPen) {
        graffitiView.setGraffitiable(true);
        graffitiView.setPaintType(isPen ? 0 : 1);
        graffitiView.setPaintWidth(15 * paintLevel);
        graffitiView.setOnPathChangeListener(new MultiCallback(this, 0));
    }

    /**
     * Retints all six icons so that only the one equal to level gets selectedColor. The width
     * follows at once, so level 5 gives 75 in whichever paint mode is active.
     */
    public final void setPaintSize(int level) {
        paintLevel = level;
        paintSizeIcon1.setColorFilter(level == 1 ? selectedColor :
                unselectedColor);
        paintSizeIcon2.setColorFilter(level == 2 ? selectedColor :
                unselectedColor);
        paintSizeIcon3.setColorFilter(level == 3 ? selectedColor :
                unselectedColor);
        paintSizeIcon4.setColorFilter(level == 4 ? selectedColor :
                unselectedColor);
        paintSizeIcon5.setColorFilter(level == 5 ? selectedColor :
                unselectedColor);
        paintSizeIcon6.setColorFilter(level == 6 ? selectedColor :
                unselectedColor);

        graffitiView.setPaintWidth(15 * paintLevel);
    }

    /**
     * Tapping the active tab again only toggles its panel: tabs 0 and 1 toggle paintPanel, tab 2
     * toggles stylePanel. A new index highlights its icon and text, clears the filters on the
     * other two and sets their text to black, and shows the matching panel.
     */
    public final void switchTab(int tabIndex) {
        if (currentTab == tabIndex) {
            if (tabIndex == 0) {
                paintPanel.setVisibility(paintPanel.getVisibility() != View.VISIBLE ?
                        View.VISIBLE : View.GONE);
            } else if (tabIndex == 1) {
                paintPanel.setVisibility(paintPanel.getVisibility() != View.VISIBLE ?
                        View.VISIBLE : View.GONE);
            } else if (tabIndex == 2) {
                stylePanel.setVisibility(stylePanel.getVisibility() != View.VISIBLE ?
                        View.VISIBLE : View.GONE);
            }
        } else {
            // Recorded before the branches, so an index other than 0, 1 or 2 becomes current
            // without changing any view.
            currentTab = tabIndex;
            if (tabIndex == 0) {
                tabIconPaint.setColorFilter(selectedColor);
                tabIconPaintSelected.setColorFilter(Color.WHITE);
                tabTextPaint.setTextColor(Color.WHITE);

                tabIconStyle.clearColorFilter();
                tabIconStyleSelected.clearColorFilter();
                tabTextStyle.setTextColor(Color.BLACK);

                tabIconErase.clearColorFilter();
                tabIconEraseSelected.clearColorFilter();
                tabTextErase.setTextColor(Color.BLACK);

                paintPanel.setVisibility(View.VISIBLE);
                stylePanel.setVisibility(View.GONE);

                // Paint type 0, the type the submit check looks for in the drawing.
                configurePaint(true);
            } else if (tabIndex == 1) {
                tabIconStyle.setColorFilter(selectedColor);
                tabIconStyleSelected.setColorFilter(Color.WHITE);
                tabTextStyle.setTextColor(Color.WHITE);

                tabIconPaint.clearColorFilter();
                tabIconPaintSelected.clearColorFilter();
                tabTextPaint.setTextColor(Color.BLACK);

                tabIconErase.clearColorFilter();
                tabIconEraseSelected.clearColorFilter();
                tabTextErase.setTextColor(Color.BLACK);

                paintPanel.setVisibility(View.VISIBLE);
                stylePanel.setVisibility(View.GONE);

                // Same panel as tab 0 but paint type 1. Submit only accepts a drawing that holds a
                // path of type 0.
                configurePaint(false);
            } else if (tabIndex == 2) {
                tabIconErase.setColorFilter(selectedColor);
                tabIconEraseSelected.setColorFilter(Color.WHITE);
                tabTextErase.setTextColor(Color.WHITE);

                tabIconPaint.clearColorFilter();
                tabIconPaintSelected.clearColorFilter();
                tabTextPaint.setTextColor(Color.BLACK);

                tabIconStyle.clearColorFilter();
                tabIconStyleSelected.clearColorFilter();
                tabTextStyle.setTextColor(Color.BLACK);

                stylePanel.setVisibility(View.VISIBLE);
                paintPanel.setVisibility(View.GONE);

                // Drawing is off while the style panel shows. configurePaint, reached through tab
                // 0 or 1, turns it back on.
                graffitiView.setGraffitiable(false);
            }
        }
    }

    @Override
    public final void onClick(int viewId) {
        // 返回
        if (viewId == R.id.iv_back) {
            finish();
        }
        // 画笔
        else if (viewId == R.id.ic_paint) {
            switchTab(0);
        }
        else if (viewId == R.id.ic_style) {
            switchTab(1);
        }
        else if (viewId == R.id.ic_erase) {
            switchTab(2);
        }
        // 清空
        else if (viewId == R.id.layout_clear) {
            // With a picked picture, the clear button removes only that picture and re-enables
            // drawing, leaving the strokes. Without one, it clears the strokes.
            if (!TextUtils.isEmpty(imagePath)) {
                previewImage.setImageBitmap(null);
                imagePath = "";
                graffitiView.setGraffitiable(true);
            } else {
                graffitiView.clear();
            }
        }
        // 取消
        else if (viewId == R.id.layout_redo) {
            graffitiView.undo();
        }
        // 画笔大小
        else if (viewId == R.id.ic_paint_size_1) {
            setPaintSize(1);
        } else if (viewId == R.id.ic_paint_size_2) {
            setPaintSize(2);
        } else if (viewId == R.id.ic_paint_size_3) {
            setPaintSize(3);
        } else if (viewId == R.id.ic_paint_size_4) {
            setPaintSize(4);
        } else if (viewId == R.id.ic_paint_size_5) {
            setPaintSize(5);
        } else if (viewId == R.id.ic_paint_size_6) {
            setPaintSize(6);
        }
        // 开始生成
        else if (viewId == R.id.generator) {
            // Submit checks run in order. An empty prompt stops with a toast, a picked picture
            // wins over any drawing, and otherwise the drawing must hold a type 0 path.
            String prompt = promptEdit.getText().toString();
            if (TextUtils.isEmpty(prompt)) {
                showToast(R.string.command_input_desc);
                return;
            }

            if (!TextUtils.isEmpty(imagePath)) {
                onRecordClick(TrackEvent.clk_tattoo_ai_graffiti_submit, null);
                TattooGraffitiImgActivity.launch(this, imagePath, styleTag,
                        prompt, imageType);
                finish();
                return;
            }

            // Scans until the first path of type 0. A canvas holding only type 1 paths counts the
            // same as an empty one.
            boolean hasImg = false;
            if (!graffitiView.getDrawPathList().isEmpty()) {
                for (int i = 0; i < graffitiView.getDrawPathList().size(); i++) {
                    DrawPath item = graffitiView.getDrawPathList().get(i);
                    if (item.type == 0) {
                        hasImg = true;
                        break;
                    }
                }
            }

            if (!hasImg) {
                showToast(R.string.tattoo_graffiti_tip);
                return;
            }

            // Hides the keyboard, then queues a BackgroundTask carrying this activity and the
            // prompt on TaskExecutor instead of doing the work in the click handler.
            AppUtil.hideKeyboard(mContext, promptEdit);
            TaskExecutor.getInstance().execute(new BackgroundTask(11,
                    this, false, prompt));
        }
        // 从相册选择
        else if (viewId == R.id.layout_select_img) {
            // The picker result is delivered to a GraffitiStyleCallback holding this activity.
            getPictureSelectionModel().pick(new GraffitiStyleCallback(this));
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            imageType = intent.getIntExtra("type", 0);
            if (imageType != 0) {
                styleTag = "<auto>";
            }
        }
    }
}
