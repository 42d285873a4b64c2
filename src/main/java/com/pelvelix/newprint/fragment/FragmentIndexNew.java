/*
 * Home screen fragment that shows a list of print functions and a printer status indicator. The
 * indicator is refreshed in three ways: by asking PrintManager when the fragment resumes, by
 * asking it again when the fragment is shown after being hidden, and by EventBus messages whose
 * what is 10004 and whose arg1 carries the state. initView builds the RecyclerView and an
 * IndexAdapter. It then fills the adapter with either a header plus function entries or the header
 * alone, chosen by the "printer_type" preference. Item taps come back through onItemClick and open
 * the matching screen, and the view fields are assigned by FragmentIndexNew_ViewBinding.
 */
package com.pelvelix.newprint.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.LabelActivity;
import com.pelvelix.newprint.activity.home.CameraActivity;
import com.pelvelix.newprint.activity.home.DocumentPrintActivity;
import com.pelvelix.newprint.activity.home.ImageEditingActivity;
import com.pelvelix.newprint.activity.home.NewSiteIndexActivity;
import com.pelvelix.newprint.activity.home.TagSizeActivity;
import com.pelvelix.newprint.activity.home.TextEditActivity;
import com.pelvelix.newprint.activity.home.TextGeneralActivity;
import com.pelvelix.newprint.activity.home.convenient.TempleteActivity;
import com.pelvelix.newprint.activity.parent.BaseFragment2;
import com.pelvelix.newprint.activity.printer.DevicesListActivity;
import com.pelvelix.newprint.activity.printer.MyDeviceInfoActivity;
import com.pelvelix.newprint.adapter.IndexAdapter;
import com.pelvelix.newprint.constant.AppConstants;
import com.pelvelix.newprint.entity.IndexFunction;
import com.pelvelix.newprint.listener.OnIndexItemClickListener;
import com.pelvelix.newprint.print.PrintManager;
import com.pelvelix.newprint.util.AppUtils;
import com.pelvelix.newprint.util.PermissionUtil;
import com.idhardmory.baselibrary.tool.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
首页
 */
public class FragmentIndexNew extends BaseFragment2 implements OnIndexItemClickListener {
    public static final String TAG = FragmentIndexNew.class.getSimpleName();
    private int indexMode = 1;
    private IndexAdapter indexAdapter;
    /**
     * These four views are package-private rather than private because the binding class assigns
     * them directly and sets them back to null in unbind.
     */
    RecyclerView recycler;
    ImageView ivPrinter;
    ImageView ivPrinterTag;
    View bgPrinter;

    /**
     * Reads the current connection from the PrintManager singleton and applies it, for the cases
     * where no event carries the state.
     */
    private void refreshPrinterState() {
        boolean connected = PrintManager.getInstance().isConnected();
        updatePrinterViews(connected);
    }

    /**
     * Swaps all three printer views between two fixed resource sets, so the background and both
     * images always change together; the views must already be bound, or this throws
     * NullPointerException.
     */
    private void updatePrinterViews(boolean connected) {
        if (connected) {
            bgPrinter.setBackgroundResource(2131232065);
            ivPrinter.setImageResource(2131231534);
            ivPrinterTag.setImageResource(2131231535);
        } else {
            bgPrinter.setBackgroundResource(2131232068);
            ivPrinter.setImageResource(2131231536);
            ivPrinterTag.setImageResource(2131231537);
        }
    }

