/*
 * Offers a choice of five sizes. Each size view is wired by the generated binding to
 * onViewClicked, which starts TagActivity with a fixed value (15, 30, 40, 50 or 60) and then
 * finishes. Once a choice is made, this screen is no longer on the back stack.
 */
package com.pelvelix.newprint.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvelix.newprint.activity.parent.ParentActivity;

public class TagSizeActivity extends ParentActivity {
    TextView textTitle;

    @Override
    protected int getLayoutId() {
        return 2131558476;
    }

    @Override
    protected void initWidgets() {
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        textTitle.setText(2131820654);
    }

    /**
     * Ids not listed match no case and do nothing. Every size branch calls finish after start, so
     * pressing back in TagActivity skips this picker.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // back button
            case 2131362355:
                finish();
                break;
            case 2131362612:
                TagActivity.start(activity, 15);
                finish();
                break;
            case 2131362613:
                TagActivity.start(activity, 30);
                finish();
                break;
            case 2131362614:
                TagActivity.start(activity, 40);
                finish();
                break;
            case 2131362615:
                TagActivity.start(activity, 50);
                finish();
                break;
            case 2131362617:
                TagActivity.start(activity, 60);
                finish();
                break;
        }
    }

    /**
     * Needs no extras; everything the screen shows comes from its layout.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TagSizeActivity.class));
    }
}
