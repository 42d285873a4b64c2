/*
 * Start page of the web feature: a search field and button above a four-column grid of shortcut
 * icons. initData seeds the grid with a single "more" entry. Unless the "agree_web_privacy"
 * preference is true, it also opens a PrivacyDialog whose host is a WebHomeCallbacks, and another
 * WebHomeCallbacks serves the search field.
 */
package com.pelvelix.newprint.web;

import app.login.CallbackDispatcher;
import app.prefs.AppUtil;
import app.web2.WebHomeCallbacks;
import app.web2.WebHomeClickListener;
import app.model.MenuItemData;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.PrivacyDialog;
import com.pelvelix.newprint.web.adapter.WebIconAdapter;
import com.dorvivia.common.view.DrawableEditTextView;

public class WebHomeActivity extends InitActivity {
    public DrawableEditTextView searchEditText;
    public ImageView searchButton;
    public WebIconAdapter iconAdapter;
    public static final int NO_FLAG = 0;
    @Override
    public final void initView() {

        searchEditText     = findViewById(R.id.search_edit_text);
        searchButton       = findViewById(R.id.search_button);
        RecyclerView iconRecyclerView = findViewById(R.id.home_icon_recycleview);
        iconAdapter = new WebIconAdapter();
        // Four columns per row; the one seeded item fills the first cell.
        iconRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        iconRecyclerView.setAdapter(iconAdapter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_web_home;
    }

    @Override
    public final void initData() {
        iconAdapter.addData(new MenuItemData(9, R.string.web_more, R.drawable.ic_web_more));
        // This class only reads the preference, so the dialog opens on every initData while the
        // preference is false or unset.
        if (AppUtil.getPrefBoolean(this, "agree_web_privacy")) {
            return;
        }
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.host = new WebHomeCallbacks(this);
        dialog.show();
    }

    @Override
    public final void initListener() {
        findViewById(R.id.back).setOnClickListener(new WebHomeClickListener(this, 0));
        searchButton.setOnClickListener(new WebHomeClickListener(this, 1));
        searchEditText.setCallback(new WebHomeCallbacks(this));
        // The adapter created in initView must already exist here, so initView has to run before
        // initListener.
        iconAdapter.itemClickListener = new CallbackDispatcher(this, 2);
    }
}
