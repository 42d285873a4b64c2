/*
 * Lets the user edit a personal signature. initWidgets fills the input from the stored value and
 * attaches a text watcher. The save button sends the text to CategoryRepository.updateUserInfo,
 * and a callback object receives the reply. The views are assigned by
 * SignEditActivity_ViewBinding, so they are set only between binding and unbind.
 */
package com.pelvelix.newprint.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.k;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.repository.CategoryRepository;
import com.pelvelix.newprint.utils.AppUtils;

public class SignEditActivity extends ParentActivity {

    TextView text_title;
    TextView tvTextNum;
    EditText edit_sign;

    /**
     * Reads the current input. Empty text shows a toast and sends nothing. Otherwise only the
     * signature argument is filled, and zero and empty strings go in the other profile slots.
     */
    private void submitSign() {
        String sign = edit_sign.getText().toString();
        if (TextUtils.isEmpty(sign)) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.common_please_input_sure);
            return;
        }

        SignUpdateCallback listener = new SignUpdateCallback(this, sign);
        CategoryRepository.getInstance().updateUserInfo(0, "", sign, "", "", listener);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        text_title.setText(R.string.mine_personal_signature);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_edit;
    }



    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:  //返回
                finish();
                break;
            case R.id.btn_save:  //保存
                // Submit runs before the keyboard call, so the keyboard still closes even when
                // empty input is rejected.
                submitSign();
                // 隐藏键盘
                k.a(activity);

                break;
        }
    }

    @Override
    protected void initWidgets() {
        String sign = AppUtils.getSign(activity);
        edit_sign.setText(sign);
        if (!TextUtils.isEmpty(sign)) {
            // The counter shows length over 30, so a 12-character signature gives "12/30". An
            // empty stored signature leaves the counter with its layout text.
            tvTextNum.setText(sign.length() + "/30");
        }
        // 输入框监听
        edit_sign.addTextChangedListener(new SignTextWatcher(this));
    }
}
