/*
 * Index screen fragment whose setup and loading do nothing. Its one shown action opens
 * HistoryPatActivity when the ll_history_pat view is clicked.
 */
package com.pelvelix.newprint.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.BaseFragment2;
import com.e.label.activity.HistoryPatActivity;
import com.e.label.model.HistoryPat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentIndex extends BaseFragment2 {
    List<HistoryPat> historyPats = new ArrayList<>();
    private int pageType = 1;

    @Override
    protected void setupViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    /**
     * Click ids other than ll_history_pat fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_history_pat:
                HistoryPatActivity.start(activity);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread. Only code 10004 is matched; every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message event) {
        switch (event.what) {
            case 10004:
                Activity activity = this.activity;
                break;

            default:
        }
    }


}
