/*
 * Base for dialogs whose subclasses supply a layout and setup hooks. The constructor runs
 * beforeSetContentView, then sets the content from a data-binding layout (getBindingLayoutId) or a
 * plain layout (setLayoutResId), then calls initViewsOld and initDataOld. onCreate runs on the
 * first show and calls initViews and initData, each followed by its optional completion callback.
 * show and dismiss are skipped with a log line when the owning activity is not alive, and view
 * clicks are routed to onClick(int) by view id.
 */
package com.dorvivia.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.R;
import com.blankj.utilcode.util.ActivityUtils;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {

  public static final String TAG = "BaseDialog";

  /**
   * Set only when getBindingLayoutId returned non-zero and inflation produced a binding; otherwise
   * it stays null and getViewBind returns null.
   */
  private ViewDataBinding viewBind = null;

  private OnInitViewCallback  initViewCallback;
  private OnInitDataCallback  initDataCallback;

  public BaseDialog(@NonNull Context context) {
    this(context, R.style.CommonDialog);
  }

  public BaseDialog(@NonNull Context context, boolean light) {
    this(context, light ? R.style.CommonDialog_Light : R.style.CommonDialog);
  }

  /**
   * Every hook called here runs during construction, before a subclass's own field initializers,
   * so overrides must not rely on subclass fields. A non-zero binding layout wins; only when it is
   * 0 is the plain layout id from setLayoutResId used.
   */
  public BaseDialog(@NonNull Context context, @StyleRes int theme) {
    super(context, theme);

    beforeSetContentView();
    int bindingLayoutId = getBindingLayoutId();
    if (bindingLayoutId != 0){
      viewBind = DataBindingUtil.inflate(LayoutInflater.from(context), bindingLayoutId, null, false);
      if (viewBind != null){
        setContentView(viewBind.getRoot());
      }
    }else {
      setContentView(setLayoutResId());
    }

    initViewsOld();
    initDataOld();
  }

  public void beforeSetContentView() {
  }


  public void onResume() {
  }

  @CallSuper
  @Override
  protected void onStart() {
    super.onStart();
    // onStart runs on each start, so onResume fires every time the dialog is shown, not only the
    // first time.
    onResume();
  }

  @CallSuper
  @Override
  protected void onStop() {
    super.onStop();
  }

  public BaseDialog setGravity(int gravity) {
    return setGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
  }

  /**
   * Example: setGravity(Gravity.BOTTOM) passes MATCH_PARENT width and WRAP_CONTENT height. When
   * canTouchOutSide is true, the flags field is overwritten with just FLAG_NOT_TOUCH_MODAL, so
   * touches outside the dialog reach the window behind it.
   */
  public BaseDialog setGravity(int width, int height, int gravity) {
    Window window = getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.gravity = gravity;
    params.width = width;
    params.height = height;
    if (canTouchOutSide()) {
      try {
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    window.setAttributes(params);
    return this;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // onCreate runs once per dialog instance, so callbacks must be set before the first show for
    // them to fire.
    super.onCreate(savedInstanceState);
    // 初始化View
    initViews();
    if(null != initViewCallback){
      initViewCallback.onViewInitComplete();
    }
        
    // 初始化数据
    initData();
    if(null != initDataCallback){
      initDataCallback.onDataInitComplete();
    }
  }


  public boolean canTouchOutSide() {
    return false;
  }

  public int getBindingLayoutId() {
    return 0;
  }

  public int setLayoutResId() {
    return 0;
  }

  /**
   * Find the Views in the layout
   */
  @Deprecated
  public void initViewsOld() {
  }

  /**
   * Load initialization data
   */
  @Deprecated
  public void initDataOld() {
  }

  /**
   * Find the Views in the layout
   */
  public void initViews() {
  }

  /**
   * Load initialization data
   */
  public void initData() {
  }

  public void onClick(int v) {
  }


  @Override
  public void onClick(View v) {
    // Subclasses that register this dialog as a click listener override onClick(int) and switch on
    // the view id.
    onClick(v.getId());
  }

  @Override
  public void show() {
    if(ActivityUtils.isActivityAlive(getContext())){
      super.show();
    }else {
      Log.d(TAG,"activity not alive, cannot show");
    }
  }

  @Override
  public void dismiss() {
    // Dismissal is skipped both when the dialog is not showing and when the activity is gone.
    if(isShowing() && ActivityUtils.isActivityAlive(getContext())){
      super.dismiss();
    }else {
      Log.d(TAG,"activity not alive, cannot dismiss");
    }
  }

  /**
   * 显示软键盘
   * @param targetView 哪个控件上显示软键盘
   */
  public void showSoftInput(EditText targetView) {
    InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (targetView == null) {
      return;
    }
    if (imm != null) {
      targetView.setFocusable(true);
      targetView.setFocusableInTouchMode(true);
      targetView.requestFocus();
      imm.showSoftInput(targetView, 0);
    }
  }

  public void hideSoftInput() {
    //隐藏软键盘
    InputMethodManager inputMethodManager = (InputMethodManager) getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager.isActive()) {
      // Returns without hiding when no view in the dialog has focus, because there is then no
      // window token to pass.
      if (getCurrentFocus() == null || getCurrentFocus().getWindowToken() == null) {
        return;
      }
      inputMethodManager.hideSoftInputFromWindow(
          getCurrentFocus().getWindowToken(),
          InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  protected void showToast(String str) {
    Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
  }

  protected void showToast(@StringRes int strID) {
    Toast.makeText(getContext(), strID, Toast.LENGTH_SHORT).show();
  }

  public String getString(@StringRes int stringRes){
    return getContext().getString(stringRes);
  }

  @SuppressWarnings("unchecked")
  public <T> T getViewBind(){
    // The cast is unchecked, so requesting the wrong binding type fails with a ClassCastException
    // at the caller's assignment.
    return viewBind == null ? null : (T) viewBind;
  }

  /**
   *
   * @param initViewCallback onViewInitComplete
   */
  public void setInitViewCallback(OnInitViewCallback initViewCallback) {
    this.initViewCallback = initViewCallback;
  }

  /**
   *
   * @param initDataCallback onDataInitComplete
   */
  public void setInitDataCallback(OnInitDataCallback initDataCallback) {
    this.initDataCallback = initDataCallback;
  }

  public interface OnInitViewCallback {
    void onViewInitComplete();
  }

  public interface OnInitDataCallback {
    void onDataInitComplete();
  }

}
