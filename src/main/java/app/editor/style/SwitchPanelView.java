/*
 * Tabbed line-style dialog whose fixed variant picks a number stepper (0) or a seek bar (any other
 * value) for the value, and also the type the listener must have. Two buttons form an exclusive
 * pair through setChecked, which updates both and calls the listener only on a real change. In
 * variant 0 the stepper's count goes to setTextSize. In the seek-bar variant the add and reduce
 * buttons step the progress by one.
 */
package app.editor.style;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.editor.view.BaseEditorDialog;
import com.pelvelix.newprint.editor.view.EditorCallback;
import com.pelvelix.newprint.editor.view.StyleListener;
import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;


public final class SwitchPanelView extends BaseEditorDialog {
    /**
     * Last reported state of the button pair, starting false; setChecked compares against it
     * before notifying.
     */
    public boolean checked;
    public DrawableTextView firstButton;
    public ConstraintLayout panelLayout;
    public DrawableTextView secondButton;
    /**
     * Held as a plain View because variant 0 stores an AddSubNumberView and other variants store
     * an AutoSeekBar; each cast elsewhere must match the variant.
     */
    public View valueView;
    /**
     * Variant 0 casts it to OnStyleChangeListener and the others cast it to StyleListener, so a
     * listener of the other type makes the cast throw when it is used.
     */
    public EditorCallback listener;
    // 0: value edited with a number stepper, otherwise with a seek bar
    public final int variant;

    public SwitchPanelView(Context context, int variant) {
        super(context);
        this.variant = variant;
    }

    @Override
    public final boolean canTouchOutSide() {
        // Both branches return true, so outside touches are allowed for every variant.
        switch (this.variant) {
            case 0:
            default:
                return true;
            case 1:
                return true;
        }
    }

    @Override
    public final int getContentLayoutId() {
        // Variant 0 loads the stepper layout and any other value loads the seek-bar layout; the
        // view lookups in initViewsOld must match the chosen layout.
        switch (this.variant) {
            case 0:
                return R.layout.dialog_sticker_new_line;
            default:
                return R.layout.dialog_sticker_line;
        }
    }

    @Override
    public final String[] getTabTexts() {
        switch (this.variant) {
            case 0:
            default:
                return new String[]{getContext().getResources().getString(R.string.editor_tab_properties), getContext().getResources().getString(R.string.txt_align)};
            case 1:
                return new String[]{getContext().getResources().getString(R.string.editor_tab_properties), getContext().getResources().getString(R.string.txt_align)};
        }
    }

    @Override
    public final void initViewsOld() {
        // Both branches run the base setup first and register this dialog for the same four
        // clicks; they differ only in the value view and in how its changes are forwarded.
        switch (this.variant) {
            case 0:
                super.initViewsOld();
                this.firstButton = findViewById(R.id.tv_line);
                this.secondButton = findViewById(R.id.tv_dash_line);
                this.valueView = (AddSubNumberView) findViewById(R.id.number_line_size);
                this.panelLayout = findViewById(R.id.cl_container);
                this.firstButton.setOnClickListener(this);
                this.secondButton.setOnClickListener(this);
                findViewById(R.id.tv_reduce).setOnClickListener(this);
                findViewById(R.id.tv_add).setOnClickListener(this);
                // The stepper's count goes to the variant-0 listener as the size (no dispatcher kind held it).
                ((AddSubNumberView) this.valueView).setCountChangeListener(value -> {
                    // The cast happens on each change, so listener may be set after setup; a null
                    // listener drops the value.
                    OnStyleChangeListener styleListener = (OnStyleChangeListener) listener;
                    if (styleListener != null) {
                        styleListener.setTextSize(value);
                    }
                });
                break;
            default:
                super.initViewsOld();
                this.firstButton = findViewById(R.id.tv_line);
                this.secondButton = findViewById(R.id.tv_dash_line);
                this.valueView = (AutoSeekBar) findViewById(R.id.sb_line_size);
                this.panelLayout = findViewById(R.id.cl_container);
                this.firstButton.setOnClickListener(this);
                this.secondButton.setOnClickListener(this);
                findViewById(R.id.tv_reduce).setOnClickListener(this);
                findViewById(R.id.tv_add).setOnClickListener(this);
                ((AutoSeekBar) this.valueView).setShowProgressChangedListener(new app.editor.ProgressTextProvider(21));
                ((AutoSeekBar) this.valueView).setListener(new app.util.CallbackDispatcher(this, 27));
                break;
        }
    }

