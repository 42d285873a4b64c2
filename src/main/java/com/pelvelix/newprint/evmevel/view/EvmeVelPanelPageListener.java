package com.pelvelix.newprint.evmevel.view;

import androidx.viewpager2.widget.ViewPager2;

import app.dispatch.RunnableDispatcher;

import com.pelvelix.newprint.evmevel.fragment.EvmeVelPanelFragment;

public final class EvmeVelPanelPageListener extends ViewPager2.OnPageChangeCallback {
    public final EvmeVelPanelLayout layout;

    public EvmeVelPanelPageListener(EvmeVelPanelLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);

        final EvmeVelPanelLayout outer = layout;
        EvmeVelPanelFragment fragment = (EvmeVelPanelFragment)(outer.fragments.get(position));

        // Every page index needs a EvmeVelPanelFragment in fragments. Its task runs 200 ms later
        // on the fragment's own handler.
        fragment.handler.postDelayed(new RunnableDispatcher(fragment, 15), 200L);
    }
}