    /**
     * Rebuilds the adapter data from scratch: position 0 is a header entry with icon 0 and an
     * empty subtitle, followed by five function entries whose icon, title and subtitle come from
     * resource ids, except the OCR entry, which uses a literal title. Nothing happens if initView
     * has not yet created the adapter.
     */
    public void showFunctionList() {
        List<IndexFunction> dataList = new ArrayList<>();
        dataList.add(new IndexFunction(0, "header", ""));

        dataList.add(new IndexFunction(2131624215, getResString(2131820932), getResString(2131820720)));
        dataList.add(new IndexFunction(2131624214, getResString(2131820933), getResString(2131821606)));
        dataList.add(new IndexFunction(2131624180, getResString(2131820925), getResString(2131820600)));
        dataList.add(new IndexFunction(2131624152, getResString(2131820924), getResString(2131820887)));
        dataList.add(new IndexFunction(2131624190, "OCR", getResString(2131820919)));

        if (indexAdapter != null) {
            indexAdapter.setData(dataList);
            indexAdapter.setShowFunctions(true);
            indexAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * Like showFunctionList, but leaves only the header entry and tells the adapter to hide the
     * functions; the click listener is still set in this branch.
     */
    public void showHeaderOnly() {
        List<IndexFunction> dataList = new ArrayList<>();
        dataList.add(new IndexFunction(0, "header", ""));
        if (indexAdapter != null) {
            indexAdapter.setData(dataList);
            indexAdapter.setShowFunctions(false);
            indexAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * Fragments switched with show and hide do not get onResume, so the indicator is refreshed
     * here when the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshPrinterState();
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPrinterState();
    }

    /**
     * Left empty: the list is built in initView, and the printer state comes from onResume,
     * onHiddenChanged and events.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayoutId() {
        return 2131558599;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        PermissionUtil.request(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recycler.setLayoutManager(manager);
        indexAdapter = new IndexAdapter(context);
        recycler.setAdapter(indexAdapter);

        // "printer_type" defaults to true, so a device with no stored value gets the full function
        // list, and only a stored false leaves the header alone.
        boolean printerType = SpUtils.getBoolean("printer_type", context, true);
        if (printerType) {
            showFunctionList();
        } else {
            showHeaderOnly();
        }
    }

    /**
     * MAIN mode delivers on the UI thread, so the views can be touched directly; any arg1 other
     * than PRINTER_CONNECTED counts as disconnected, and the message is ignored while context is
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        if (message.what == 10004 && context != null) {
            //更新标签机状态
            boolean connected = message.arg1 == AppConstants.PRINTER_CONNECTED;
            updatePrinterViews(connected);

        }
    }

    /**
     * Positions 1, 4 and 9 open their screens only when AppUtils.checkAccess() returns true.
     * Positions 5 and 6 both open TextGeneralActivity, with 0 or 1. Positions 10 and 11 open
     * CameraActivity in the primary or secondary mode. Any position without a case, including 0,
     * does nothing.
     */
    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 1:
                if (AppUtils.checkAccess()) {
                    TagSizeActivity.start(context);
                }
                break;
            case 2:
                ImageEditingActivity.startPlain(context);
                break;
            case 3:
                TempleteActivity.start(context);
                break;
            case 4:
                if (AppUtils.checkAccess()) {
                    LabelActivity.start(context);
                }
                break;
            case 5:
                TextGeneralActivity.start(context, 0);
                break;
            case 6:
                TextGeneralActivity.start(context, 1);
                break;
            case 7:
                ActivityUtils.startActivity(TextEditActivity.class);
                break;
            case 8:
                ActivityUtils.startActivity(DocumentPrintActivity.class);
                break;
            case 9:
                if (AppUtils.checkAccess()) {
                    NewSiteIndexActivity.start(context);
                }
                break;
            case 10:
                CameraActivity.start(context, AppConstants.CAMERA_MODE_PRIMARY);
                break;
            case 11:
                CameraActivity.start(context, AppConstants.CAMERA_MODE_SECONDARY);
                break;
            default:
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
        }
    }

    /**
     * A tap on the printer background opens MyDeviceInfoActivity while a printer is connected, and
     * otherwise calls DevicesListActivity.launch with 0.
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.bg_printer:
                if (PrintManager.getInstance().isConnected()) {
                    MyDeviceInfoActivity.start(context);
                } else {
                    DevicesListActivity.launch(context, 0);
                }
                break;
            default:
        }
    }
}
