/*
 * One dialog class takes many shapes, chosen by an int mode fixed at construction. The mode
 * selects the layout, the gravity and cancel behaviour, and which listener objects the buttons
 * get. Every constructor assigns mode and then calls applyMode, which inflates the layout and runs
 * the guarded initViewsOld and initDataOld hooks in that order. Most buttons get a small listener
 * built with this dialog and an index naming the action. Modes 8 and 12 instead register the
 * dialog itself, and onClick(int) handles their view ids. The public host field carries the
 * caller's callback; the code here casts it to the type its mode expects and does nothing with it
 * when it is null.
 */
package lannorex.dialog;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import app.codec.DismissClickListener;
import app.listeners2.ImageEditClickListener;
import app.listeners2.ImageEditListener;
import app.popup.BaseDialog;

import com.pelvelix.newprint.device.bean.SizeChoiceClickListener;
import com.pelvelix.newprint.device.bean.ChoiceClickListener;
import com.pelvelix.newprint.device.bean.ShutTimeClickListener;
import com.pelvelix.newprint.dialog.AboutUsClickListener;
import com.pelvelix.newprint.dialog.DialogDismissListener;
import com.pelvelix.newprint.dialog.SaveLocationClickListener;
import com.pelvelix.newprint.editor.view.MenuItemClickListener;
import com.pelvelix.newprint.editor.view.ValueListener;

public final class EditorDialog extends BaseDialog {
    // Callback target; its type depends on the mode.
    public Object host;
    // Selects which layout and behaviour this dialog uses.
    public final int mode;
    // BaseDialog's constructor runs the layout and view hooks before mode is assigned (they would
    // read 0); they are skipped then and run by applyMode once mode is set.
    private boolean modeSet;

    /**
     * Sets modeSet first so the guarded hooks stop returning early. setContentView must come
     * before them because they look views up with findViewById, which returns null until a layout
     * is set, so setOnClickListener would throw. Buttons are wired before the data hook sets
     * gravity and cancel flags.
     */
    private void applyMode() {
        modeSet = true;
        setContentView(setLayoutResId());
        initViewsOld();
        initDataOld();
    }

    @Override // app.popup.BaseDialog
    public final int setLayoutResId() {
        switch (this.mode) {
            case 0:
                return R.layout.dialog_water_transfer_image_source;
            case 1:
                return R.layout.dialog_water_transfer_insert;
            case 2:
                return R.layout.dialog_l3_paper_size;
            case 3:
                return R.layout.dialog_shut_time;
            case 4:
                return R.layout.dialog_switch_mode;
            case 5:
                return R.layout.dialog_save_location;
            case 6:
                return R.layout.dialog_save_type;
            case 7:
                return R.layout.dialog_whatsapp_qrcode;
            case 8:
                return R.layout.dialog_sticker_gravity;
            case 9:
                return R.layout.dialog_sticker_plugin;
            case 10:
                return R.layout.dialog_record_voice;
            case 11:
                return R.layout.dialog_image_edit;
            default:
                return R.layout.dialog_image_template;
        }
    }

    /**
     * Passes the navigation-bar flag straight to BaseDialog, then fixes mode and runs applyMode.
     */
    public EditorDialog(Context context, int mode, boolean isLightNavBar) {
        super(context, isLightNavBar);
        this.mode = mode;
        applyMode();
    }

    /**
     * Always builds mode 8 and hands BaseDialog the negation of z, so z = true gives BaseDialog
     * false.
     */
    public EditorDialog(Context context, boolean z) {
        super(context, !z);
        this.mode = 8;
        applyMode();
    }

    /**
     * Uses BaseDialog's one-argument constructor, leaving the navigation-bar setting to the base
     * class.
     */
    public EditorDialog(Context context, int mode) {
        super(context);
        this.mode = mode;
        applyMode();
    }

    /**
     * Always builds mode 7; host starts null and stays so until a caller assigns it.
     */
    public EditorDialog(Context context) {
        super(context);
        this.mode = 7;
        this.host = null;
        applyMode();
    }

    @Override // app.popup.BaseDialog
    public void initData() {
        switch (this.mode) {
            case 7:
                super.initData();
                // Mode 7 is the only mode centred on screen.
                setGravity(Gravity.CENTER);
                return;
            case 10:
                super.initData();
                setGravity(Gravity.BOTTOM);
                // Mode 10 can be closed with the back key but not by a touch outside the window.
                setCancelable(true);
                setCanceledOnTouchOutside(false);
                return;
            default:
                super.initData();
                return;
        }
    }

