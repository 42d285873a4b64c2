/*
 * Hosts a DraftListFragmentNew for the draft type given to start. It has the same right-hand edit
 * toggle as the simpler draft screen, plus two extras. A second right-hand text is shown only for
 * type 1 and opens TextEditDraftBoxActivity. A select listener on the fragment drops the screen
 * out of delete mode whenever it reports an unchecked state. So deleteMode changes both from
 * onClick and from that callback, and both paths reset the label and the delete bar together.
 */
package com.pelvelix.newprint.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.fragment.DraftListFragmentNew;

public class TagDraftNetActivity extends ParentActivity {

    TextView textTitle;
    TextView textRight;
    TextView textRight2;
    FrameLayout fragmentContent;
    FrameLayout layoutDelete;

    private int draftType;
    private boolean deleteMode = false;
    private DraftListFragmentNew draftFragment;

    @Override
    protected int getLayoutId() {
        return 2131558432;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Defaults to 1 when the intent lacks the extra, and that value also makes textRight2
        // visible in initData.
        draftType = getIntent().getIntExtra("type", 1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        textTitle.setText(2131820793);
        textRight.setText(2131821000);
        // Only type 1 shows the text-draft entry; for other types its visibility is left as the
        // layout sets it.
        if (draftType == 1) {
            textRight2.setVisibility(View.VISIBLE);
        }
        textRight.setVisibility(View.VISIBLE);
        androidx.fragment.app.ra transaction = i().b();
        draftFragment = DraftListFragmentNew.newInstance(draftType);
        transaction.b(2131362281, draftFragment);
        transaction.a();

        // Registered after the fragment is created. A false isCheck resets deleteMode, the label
        // and the delete bar together, while true changes nothing, so delete mode can end without
        // a tap on the toggle.
        draftFragment.setSelectListener(isCheck -> {
            if (!isCheck) {
                deleteMode = false;
                textRight.setText(2131821000);
                layoutDelete.setVisibility(View.GONE);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // back button
            case 2131362355:
                finish();
                break;
            // toggles between edit and done
            case 2131363212:
                // The label comes from the value before the flip; the branch that leaves delete
                // mode restores the string used in initData and in the select callback.
                if (!deleteMode) {
                    textRight.setText(getResources().getString(2131820643));
                } else {
                    textRight.setText(2131821000);
                }

                deleteMode = !deleteMode;
                if (draftFragment != null) {
                    draftFragment.setDeleteMode(deleteMode);
                }

                layoutDelete.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
                break;
            // opens the text draft box
            case 2131363213:
                TextEditDraftBoxActivity.start(activity);
                break;
            // delete button
            case 2131362658:
                draftFragment.deleteSelected();
                break;
        }
    }

    /**
     * Callers choose the draft type here; it travels as the "type" extra that onCreate reads back.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, TagDraftNetActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