    @Override
    public final void onClick(int viewId) {
        switch (this.variant) {
            case 0:
                // Variant 0 handles only the two style buttons; other ids, tv_add and tv_reduce
                // included, do nothing here.
                if (viewId == R.id.tv_dash_line) {
                    setChecked(true);
                    return;
                } else {
                    if (viewId == R.id.tv_line) {
                        setChecked(false);
                        return;
                    }
                    return;
                }
            default:
                // R.id.tv_add raises progress by one and R.id.tv_reduce lowers it. No bounds check
                // happens here; the new value goes straight to setProgress.
                if (viewId != R.id.tv_add) {
                    if (viewId != R.id.tv_dash_line) {
                        if (viewId != R.id.tv_line) {
                            if (viewId == R.id.tv_reduce) {
                                AutoSeekBar seekBar = (AutoSeekBar) this.valueView;
                                seekBar.setProgress(seekBar.getProgress() - 1);
                                break;
                            }
                        } else {
                            setChecked(false);
                            break;
                        }
                    } else {
                        setChecked(true);
                        break;
                    }
                } else {
                    // Example: at progress 5 a tv_add click sets 6 and a tv_reduce click sets 4,
                    // while tv_line and tv_dash_line set the button pair as in variant 0.
                    AutoSeekBar seekBar = (AutoSeekBar) this.valueView;
                    seekBar.setProgress(seekBar.getProgress() + 1);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onTabChanged(int tab) {
        // Both variants behave alike: the layout is visible (0) on tab 0 and invisible (4)
        // otherwise, and the align section is shown for tab 1 once attached.
        switch (this.variant) {
            case 0:
                ConstraintLayout constraintLayout = this.panelLayout;
                if (constraintLayout != null) {
                    constraintLayout.setVisibility(tab == 0 ? 0 : 4);
                }
                if (this.attached) {
                    setAlignShown(tab == 1);
                    return;
                }
                return;
            default:
                ConstraintLayout constraintLayout2 = this.panelLayout;
                if (constraintLayout2 != null) {
                    constraintLayout2.setVisibility(tab == 0 ? 0 : 4);
                }
                if (this.attached) {
                    setAlignShown(tab == 1);
                    return;
                }
                return;
        }
    }

    public final void setChecked(boolean checked) {
        switch (this.variant) {
            case 0:
                // The first button is always the inverse of the second, so exactly one of the pair
                // is checked after each call.
                this.firstButton.setCheck(!checked);
                this.secondButton.setCheck(checked);
                // Example: from the starting false, setChecked(false) only redraws the buttons,
                // while setChecked(true) stores true and calls setBold(true).
                if (this.checked != checked) {
                    this.checked = checked;
                    OnStyleChangeListener onStyleChangeListener = (OnStyleChangeListener) this.listener;
                    if (onStyleChangeListener != null) {
                        onStyleChangeListener.setBold(checked);
                    }
                    break;
                }
                break;
            default:
                this.firstButton.setCheck(!checked);
                this.secondButton.setCheck(checked);
                if (this.checked != checked) {
                    this.checked = checked;
                    // Same flow as variant 0, but the change goes to StyleListener.onToggled.
                    StyleListener styleListener = (StyleListener) this.listener;
                    if (styleListener != null) {
                        styleListener.onToggled(checked);
                    }
                    break;
                }
                break;
        }
    }

    @Override
    public final void show() {
        switch (this.variant) {
            case 0:
                attachAlignView();
                super.show();
                break;
            default:
                attachAlignView();
                super.show();
                break;
        }
    }
}
