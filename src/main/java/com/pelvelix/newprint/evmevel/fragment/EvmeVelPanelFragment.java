/*
 * Fragment that hosts a StickerPanelView from fragment_lower_panel and configures it from public
 * fields the caller sets before init. beforeInit finds the panel, lets cacheProvider set it up and
 * attaches a CallbackDispatcher for cache changes, and initView then applies stickerSize.
 */
package com.pelvelix.newprint.evmevel.fragment;

import app.callback.CallbackDispatcher;

import app.callback3.MultiCallback;

import android.os.Bundle;
import android.os.Handler;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.dorvivia.sticker.panel.view.StickerPanelView;

public class EvmeVelPanelFragment extends InitFragment {

    public final Handler handler = new Handler();
    public StickerPanelView stickerPanel;
    public int[] stickerSize;
    public MultiCallback cacheProvider;

    @Override
    public final void initListener() {

    }

    @Override
    public final void beforeInit() {
        // initView reads this field, so beforeInit must run first or the panel is null there.
        stickerPanel = rootView.findViewById(R.id.sticker_panel);
        stickerPanel.setClearStickersAfterInit(false);
        // cacheProvider is optional; without it the panel keeps its inflated setup.
        if (cacheProvider != null) {
            cacheProvider.setupPanel(true, stickerPanel);
        }
        stickerPanel.setOnCacheChangeListener(new CallbackDispatcher(this, 20));
    }

    @Override
    public final void initArguments(Bundle bundle) {
    }

    @Override
    public final void initView() {
        // stickerSize must be assigned before initView runs; a later assignment is not passed to
        // the panel.
        stickerPanel.setStickerSize(stickerSize);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_lower_panel;
    }
}