    @Override // app.popup.BaseDialog
    public boolean canTouchOutSide() {
        switch (this.mode) {
            case 11:
                return true;
            case 12:
                return true;
            default:
                return super.canTouchOutSide();
        }
    }

    @Override // app.popup.BaseDialog
    public void initDataOld() {
        if (!modeSet) return;
        // Every branch calls the base hook first. Modes 0 to 6, 8, 9, 11 and 12 then pin the
        // window to the bottom. Modes 7 and 10, and any mode above 12, keep the base placement
        // here; 7 and 10 set their own gravity in initData.
        switch (this.mode) {
            case 0:
                super.initDataOld();
                setGravity(Gravity.BOTTOM);
                // Mode 0 sets only the outside-touch flag, not setCancelable.
                setCanceledOnTouchOutside(true);
                return;
            case 1:
                super.initDataOld();
                setGravity(Gravity.BOTTOM);
                // Modes 1, 2, 8 and 9 make the dialog both cancelable and closable by a touch
                // outside; modes 3 to 6, 11 and 12 change neither flag here.
                setCancelable(true);
                setCanceledOnTouchOutside(true);
                return;
            case 2:
                super.initDataOld();
                setGravity(Gravity.BOTTOM);
                setCancelable(true);
                setCanceledOnTouchOutside(true);
                // Mode 2 wires its buttons in this hook rather than in initViewsOld, where it only
                // runs the base hook. Indices 0, 1 and 2 go to cancel and the two size buttons, in
                // that order.
                findViewById(R.id.tv_cancel).setOnClickListener(new SizeChoiceClickListener(this, 0));
                findViewById(R.id.tv_size_56).setOnClickListener(new SizeChoiceClickListener(this, 1));
                findViewById(R.id.tv_size_77).setOnClickListener(new SizeChoiceClickListener(this, 2));
                return;
            case 3:
                super.initDataOld();
                setGravity(Gravity.BOTTOM);
                return;
            case 4:
                super.initDataOld();
                setGravity(Gravity.BOTTOM);
                return;
            case 5:
                super.initDataOld();
                setGravity(Gravity.BOTTOM);
                return;
            case 6:
                super.initDataOld();
                setGravity(Gravity.BOTTOM);
                return;
            // Cases 7 and 10 share the default, which adds nothing to the base hook; their extra
            // setup lives in initData and initViews.
            case 7:
            case 10:
            default:
                super.initDataOld();
                return;
            case 8:
                super.initDataOld();
                setGravity(Gravity.BOTTOM);
                setCanceledOnTouchOutside(true);
                setCancelable(true);
                return;
            case 9:
                super.initDataOld();
                setGravity(Gravity.BOTTOM);
                setCancelable(true);
                setCanceledOnTouchOutside(true);
                return;
            case 11:
                super.initDataOld();
                setGravity(Gravity.BOTTOM);
                return;
            case 12:
                super.initDataOld();
                setGravity(Gravity.BOTTOM);
                return;
        }
    }

    @Override // app.popup.BaseDialog
    public void initViews() {
        switch (this.mode) {
            case 7:
                super.initViews();
                ((TextView) findViewById(R.id.tv_download)).setOnClickListener(new AboutUsClickListener(this, 0));
                ((TextView) findViewById(R.id.tv_open)).setOnClickListener(new AboutUsClickListener(this, 1));
                // The close icon is looked up without a TextView cast, unlike the two text buttons
                // above it.
                findViewById(R.id.iv_close).setOnClickListener(new AboutUsClickListener(this, 2));
                return;
            case 10:
                super.initViews();
                findViewById(R.id.iv_close).setOnClickListener(new DismissClickListener(this, 0));
                findViewById(R.id.tv_done).setOnClickListener(new DismissClickListener(this, 1));
                // An OnDismissListener fires on every dismissal, so mode 10 runs it whether the
                // dialog closes by back, by iv_close or by tv_done.
                setOnDismissListener(new DialogDismissListener(this, 2));
                return;
            default:
                super.initViews();
                return;
        }
    }

