/*
 * Shows a draft list screen whose content is a DraftListFragment built for the draft type from the
 * launching intent. A generated binding fills the view fields and sends taps to onClick. There the
 * right-hand text acts as a toggle: each tap flips deleteMode, swaps the label, passes the new
 * mode to the fragment and shows or hides the delete bar. Tapping that bar asks the fragment to
 * delete its selection.
 */
package com.pelvelix.newprint.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.fragment.DraftListFragment;

public class TagDraftActivity extends ParentActivity {

    TextView textTitle;
    TextView textRight;
    FrameLayout fragmentContent;
    FrameLayout layoutDelete;

    private int draftType;
    /**
     * Starts false, so the first tap on the right-hand text enters delete mode.
     */
    private boolean deleteMode = false;
    private DraftListFragment draftFragment;

    @Override
    protected int getLayoutId() {
        return 2131558477;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the type is in place before any setup the parent runs;
        // the default 1 applies when the extra is missing.
        draftType = getIntent().getIntExtra("type", 1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        textTitle.setText(2131820793);
        textRight.setText(getResources().getString(2131821118));
        textRight.setVisibility(View.VISIBLE);
        androidx.fragment.app.ra transaction = i().b();
        // Kept in draftFragment so onClick can later send mode changes and deletions to this same
        // instance.
        draftFragment = DraftListFragment.newInstance(draftType);
        transaction.b(2131362281, draftFragment);
        transaction.a();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // back button
            case 2131362355:
                finish();
                break;
            // toggles between edit and done
            case 2131363212:
                // The label is chosen from the value before the flip below: entering delete mode
                // shows the other string, and leaving it restores the one set in initData.
                if (!deleteMode) {
                    textRight.setText(getResources().getString(2131820643));
                } else {
                    textRight.setText(getResources().getString(2131821118));
                }

                deleteMode = !deleteMode;
                if (draftFragment != null) {
                    draftFragment.setDeleteMode(deleteMode);
                }

                // The delete bar is visible only while deleteMode is true, and a GONE view takes
                // no taps, so its case below runs only in that mode.
                layoutDelete.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
                break;
            // delete button
            case 2131362658:
                draftFragment.deleteSelected();
        }
    }
}
