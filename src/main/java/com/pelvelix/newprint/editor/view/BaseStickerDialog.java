/*
 * Base bottom dialog for sticker editing that puts a tab bar above a shared frame container.
 * initViewsOld inflates the subclass content layout into the container and builds a
 * StickerAlignView that stays detached until setAlignView(true) adds it over the content;
 * initDataOld then positions the dialog and fills the tabs from getTabs. Subclasses supply the
 * layout and tab labels and get tab events through DialogTabLayout.Callback. The tab and
 * align-view methods use fields set in initViewsOld, so they need it to have run first, or the tab
 * methods and setAlignView hit null fields.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pelvelix.newprint.R;
import com.dorvivia.common.util.DimensionUtil;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.util.List;

public abstract class BaseStickerDialog extends BaseDialog implements DialogTabLayout.Callback {
    private FrameLayout flContainer;
    private DialogTabLayout dialogTabLayout;

    private StickerAlignView stickerAlignView;
    //StickerAlignView 是否在容器中
    private boolean hasAlignView = false;

    private View contentView;

    public BaseStickerDialog(@NonNull Context context) {
        super(context);
    }

    public BaseStickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseStickerDialog(@NonNull Context context, boolean darkMode) {
        super(context, darkMode);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_base_sticker;
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();

        flContainer = findViewById(R.id.fl_container);
        dialogTabLayout = findViewById(R.id.dialog_tab_layout);
        dialogTabLayout.setCallback(this);

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflated with no parent, so any layout params on the layout root are dropped; the
        // explicit MATCH_PARENT by WRAP_CONTENT params below take their place.
        contentView = layoutInflater.inflate(getContentViewId(), null);
        if (contentView != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            flContainer.addView(contentView, layoutParams);
        }
        // Created hidden and not yet attached; the minimum height keeps it at least dp_292 tall
        // once setAlignView attaches it and it is shown.
        stickerAlignView = new StickerAlignView(getContext());
        int viewHeight = DimensionUtil.getDimension(getContext(), com.dorvivia.common.R.dimen.dp_292);
        stickerAlignView.setMinHeight(viewHeight);
        stickerAlignView.setVisibility(View.GONE);
    }

    @Override
    public void initDataOld() {
        super.initDataOld();

        //设置对话框的位置
        setGravity(Gravity.BOTTOM);
        //初始化状态，点击空白处关闭对话框
        setCanceledOnTouchOutside(true);
        //设置点击返回事件
        setCancelable(true);

        String[] rtTabs = getTabs(getContext());
        setTabText(rtTabs);

    }

    public void setTabText(String[] arrays) {
        dialogTabLayout.setTabText(arrays);
    }

    public void setTabText(List<String> arrays) {
        dialogTabLayout.setTabText(arrays);
    }

    public void setTabSelected(int index) {
        dialogTabLayout.setTabSelected(index);
    }

    public int getTabIndex() {
        return dialogTabLayout.getTabSelectedIndex();
    }

    /**
     * VISIBLE here, INVISIBLE in the next method (keeps its space) and GONE in the one after
     * (gives its space up); each does nothing before initViewsOld has built the view.
     */
    public void onStickerAlignViewSelect() {
        if (stickerAlignView != null)
            stickerAlignView.setVisibility(View.VISIBLE);
    }

    public void onStickerAlignViewUnSelect() {
        if (stickerAlignView != null)
            stickerAlignView.setVisibility(View.INVISIBLE);
    }

    public void onStickerAlignViewUnSelectGone() {
        if (stickerAlignView != null)
            stickerAlignView.setVisibility(View.GONE);
    }

    public void showStickerAlignView(boolean visible) {
        if (visible) {
            onStickerAlignViewSelect();
        } else {
            onStickerAlignViewUnSelect();
        }
    }

    /**
     * Same as showStickerAlignView except that hiding uses GONE, so the align view stops taking
     * space in the container.
     */
    public void showStickerAlignViewUseGone(boolean visible) {
        if (visible) {
            onStickerAlignViewSelect();
        } else {
            onStickerAlignViewUnSelectGone();
        }
    }

    public void setStickerAlignViewCallback(StickerAlignView.Callback callback) {
        if (stickerAlignView != null) {
            stickerAlignView.setCallback(callback);
        }
    }

    public abstract int getContentViewId();

    public abstract String[] getTabs(Context context);

    public boolean hasAlignView() {
        return hasAlignView;
    }

    public StickerAlignView getStickerAlignView() {
        return stickerAlignView;
    }

    /**
     * Adds or removes the align view only when the flag actually changes, so repeated true calls
     * never add the same child twice, which FrameLayout would reject because it already has a
     * parent. Requires initViewsOld to have run, since flContainer and stickerAlignView are set
     * there.
     */
    public void setAlignView(boolean hasAlignView) {
        if (this.hasAlignView != hasAlignView) {
            if (hasAlignView) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                flContainer.addView(stickerAlignView, layoutParams);
            } else {
                flContainer.removeView(stickerAlignView);
            }
        }

        this.hasAlignView = hasAlignView;
    }

    public View getContentView() {
        return contentView;
    }
}
