/*
 * Names the three verification-code purposes as string constants, and StringDef lets lint flag any
 * other string passed where this annotation is used.
 */
package com.pelvelix.newprint.bean;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 验证码类型
 */
@StringDef({
        SMSType.SMS_LOGIN,
        SMSType.SMS_CONFIRM_EMAIL,
        SMSType.SMS_CHANGE_EMAIL
})
@Retention(RetentionPolicy.SOURCE)
public @interface SMSType {
    //登录
    String SMS_LOGIN = "login";
    //验证邮箱
    String SMS_CONFIRM_EMAIL = "changeEmail";
    //修改邮箱
    String SMS_CHANGE_EMAIL = "changeEmailEnd";
}
