/*
 * Dialog that shows an app update's version and release notes and lets the user update or skip.
 * Callers fill it through one of the two setData overloads, which may run before or after the
 * views are bound. The text and force flag are kept in fields, and initDataOld pushes them to the
 * views again. Cancel records a skip choice and the shown version under SPUtil keys, while confirm
 * records the choice to update and hands the url and version to the callback.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.AppUpdateInfo;
import com.dorvivia.api.bean.Version;
import com.dorvivia.common.util.SPUtil;
import com.dorvivia.common.view.dialog.BaseDialog;

public class AppUpdateDialog extends BaseDialog {

    private TextView tvVersion, tvContent, tvCancel, tvForceUpdate;
    private String version;
    private String content;
    private boolean isForceUpdate = false;
    private String url;
    private DeviceVersionUpgradeDialog.Callback callback;
    private Context context;

    public AppUpdateDialog(@NonNull Context context) {
        super(context);
        if(null != context){
            this.context = context;
        }
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        tvVersion = findViewById(R.id.tv_version);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvForceUpdate = findViewById(R.id.tv_force_update);
        // This button can only be tapped when the update is optional, because a forced update
        // hides it.
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            SPUtil.setBooleanValue(context,"update_or_not",false);
            SPUtil.setStringValue(context,"ignore_version",version);
            dismiss();
        });

        // With a forced update the dialog stays open after confirming and cannot be cancelled, but
        // the callback still fires in both cases.
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            if (!isForceUpdate) {
                dismiss();
            }
            SPUtil.setBooleanValue(context,"update_or_not",true);
            if (null != callback) {
                callback.onResult(url, version);
            }
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.CENTER);
        // setData may run before the views exist. The stored text and force state are applied here
        // once they do.
        if (!TextUtils.isEmpty(version)) {
            tvVersion.setText(version);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        setIsForceUpdate(isForceUpdate);
    }

    /**
     * The Version form carries no url or force flag. It therefore always shows an optional update
     * and leaves url as it was, which may be null when the callback gets it.
     */
    public void setData(Version data) {
        if (null != data) {
            version = data.getVersion();
            content = data.getContent();
            if (null != tvVersion) {
                tvVersion.setText(version);
            }
            if (null != tvContent) {
                tvContent.setText(content);
            }
            setIsForceUpdate(false);
        }
    }

    /**
     * A getIsForceUpdate value of 1 makes the update forced; any other value, such as 0, makes it
     * optional.
     */
    public void setData(AppUpdateInfo data) {
        if (null != data) {
            isForceUpdate = data.getIsForceUpdate() == 1;
            version = data.getVersion();
            content = data.getInfo();
            url = data.getUrl();
            if (null != tvVersion) {
                tvVersion.setText(version);
            }
            if (null != tvContent) {
                tvContent.setText(content);
            }
            setIsForceUpdate(isForceUpdate);
        }
    }

    /**
     * Button visibility is only applied once initViewsOld has bound tvForceUpdate and tvCancel;
     * initDataOld applies it again after that.
     */
    private void setIsForceUpdate(boolean isForceUpdate) {
        if (isForceUpdate) {
            if (null != tvForceUpdate && null != tvCancel) {
                tvForceUpdate.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
            }
            // These calls do not depend on the buttons, so back and outside touches are turned off
            // even before the views are bound.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        } else {
            if (null != tvForceUpdate && null != tvCancel) {
                tvForceUpdate.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
            }
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Takes the callback type declared by DeviceVersionUpgradeDialog, whose onResult has the same
     * (url, version) shape.
     */
    public void setCallback(DeviceVersionUpgradeDialog.Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onResult(String url, String version);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.app_update_dialog_layout;
    }
}
