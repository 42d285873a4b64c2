/*
 * Hosts two text editors, a vertical and a horizontal fragment, in a ViewPager2 whose swiping is
 * turned off, so pages change only through switchTab. initData passes an optional starting text to
 * the vertical fragment, hands a loaded MicroText to the fragment matching its type, and opens
 * that tab. Tab, toolbar and fragment events go to listener and callback classes created with this
 * activity and an int code that selects the action.
 */
package com.pelvelix.newprint.text;

import app.dispatch.DispatchTask;
import app.dispatch.TemplatePagerAdapter;
import app.dispatch.TextEditorClickListener;
import app.dispatch.TextEditorDialogCallback;

import com.pelvelix.newprint.text.view.PageSizeDialog;

import app.analytics.EventPayload;
import app.analytics.TrackEvent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.TextInputDialog;
import com.pelvelix.newprint.editor.view.SheetPanel;
import com.pelvelix.newprint.room.entity.MicroText;
import com.pelvelix.newprint.text.fragment.HorizontalTextFragment;
import com.pelvelix.newprint.text.fragment.VerticalTextFragment;
import com.dorvivia.common.view.DrawableTextView;

import java.util.ArrayList;


public class TextEditorActivity extends InitActivity {

    public static final String TAG = TextEditorActivity.class.getSimpleName();

    public DrawableTextView horizontalTab, verticalTab, optionsTab;
    public ViewPager2 pager;
    /**
     * Order matters: index 0 is the vertical fragment and index 1 the horizontal one, the same
     * positions switchTab selects.
     */
    public final ArrayList fragments = new ArrayList<>();
    public final VerticalTextFragment verticalFragment = new VerticalTextFragment();
    public final HorizontalTextFragment horizontalFragment = new HorizontalTextFragment();

    public SheetPanel editor;
    public PageSizeDialog controller;
    public MicroText microText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_text_editor;
    }

    @Override
    public final void initView() {
        horizontalTab = findViewById(R.id.btn_horizontal);
        verticalTab = findViewById(R.id.btn_vertical);
        pager = findViewById(R.id.view_pager);
        optionsTab = findViewById(R.id.btn_options);

        pager.setUserInputEnabled(false);
        pager.setAdapter(new TemplatePagerAdapter(this, this, 0));
    }

    @Override
    public final void initData() {
        // A non-empty text extra becomes the vertical fragment's arguments; the horizontal
        // fragment never receives it.
        final String text = getIntent().getStringExtra("text");
        if (!TextUtils.isEmpty(text)) {
            Bundle bundle = new Bundle();
            bundle.putString("text", text);
            verticalFragment.setArguments(bundle);
        }
        fragments.add(verticalFragment);
        fragments.add(horizontalFragment);

        // The type extra defaults to 0, and a loaded MicroText overrides it. Example: a MicroText
        // of type 2 falls to default, goes to the horizontal fragment and opens tab 1; only type 0
        // picks the vertical side.
        int type = getIntent().getIntExtra("type", 0);
        if (microText != null) {
            type = microText.getType();
            switch (type) {
                case 0: {
                    verticalFragment.microText = microText;
                    // applyMicroText is called only when the fragment's edit view already exists;
                    // otherwise just the field is set.
                    if (verticalFragment.editView != null) {
                        verticalFragment.applyMicroText();
                    }
                    break;
                }
                default: {
                    horizontalFragment.microText = microText;
                    if (horizontalFragment.editView != null) {
                        horizontalFragment.applyMicroText();
                    }
                    break;
                }
            }
        }
        switch (type) {
            case 0: this.switchTab(0); break;
            default: this.switchTab(1);
        }
    }

    @Override
    public final void initListener() {
        verticalTab.setOnClickListener(new TextEditorClickListener(this, 0));
        horizontalTab.setOnClickListener(new TextEditorClickListener(this, 1));
        optionsTab.setOnClickListener(new TextEditorClickListener(this, 2));

        findViewById(R.id.btn_edit).setOnClickListener(new TextEditorClickListener(this, 3));
        findViewById(R.id.btn_left).setOnClickListener(new TextEditorClickListener(this, 4));
        findViewById(R.id.btn_list).setOnClickListener(new TextEditorClickListener(this, 5));
        findViewById(R.id.btn_save).setOnClickListener(new TextEditorClickListener(this, 6));

        // Each fragment gets its own callback code, 2 for vertical and 3 for horizontal, while the
        // back prompt uses code 0.
        verticalFragment.listener = new TextEditorDialogCallback(this, 2);
        horizontalFragment.listener = new TextEditorDialogCallback(this, 3);
    }

    /**
     * Hides the keyboard first. Position 0 checks the vertical tab and position 1 the horizontal
     * one, matching the fragments list order.
     */
    public final void switchTab(int position) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this);
        horizontalTab.setCheck(position == 1);
        verticalTab.setCheck(position == 0);
        pager.setCurrentItem(position);
        // The follow-up task runs 300 ms after the page change and receives the same position.
        pager.postDelayed(new DispatchTask(this, position, 0), 300);
    }

    @Override
    public final EventPayload getPageEvent() {
        return new EventPayload(TrackEvent.page_text_print, null);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            microText = (MicroText) intent.getSerializableExtra("data");
        }
    }

    @Override
    public final boolean onBackPressedCompat() {
        // Back shows the capture prompt instead of leaving. Its answer goes to callback code 0,
        // and true is returned right away.
        TextInputDialog dialog = new TextInputDialog(this);
        dialog.setMessage(getString(R.string.dialog_msg_text_capture));
        dialog.inputListener = new TextEditorDialogCallback(this, 0);
        dialog.show();

        return true;
    }

}
