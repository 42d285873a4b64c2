/*
 * Screen whose only setup gives back_button and back_home_button each a ProfileDeleteClickListener
 * for this activity, with the numbers 0 and 1; it binds no other views and loads no data.
 */
package com.pelvelix.newprint.profile;

import app.account.ProfileDeleteClickListener;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;

public class ProfileDeleteActivity extends InitActivity {

    public static final int ZERO_VALUE = 0;

    @Override
    public final void initView() {

    }

    @Override
    public final void initListener() {
        findViewById(R.id.back_button).setOnClickListener(new ProfileDeleteClickListener(this, ZERO_VALUE));
        findViewById(R.id.back_home_button).setOnClickListener(new ProfileDeleteClickListener(this, 1));
    }

    @Override
    public final void initData() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_profile_delete;
    }
}
