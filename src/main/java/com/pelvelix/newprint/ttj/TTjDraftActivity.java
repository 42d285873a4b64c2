/*
 * Activity subclass whose layout id is 0 and whose widget and data hooks have empty bodies.
 */
package com.pelvelix.newprint.ttj;

import android.os.Bundle;

import com.pelvelix.newprint.activity.parent.ParentActivity;

public class TTjDraftActivity extends ParentActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
