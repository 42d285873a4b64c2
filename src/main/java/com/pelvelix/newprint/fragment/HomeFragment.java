/*
 * Home screen with feature tiles and printer status images. ivConnect is set from EventBus
 * messages whose what is 10004. A repository status request runs on resume when
 * AppUtils.checkAccess() allows it, and again whenever a message whose what is 100018 arrives.
 * Taps are routed by view id: tiles go through onLayoutNoteClicked, and the printer controls go
 * through onViewClicked, which opens device details or the device list depending on PrintManager's
 * connection. The view fields are assigned by HomeFragment_ViewBinding.
 */
package com.pelvelix.newprint.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.LabelActivity;
import com.pelvelix.newprint.activity.SearchActivity;
import com.pelvelix.newprint.activity.home.BannerEditActivity;
import com.pelvelix.newprint.activity.home.DocumentPrintActivity;
import com.pelvelix.newprint.activity.home.ImageEditingActivity;
import com.pelvelix.newprint.activity.parent.BaseFragment2;
import com.pelvelix.newprint.activity.printer.DevicesListActivity;
import com.pelvelix.newprint.activity.printer.MyDeviceInfoActivity;
import com.pelvelix.newprint.constant.AppConstants;
import com.pelvelix.newprint.print.PrintManager;
import com.pelvelix.newprint.repository.CategoryRepository;
import com.pelvelix.newprint.util.AppUtils;
import com.pelvelix.newprint.util.LogUtils;
import com.idhardmory.baselibrary.tool.CheckTool;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
首页
 */
public class HomeFragment extends BaseFragment2 {
    ImageView ivPrinterStatus;
    ImageView image_head;
    ImageView ivConnect;

    /**
     * The result arrives through a HomeStatusCallback built with this fragment; nothing here waits
     * for it.
     */
    private void requestPrinterStatus() {
        CategoryRepository.getInstance().requestPrinterStatus(new HomeStatusCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return 2131558617;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.checkAccess()) {
            requestPrinterStatus();
        }
    }

    /**
     * POSTING delivers on whichever thread posted the message, unlike the MAIN mode used in
     * FragmentIndexNew, so these view updates run on the poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Message message) {
        switch (message.what) {
            case 10004:
                // arg1 equal to PRINTER_CONNECTED picks the connected background, and every other
                // value counts as disconnected.
                if (context != null) {
                    //更新标签机状态
                    if (message.arg1 == AppConstants.PRINTER_CONNECTED) {
                        ivConnect.setBackgroundResource(2131624142);
                    } else {
                        ivConnect.setBackgroundResource(2131624144);
                    }
                }

                break;
            case 100018:
                // Unlike onResume, this path requests status without checking
                // AppUtils.checkAccess() first.
                requestPrinterStatus();
                break;
            default:
                break;
        }
    }

    /**
     * Tiles are matched by id. The search tile opens only when AppUtils.checkAccess() passes and
     * the image tile only when CheckTool.check passes, and an id with no case here does nothing.
     */
    public void onLayoutNoteClicked(View view) {
        switch (view.getId()) {
            case R.id.const_label:
                ActivityUtils.startActivity(LabelActivity.class);
                break;
            case R.id.const_search:
                if (AppUtils.checkAccess()) {
                    Intent intent = new Intent(context, SearchActivity.class);
                    // The search screen receives a help page address in KEY_URL and the boolean
                    // false in KEY_TITLE.
                    intent.putExtra("KEY_URL", "https://help.example/guideindex");
                    intent.putExtra("KEY_TITLE", false);
                    ActivityUtils.startActivity(intent);
                }
                break;
            case R.id.const_image:
                if (CheckTool.check(context)) {
                    ActivityUtils.startActivity(ImageEditingActivity.class);
                }
                break;
            case R.id.const_document:
                ActivityUtils.startActivity(DocumentPrintActivity.class);
                break;
            case R.id.const_banner:
                ActivityUtils.startActivity(BannerEditActivity.class);
                break;
        }
    }

    /**
     * iv_connect and linear_info share one branch. The device list opened from the numeric id also
     * receives isFromMain set to true, which the plain device-list start does not.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_connect:
            case R.id.linear_info:
                if (PrintManager.getInstance().isConnected()) {
                    MyDeviceInfoActivity.start(context);
                } else {
                    ActivityUtils.startActivity(DevicesListActivity.class);
                }
                break;
            case 2131362721:
                Intent intent = new Intent(context, DevicesListActivity.class);
                intent.putExtra("isFromMain", true);
                ActivityUtils.startActivity(intent);
                break;
            default:
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.log("====onHiddenChanged=" + hidden);
        // Only the shown transition updates ivPrinterStatus, from a fresh PrintManager query;
        // hiding only logs and leaves the view as it is.
        if (!hidden) {
            if (PrintManager.getInstance().isConnected()) {
                ivPrinterStatus.setBackgroundResource(2131624200);
            } else {
                ivPrinterStatus.setBackgroundResource(2131624201);
            }
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initData();
    }
}
