/*
 * Binds UserDetailActivity's views. It assigns the title, the avatar image and five CommonItemView
 * rows. It attaches click listeners to those rows, the back button and the avatar area, keeping a
 * reference to each clicked view. unbind nulls the activity's fields, then detaches and drops all
 * seven listeners; a second call throws.
 */
package com.pelvelix.newprint.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.widget.CommonItemView;

public class UserDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the already-cleared marker.
   */
  private UserDetailActivity target;

  private View nickNameView;

  private View sexView;

  private View birthdayView;

  private View zoneView;

  private View signView;

  private View backView;

  private View avatarView;

  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.ivAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'ivAvator'", ImageView.class);
    // Each row is found once as a plain View for its listener, then castView checks it; castView
    // throws if the layout view is not a CommonItemView.
    view = Utils.findRequiredView(source, R.id.rl_note, "field 'itemNickName' and method 'onViewClicked'");
    target.itemNickName = Utils.castView(view, R.id.rl_note, "field 'itemNickName'", CommonItemView.class);
    nickNameView = view;
    view.setOnClickListener(new UserDetailNickNameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'itemSex' and method 'onViewClicked'");
    target.itemSex = Utils.castView(view, R.id.rl_sex, "field 'itemSex'", CommonItemView.class);
    sexView = view;
    view.setOnClickListener(new UserDetailSexClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'itemBirthday' and method 'onViewClicked'");
    target.itemBirthday = Utils.castView(view, R.id.rl_birthday, "field 'itemBirthday'", CommonItemView.class);
    birthdayView = view;
    view.setOnClickListener(new UserDetailBirthdayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_zone, "field 'itemZone' and method 'onViewClicked'");
    target.itemZone = Utils.castView(view, R.id.rl_zone, "field 'itemZone'", CommonItemView.class);
    zoneView = view;
    view.setOnClickListener(new UserDetailZoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'itemSign' and method 'onViewClicked'");
    target.itemSign = Utils.castView(view, R.id.rl_sign, "field 'itemSign'", CommonItemView.class);
    signView = view;
    view.setOnClickListener(new UserDetailSignClickListener(this, target));
    // The back button and avatar area are only click targets and are not stored in activity
    // fields.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new UserDetailBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_avator, "method 'onViewClicked'");
    avatarView = view;
    view.setOnClickListener(new UserDetailAvatarClickListener(this, target));
  }

  @Override
  public void unbind() {
    UserDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textTitle = null;
    target.ivAvator = null;
    target.itemNickName = null;
    target.itemSex = null;
    target.itemBirthday = null;
    target.itemZone = null;
    target.itemSign = null;

    // Listeners are removed before the references are dropped, so the views stop holding listener
    // objects built with the activity.
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    zoneView.setOnClickListener(null);
    zoneView = null;
    signView.setOnClickListener(null);
    signView = null;
    backView.setOnClickListener(null);
    backView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
