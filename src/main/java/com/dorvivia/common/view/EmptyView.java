/*
 * A panel that overlays one of three inflated child panes (loading, fail or empty) or hides them
 * all, driven by an integer state passed to setCurrentState. initView reads optional texts and
 * icons from XML and inflates the pane layout into this view. It then looks up the panes and their
 * text and icon views, and starts in the all-hidden state. Tapping the fail pane calls
 * showLoading, which shows the loading pane and then asks the Reloadable callback to load again.
 */
package com.dorvivia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvivia.common.R;

import app.imageview.Reloadable;

/**
 * 显示布局状态（加载中、加载失败、无数据），点击失败布局时重新加载
 */
public class EmptyView extends ConstraintLayout {
    /**
     * Found in initView; setCurrentState and the color setters use them without null checks, so
     * the inflated layout must contain these ids.
     */
    public View loadingView;
    public View failView;
    public View emptyView;
    public TextView loadingTextView;
    public TextView failTextView;
    public TextView emptyTextView;
    public ImageView failIconView;
    public ImageView emptyIconView;

    /**
     * Optional XML texts and icons; when absent they are null and the layout's own text and images
     * stay. The success text and icon go to the empty pane.
     */
    public String loadingText;
    public String successText;
    public String failText;
    public Drawable successIcon;
    public Drawable failIcon;

    public boolean invisibleWhenSuccess = false;
    /**
     * Asked to reload each time showLoading runs; while null, the loading pane shows with nothing
     * triggered.
     */
    public Reloadable loadingCallback = null;

    public EmptyView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 显示加载中并触发加载回调
     */
    public final void showLoading() {
        // The loading pane is shown before reload is called, so if reload answers synchronously
        // with setCurrentState, that later state is what stays on screen.
        setCurrentState(1);
        if (loadingCallback != null) {
            loadingCallback.reload();
        }
    }

    public final void initView(Context context, AttributeSet attrs) {
        // attrs may be null for views built in code; every string and icon then comes back null
        // and the layout's own content is kept.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        loadingText = attributes.getString(R.styleable.EmptyView_empty_loading_text);
        successText = attributes.getString(R.styleable.EmptyView_empty_success_text);
        failText = attributes.getString(R.styleable.EmptyView_empty_fail_text);
        successIcon = attributes.getDrawable(R.styleable.EmptyView_empty_success_icon);
        failIcon = attributes.getDrawable(R.styleable.EmptyView_empty_fail_icon);
        invisibleWhenSuccess = attributes.getBoolean(R.styleable.EmptyView_empty_invisible_when_success, false);
        // Recycled before inflating, since every attribute value is already held in fields.
        attributes.recycle();

        // attachToRoot true adds the layout's children into this view, which is why findViewById
        // finds the panes right after.
        LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this, true);
        loadingView = findViewById(R.id.clayout_loading);
        failView = findViewById(R.id.clayout_fail);
        emptyView = findViewById(R.id.clayout_empty);
        loadingTextView = findViewById(R.id.tv_loading);
        failTextView = findViewById(R.id.tv_fail);
        emptyTextView = findViewById(R.id.tv_empty);
        failIconView = findViewById(R.id.iv_fail);
        emptyIconView = findViewById(R.id.iv_empty);

        // Starts with every pane hidden, so a fresh view shows nothing until a state is set.
        setCurrentState(0);
        if (loadingText != null) {
            loadingTextView.setText(loadingText);
        }
        if (successText != null) {
            emptyTextView.setText(successText);
        }
        if (failText != null) {
            failTextView.setText(failText);
        }
        if (successIcon != null) {
            emptyIconView.setImageDrawable(successIcon);
        }
        if (failIcon != null) {
            failIconView.setImageDrawable(failIcon);
        }
        // All three panes start white; the setters below change one pane each.
        setLoadingBackgroundColor(Color.WHITE);
        setSuccessBackgroundColor(Color.WHITE);
        setFailBackgroundColor(Color.WHITE);
        // Only the fail pane is made clickable here, and a tap reloads through showLoading.
        failView.setOnClickListener(view -> showLoading());
    }

    /**
     * 状态：
     * 0：成功（隐藏全部提示）
     * 1：loading（加载中）
     * 2：fail（加载失败）
     * 3：empty（无数据）
     * 4：隐藏全部提示
     *
     * @param status 状态
     */
    public void setCurrentState(int status) {
        // Only the three panes change visibility; this view itself stays visible. States 0 and 4
        // both hide every pane. Any other number leaves the panes as they are, so 5 after 2 keeps
        // the fail pane showing.
        switch (status) {
            case 0:
                loadingView.setVisibility(GONE);
                failView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                break;
            case 1:
                loadingView.setVisibility(VISIBLE);
                failView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                break;
            case 2:
                loadingView.setVisibility(GONE);
                failView.setVisibility(VISIBLE);
                emptyView.setVisibility(GONE);
                break;
            case 3:
                loadingView.setVisibility(GONE);
                failView.setVisibility(GONE);
                emptyView.setVisibility(VISIBLE);
                break;
            case 4:
                loadingView.setVisibility(GONE);
                failView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    public void setFailBackgroundColor(@ColorInt int color) {
        failView.setBackgroundColor(color);
    }

    public void setLoadingBackgroundColor(@ColorInt int color) {
        loadingView.setBackgroundColor(color);
    }

    /**
     * Replaces any earlier callback; with null, a tap on the fail pane only shows the loading
     * pane.
     */
    public void setOnDoLoadingCallback(Reloadable callback) {
        this.loadingCallback = callback;
    }

    /**
     * Colors the empty pane, the one that carries the success text and icon.
     */
    public void setSuccessBackgroundColor(@ColorInt int color) {
        emptyView.setBackgroundColor(color);
    }

}
