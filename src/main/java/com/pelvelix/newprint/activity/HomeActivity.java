/*
 * Hosts the main screen: a three-page pager tied to a bottom tab bar, plus a device button whose
 * icon follows printer connection state. initData fills the titles, fragments and icon arrays
 * index by index, with slot 1 chosen from the saved printer_type flag. It then wires the adapter,
 * tabs and custom tab views, in that order. Connection and print requests arrive as EventBus
 * Message posts handled in onEvent, and button clicks land in onViewClicked, which picks a
 * destination from the connection state.
 */
package com.pelvelix.newprint.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.c_2;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentFragmentActivity;
import com.pelvelix.newprint.activity.printer.DevicesListActivity;
import com.pelvelix.newprint.activity.printer.MyDeviceInfoActivity;
import com.pelvelix.newprint.activity.printer.PrintActivityForeign;
import com.pelvelix.newprint.adapter.DraftTabAdapter;
import com.pelvelix.newprint.config.AppConstants;
import com.pelvelix.newprint.entity.event.BitmapEvent;
import com.pelvelix.newprint.fragment.FragmentIndexNew;
import com.pelvelix.newprint.fragment.FragmentTtjDraft;
import com.pelvelix.newprint.fragment.MeFragment;
import com.pelvelix.newprint.fragment.NewFodderFragment;
import com.pelvelix.newprint.print.PrintManager;
import com.pelvelix.newprint.util.ConfirmDialogUtils;
import com.pelvelix.newprint.util.PrinterTypeUtils;
import com.pelvelix.newprint.views.NoScrollViewPager;
import com.e.label.print.LabelPrintManager;
import com.google.android.material.tabs.TabLayout;
import com.idhardmory.baselibrary.tool.ActivityInitConfig;
import com.idhardmory.baselibrary.tool.ActivityInitTool;
import com.idhardmory.baselibrary.tool.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// ===== 首页 =====
// 释义：应用主界面，包含 Tabs、底部按钮、设备连接展示。
public class HomeActivity extends ParentFragmentActivity {

    /**
     * 控件声明
     */
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    ImageView deviceButton;

    /**
     * fragments, normalIcons, selectedIcons and titles are parallel arrays, so index i of each
     * describes the same tab; all four must keep length 3 and the same order, since titles.length
     * drives the tab loop.
     */
    private Fragment[] fragments = new Fragment[3];
    //未点击时的图标id列表
    private int[] normalIcons = new int[3];
    //点击后的图标id列表
    private int[] selectedIcons = new int[3];
    private String[] titles = new String[3];

