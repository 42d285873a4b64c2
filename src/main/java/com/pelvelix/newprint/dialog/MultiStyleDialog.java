/*
 * Builds one of four dialog variants, chosen by type. Type 0 has an input field with cancel and
 * confirm buttons. Type 1 is a bottom wheel picker of paper sizes. Type 2 is a bottom cable-text
 * editor built with view binding. Type 3 is a bottom sheet with cancel, delete, rename and move
 * buttons. Types 0, 1 and 3 use a layout resource and wire their views in the Old init hooks, type
 * 2 uses the binding hooks, and any other type defers to BaseDialog. The untyped view and callback
 * fields are shared slots whose class depends on type, and the click listeners cast them to match.
 */
package com.pelvelix.newprint.dialog;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import app.codec.ActionClickListener;
import app.popup.BaseDialog;
import app.print.task.FieldTextWatcher;
import com.pelvelix.newprint.databinding.DialogCableTextBinding;
import com.pelvelix.newprint.device.bean.WheelTextFormatter;
import com.pelvelix.newprint.editor.view.CableTextClickListener;
import com.dorvivia.common.view.StyleTextView;
import com.zyyoona7.wheel.WheelView;

public final class MultiStyleDialog extends BaseDialog {
    // Selects which dialog variant this instance builds
    public final int type;
    /**
     * In types 0 and 3 this is a StyleTextView button. In type 1, PaperSizeDialogClickListener
     * reads it as the DispatchCallback that receives the chosen paper size.
     */
    public Object buttonView;
    /**
     * Listener object whose class depends on use. It is an AboutUsCustomerUpdateCallback for type
     * 0 clicks, or a TextAlignWindow that DialogDismissListener closes and then clears.
     */
    public Object callback;
    /**
     * In types 0 and 3 this is a StyleTextView button, in type 1 the WheelView, and in type 2 the
     * DialogCableTextBinding.
     */
    public Object contentView;
    /**
     * In type 0 this is the input TextView, in type 1 the title TextView, and in type 3 the move
     * button.
     */
    public Object titleView;
    /** Type 2: the cable text's alignment, set by the editor and from the sticker. */
    public android.text.Layout.Alignment alignment;

    /**
     * type picks the variant. A value outside 0 to 3 gives a plain BaseDialog with no extra views
     * wired.
     */
    public MultiStyleDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * Always builds type 2, and passes the boolean to BaseDialog unchanged.
     */
    public MultiStyleDialog(Context context, boolean z) {
        super(context, z);
        this.type = 2;
    }

    @Override
    public final boolean canTouchOutSide() {
        // Only the cable-text variant allows closing by an outside touch. The other variants keep
        // BaseDialog's choice.
        switch (this.type) {
            case 2:
                return true;
            default:
                return super.canTouchOutSide();
        }
    }

    @Override
    public final int getBindingLayoutId() {
        switch (this.type) {
            case 2:
                return R.layout.dialog_cable_text;
            default:
                return super.getBindingLayoutId();
        }
    }

    @Override
    public final void initData() {
        switch (this.type) {
            case 2:
                super.initData();
                // Type 2 is anchored to the bottom of the screen after BaseDialog's own setup has
                // run.
                setGravity(Gravity.BOTTOM);
                return;
            default:
                super.initData();
                return;
        }
    }

    @Override
    public final void initDataOld() {
        switch (this.type) {
            case 1:
                super.initDataOld();
                // Back presses and outside touches are disabled, so the picker closes through its
                // close or confirm button.
                setGravity(Gravity.BOTTOM);
                setCanceledOnTouchOutside(false);
                setCancelable(false);
                ((WheelView) this.contentView).setTextFormatter(new WheelTextFormatter(6));
                return;
            case 3:
                super.initDataOld();
                setGravity(Gravity.BOTTOM);
                return;
            default:
                super.initDataOld();
                return;
        }
    }

    @Override
    public final void initViews() {
        switch (this.type) {
            case 2:
                super.initViews();
                // contentView keeps the binding, and the following lines read the child views back
                // through that same field.
                DialogCableTextBinding dialogCableTextBinding = (DialogCableTextBinding) getViewBind();
                this.contentView = dialogCableTextBinding;
                // Each view gets its own action code, and the text watcher and every click
                // listener receive this dialog.
                dialogCableTextBinding.editTextView.addTextChangedListener(new FieldTextWatcher(this, 4));
                ((DialogCableTextBinding) this.contentView).imageView.setOnClickListener(new CableTextClickListener(this, 1));
                ((DialogCableTextBinding) this.contentView).styleTextView.setOnClickListener(new CableTextClickListener(this, 2));
                ((DialogCableTextBinding) this.contentView).drawableTextView.setOnClickListener(new CableTextClickListener(this, 0));
                ((DialogCableTextBinding) this.contentView).drawableTextViewSecond.setOnClickListener(new CableTextClickListener(this, 3));
                return;
            default:
                super.initViews();
                return;
        }
    }

    @Override
    public final void initViewsOld() {
        switch (this.type) {
            case 0:
                // In type 0, the cancel and confirm buttons both get a
                // CustomerServiceClickListener: action 0 closes the dialog and action 1 launches
                // the other app.
                this.contentView = (StyleTextView) findViewById(R.id.tv_cancel);
                this.buttonView = (StyleTextView) findViewById(R.id.tv_confirm);
                this.titleView = (TextView) findViewById(R.id.et_input);
                ((StyleTextView) this.contentView).setOnClickListener(new CustomerServiceClickListener(this, 0));
                ((StyleTextView) this.buttonView).setOnClickListener(new CustomerServiceClickListener(this, 1));
                return;
            case 1:
                super.initViewsOld();
                this.titleView = (TextView) findViewById(R.id.tv_title);
                this.contentView = (WheelView) findViewById(R.id.wheel_view);
                // The close icon maps to PaperSizeDialogClickListener action 0, which closes. The
                // confirm button maps to action 1, which reports the selected wheel item.
                findViewById(R.id.iv_close).setOnClickListener(new PaperSizeDialogClickListener(this, 0));
                findViewById(R.id.tv_confirm).setOnClickListener(new PaperSizeDialogClickListener(this, 1));
                return;
            case 3:
                super.initViewsOld();
                this.contentView = (StyleTextView) findViewById(R.id.tv_delete);
                this.buttonView = (StyleTextView) findViewById(R.id.tv_rename);
                this.titleView = (StyleTextView) findViewById(R.id.tv_move);
                // ActionClickListener action 0 goes to cancel, and actions 1 to 3 go to the
                // delete, rename and move buttons in that order.
                findViewById(R.id.tv_cancel).setOnClickListener(new ActionClickListener(this, 0));
                ((StyleTextView) this.contentView).setOnClickListener(new ActionClickListener(this, 1));
                ((StyleTextView) this.buttonView).setOnClickListener(new ActionClickListener(this, 2));
                ((StyleTextView) this.titleView).setOnClickListener(new ActionClickListener(this, 3));
                return;
            default:
                super.initViewsOld();
                return;
        }
    }

    @Override
    public final int setLayoutResId() {
        // Types 0, 1 and 3 supply a plain layout resource. Type 2 falls to the default here
        // because it uses getBindingLayoutId instead.
        switch (this.type) {
            case 0:
                return R.layout.contact_us_layout;
            case 1:
                return R.layout.dialog_select_wheel_list;
            case 3:
                return R.layout.tattoo_dialog_local_folder_file;
            default:
                return super.setLayoutResId();
        }
    }
}
