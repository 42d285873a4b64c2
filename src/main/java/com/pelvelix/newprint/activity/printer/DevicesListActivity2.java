/*
 * Declares a ParentActivity subclass with no content: getLayoutId returns 0 and both init hooks
 * are empty.
 */
package com.pelvelix.newprint.activity.printer;

import android.os.Bundle;

import com.pelvelix.newprint.activity.parent.ParentActivity;

public class DevicesListActivity2 extends ParentActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initWidgets() {

    }

}
