/*
 * Bottom sheet dialog offering media choices. initViews wires the album, photo, optional video and
 * cancel rows to TicketMediaPickClickListener, each with its own action code. When allowCapture is
 * false, the video row and its divider line are hidden instead. initViews and show both apply the
 * same background resource to the design_bottom_sheet view.
 */
package com.pelvelix.newprint.ticket.dialog;

import app.picker.PickCallback;

import app.preview.TicketMediaPickClickListener;

import app.print.task.TicketCaptureAction;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseBottomSheetDialog;

@StabilityInferred(parameters = 0)
public final class TicketMediaPickDialog extends BaseBottomSheetDialog {
    /**
     * Chooses between two outcomes in initViews: when true, the video row gets a click listener;
     * when false, the video row and pick_video_line are hidden.
     */
    public final boolean allowCapture;
    public kotlin.jvm.functions.Function0 pickAlbumCallback;
    public kotlin.jvm.functions.Function0 takePhotoCallback;

    public TicketCaptureAction mediaCallback;
    public static final int $stable = 8;

    public TicketMediaPickDialog(Context context, boolean allowCapture) {
        super(context);
        this.allowCapture = allowCapture;

    }

    @Override // com.dorvivia.common.view.dialog.BaseBottomSheetDialog
    public final int getLayoutId() {
        return R.layout.dialog_ticket_media_pick;
    }

    @Override // com.dorvivia.common.view.dialog.BaseBottomSheetDialog
    public final void initViews() {
        // The dialog can be dismissed with the back key or by tapping outside it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View findViewbyId = findViewById(R.id.design_bottom_sheet);
        // Each view looked up by id is null-checked, so a view missing from the layout is skipped
        // rather than causing an exception.
        if (findViewbyId != null) {
            findViewbyId.setBackgroundResource(17170445);
        }
        View pickPhotoAlbum = findViewById(R.id.pick_photo_album);
        if (pickPhotoAlbum != null) {
            // The listener's actions: 0 takes a photo, 1 picks from the album, 2 the video album.
            pickPhotoAlbum.setOnClickListener(new TicketMediaPickClickListener(this, 1));
        }
        View takePhoto = findViewById(R.id.pick_take_photo);
        if (takePhoto != null) {
            takePhoto.setOnClickListener(new TicketMediaPickClickListener(this, 0));
        }
        View pickVideoAlbum = findViewById(R.id.pick_video_album);
        View videoLineView = findViewById(R.id.pick_video_line);
        // When capture is allowed, the divider line is left visible and only the video row gets
        // action 2.
        if (this.allowCapture) {
            if (pickVideoAlbum != null) {
                pickVideoAlbum.setOnClickListener(new TicketMediaPickClickListener(this, 2));
            }
        } else {
            if (pickVideoAlbum != null) {
                pickVideoAlbum.setVisibility(View.GONE);
            }
            if (videoLineView != null) {
                videoLineView.setVisibility(View.GONE);
            }
        }
        View cancel = findViewById(R.id.pick_cancel);
        if (cancel != null) {
            // The cancel row passes action code 3.
            cancel.setOnClickListener(new TicketMediaPickClickListener(this, 3));
        }
    }

    @Override // android.app.Dialog
    public final void show() {
        super.show();
        // Applies the background again after super.show(), so the bottom sheet container has it
        // while the dialog is on screen.
        View findViewbyId = findViewById(R.id.design_bottom_sheet);
        if (findViewbyId != null) {
            findViewbyId.setBackgroundResource(17170445);
        }
    }
}
