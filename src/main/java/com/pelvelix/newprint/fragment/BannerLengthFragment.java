/*
 * Edits a list of banner rows. Each row is an EditText inside an inflated item_banner_length view,
 * contents holds one string per row, and refreshViews rebuilds every row from that list. The row
 * width labelWidth comes from three preset sizes or from a typed length that onInsert checks and
 * converts, and the font panel restyles every input through labelStyle. The add and delete buttons
 * use the row's view id, which equals the row's index because refreshViews resets nextViewId to 0.
 * The keyboard state switches between the function bar and the length input bar.
 */
package com.pelvelix.newprint.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.BaseFragment2;
import com.pelvelix.newprint.entity.BannerLengthEntity;
import com.pelvelix.newprint.font.FontStyleUtil;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.views.DeleteConfirmDialog;
import com.e.label.config.LabelConfig;
import com.e.label.model.TextStyle;
import com.e.label.utils.LabelStyleHelper;
import com.e.label.widget.ViewBottomFont;
import com.e.label.widget.ViewBottomSize;
import com.e.label.widget.ViewLabelTop;

import java.util.ArrayList;
import java.util.List;

public class BannerLengthFragment extends BaseFragment2 implements KeyboardUtils.OnSoftInputChangedListener {

    TextView text_title;
    ScrollView scrollView;
    LinearLayout llContentList;
    FrameLayout labelMiddleLayout;
    LinearLayout layoutFunction;
    ViewLabelTop viewLableTop;
    RelativeLayout qrInputBottom;
    EditText editInput;

    private TextStyle labelStyle;
    /**
     * Index into editInputs whose cursor fa makes visible; it starts at 0, the first row.
     */
    int focusIndex;
    /**
     * One string per row, in row order. initView seeds it with a single space, so there is one row
     * at start.
     */
    List<String> contents = new ArrayList<>();
    List<EditText> editInputs = new ArrayList<>();
    /**
     * Reset to 0 by refreshViews and incremented once per row, so the row views get ids 0, 1, 2
     * and so on, matching their indices in contents.
     */
    private int nextViewId;
    /**
     * Width given to each row's content layout and EditText; the presets and onInsert set it.
     */
    private int labelWidth;
    private DeleteConfirmDialog deleteDialog;
    StringBuffer inputBuffer;
    ArrayList<HorizontalScrollView> scrollViews = new ArrayList<>();
    ArrayList<Bitmap> bitmaps = new ArrayList<>();
    BannerLengthEntity lengthEntity;

    public static BannerLengthFragment newInstance() {
        return new BannerLengthFragment();
    }

    final void refreshViews() {
        LogUtils.d("setDataView");
        // Resetting the id counter and clearing both lists before rows are added again keeps view
        // ids, editInputs and scrollViews aligned with contents by index.
        nextViewId = 0;
        llContentList.removeAllViews();
        editInputs.clear();
        scrollViews.clear();
        for (int i = 0; i < contents.size(); i++) {
            addInputRow(i);
        }
    }


    /**
     * Restyles every current input with the shared style and does nothing while labelStyle is
     * null.
     */
    private void applyFontToInputs() {
        for (int i = 0; i < editInputs.size(); i++) {
            if (labelStyle != null) {
                LabelStyleHelper.applyEditStyle(activity, labelStyle, editInputs.get(i) , null, null, false, text_title);

            }
        }
    }

