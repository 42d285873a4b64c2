/*
 * Base popup whose subclasses supply a layout id, a size and setup hooks. The constructor inflates
 * the layout, sets an empty ColorDrawable background, applies the size, and then calls initView
 * and initData.
 */
package com.dorvivia.common.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {

  private final Context mContext;



  /**
   * The hooks run inside the constructor, before subclass field initializers. If getLayoutId
   * returns 0, the content view stays null and initView receives null.
   */
  public BasePopupWindow(Context context) {
    super(context);
    this.mContext = context;
    View contentView = initContentView(context);
    setContentView(contentView);

    setBackgroundDrawable(new ColorDrawable());


    setWidth(initWidth());
    setHeight(initHeight());

    initView(contentView);
    initData();
  }

  protected int getLayoutId() {
    return 0;
  }

  protected int initHeight() {
    return WindowManager.LayoutParams.WRAP_CONTENT;
  }

  protected int initWidth() {
    return WindowManager.LayoutParams.MATCH_PARENT;
  }
  protected void initView(View contentView) {
  }

  protected void initData() {
  }


  public Context getContext(){
    return this.mContext;
  }

  private View initContentView(Context context) {
    int resLayoutId = getLayoutId();
    View contentView = null;
    if (resLayoutId != 0) {
      contentView = LayoutInflater.from(context).inflate(resLayoutId, null,false);
    }
    return contentView;
  }


  /**
   * Returns null instead of throwing when no content view was set.
   */
  protected <T extends View> T findViewById(int id) {
    if(getContentView() == null){
      return null;
    }
    return getContentView().findViewById(id);
  }


}