    @Override // app.popup.BaseDialog
    public void initViewsOld() {
        if (!modeSet) return;
        // Each mode wires its buttons to a listener class built with this dialog and an index. The
        // index is the button's position in the list below, counting from 0, and selects the
        // action the listener runs.
        switch (this.mode) {
            case 0:
                super.initViewsOld();
                // Indices 0, 1 and 2 match the cancel, camera and album branches of
                // DialogActionListener.
                findViewById(R.id.tv_cancel).setOnClickListener(new DialogActionListener(this, 0));
                findViewById(R.id.tv_camera).setOnClickListener(new DialogActionListener(this, 1));
                findViewById(R.id.tv_album).setOnClickListener(new DialogActionListener(this, 2));
                return;
            case 1:
                super.initViewsOld();
                // Indices 0 to 4 add a QR code, barcode, shape, line or date sticker through
                // NoteItemClickListener; index 5 reaches that listener's default branch, which
                // starts scanning.
                findViewById(R.id.tv_add_qrcode).setOnClickListener(new NoteItemClickListener(this, 0));
                findViewById(R.id.tv_add_barcode).setOnClickListener(new NoteItemClickListener(this, 1));
                findViewById(R.id.tv_add_shape).setOnClickListener(new NoteItemClickListener(this, 2));
                findViewById(R.id.tv_add_line).setOnClickListener(new NoteItemClickListener(this, 3));
                findViewById(R.id.tv_add_date).setOnClickListener(new NoteItemClickListener(this, 4));
                findViewById(R.id.tv_scan).setOnClickListener(new NoteItemClickListener(this, 5));
                return;
            case 2:
            // Mode 2 wires its buttons in initDataOld and modes 7 and 10 in initViews, so here
            // they only run the base hook.
            case 7:
            case 10:
            default:
                super.initViewsOld();
                return;
            case 3:
                super.initViewsOld();
                // Seven buttons take indices 0 to 6: cancel first, then the six time choices in
                // the order listed.
                findViewById(R.id.tv_cancel).setOnClickListener(new ShutTimeClickListener(this, 0));
                findViewById(R.id.tv_time_never).setOnClickListener(new ShutTimeClickListener(this, 1));
                findViewById(R.id.tv_time_5).setOnClickListener(new ShutTimeClickListener(this, 2));
                findViewById(R.id.tv_time_10).setOnClickListener(new ShutTimeClickListener(this, 3));
                findViewById(R.id.tv_time_20).setOnClickListener(new ShutTimeClickListener(this, 4));
                findViewById(R.id.tv_time_30).setOnClickListener(new ShutTimeClickListener(this, 5));
                findViewById(R.id.tv_time_60).setOnClickListener(new ShutTimeClickListener(this, 6));
                return;
            case 4:
                super.initViewsOld();
                // Four buttons take indices 0 to 3: cancel, then the three choices in the order
                // listed.
                findViewById(R.id.tv_cancel).setOnClickListener(new ChoiceClickListener(this, 0));
                findViewById(R.id.tv_default).setOnClickListener(new ChoiceClickListener(this, 1));
                findViewById(R.id.tv_jt_kerry).setOnClickListener(new ChoiceClickListener(this, 2));
                findViewById(R.id.tv_flash).setOnClickListener(new ChoiceClickListener(this, 3));
                return;
            case 5:
                super.initViewsOld();
                // Indices 0, 1 and 2 go to cancel, local save and cloud save.
                findViewById(R.id.tv_cancel).setOnClickListener(new SaveLocationClickListener(this, 0));
                findViewById(R.id.tv_save_local).setOnClickListener(new SaveLocationClickListener(this, 1));
                findViewById(R.id.tv_save_cloud).setOnClickListener(new SaveLocationClickListener(this, 2));
                return;
            case 6:
                super.initViewsOld();
                // Written with the full package because this ChoiceClickListener is a different
                // class from the imported one that mode 4 uses.
                findViewById(R.id.tv_cancel).setOnClickListener(new com.pelvelix.newprint.dialog.ChoiceClickListener(this, 0));
                findViewById(R.id.tv_save_as).setOnClickListener(new com.pelvelix.newprint.dialog.ChoiceClickListener(this, 1));
                findViewById(R.id.tv_save).setOnClickListener(new com.pelvelix.newprint.dialog.ChoiceClickListener(this, 2));
                return;
            case 8:
                super.initViewsOld();
                // Mode 8 registers the dialog itself for all eleven buttons, and onClick(int)
                // tells them apart by view id.
                findViewById(R.id.tv_gravity_top).setOnClickListener(this);
                findViewById(R.id.tv_gravity_bottom).setOnClickListener(this);
                findViewById(R.id.tv_gravity_left).setOnClickListener(this);
                findViewById(R.id.tv_gravity_right).setOnClickListener(this);
                findViewById(R.id.tv_gravity_center_horizontal).setOnClickListener(this);
                findViewById(R.id.tv_gravity_center_vertical).setOnClickListener(this);
                findViewById(R.id.tv_move_left).setOnClickListener(this);
                findViewById(R.id.tv_move_top).setOnClickListener(this);
                findViewById(R.id.tv_move_right).setOnClickListener(this);
                findViewById(R.id.tv_move_bottom).setOnClickListener(this);
                findViewById(R.id.iv_back).setOnClickListener(this);
                return;
            case 9:
                super.initViewsOld();
                // Same buttons as mode 1 plus tv_add_text at index 0, so every later index is one
                // higher than in mode 1; tv_scan, for example, is 6 here and 5 there.
                findViewById(R.id.tv_add_text).setOnClickListener(new MenuItemClickListener(this, 0));
                findViewById(R.id.tv_add_qrcode).setOnClickListener(new MenuItemClickListener(this, 1));
                findViewById(R.id.tv_add_barcode).setOnClickListener(new MenuItemClickListener(this, 2));
                findViewById(R.id.tv_add_shape).setOnClickListener(new MenuItemClickListener(this, 3));
                findViewById(R.id.tv_add_line).setOnClickListener(new MenuItemClickListener(this, 4));
                findViewById(R.id.tv_add_date).setOnClickListener(new MenuItemClickListener(this, 5));
                findViewById(R.id.tv_scan).setOnClickListener(new MenuItemClickListener(this, 6));
                return;
            case 11:
                super.initViewsOld();
                // Indices 0 to 3 go to close, rotation and the two mirror buttons, in that order.
                findViewById(R.id.iv_close).setOnClickListener(new ImageEditClickListener(this, 0));
                findViewById(R.id.tv_rotation).setOnClickListener(new ImageEditClickListener(this, 1));
                findViewById(R.id.tv_mirror_tb).setOnClickListener(new ImageEditClickListener(this, 2));
                findViewById(R.id.tv_mirror_lr).setOnClickListener(new ImageEditClickListener(this, 3));
                return;
            case 12:
                super.initViewsOld();
                // Mode 12 also hands all seven buttons to this dialog, so each one is handled by
                // onClick(int).
                findViewById(R.id.iv_close).setOnClickListener(this);
                findViewById(R.id.tv_replace).setOnClickListener(this);
                findViewById(R.id.tv_rotation).setOnClickListener(this);
                findViewById(R.id.tv_crop).setOnClickListener(this);
                findViewById(R.id.tv_mirror_tb).setOnClickListener(this);
                findViewById(R.id.tv_mirror_lr).setOnClickListener(this);
                findViewById(R.id.tv_delete).setOnClickListener(this);
                return;
        }
    }

