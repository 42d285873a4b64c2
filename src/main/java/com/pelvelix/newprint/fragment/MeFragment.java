/*
 * Runs a menu screen whose rows open the settings, language, about, instructions, FAQ and
 * operation-tips screens through OnClick, which MeFragment_ViewBinding attaches to each row. On
 * the first lazy load it fills the language row's right-hand text from the code LanguageUtils
 * returns. An EventBus message makes the settings row visible and then asks ApiManager for the
 * setting state. A granted call-permission result places a phone call through callCustomerService.
 */
package com.pelvelix.newprint.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.home.FAQActivity;
import com.pelvelix.newprint.activity.home.LanguageSelelctActivity;
import com.pelvelix.newprint.activity.home.PrinterOperateTipsActivity;
import com.pelvelix.newprint.activity.mine.AboutUsActivity;
import com.pelvelix.newprint.activity.mine.PrinterInstructionsActivity;
import com.pelvelix.newprint.activity.mine.SettingActivity;
import com.pelvelix.newprint.activity.parent.BaseFragment;
import com.pelvelix.newprint.api.ApiManager;
import com.pelvelix.newprint.widget.CommonItemView;
import com.idhardmory.baselibrary.tool.LanguageUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {

    private String[] callPermissions = new String[]{Manifest.permission.CALL_PHONE};
    /**
     * onRequestPermissionsResult compares incoming results against this value and ignores every
     * other request code.
     */
    private final int requestCode = 200;
    /**
     * MeFragment_ViewBinding sets these fields and clears them to null in unbind, so code that
     * touches the rows must run while the view is bound.
     */
    CommonItemView itemSetting;
    CommonItemView itemLanguage;
    CommonItemView itemAboutUs;
    /**
     * Limits the first-load work and the language label in onLazyLoad to one run per fragment
     * instance.
     */
    boolean firstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {

    }

    final void onDataReady() {

    }

    @Override
    protected void onSetup() {

    }

    /**
     * The view id selects the screen to open, so adding a row needs a case here and a listener in
     * the binding class. Ids with no case do nothing.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.itemSetting:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.itemLanguage:
                ActivityUtils.startActivity(LanguageSelelctActivity.class);
                break;
            case R.id.itemAboutUs:
                ActivityUtils.startActivity(AboutUsActivity.class);
                break;
            case R.id.instructions:
                PrinterInstructionsActivity.start(context);
                break;
            case R.id.faq:
                ActivityUtils.startActivity(FAQActivity.class);
                break;
            case R.id.operateTips:
                ActivityUtils.startActivity(PrinterOperateTipsActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The label is read only once here, so a later language change does not reach the row by
        // this path.
        if (firstLoad) {
            onFirstLoad();
            firstLoad = false;
            updateLanguageLabel();
        }
    }

    /**
     * Shows each language in its own script. For example, "zh" and "zh_rCN" both give 简体中文, and an
     * empty or null code falls back to English. A non-empty code with no branch, such as "ar",
     * leaves the row's text unchanged.
     */
    private void updateLanguageLabel() {
        String languageCode = LanguageUtils.getLanguage(context);
        if(!TextUtils.isEmpty(languageCode)){
            if(languageCode.equals("zh_rCN")||languageCode.equals("zh")) {
                itemLanguage.setRightText("简体中文");
            }else if(languageCode.equals("en")) {
                itemLanguage.setRightText("English");
            }else if(languageCode.equals("tailand")) {
                itemLanguage.setRightText("ภาษาไทย");
            }else if(languageCode.equals("es")) {
                itemLanguage.setRightText("Español");
            }else if(languageCode.equals("zh_rTW")) {
                itemLanguage.setRightText("繁體");
            }else if(languageCode.equals("korea")) {
                itemLanguage.setRightText("한국어");
            }else if(languageCode.equals("japan")) {
                itemLanguage.setRightText("日本語");
            }else if(languageCode.equals("vi_VN")) {
                itemLanguage.setRightText("tiếng việt");
            }else if(languageCode.equals("km_KH")) {
                itemLanguage.setRightText("ខ្មែរ");
            }else if(languageCode.equals("ru")) {
                itemLanguage.setRightText("Русский");
            }else if(languageCode.equals("pt")) {
                itemLanguage.setRightText("Português");
            }else if(languageCode.equals("fr")) {
                itemLanguage.setRightText("français");
            }else if(languageCode.equals("de")) {
                itemLanguage.setRightText("Deutsche");
            }else if(languageCode.equals("it")) {
                itemLanguage.setRightText("Italiano");
            }
        }else{
            itemLanguage.setRightText("English");
        }
    }

    /**
     * POSTING delivers the event on whichever thread posted it, with no switch to the main thread.
     * Only one msg.what value is handled.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Message msg) {
        switch (msg.what) {
            case 100018:
                itemSetting.setVisibility(View.VISIBLE);
                requestSettingState();
                break;
            default:break;
        }
    }

    private void requestSettingState() {
        ApiManager.getInstance().getSettingState(new SettingStateCallback(this));

    }

    private void callCustomerService(){
        // ACTION_CALL dials without asking the user and needs CALL_PHONE granted, so without the
        // permission a toast is shown instead.
        if (androidx.core.content.a_2.a(context, android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED){
            Toast.makeText(context,"您尚未开启通话权限，请开启后再尝试。",Toast.LENGTH_SHORT).show();
        }else{
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + "4000000000");
            intent.setData(data);
            startActivity(intent);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0] is read, which matches the single entry in callPermissions. A
        // denial shows the same toast as callCustomerService.
        if(requestCode == this.requestCode) {
            // an interrupted request delivers empty results
            boolean isGranted = grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if(isGranted) {
                callCustomerService();
            } else {
                Toast.makeText(context,"您尚未开启通话权限，请开启后再尝试。",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
