/*
 * Shows and edits the signed-in user's profile. onResume reads nickname, signature, sex and avatar
 * from AppUtils each time the screen returns, so changes saved in the sub-screens it opens appear
 * on return. Birthday and region are chosen in dialogs and sent through CategoryRepository. The
 * avatar path runs from CameraActivity through an EventBus CameraEvent to AvatarUploader, whose
 * upload listener passes the URL to updateAvatar. initData registers the event bus and that static
 * listener, and onDestroy clears the listener.
 */
package com.pelvelix.newprint.activity.mine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import c.a.a.a.h_2;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.home.CameraActivity;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.config.AppConstants;
import com.pelvelix.newprint.entity.event.CameraEvent;
import com.pelvelix.newprint.repository.CategoryRepository;
import com.pelvelix.newprint.utils.AppUtils;
import com.pelvelix.newprint.utils.AvatarUploader;
import com.pelvelix.newprint.utils.ImageLoader;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.widget.CommonItemView;
import com.pelvelix.newprint.widget.picker.AddressPickerDialog;
import com.idhardmory.baselibrary.tool.DateUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDetailActivity extends ParentActivity {


    /**
     * Set from AvatarUploader.getInstance in initData; it is null until then, which onEventReturn
     * checks.
     */
    private AvatarUploader avatarUploader;
    private Bitmap avatarBitmap;
    /**
     * Pattern for parsing the "year-month-day" string built in onBirthdaySelected.
     */
    private String dateFormat = "yyyy-MM-dd";

    TextView textTitle;
    ImageView ivAvator;
    CommonItemView itemNickName;
    CommonItemView itemSex;
    CommonItemView itemBirthday;
    CommonItemView itemZone;
    CommonItemView itemSign;


    /**
     * Click handler attached by UserDetailActivity_ViewBinding to the item rows, the back button
     * and the avatar area; ids not listed here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_note:
                ActivityUtils.startActivity(NickNameEditActivity.class);
                break;
            case R.id.rl_sex:
                ActivityUtils.startActivity(SexEditActivity.class);
                break;
            case R.id.rl_birthday:
                showBirthdayPicker();
                break;
            case R.id.rl_zone:
                showCityPicker();
                break;
            case R.id.rl_sign:
                ActivityUtils.startActivity(SignEditActivity.class);
                break;
            case R.id.layout_avator:
                // The type constant marks the capture as an avatar; the result comes back through
                // onEventReturn.
                CameraActivity.start(activity, AppConstants.AVATAR_CAMERA_TYPE);
                break;

        }
    }

    /**
     * Opens an address picker with province and county shown, preselected with the three strings
     * passed to execute. AddressPickedCallback handles the chosen value.
     */
    private void showCityPicker() {

        AddressPickerDialog addressPicker = new AddressPickerDialog(this);

        addressPicker.setHideProvince(false);

        addressPicker.setHideCounty(false);

        addressPicker.setCallback(new AddressPickedCallback(this));
        addressPicker.execute("福建", "厦门", "思明区");
    }

    /**
     * Sends an uploaded image URL to the server; AvatarUpdateCallback handles the reply.
     */
    private void updateAvatar(String pictureUrl){
        AvatarUpdateCallback respond = new AvatarUpdateCallback(this);

        CategoryRepository.getInstance().updateUserAvatar(pictureUrl, respond);
    }

    /**
     * 日期选择控件使用:
     */
    private void showBirthdayPicker() {
        h_2 datePicker = new h_2(this, 0);
        datePicker.a(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        datePicker.b(datePicker.c() * 1);
        datePicker.d(1950, 1, 1);
        datePicker.f(Color.WHITE);

        datePicker.b(16, 20);
        datePicker.c(Color.BLACK);
        datePicker.d(Color.BLACK);
        datePicker.i(Color.BLACK);
        datePicker.h(Color.BLACK);
        datePicker.g(Color.parseColor("#e2e2e2"));

        datePicker.e(2131820653);

        datePicker.a(getResources().getString(R.string.dialog_ensure_name),
                getResources().getString(R.string.dialog_cancle), getResources().getString(R.string.dialog_title));

        Calendar c = Calendar.getInstance();
        // Calendar months start at zero, so one is added: March gives 3.
        datePicker.c(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));

        datePicker.e(2000, 1, 1);
        // 日期选择回调
        datePicker.a((h_2.c_2) (year, month, day) -> onBirthdaySelected(year, month, day));
        // 显示
        datePicker.g();
    }

    /**
     * Joins the picked parts with dashes, so "1990", "05", "12" gives "1990-05-12", then parses
     * the result with dateFormat. A parse result of 0 is skipped, and nothing is sent.
     */
    private void onBirthdaySelected(String year, String month, String day) {
        StringBuilder builder = new StringBuilder();
        builder.append(year).append("-").append(month).append("-").append(day);
        String birthday = builder.toString();
        long time = DateUtils.parseMillis(birthday, dateFormat);
        if (time != 0) {
            updateBirthday(birthday, time, "");
        }

    }

    /**
     * Fills only the birth time and zone slots; the other text slots get empty strings. The
     * callback receives the timestamp, the text date and the zone.
     */
    public void updateBirthday(final String birthday, final long birthTime, String zone) {
        BirthdayUpdateCallback respond = new BirthdayUpdateCallback(this, birthTime, birthday, zone);

        CategoryRepository.getInstance().updateUserInfo(birthTime, "", "", zone, "", respond);
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        registerEventBus();
        textTitle.setText(R.string.mine_personal_info);
        avatarUploader = AvatarUploader.getInstance();
        // The listener is held statically by AvatarUploader, so it refers to this activity until
        // onDestroy sets it to null.
        AvatarUploader.setOnUploadListener(url -> updateAvatar(url));

        // The region row is set to GONE, taking no layout space, when AppUtils.shouldHideZone
        // returns true.
        if (AppUtils.shouldHideZone(activity)) {
            itemZone.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initWidgets() {

    }

    /**
     * ThreadMode.MAIN delivers this on the main thread. It stores the bitmap in avatarBitmap and
     * starts the upload, whose URL later reaches updateAvatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReturn(CameraEvent event) {
        avatarBitmap = event.getBitmap();
        LogUtils.log("===UserDetailActivity=onEventReturn==");
        if (avatarUploader != null) {
            avatarUploader.upload(avatarBitmap, activity);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.log("=UserDetail==onResume==");
        // Runs on every resume rather than once, because the edit screens store changes that must
        // show when the user returns.
        itemNickName.setRightText(AppUtils.getNickName(activity));
        itemSign.setRightText(AppUtils.getSign(activity));
        String sex = AppUtils.getSex(activity);
        // Sex is stored as text. "0" shows the woman label, any other number shows the man label,
        // and empty or non-numeric values leave the row unchanged.
        if (!TextUtils.isEmpty(sex)) {
            try {
                int sexInteger = Integer.valueOf(sex);
                if (sexInteger == 0) {
                    itemSex.setRightText(getResources().getString(R.string.mine_gender_woman));
                } else {
                    itemSex.setRightText(getResources().getString(R.string.mine_gender_man));
                }
            } catch (NumberFormatException e) {
                // 非数字的性别值不显示
            }
        }
        // An empty avatar URL shows the default icon. Otherwise ImageLoader loads the URL, and the
        // default icon is passed along.
        if (!TextUtils.isEmpty(AppUtils.getAvatar(activity))) {
            ImageLoader.load(activity, AppUtils.getAvatar(activity), R.drawable.mine_avator_icon, ivAvator);
        } else {
            ivAvator.setImageResource(R.drawable.mine_avator_icon);
        }
    }

    @Override
    protected void onDestroy() {
        AvatarUploader.setOnUploadListener(null);
        super.onDestroy();
    }
}
