/*
 * Connects PhotoEditActivity to its layout. The constructor finds each view in source by id and
 * stores it in the activity's package-visible field. It also gives each of the fifteen clickable
 * views its own listener, built from this binding and the activity. Each clickable view is kept in
 * a field here so unbind can detach its listener later. unbind reverses this work once, clearing
 * the activity's view fields and the listeners, and refuses a second call.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.views.NoTouchImageView;

public class PhotoEditActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private PhotoEditActivity target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners; views bound without
     * a listener are not stored.
     */
    private View eraser1View;
    private View eraser2View;
    private View eraser3View;
    private View eraser4View;
    private View eraser5View;
    private View undoView;
    private View redoView;
    private View blackButtonView;
    private View colorButtonView;
    private View eraserLayoutView;
    private View delRedView;
    private View delBlueView;
    private View adjustLayoutView;
    private View completeLayoutView;
    private View backView;

    /**
     * Every lookup is required: ButterKnife's Utils throws IllegalStateException when an id is
     * missing, naming the field or method from the quoted description. A layout lacking any of
     * these ids therefore fails here, during construction.
     */
    public PhotoEditActivity_ViewBinding(PhotoEditActivity target, View source) {
        this.target = target;

        // Views that only need a field are looked up and cast in one call.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", NoTouchImageView.class);
        target.framentDoodle = Utils.findRequiredViewAsType(source, R.id.frament_doodle, "field 'framentDoodle'", RelativeLayout.class);
        View view;
        // Clickable views are found first as plain View and then cast for the field, so the same
        // object serves both the activity field and the listener registration.
        view = Utils.findRequiredView(source, R.id.iv_eraser1, "field 'ivEraser1' and method 'onViewClicked'");
        target.ivEraser1 = Utils.castView(view, R.id.iv_eraser1, "field 'ivEraser1'", ImageView.class);
        this.eraser1View = view;
        // A separate listener object is built for each clickable view, from this binding and the
        // activity.
        eraser1View.setOnClickListener(new PhotoEditEraser1Listener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_eraser2, "field 'ivEraser2' and method 'onViewClicked'");
        target.ivEraser2 = Utils.castView(view, R.id.iv_eraser2, "field 'ivEraser2'", ImageView.class);
        this.eraser2View = view;
        eraser2View.setOnClickListener(new PhotoEditEraser2Listener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_eraser3, "field 'ivEraser3' and method 'onViewClicked'");
        target.ivEraser3 = Utils.castView(view, R.id.iv_eraser3, "field 'ivEraser3'", ImageView.class);
        this.eraser3View = view;
        eraser3View.setOnClickListener(new PhotoEditEraser3Listener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_eraser4, "field 'ivEraser4' and method 'onViewClicked'");
        target.ivEraser4 = Utils.castView(view, R.id.iv_eraser4, "field 'ivEraser4'", ImageView.class);
        this.eraser4View = view;
        eraser4View.setOnClickListener(new PhotoEditEraser4Listener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_eraser5, "field 'ivEraser5' and method 'onViewClicked'");
        target.ivEraser5 = Utils.castView(view, R.id.iv_eraser5, "field 'ivEraser5'", ImageView.class);
        this.eraser5View = view;
        eraser5View.setOnClickListener(new PhotoEditEraser5Listener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_eraser_undo, "field 'ivEraserUndo' and method 'onViewClicked'");
        target.ivEraserUndo = Utils.castView(view, R.id.iv_eraser_undo, "field 'ivEraserUndo'", ImageView.class);
        this.undoView = view;
        undoView.setOnClickListener(new PhotoEditUndoListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_eraser_redo, "field 'ivEraserRedo' and method 'onViewClicked'");
        target.ivEraserRedo = Utils.castView(view, R.id.iv_eraser_redo, "field 'ivEraserRedo'", ImageView.class);
        this.redoView = view;
        redoView.setOnClickListener(new PhotoEditRedoListener(this, target));
        // From here to seekbarAdjust, views are bound only as fields; no click listener is
        // attached to ivDeleteRed, ivDeleteBlue, ivAdjust, ivEraser or the labels.
        target.ivDeleteRed = Utils.findRequiredViewAsType(source, R.id.iv_delete_red, "field 'ivDeleteRed'", ImageView.class);
        target.ivDeleteBlue = Utils.findRequiredViewAsType(source, R.id.iv_delete_blue, "field 'ivDeleteBlue'", ImageView.class);
        target.ivAdjust = Utils.findRequiredViewAsType(source, R.id.iv_adjust, "field 'ivAdjust'", ImageView.class);
        target.ivEraser = Utils.findRequiredViewAsType(source, R.id.iv_eraser, "field 'ivEraser'", ImageView.class);
        target.tvClearBlue = Utils.findRequiredViewAsType(source, R.id.tv_clear_blue, "field 'tvClearBlue'", TextView.class);
        target.tvClearRed = Utils.findRequiredViewAsType(source, R.id.tv_clear_red, "field 'tvClearRed'", TextView.class);
        target.tvAdjust = Utils.findRequiredViewAsType(source, R.id.tv_adjust, "field 'tvAdjust'", TextView.class);
        target.tvEraser = Utils.findRequiredViewAsType(source, R.id.tv_eraser, "field 'tvEraser'", TextView.class);
        target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", LinearLayout.class);
        target.layoutSeekBar = Utils.findRequiredViewAsType(source, R.id.layout_seek_bar, "field 'layoutSeekBar'", RelativeLayout.class);
        target.seekbarAdjust = Utils.findRequiredViewAsType(source, R.id.seekbar_adjust, "field 'seekbarAdjust'", SeekBar.class);
        // btnBlack and btnColor get both a field and a listener; selectBlackColor, selectColorMode
        // and initData in the activity use these fields.
        view = Utils.findRequiredView(source, R.id.btn_black, "field 'btnBlack' and method 'onViewClicked'");
        target.btnBlack = Utils.castView(view, R.id.btn_black, "field 'btnBlack'", Button.class);
        this.blackButtonView = view;
        blackButtonView.setOnClickListener(new PhotoEditBlackListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_color, "field 'btnColor' and method 'onViewClicked'");
        target.btnColor = Utils.castView(view, R.id.btn_color, "field 'btnColor'", Button.class);
        this.colorButtonView = view;
        colorButtonView.setOnClickListener(new PhotoEditColorListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_eraser, "field 'layoutEraser' and method 'onViewClicked'");
        target.layoutEraser = Utils.castView(view, R.id.layout_eraser, "field 'layoutEraser'", LinearLayout.class);
        this.eraserLayoutView = view;
        eraserLayoutView.setOnClickListener(new PhotoEditEraserLayoutListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_del_red, "field 'layoutDelRed' and method 'onViewClicked'");
        target.layoutDelRed = Utils.castView(view, R.id.layout_del_red, "field 'layoutDelRed'", LinearLayout.class);
        this.delRedView = view;
        delRedView.setOnClickListener(new PhotoEditDelRedListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_del_blue, "field 'layoutDelBlue' and method 'onViewClicked'");
        target.layoutDelBlue = Utils.castView(view, R.id.layout_del_blue, "field 'layoutDelBlue'", LinearLayout.class);
        this.delBlueView = view;
        delBlueView.setOnClickListener(new PhotoEditDelBlueListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_adjust, "field 'layoutAdjust' and method 'onViewClicked'");
        target.layoutAdjust = Utils.castView(view, R.id.layout_adjust, "field 'layoutAdjust'", LinearLayout.class);
        this.adjustLayoutView = view;
        adjustLayoutView.setOnClickListener(new PhotoEditAdjustListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_complete, "field 'layoutComplete' and method 'onViewClicked'");
        target.layoutComplete = Utils.castView(view, R.id.layout_complete, "field 'layoutComplete'", LinearLayout.class);
        this.completeLayoutView = view;
        completeLayoutView.setOnClickListener(new PhotoEditCompleteListener(this, target));
        // photo_edit_back has no field in the activity, so this binding keeps the only reference,
        // and only a listener is attached.
        view = Utils.findRequiredView(source, R.id.photo_edit_back, "method 'onViewClicked'");
        this.backView = view;
        backView.setOnClickListener(new PhotoEditBackListener(this, target));
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes any later unbind call throw
        // instead of clearing twice.
        PhotoEditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the activity's fields drops its references to the bound views.
        target.ivImg = null;
        target.framentDoodle = null;
        target.ivEraser1 = null;
        target.ivEraser2 = null;
        target.ivEraser3 = null;
        target.ivEraser4 = null;
        target.ivEraser5 = null;
        target.ivEraserUndo = null;
        target.ivEraserRedo = null;
        target.ivDeleteRed = null;
        target.ivDeleteBlue = null;
        target.ivAdjust = null;
        target.ivEraser = null;
        target.tvClearBlue = null;
        target.tvClearRed = null;
        target.tvAdjust = null;
        target.tvEraser = null;
        target.layoutEdit = null;
        target.layoutSeekBar = null;
        target.seekbarAdjust = null;
        target.btnBlack = null;
        target.btnColor = null;
        target.layoutEraser = null;
        target.layoutDelRed = null;
        target.layoutDelBlue = null;
        target.layoutAdjust = null;
        target.layoutComplete = null;

        // Listeners are removed before the stored views are dropped, so the views no longer hold
        // the listeners built with this binding and the activity.
        eraser1View.setOnClickListener(null);
        eraser1View = null;
        eraser2View.setOnClickListener(null);
        eraser2View = null;
        eraser3View.setOnClickListener(null);
        eraser3View = null;
        eraser4View.setOnClickListener(null);
        eraser4View = null;
        eraser5View.setOnClickListener(null);
        eraser5View = null;
        undoView.setOnClickListener(null);
        undoView = null;
        redoView.setOnClickListener(null);
        redoView = null;
        blackButtonView.setOnClickListener(null);
        blackButtonView = null;
        colorButtonView.setOnClickListener(null);
        colorButtonView = null;
        eraserLayoutView.setOnClickListener(null);
        eraserLayoutView = null;
        delRedView.setOnClickListener(null);
        delRedView = null;
        delBlueView.setOnClickListener(null);
        delBlueView = null;
        adjustLayoutView.setOnClickListener(null);
        adjustLayoutView = null;
        completeLayoutView.setOnClickListener(null);
        completeLayoutView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
