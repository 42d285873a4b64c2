/*
 * Shows a two-tab sticker dialog for shape stickers. The first tab picks a shape code 0 to 3
 * (tv_rect, tv_round_rect, tv_circle, tv_oval), sets line width and corner radius through
 * counters, and toggles fill. The second tab shows the base dialog's align view. User actions go
 * to one Callback, which also gets align events via the base class. setShapeData loads a sticker's
 * values into the views, and the cached mShapeType keeps that load from reporting the shape type
 * back.
 */
package com.pelvelix.newprint.editor.view.newdialog;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.editor.view.BaseStickerDialog;
import com.pelvelix.newprint.editor.view.StickerAlignView;
import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import com.dorvivia.common.view.DrawableTextView;

public class StickerShapeDialog extends BaseStickerDialog {
    private DrawableTextView tvRect;
    private DrawableTextView tvRoundRect;
    private DrawableTextView tvCircle;
    private DrawableTextView tvOval;

    private ConstraintLayout clView;
    private AddSubNumberView mNumberLineWidth;
    private AddSubNumberView mNumberShapeRadius;
    private ConstraintLayout mCLayoutRadius;
    private DrawableTextView mDtvFill;

    /**
     * Null until setCallback is called; every forward below checks for null first.
     */
    private Callback callback;
    /**
     * Last reported shape code. It starts at 0, so picking tv_rect before any setShapeData or
     * other choice fires no onShapeType.
     */
    private int mShapeType;
    /**
     * Fill state, reported to the callback as style 1 when true and 0 when false.
     */
    private boolean isFill = false;

    public StickerShapeDialog(Context context) {
        super(context);
    }

    @Override
    public String[] getTabs(Context context) {
        return new String[]{getContext().getResources().getString(R.string.txt_type), getContext().getResources().getString(R.string.txt_align)};
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        clView = findViewById(R.id.cl_container);
        tvRect = findViewById(R.id.tv_rect);
        tvRoundRect = findViewById(R.id.tv_round_rect);
        tvCircle = findViewById(R.id.tv_circle);
        tvOval = findViewById(R.id.tv_oval);
        mNumberLineWidth = findViewById(R.id.number_line_width);
        mNumberShapeRadius = findViewById(R.id.number_shape_radius);
        mCLayoutRadius = findViewById(R.id.clayout_radius);
        mDtvFill = findViewById(R.id.dtv_fill);

        tvRect.setOnClickListener(this);
        tvRoundRect.setOnClickListener(this);
        tvCircle.setOnClickListener(this);
        tvOval.setOnClickListener(this);
        mNumberLineWidth.setCountChangeListener(new AddSubNumberView.NumberChangeListener() {
            @Override
            public void onNumberChange(float number) {
                showLineSize(number);
            }
        });
        mNumberShapeRadius.setCountChangeListener(new AddSubNumberView.NumberChangeListener() {
            @Override
            public void onNumberChange(float number) {
                showRectRadius(number);
            }
        });
        // Flips the fill flag and reports it on every tap, with no change check unlike the shape
        // type.
        mDtvFill.setOnClickListener(v -> {
            isFill = !isFill;
            mDtvFill.setCheck(isFill);
            if (callback != null) {
                callback.onShapeStyle(isFill ? 1 : 0);
            }
        });
    }

    @Override
    public void onClick(int id) {
        switch (id) {
            case R.id.tv_rect:
                showShapeType(0);
                break;
            case R.id.tv_round_rect:
                showShapeType(1);
                break;
            case R.id.tv_circle:
                showShapeType(2);
                break;
            case R.id.tv_oval:
                showShapeType(3);
                break;
        }
    }

    /**
     * This boolean overload only shows or hides the radius row; the float overload further down
     * forwards a radius value.
     */
    private void showRectRadius(boolean show) {
        mCLayoutRadius.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Check marks and the radius row are refreshed on every call, and the radius row is visible
     * only for code 1. onShapeType fires only on a change, so choosing 1 and then 1 again reports
     * once.
     */
    public void showShapeType(int shapeType) {
        tvRect.setCheck(shapeType == 0);
        tvRoundRect.setCheck(shapeType == 1);
        tvCircle.setCheck(shapeType == 2);
        tvOval.setCheck(shapeType == 3);
        showRectRadius(shapeType == 1);
        if (mShapeType != shapeType) {
            mShapeType = shapeType;
            if (callback != null) {
                callback.onShapeType(mShapeType);
            }
        }
    }

    private void showLineSize(float size) {
        if (callback != null) {
            callback.onLineSize(size);
        }
    }

    /**
     * Any style other than 1 clears fill. Unlike the fill tap, this sends nothing to the callback.
     */
    public void showStyle(int style) {
        isFill = style == 1;
        mDtvFill.setCheck(isFill);
    }

    public void setShapeData(int shapeType, float lineSize, float radius, int style) {
        // Caching the type first turns the following showShapeType into a pure redraw with no
        // onShapeType.
        mShapeType = shapeType;
        showShapeType(shapeType);
        showStyle(style);
        mNumberLineWidth.setCurrentValueData(lineSize, false);
        mNumberShapeRadius.setCurrentValueData(radius, false);
    }

    private void showRectRadius(float size) {
        if (callback != null) {
            callback.onRectRadius(size);
        }
    }

    public void setCallback(Callback callback) {
        super.setStickerAlignViewCallback(callback);
        this.callback = callback;
    }

    @Override
    public void onTabSelected(int position) {
        // Tab 0 shows the shape panel. Other tabs hide it but keep its space, and tab 1 shows the
        // align view when one exists.
        if (clView != null) {
            clView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        }
        if (hasAlignView()) {
            showStickerAlignView(position == 1);
        }
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public void show() {
        setAlignView(true);
        super.show();
    }

    public interface Callback extends StickerAlignView.Callback {
        void onShapeType(int type);

        void onShapeStyle(int style);

        void onLineSize(float size);

        void onRectRadius(float size);
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_sticker_new_shape;
    }
}