    /**
     * The isNeedLogin flag is placed in the intent extras under that same key before the activity
     * is started from the given context.
     */
    public static void start(Context context, boolean isNeedLogin) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("isNeedLogin", isNeedLogin);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home12;
    }

    /**
     * Only asks for a reconnect when the print manager reports no connection; if it is already
     * connected, nothing happens.
     */
    @Override
    protected void initWidgets() {
        //未连接设备时
        if (!PrintManager.getInstance().isConnected()) {
            PrintManager.getInstance();
            PrintManager.reconnect();
        }
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState 参数
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // A true result from the confirmation dialog closes this activity, and any other result
        // leaves it open.
        ConfirmDialogUtils.show(activity, false, result -> {
            if (result) {
                finish();
            }
        });
        titles[0] = getString(R.string.label_picker);
        titles[2] = getString(R.string.me);
        fragments[0] = new FragmentIndexNew();
        fragments[2] = new MeFragment();
        normalIcons[0] = R.mipmap.icon_home_normal;
        normalIcons[2] = R.mipmap.icon_me_normal;
        selectedIcons[0] = R.mipmap.icon_home_selected;
        selectedIcons[2] = R.mipmap.icon_me_selected;
        // Slot 1 depends on the stored printer_type boolean, which defaults to true when unset.
        // True gives the raw-material title with NewFodderFragment, and false gives the
        // search/edit title with FragmentTtjDraft.
        Boolean printerType = SpUtils.getBoolean("printer_type", activity,
                true);
        if (printerType) {
            titles[1] = getString(R.string.raw_material);
            fragments[1] = new NewFodderFragment();
            normalIcons[1] = R.mipmap.icon_learn_raw_normal;
            selectedIcons[1] = R.mipmap.icon_learn_raw_selected1;
        } else {
            titles[1] = getString(R.string.search_or_edit);
            fragments[1] = new FragmentTtjDraft();
            normalIcons[1] = R.mipmap.icon_chuang_normal;
            selectedIcons[1] = R.mipmap.icon_chuang_selected;
        }
        viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
        deviceButton = (ImageView) findViewById(R.id.deviceButton);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        //创建Fragment适配器
        DraftTabAdapter tabAdapter = new DraftTabAdapter(getSupportFragmentManager());
        // Page order follows array order: 0 is the home page, 1 is the printer-dependent page and
        // 2 is the me page.
        tabAdapter.setFragments(c_2.a(fragments));
        // setupWithViewPager must come after setAdapter because the tabs are built from the
        // pager's adapter. The loop below reaches tabs by index 0 to 2, which exist only after
        // this linking.
        viewPager.setAdapter(tabAdapter);
        //关联TabLayout和ViewPager
        tabLayout.setupWithViewPager(viewPager);
        // Android uses the first state set that matches, and the empty set matches everything. So
        // the selected icon must be added before the normal one, or the normal icon would show
        // even on the selected tab.
        for (int i = 0; i < titles.length; i++) {
            //自定义标签item view
            final View itemView = LayoutInflater.from(this).inflate(R.layout
                    .bottom_tab_custom_view, null);
            ImageView tabIcon = itemView.findViewById(R.id.tab_icon);
            TextView tabText = itemView.findViewById(R.id.tab_text);
            ImageView tipImage = itemView.findViewById(R.id.tipImage);
            tabText.setText(titles[i]);
            //给tab设置选中/未选中状态的icon
            StateListDrawable selectorTab = new StateListDrawable();
            selectorTab.addState(new int[]{android.R.attr.state_selected},
                    ContextCompat.c(this, selectedIcons[i]));
            selectorTab.addState(new int[]{}, ContextCompat.c(this,
                    normalIcons[i]));
            tabIcon.setImageDrawable(selectorTab);
            tabLayout.a(i).a(itemView);
        }
        setTabListener();
    }

    /**
     * Called once, at the end of initData, after the custom tab views are in place.
     */
    private void setTabListener() {
        tabLayout.a(new HomeTabSelectedListener(this));
    }

    /**
     * The init tool and status bar calls run before super.onCreate, and the event bus registration
     * runs after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInitTool.apply(this, ActivityInitConfig.load(this));
        //设置透明状态栏(不能修改状态栏颜色)
        setStatusBar();
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    /**
     * ThreadMode.MAIN delivers these on the main thread, so the icon changes happen on the UI
     * thread. Code 10004 reads the status from arg1, and any value other than
     * AppConstants.connected shows the not-connected icon. Code 100035 posts the Bitmap from obj
     * as a BitmapEvent with flag true, then opens the print screen in mode true; a null obj does
     * nothing. Code 100034 passes DevicesListActivity to ActivityUtils.b, and other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        switch (msg.what) {
            case 10004:
                if (activity != null) {
                    int status = msg.arg1;
                    if (status == AppConstants.connected) {
                        deviceButton.setBackgroundResource(R.mipmap.icon_printer_device_is_connected);
                    } else {
                        deviceButton.setBackgroundResource(R.mipmap.icon_printer_device_is_not_connected);
                    }
                }
                break;
            case 100035:
                //打印收到的图片
                Bitmap printBitmap1 = (Bitmap) msg.obj;
                if (printBitmap1 != null) {
                    EventBus.getDefault().c(new BitmapEvent(printBitmap1, true));
                    PrintActivityForeign.startWithMode(activity, true);
                }
                break;
            case 100034:
                ActivityUtils.b(DevicesListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * deviceButton checks the label manager when PrinterTypeUtils.isLabelPrinter is true and
     * PrintManager otherwise. If connected it opens MyDeviceInfoActivity; if not,
     * DevicesListActivity is passed to ActivityUtils.b. Ids other than the three cases do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.firstButton:
            case R.id.secondButton:
                //进入设备连接列表
                Intent intent = new Intent(activity,
                        DevicesListActivity.class);
                intent.putExtra("isFromMain", true);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.deviceButton:
                if (PrinterTypeUtils.isLabelPrinter()) {
                    if (LabelPrintManager.getInstance(activity).isConnected()) {
                        MyDeviceInfoActivity.start(activity);
                    } else {
                        ActivityUtils.b(DevicesListActivity.class);
                    }
                } else {
                    if (PrintManager.getInstance().isConnected()) {
                        MyDeviceInfoActivity.start(activity);
                    } else {
                        ActivityUtils.b(DevicesListActivity.class);
                    }
                }
                break;
        }
    }
}
