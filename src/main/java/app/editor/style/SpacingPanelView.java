/*
 * Spacing dialog in which four tab buttons select a tab through selectTab and two number steppers
 * report their values through CountChangeBridge to the shared TextEditorCallback in listener.
 * selectTab keeps the buttons, the spacing section and tabIndex in step and reports only real
 * changes. setValues restores saved state without reporting it back.
 */
package app.editor.style;

import com.pelvelix.newprint.R;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.editor.view.BaseEditorDialog;
import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import com.dorvivia.common.view.DrawableTextView;

import app.device.ActionClickListener;

public final class SpacingPanelView extends BaseEditorDialog {
    public TextEditorCallback listener;
    public AddSubNumberView letterSpaceView;
    public AddSubNumberView lineSpaceView;
    public ConstraintLayout rootLayout;
    public ConstraintLayout spacingLayout;
    /**
     * Last tab index from selectTab or setValues; comparing against it keeps setTabSelected from
     * firing twice for the same tab.
     */
    public int tabIndex;
    public DrawableTextView tabFirst;
    public DrawableTextView tabFourth;
    public DrawableTextView tabSecond;
    public DrawableTextView tabThird;
    public DrawableTextView underlineToggle;
    public boolean underlineOn = false;

    public SpacingPanelView(Context context) {
        super(context);
    }

    @Override
    public final boolean canTouchOutSide() {
        return true;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_sticker_new_shape;
    }

    @Override
    public final String[] getTabTexts() {
        return new String[]{getContext().getResources().getString(R.string.editor_tab_properties), getContext().getResources().getString(R.string.txt_align)};
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        this.rootLayout = findViewById(R.id.cl_container);
        this.tabFirst = findViewById(R.id.tv_rect);
        this.tabSecond = findViewById(R.id.tv_round_rect);
        this.tabThird = findViewById(R.id.tv_circle);
        this.tabFourth = findViewById(R.id.tv_oval);
        this.lineSpaceView = findViewById(R.id.number_line_width);
        this.letterSpaceView = findViewById(R.id.number_shape_radius);
        this.spacingLayout = findViewById(R.id.clayout_radius);
        this.underlineToggle = findViewById(R.id.dtv_fill);
        this.tabFirst.setOnClickListener(this);
        this.tabSecond.setOnClickListener(this);
        this.tabThird.setOnClickListener(this);
        this.tabFourth.setOnClickListener(this);
        // Variant 0 routes the line stepper to setTextSize, and variant 1 routes the letter
        // stepper to setSpacing.
        this.lineSpaceView.setCountChangeListener(new CountChangeBridge(this, 0));
        this.letterSpaceView.setCountChangeListener(new CountChangeBridge(this, 1));
        this.underlineToggle.setOnClickListener(new ActionClickListener(this, 21));
    }

    @Override
    public final void onClick(int viewId) {
        switch (viewId) {
            case R.id.tv_circle:
                selectTab(2);
                return;
            case R.id.tv_oval:
                selectTab(3);
                return;
            case R.id.tv_rect:
                selectTab(0);
                return;
            case R.id.tv_round_rect:
                selectTab(1);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTabChanged(int tab) {
        ConstraintLayout constraintLayout = this.rootLayout;
        if (constraintLayout != null) {
            // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so on any tab but 0 the root
            // layout is hidden but still takes up its space.
            constraintLayout.setVisibility(tab == 0 ? 0 : 4);
        }
        // The align section is toggled only when the inherited attached flag is set, and it shows
        // only for tab 1.
        if (this.attached) {
            setAlignShown(tab == 1);
        }
    }

    public final void selectTab(int tab) {
        this.tabFirst.setCheck(tab == 0);
        this.tabSecond.setCheck(tab == 1);
        this.tabThird.setCheck(tab == 2);
        this.tabFourth.setCheck(tab == 3);
        // The spacing section shows only for tab 1; visibility 8 is View.GONE, so on other tabs it
        // takes no space.
        this.spacingLayout.setVisibility(tab == 1 ? 0 : 8);
        // Example: with tabIndex at 2, selectTab(2) redraws the buttons but calls no listener,
        // while selectTab(1) stores 1 and reports it.
        if (this.tabIndex != tab) {
            this.tabIndex = tab;
            TextEditorCallback textEditorCallback = this.listener;
            if (textEditorCallback != null) {
                textEditorCallback.setTabSelected(tab);
            }
        }
    }

    @Override
    public final void show() {
        attachAlignView();
        super.show();
    }

    public final void setValues(float lineSpacing, float letterSpacing, int tab, int underline) {
        // tabIndex is set first so that selectTab sees no change, and restoring saved values does
        // not report setTabSelected back to the listener.
        this.tabIndex = tab;
        selectTab(tab);
        // underline arrives as an int and only 1 counts as on; 0, 2 or any other value leaves the
        // toggle unchecked.
        this.underlineOn = underline == 1;
        this.underlineToggle.setCheck(underline == 1);
        this.lineSpaceView.updateValue(lineSpacing, true, false);
        this.letterSpaceView.updateValue(letterSpacing, true, false);
    }
}
