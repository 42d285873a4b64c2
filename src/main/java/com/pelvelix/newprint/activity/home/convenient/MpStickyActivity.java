/*
 * Screen with a title and a container that holds a ConvenientEditFragment, which a fragment
 * transaction in initData adds; onViewClicked closes the screen.
 */
package com.pelvelix.newprint.activity.home.convenient;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.ra;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.fragment.templet.ConvenientEditFragment;

public class MpStickyActivity extends ParentActivity {

  TextView textTitle;

  @Override
  protected void initWidgets() {
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    textTitle.setText(2131820549);
    ra fragmentTransaction = i().b();
    // A new fragment instance is created on each initData call.
    fragmentTransaction.a(R.id.fragmentContent, ConvenientEditFragment.newInstance());
    fragmentTransaction.a();
  }

  public void onViewClicked() {
    this.finish();
  }

  @Override
  protected int getLayoutId() {
    return 2131558462;
  }
}
