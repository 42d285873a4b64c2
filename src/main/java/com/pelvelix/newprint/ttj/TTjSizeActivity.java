/*
 * Offers four size choices: 30, 40, 50 and 60. Clicks are routed to onViewClicked by
 * TTjSizeActivity_ViewBinding. Each size button starts TtjActivity with its number, an empty
 * string and 0, then finishes this activity so it is not left on the back stack. The back_button
 * id only finishes.
 */
package com.pelvelix.newprint.ttj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;

public class TTjSizeActivity extends ParentActivity {

    TextView textTitle;

    @Override
    protected int getLayoutId() {
        return 2131558485;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        textTitle.setText(2131820654);
    }

    public void onViewClicked(View view) {
        // Any id not listed falls to default and is ignored.
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.size_30_button:
                // For example, tapping size_30_button calls TtjActivity.start(activity, 30, "", 0)
                // and then closes this screen.
                TtjActivity.start(activity,30,"",0);
                finish();
                break;
            case R.id.size_40_button:
                TtjActivity.start(activity,40,"",0);
                finish();
                break;
            case R.id.size_50_button:
                TtjActivity.start(activity,50,"",0);
                finish();
                break;
            case R.id.size_60_button:
                TtjActivity.start(activity,60,"",0);
                finish();
                break;
            default:
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TTjSizeActivity.class);
        context.startActivity(intent);
    }
}
