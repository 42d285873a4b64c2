/*
 * Drives the login form from one variable. setLoginType records the LoginType and marks it dirty,
 * and executeBindings later turns it into visibilities, hint texts and an icon for five views. In
 * mDirtyFlags, bit 0x1 means a new loginType and bit 0x2 means invalidateAll, and a pass computes
 * when either is set. The constructor maps the tree into 25 slots, clears binding tags, stores the
 * binding on the root, and calls invalidateAll so the first pass applies the current, initially
 * null, loginType.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import app.account.LoginType;

import androidx.appcompat.content.res.AppCompatResources;

public class ActivityLoginNewBindingImpl extends ActivityLoginNewBinding  {

    /**
     * Only slots 6 to 24 are listed here. Slots 1 to 5 hold the five views with binding
     * expressions, which mapBindings finds through their tags, and slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_top, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.tv_line_account_phone, 8);
        sViewsWithIds.put(R.id.tv_send_code_phone, 9);
        sViewsWithIds.put(R.id.et_code_phone, 10);
        sViewsWithIds.put(R.id.tv_line_code_phone, 11);
        sViewsWithIds.put(R.id.et_email, 12);
        sViewsWithIds.put(R.id.tv_line_account_email, 13);
        sViewsWithIds.put(R.id.tv_send_code_email, 14);
        sViewsWithIds.put(R.id.et_code_email, 15);
        sViewsWithIds.put(R.id.tv_line_code_email, 16);
        sViewsWithIds.put(R.id.barrier_form, 17);
        sViewsWithIds.put(R.id.tv_submit_login, 18);
        sViewsWithIds.put(R.id.cb_service_privacy, 19);
        sViewsWithIds.put(R.id.tv_privacy_service, 20);
        sViewsWithIds.put(R.id.tv_change_login_way, 21);
        sViewsWithIds.put(R.id.tv_change_login_way_line1, 22);
        sViewsWithIds.put(R.id.tv_change_login_way_line2, 23);
        sViewsWithIds.put(R.id.group_login_way, 24);
    }

    public ActivityLoginNewBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ActivityLoginNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Each slot goes to the parent parameter at its position. For example, slot 24
        // (R.id.group_login_way) becomes switchGroup, and slots 1 and 2 become emailHintText and
        // phoneHintText.
        super(bindingComponent, root
            , (com.dorvivia.common.view.DrawableTextView) bindings[19], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10], (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7], (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        // These views were located through their tags, and clearing the tags after mapping removes
        // those markers from the views.
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.loginIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.emailHintText.setTag(null);
        this.phoneHintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is kept apart from 0x1, the loginType bit, although executeBindings
                // tests both through the mask 0x3.
                mDirtyFlags = 0x2L;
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

    /**
     * Id 6 is the loginType variable, the same id passed to notifyPropertyChanged. A value of
     * another type throws ClassCastException, null is stored as null, and any other id returns
     * false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setLoginType((LoginType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLoginType(LoginType loginType) {
        this.mLoginType = loginType;
        synchronized(this) {
            // The OR keeps any pending 0x2 from invalidateAll. notifyPropertyChanged then informs
            // callbacks registered for property 6 before the pass is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked block means a setLoginType that runs during the pass
        // sets 0x1 again and causes another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginTypeEmailHintTextAndroidStringLoginEmailHint = null;
        java.lang.String loginTypePhoneLoginTypePhoneHintTextAndroidStringLoginPhoneHintHintTextAndroidStringLoginHint = null;
        android.graphics.drawable.Drawable loginTypePhoneLoginIconAndroidDrawableLoginPhoneImgLoginIconAndroidDrawableLoginEmailImg = null;
        int loginTypeEmailViewVISIBLEViewGONE = 0;
        int loginTypePhoneViewVISIBLEViewGONE = 0;
        int loginTypePhoneEmailLayoutVisibility = 0;
        int loginTypeEmailPhoneLayoutVisibility = 0;
        boolean loginTypePhone = false;
        // Reading mLoginType once keeps all five results consistent even if the field changes
        // mid-pass.
        LoginType loginType = mLoginType;
        boolean loginTypeEmail = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null loginType both checks stay false. Both layouts become GONE,
                    // emailHintText gets R.string.ai_empty, phoneHintText gets R.string.ai_export
                    // and the icon is R.drawable.login_way_phone.
                    if (loginType != null) {
                        // read loginType.equals(LoginType.EMAIL)
                        loginTypeEmail = loginType.equals(LoginType.EMAIL);
                        // read loginType.equals(LoginType.PHONE)
                        loginTypePhone = loginType.equals(LoginType.PHONE);
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(loginTypeEmail) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(loginTypePhone) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read loginType.equals(LoginType.EMAIL) ? View.VISIBLE : View.GONE
                    loginTypeEmailViewVISIBLEViewGONE = ((loginTypeEmail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read loginType.equals(LoginType.PHONE) ? View.VISIBLE : View.GONE
                    loginTypePhoneViewVISIBLEViewGONE = ((loginTypePhone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Trace for LoginType.PHONE: loginTypePhone is true, so phoneLayout is VISIBLE and
            // emailLayout is GONE. The hints come from R.string.ai_like and
            // R.string.ai_image_style, and the icon from R.drawable.login_way_email. For
            // LoginType.EMAIL only the visibilities swap; the text and icon follow the not-PHONE
            // branch.
            loginTypePhoneEmailLayoutVisibility = loginTypePhoneViewVISIBLEViewGONE;
                loginTypeEmailHintTextAndroidStringLoginEmailHint = this.emailHintText.getResources().getString(loginTypePhone ? R.string.ai_like : R.string.ai_empty);
                loginTypePhoneLoginTypePhoneHintTextAndroidStringLoginPhoneHintHintTextAndroidStringLoginHint = this.phoneHintText.getResources().getString(loginTypePhone ? R.string.ai_image_style : R.string.ai_export);
            loginTypeEmailPhoneLayoutVisibility = loginTypeEmailViewVISIBLEViewGONE;
            loginTypePhoneLoginIconAndroidDrawableLoginPhoneImgLoginIconAndroidDrawableLoginEmailImg = AppCompatResources.getDrawable(this.loginIcon.getContext(), loginTypePhone ? R.drawable.login_way_email : R.drawable.login_way_phone);
        }
        // The same 0x3 mask guards the writes, so the setters run exactly when the values above
        // were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            // Despite its name, loginTypeEmailPhoneLayoutVisibility holds the EMAIL result and
            // goes to emailLayout, while its twin holds the PHONE result for phoneLayout.
            this.emailLayout.setVisibility(loginTypeEmailPhoneLayoutVisibility);
            this.phoneLayout.setVisibility(loginTypePhoneEmailLayoutVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.loginIcon, loginTypePhoneLoginIconAndroidDrawableLoginPhoneImgLoginIconAndroidDrawableLoginEmailImg);
            // TextViewBindingAdapter.setText skips the update when the new text matches what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailHintText, loginTypeEmailHintTextAndroidStringLoginEmailHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneHintText, loginTypePhoneLoginTypePhoneHintTextAndroidStringLoginPhoneHintHintTextAndroidStringLoginHint);
        }
    }
}
