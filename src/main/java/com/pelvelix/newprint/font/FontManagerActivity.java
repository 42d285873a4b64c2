/*
 * Sets up a font list screen: getLayoutId supplies the layout, initView finds the title, icon and
 * TextFontView and sizes the list's lines and padding from dimension resources, and initListener
 * attaches the click and selection handlers. A font id that arrives with a later intent becomes
 * the list's selected entry.
 */
package com.pelvelix.newprint.font;

import android.content.Intent;
import android.widget.ImageView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.editor.view.TextFontView;
import com.dorvivia.common.view.StyleTextView;

import fontmanager.ItemSelectCallback;
import fontmanager.ViewClickListener;

public class FontManagerActivity extends InitActivity {

    public static final int DEFAULT_ID = 0;

    public StyleTextView titleView;
    public ImageView iconView;
    public TextFontView fontView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_font_manager;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.titleView);
        iconView = findViewById(R.id.icon);
        fontView = findViewById(R.id.fontView);
        fontView.setFontMore(false);
        fontView.setLineHeight(getResources().getDimensionPixelSize(R.dimen.font_more_item_line_height));
        fontView.setRecyclerViewPadding(getResources().getDimensionPixelSize(R.dimen.item_padding));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // A missing "id" extra falls back to DEFAULT_ID, so the selection is set to 0.
        int id = intent.getIntExtra("id", DEFAULT_ID);
        fontView.setSelectTextFontId(id);
    }

    @Override
    public void initListener() {
        // Each clickable view gets its own listener holding this activity and a separate index (0,
        // 1 or 2), so one listener class serves all three views.
        findViewById(R.id.save).setOnClickListener(new ViewClickListener(this, 0));
        iconView.setOnClickListener(new ViewClickListener(this, 1));
        titleView.setOnClickListener(new ViewClickListener(this, 2));
        fontView.setActionListener(new ItemSelectCallback(this));
        fontView.setCallback(new ItemSelectCallback(this));
    }
}
