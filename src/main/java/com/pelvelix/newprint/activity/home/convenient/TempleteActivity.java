/*
 * Hosts a TemplateFragment in fragmentContent under its own title and layout and closes on
 * onViewClicked. A static start helper launches the screen from any Context.
 */
package com.pelvelix.newprint.activity.home.convenient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.ra;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.fragment.TemplateFragment;

public class TempleteActivity extends ParentActivity {

  TextView textTitle;
  FrameLayout fragmentContent;

  @Override
  protected void initWidgets() {
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    textTitle.setText(2131821591);
    ra fragmentTransaction = i().b();
    fragmentTransaction.b(R.id.fragmentContent, TemplateFragment.newInstance());
    fragmentTransaction.a();
  }

  public void onViewClicked() {
    this.finish();
  }

  @Override
  protected int getLayoutId() {
    return 2131558477;
  }

  /**
   * The intent carries no extras, so the screen's content comes only from TemplateFragment.
   */
  public static void start(Context activity) {
    activity.startActivity(new Intent(activity, TempleteActivity.class));
  }
}
