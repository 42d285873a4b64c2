/*
 * Hosts two size-editing fragments in one container and switches between them by tab. initData
 * adds both fragments to R.id.fl_content in one transaction and shows only one of them. The preset
 * fragment is shown when the launching intent has no "size_data" extra; otherwise the custom
 * fragment is shown and the second tab is preselected. Tab changes go to EvmeVelTabListener, which
 * is given this activity.
 */
package com.pelvelix.newprint.evmevel;

import app.evmevel.EvmeVelTabListener;

import androidx.fragment.app.FragmentTransaction;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.evmevel.fragment.EvmeVelCustomSizeFragment;
import com.pelvelix.newprint.evmevel.fragment.EvmeVelDefaultSizeFragment;
import com.dorvivia.common.view.ConstraintTabLayout;

public class EvmeVelEditSizeActivity extends InitActivity {
    public EvmeVelDefaultSizeFragment defaultSizeFragment;
    public EvmeVelCustomSizeFragment customSizeFragment;

    public ConstraintTabLayout tabLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_evmevel_edit_size;
    }

    @Override
    public final void initData() {
        // Both fragments are added up front and then toggled with show and hide, so a hidden
        // fragment stays added and is not recreated on each tab switch.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        defaultSizeFragment = new EvmeVelDefaultSizeFragment();
        customSizeFragment = new EvmeVelCustomSizeFragment();
        transaction.add(R.id.fl_content, defaultSizeFragment);
        transaction.add(R.id.fl_content, customSizeFragment);
        Object size = getIntent().getSerializableExtra("size_data");
        if (size == null) {
            transaction.show(defaultSizeFragment);
            transaction.hide(customSizeFragment);
        } else {
            // Needs tabLayout, which initView assigns. Index 1 is selected so that the tab bar
            // matches the custom fragment shown below.
            tabLayout.selectTab(tabLayout.getTabAt(1), true);
            transaction.hide(defaultSizeFragment);
            transaction.show(customSizeFragment);
        }
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, at the cost of that change possibly being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(new EvmeVelTabListener(this));
    }

    @Override
    public final void initView() {
        tabLayout = findViewById(R.id.ctl_tab);
        tabLayout.setTabText(getString(R.string.evmevel_sheet_size),getString(R.string.evmevel_sheet_custom));
    }

    @Override
    public final void onClick(int buttonId){
        super.onClick(buttonId);
        if(buttonId == R.id.iv_back) {
         finish();
        }
    }
}