    @Override // app.popup.BaseDialog
    public void onClick(int i) {
        switch (this.mode) {
            case 8:
                // In mode 8 only the back icon dismisses; gravity and move buttons leave the
                // dialog open, so several can be pressed in a row.
                if (i != R.id.iv_back) {
                    switch (i) {
                        case R.id.tv_gravity_bottom:
                            ValueListener valueListener2 = (ValueListener) this.host;
                            if (valueListener2 != null) {
                                // Each gravity button sends one fixed int through onIndexChanged.
                                valueListener2.onIndexChanged(80);
                                return;
                            }
                            return;
                        case R.id.tv_gravity_center_horizontal:
                            ValueListener valueListener3 = (ValueListener) this.host;
                            if (valueListener3 != null) {
                                valueListener3.onIndexChanged(1);
                                return;
                            }
                            return;
                        case R.id.tv_gravity_center_vertical:
                            ValueListener valueListener4 = (ValueListener) this.host;
                            if (valueListener4 != null) {
                                valueListener4.onIndexChanged(16);
                                return;
                            }
                            return;
                        case R.id.tv_gravity_left:
                            ValueListener valueListener5 = (ValueListener) this.host;
                            if (valueListener5 != null) {
                                valueListener5.onIndexChanged(3);
                                return;
                            }
                            return;
                        case R.id.tv_gravity_right:
                            ValueListener valueListener6 = (ValueListener) this.host;
                            if (valueListener6 != null) {
                                valueListener6.onIndexChanged(5);
                                return;
                            }
                            return;
                        case R.id.tv_gravity_top:
                            ValueListener valueListener7 = (ValueListener) this.host;
                            if (valueListener7 != null) {
                                valueListener7.onIndexChanged(48);
                                return;
                            }
                            return;
                        default:
                            // Move buttons send a one-unit step as (x, y) through onRangeChanged:
                            // left is (-1, 0), right (1, 0), top (0, -1) and bottom (0, 1).
                            switch (i) {
                                case R.id.tv_move_bottom:
                                    ValueListener valueListener8 = (ValueListener) this.host;
                                    if (valueListener8 != null) {
                                        valueListener8.onRangeChanged(0.0f, 1.0f);
                                        return;
                                    }
                                    return;
                                case R.id.tv_move_left:
                                    ValueListener valueListener9 = (ValueListener) this.host;
                                    if (valueListener9 != null) {
                                        valueListener9.onRangeChanged(-1.0f, 0.0f);
                                        return;
                                    }
                                    return;
                                case R.id.tv_move_right:
                                    ValueListener valueListener10 = (ValueListener) this.host;
                                    if (valueListener10 != null) {
                                        valueListener10.onRangeChanged(1.0f, 0.0f);
                                        return;
                                    }
                                    return;
                                case R.id.tv_move_top:
                                    ValueListener valueListener11 = (ValueListener) this.host;
                                    if (valueListener11 != null) {
                                        valueListener11.onRangeChanged(0.0f, -1.0f);
                                        return;
                                    }
                                    return;
                                // Ids outside both groups are ignored without dismissing.
                                default:
                                    return;
                            }
                    }
                } else {
                    dismiss();
                    return;
                }
            // Every path in the mode 8 branch returns, so control never falls through into this
            // case.
            case 12:
                // Only the close icon dismisses in mode 12; each other button calls one
                // ImageEditListener method and leaves the dialog open.
                switch (i) {
                    case R.id.iv_close:
                        dismiss();
                        return;
                    case R.id.tv_crop:
                        ImageEditListener imageEditListener2 = (ImageEditListener) this.host;
                        if (imageEditListener2 != null) {
                            imageEditListener2.onCrop();
                            return;
                        }
                        return;
                    case R.id.tv_delete:
                        ImageEditListener imageEditListener3 = (ImageEditListener) this.host;
                        if (imageEditListener3 != null) {
                            imageEditListener3.onDelete();
                            return;
                        }
                        return;
                    case R.id.tv_mirror_lr:
                        ImageEditListener imageEditListener4 = (ImageEditListener) this.host;
                        if (imageEditListener4 != null) {
                            // Both mirror buttons go through onMove, which gets (-1, 1) for the
                            // left-right button and (1, -1) for the top-bottom button.
                            imageEditListener4.onMove(-1.0f, 1.0f);
                            return;
                        }
                        return;
                    case R.id.tv_mirror_tb:
                        ImageEditListener imageEditListener5 = (ImageEditListener) this.host;
                        if (imageEditListener5 != null) {
                            imageEditListener5.onMove(1.0f, -1.0f);
                            return;
                        }
                        return;
                    case R.id.tv_replace:
                        ImageEditListener imageEditListener6 = (ImageEditListener) this.host;
                        if (imageEditListener6 != null) {
                            imageEditListener6.onRotate();
                            return;
                        }
                        return;
                    case R.id.tv_rotation:
                        ImageEditListener imageEditListener7 = (ImageEditListener) this.host;
                        if (imageEditListener7 != null) {
                            imageEditListener7.onConfirm();
                            return;
                        }
                        return;
                    // Ids not listed in mode 12 are ignored and not passed on to BaseDialog.
                    default:
                        return;
                }
            default:
                // Mode 12 ids never reach this branch, so BaseDialog only sees clicks from the
                // other modes.
                super.onClick(i);
                return;
        }
    }
}
