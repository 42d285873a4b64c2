/*
 * Switches the size screen between its default-size and custom-size fragments when a tab is
 * selected, showing one and hiding the other in one transaction.
 */
package app.evmevel;

import androidx.fragment.app.FragmentTransaction;

import com.pelvelix.newprint.evmevel.EvmeVelEditSizeActivity;
import com.google.android.material.tabs.TabLayout;

public final class EvmeVelTabListener implements TabLayout.OnTabSelectedListener {

   public final EvmeVelEditSizeActivity activity;

   public EvmeVelTabListener(EvmeVelEditSizeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
      // Tab 0 shows the default sizes and tab 1 the custom sizes; any other position commits an
      // empty transaction.
      if (tab.getPosition() == 0) {
         transaction.show(this.activity.defaultSizeFragment);
         transaction.hide(this.activity.customSizeFragment);

      } else if (tab.getPosition() == 1) {
         transaction.show(this.activity.customSizeFragment);
         transaction.hide(this.activity.defaultSizeFragment);
      }

      // commitAllowingStateLoss lets the switch go through even after the activity has saved its
      // state, at the cost that the change may not be restored.
      transaction.commitAllowingStateLoss();
   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
   }

}
