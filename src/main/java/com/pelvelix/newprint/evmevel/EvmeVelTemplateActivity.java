/*
 * Template browser: initData reads the "type" extra, shows a loading dialog and requests the
 * template type list from ApiHelper. The response is routed through TaggedCallbackRouter with tag
 * 1. Tab selections and ViewPager2 page changes each go to a listener holding this activity, and
 * the back button finishes it.
 */
package com.pelvelix.newprint.evmevel;

import app.evmevel.PageChangeListener;
import app.evmevel.TabSelectListener;
import app.evmevel.TaggedCallbackRouter;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.common.view.ConstraintTabLayout;

public class EvmeVelTemplateActivity extends InitActivity {
    public static final String INTENT_KEY_DATA_TYPE = "type";

    public ConstraintTabLayout tabLayout;
    public ViewPager2 viewPager;

    /**
     * Stays null when the launching intent has no "type" extra.
     */
    public String dataType = null;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_evmevel_template;
    }
    @Override
    public final void initData() {
        dataType = getIntent().getStringExtra(INTENT_KEY_DATA_TYPE);
        showLoadingDialog();
        // The loading dialog is shown before the request starts, so it covers the whole wait for
        // the response.
        ApiHelper.getInstance().getAppHalfInchTemplateType(this, new TaggedCallbackRouter(this, 1));
    }

    @Override
    public final void initListener() {
        findViewById(R.id.back_btn).setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        // Both listeners use tabLayout and viewPager, which initView assigns.
        viewPager.registerOnPageChangeCallback(new PageChangeListener(this));
    }

    @Override
    public final void initView() {
        tabLayout = findViewById(R.id.ctl_tab);
        viewPager = findViewById(R.id.vp_fragments);
    }

    @Override
    public final void onClick(int buttonId){
        super.onClick(buttonId);
        if(buttonId == R.id.back_btn) {
            finish();
        }
    }

}