    /**
     * 添加一行
     */
    private void addInputRow(int position) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_banner_length, null);
        // When called from refreshViews, the id equals position.
        inflate.setId(nextViewId++);
        TextView tvLabel = inflate.findViewById(R.id.tv_label);
        TextView tvAdd = inflate.findViewById(R.id.tv_add);
        TextView tvDelete = inflate.findViewById(R.id.tv_delete);
        LinearLayout llContent = inflate.findViewById(R.id.layout_content);
        HorizontalScrollView scrollView = inflate.findViewById(R.id.horizontal_scroll_view);
        ViewGroup.LayoutParams params = llContent.getLayoutParams();
        // The cast requires layout_content's parent to be a FrameLayout; any other parent type
        // throws ClassCastException. The height is fixed at 576.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
        layoutParams.width = labelWidth;
        layoutParams.height = 576;

        EditText editView = new EditText(activity);
        // Non-empty contents supply the row text by position; an empty list falls back to "1".
        if (contents != null && contents.size() > 0) {
            editView.setText(contents.get(position));
        } else {
            editView.setText("1");
        }
        editView.setTextSize(ConvertUtils.b((float) (LabelConfig.baseTextSize * 3.0)));
        editView.setBackground(null);
        editView.setGravity(Gravity.TOP);
        if (labelStyle != null) {
            FontStyleUtil.applyFontStyle(activity, labelStyle, editView, null, null, null, false, tvAdd);
        }
        // The same LayoutParams object goes to both the EditText and its container, so both get
        // labelWidth and the 576 height.
        editView.setLayoutParams(layoutParams);
        llContent.setLayoutParams(layoutParams);
        llContent.addView(editView);
        llContentList.addView(inflate);
        editInputs.add(editView);
        tvLabel.setText((position + 1) + "");
        editView.addTextChangedListener(new BannerLengthTextWatcher(this, inflate));
        // The first row has no delete button, so at least one row always stays.
        if (position == 0) {
            tvDelete.setVisibility(View.GONE);
        }
        tvDelete.setOnClickListener(view -> {
            int id = inflate.getId();
            LogUtils.d("tvDelete" + id);
            // The dialog receives the row id, which is its index. The message shows id + 1, the
            // same 1-based number as tvLabel; the third row has id 2 and is shown as 3.
            deleteDialog = new BannerRowDeleteDialog(this, activity, 1, id);
            deleteDialog.setMessage(getResources().getString(R.string.qr_tips_delete, id + 1));
            Window window = deleteDialog.getWindow();
            activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (com.blankj.utilcode.util.v.d() * 0.8);
            window.setAttributes(lp);
            deleteDialog.show();
        });
        tvAdd.setOnClickListener(view -> {
            // Inserts an empty string right after this row, then rebuilds so every id and label is
            // renumbered. Clicking add on row id 0 with contents [" ", "x"] gives [" ", "", "x"].
            contents.add(inflate.getId() + 1, "");
            refreshViews();
        });
        // Scroll views are collected only while contents is non-empty.
        if (contents != null && contents.size() > 0) {
            scrollViews.add(scrollView);
        }

    }


    @Override
    public void fa() {
        super.fa();
        if (editInputs != null) {
            // Makes the cursor visible in the input at focusIndex.
            if (editInputs.get(focusIndex) != null) {
                editInputs.get(focusIndex).setCursorVisible(true);// 光标显示
            }
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        inputBuffer = new StringBuffer();
        // The starting width matches preset 1, which shows a length of 21.
        labelWidth = 2085;

        contents.add(" ");
        lengthEntity = new BannerLengthEntity();
        refreshViews();


        viewLableTop.showLengthItems();

        ViewBottomFont viewBottomFont = new ViewBottomFont(activity);
        // The font panel starts at progress 30.
        viewBottomFont.setProgress(30); // 设置初始进度为 30

        ViewBottomSize viewBottomSize = new ViewBottomSize(activity);

        viewBottomFont.setFontChangeListener(labelStyle -> {
            this.labelStyle = labelStyle;
            applyFontToInputs();
        });

        viewBottomSize.setItemClickListener((view, action) -> {
            // Preset 1 sets width 2085 and length 21, preset 2 sets 1470 and 15, and preset 3 sets
            // 1092 and 11; each redraws the rows. Action 4 opens the numeric length bar instead.
            switch (((int) action)) {
                case 1: {
                    labelWidth = 2085;
                    viewLableTop.setLenthText(21);
                    refreshViews();
                    break;
                }
                case 2: {
                    labelWidth = 1470;
                    viewLableTop.setLenthText(15);
                    refreshViews();
                    break;
                }

                case 3: {
                    labelWidth = 1092;
                    viewLableTop.setLenthText(11);
                    refreshViews();
                    break;
                }

                case 4: {
                    // Shows the keyboard together with the length bar and restricts input to
                    // numbers, so onInsert mostly receives digits.
                    KeyboardUtils.showSoftInput(editInput);
                    qrInputBottom.setVisibility(View.VISIBLE);
                    editInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    editInput.requestFocus();
                    editInput.setFocusable(true);
                    editInput.setFocusableInTouchMode(true);
                    break;
                }
            }
        });
        // Action 12 shows the size panel and action 2 shows the font panel; other action codes are
        // ignored.
        viewLableTop.setLableClickListener(action -> {
            switch (action) {

                case 12: {
                    labelMiddleLayout.setVisibility(View.VISIBLE);
                    labelMiddleLayout.removeAllViews();
                    labelMiddleLayout.addView(viewBottomSize);
                    break;
                }

                case 2: {
                    labelMiddleLayout.setVisibility(View.VISIBLE);
                    labelMiddleLayout.removeAllViews();
                    labelMiddleLayout.addView(viewBottomFont);
                    break;
                }

            }
        });
    }

    /**
     * Rejects empty text, text that is not an integer, 0, and values above 99 with a toast; in
     * each of those cases labelWidth and the rows stay unchanged.
     */
    public void onInsert() {
        String text = editInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            com.blankj.utilcode.util.ToastUtils.showShort("长度为空");
            return;
        }
        // Text that does not parse as an int shows the range toast and changes nothing.
        int length;
        try {
            length = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            com.blankj.utilcode.util.ToastUtils.showShort("长度需为0~99之间");
            return;
        }
        if (length == 0) {
            com.blankj.utilcode.util.ToastUtils.showShort("长度为0");
            return;
        }
        if (length > 99) {
            com.blankj.utilcode.util.ToastUtils.showShort("长度需为0~99之间");
            return;
        }
        // length * 576 is integer math and is then divided by 5.8 as a double and truncated. A
        // length of 10 gives 5760 / 5.8 = 993.1, so the width is 993; 99 gives 9831.
        double v = length * 576 / 5.8;
        labelWidth = (int) v;
        viewLableTop.setLenthText(length);
        refreshViews();
        KeyboardUtils.hideSoftInput(editInput);
    }

    @Override
    protected void registerKeyboardListener() {
        KeyboardUtils.registerSoftInputChangedListener(activity, this);
        // labelStyle is first created here; until then, addInputRow and applyFontToInputs skip
        // styling.
        labelStyle = new TextStyle();
    }

    @Override
    public void onSoftInputChanged(int height) {
        Log.e("LabelActivity", "height:" + height);
        // When the keyboard is closed, the length bar is hidden and the function bar shown; while
        // it is open, only the function bar is hidden.
        if (height == 0) {
            qrInputBottom.setVisibility(View.GONE);
            layoutFunction.setVisibility(View.VISIBLE);
        } else {
            layoutFunction.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_banner_length_input;
    }

}
