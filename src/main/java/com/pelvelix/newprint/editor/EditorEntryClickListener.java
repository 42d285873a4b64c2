/*
 * Routes one click to one of four actions chosen by the mode fixed at construction, acting on the
 * host activity passed in as an InitActivity. Modes 0, 1 and 2 cast the host to
 * EditortListActivity: mode 0 opens the user guide, mode 1 finishes the activity, and mode 2
 * records a click event and then starts an editor chosen by the list's type. Any other mode casts
 * the host to CableLabelEditorActivity and prints its label. The host must be the class the mode
 * casts to, or the cast throws ClassCastException.
 */
package com.pelvelix.newprint.editor;

import android.os.Bundle;
import android.view.View;

import app.analytics.TrackEvent;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.userguide.UserGuideActivity;
import com.pelvelix.newprint.lannorex.LannoRexEditorActivity;
import app.generated.Helpers;

import java.text.SimpleDateFormat;

public final class EditorEntryClickListener implements View.OnClickListener {

    public final InitActivity activity;

    public final int mode;

    public EditorEntryClickListener(InitActivity initActivity, int mode) {
        this.mode = mode;
        this.activity = initActivity;
    }

    @Override
    public final void onClick(View view) {
        InitActivity initActivity = this.activity;
        switch (this.mode) {
            case 0:
                EditortListActivity editortListActivity = (EditortListActivity) initActivity;
                editortListActivity.getClass();
                UserGuideActivity.start(editortListActivity);
                break;
            case 1:
                ((EditortListActivity) initActivity).finish();
                break;
            case 2: {
                EditortListActivity listActivity = (EditortListActivity) initActivity;
                listActivity.getClass();
                // Case 2 records the click with type "add" first. For types 0, 2 and 3, the new
                // item's name is the current time in the list's dateFormat. In those types,
                // defaultHeight and pending are written on the list activity before the start
                // call.
                Bundle bundle = new Bundle();
                bundle.putString("type", "add");
                listActivity.onRecordClick(TrackEvent.clk_edit_scrip_to_edit, bundle);
                int type = listActivity.type;
                SimpleDateFormat dateFormat = listActivity.dateFormat;
                if (type == 0) {
                    String name = Helpers.formatNow(dateFormat);
                    listActivity.defaultHeight = 50;
                    listActivity.pending = false;
                    EditorActivity.start(listActivity.mContext, name, null, 50, false);
                } else if (type == 2) {
                    String name = Helpers.formatNow(dateFormat);
                    int presetHeight = listActivity.fixedHeightMm;
                    if (presetHeight > 0) {
                        listActivity.defaultHeight = presetHeight;
                        listActivity.pending = true;
                    } else {
                        listActivity.defaultHeight = 50;
                        listActivity.pending = false;
                    }
                    LannoRexEditorActivity.startEditor(listActivity.mContext, name, listActivity.defaultHeight, listActivity.pending, null, 2);
                } else if (type == 3) {
                    String name = Helpers.formatNow(dateFormat);
                    listActivity.defaultHeight = 50;
                    listActivity.pending = false;
                    LannoRexEditorActivity.startEditor(listActivity.mContext, name, 50, false, null, 3);
                } else {
                    // Any other type, including 1, opens LabelEditorSizeActivity with no name or
                    // height set.
                    listActivity.startActivity(LabelEditorSizeActivity.class);
                }
                break;
            }
            default:
                ((CableLabelEditorActivity) initActivity).printLabel();
                break;
        }
    }
}
