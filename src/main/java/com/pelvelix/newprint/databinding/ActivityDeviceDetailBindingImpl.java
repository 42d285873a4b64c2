/*
 * Concrete binding for activity_device_detail, which finds the layout's views once and hands them
 * to ActivityDeviceDetailBinding. The public constructor calls mapBindings, which walks the tree
 * under root and fills a 31-slot array, using sViewsWithIds to turn each resource id into a slot.
 * The private constructor casts chosen slots into the parent's fields, tags the root and marks the
 * binding dirty. A rebind does no view work: executeBindings only clears mDirtyFlags.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.newprint.home.view.BatteryView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.themeview.ImageCheckThemeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityDeviceDetailBindingImpl extends ActivityDeviceDetailBinding {

  /**
   * Maps view resource ids to slots 1 to 30, with slot 0 kept for the layout root; for example
   * R.id.tv_name maps to 7, so bindings[7] is that view.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_title, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
    sViewsWithIds.put(R.id.printer_view, 5);
    sViewsWithIds.put(R.id.iv_printer, 6);
    sViewsWithIds.put(R.id.tv_name, 7);
    sViewsWithIds.put(R.id.ll_connect_state, 8);
    sViewsWithIds.put(R.id.tv_connected, 9);
    sViewsWithIds.put(R.id.ll_battery, 10);
    sViewsWithIds.put(R.id.v_battery, 11);
    sViewsWithIds.put(R.id.tv_battery, 12);
    sViewsWithIds.put(R.id.btn_disconnect, 13);
    sViewsWithIds.put(R.id.btn_status, 14);
    sViewsWithIds.put(R.id.ll_settings_group, 15);
    sViewsWithIds.put(R.id.ll_density, 16);
    sViewsWithIds.put(R.id.tv_density, 17);
    sViewsWithIds.put(R.id.ll_speed, 18);
    sViewsWithIds.put(R.id.tv_speed, 19);
    sViewsWithIds.put(R.id.ll_time_template, 20);
    sViewsWithIds.put(R.id.ll_shuttime, 21);
    sViewsWithIds.put(R.id.tv_shuttime, 22);
    sViewsWithIds.put(R.id.ll_info_group, 23);
    sViewsWithIds.put(R.id.tv_version, 24);
    sViewsWithIds.put(R.id.tv_sn, 25);
    sViewsWithIds.put(R.id.tv_mac, 26);
    sViewsWithIds.put(R.id.ll_check_firm_update, 27);
    sViewsWithIds.put(R.id.ll_cover_open_group, 28);
    sViewsWithIds.put(R.id.ll_cover_open, 29);
    sViewsWithIds.put(R.id.iv_cover_open, 30);
  }

  public ActivityDeviceDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
    // 31 is one slot for the root plus the 30 ids above; a view whose id is not in sViewsWithIds
    // gets no slot, and the null means no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
  }
  private ActivityDeviceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: slot 13 (btn_disconnect)
    // becomes titleText, slot 7 (tv_name) becomes valueText and slot 11 (v_battery) becomes
    // batteryView. Each cast throws ClassCastException if the layout's view with that id has
    // another type.
    super(bindingComponent, root
      , (View) bindings[1]
      , (StyleTextView) bindings[13]
      , (StyleTextView) bindings[14]
      , (ImageView) bindings[2]
      , (ImageCheckThemeView) bindings[30]
      , (ImageView) bindings[6]
      , (LinearLayout) bindings[10]
      , (LinearLayout) bindings[27]
      , (LinearLayout) bindings[28]
      , (LinearLayout) bindings[16]
      , (LinearLayout) bindings[21]
      , (LinearLayout) bindings[18]
      , (LinearLayout) bindings[20]
      , (SmartRefreshLayout) bindings[4]
      , (TextView) bindings[12]
      , (DrawableTextView) bindings[17]
      , (TextView) bindings[26]
      , (StyleTextView) bindings[7]
      , (DrawableTextView) bindings[22]
      , (TextView) bindings[25]
      , (DrawableTextView) bindings[19]
      , (TextView) bindings[24]
      , (BatteryView) bindings[11]
      );
    // views that have an id but no field; only their types are checked
    LinearLayout statusRow = (LinearLayout) bindings[8];
    LinearLayout firmwareRow = (LinearLayout) bindings[29];
    LinearLayout versionRow = (LinearLayout) bindings[23];
    LinearLayout serialRow = (LinearLayout) bindings[15];
    ConstraintLayout contentLayout = (ConstraintLayout) bindings[5];
    TextView batteryPercentText = (TextView) bindings[9];
    StyleTextView headerTitle = (StyleTextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so the library can return it for that view later
    // instead of binding again.
    setRootTag(root);
    // The field initializer has already set mDirtyFlags to all ones by this point; invalidateAll
    // narrows it to 1 and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Accepts any variable id and value without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so there is never a change to handle.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only the flag is reset; no view is written, so views keep whatever state callers set on
      // them directly.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
