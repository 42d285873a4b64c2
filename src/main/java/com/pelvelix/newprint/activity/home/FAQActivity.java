/*
 * Shows the FAQ layout with its title set to "FAQ"; onViewClicked, which the binding class
 * attaches to the back view, closes the screen.
 */
package com.pelvelix.newprint.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;

public class FAQActivity extends ParentActivity {

    TextView textTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        textTitle.setText("FAQ");

    }

    public void onViewClicked() {
        finish();
    }
}
