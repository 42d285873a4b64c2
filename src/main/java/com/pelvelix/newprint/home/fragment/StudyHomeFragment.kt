/*
 * Shows the study home screen: a four-column grid of study menu items, menu, back and share
 * buttons, and a category header. The header shows the printer connection and, optionally, a roll
 * paper type. newInstance stores the show-head-paper flag in the arguments. initArguments reads
 * the flag from the bundle it receives and builds the menu, and initView uses the same flag for
 * the header. As in the sheet-label fragment, a PrinterConnector is made lazily, started on
 * connect and stopped on disconnect and destroy. beforeInit assigns the binding that initArguments
 * and initView read, so it must run before them.
 */
package com.pelvelix.newprint.home.fragment

import app.device.callbacks.PrinterConnector
import app.generated.Helpers
import app.permission.ConnectionListener
import app.permission.PrinterManager
import app.dispatch3.StudyHomeClickListener
import app.dispatch3.StudyHomeItemClickListener
import app.crop.CropManager
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.databinding.FragmentStudyHomeBinding
import com.pelvelix.newprint.home.adapter.StudyMenuAdapter
import com.dorvivia.common.view.GridSpacingItemDecoration
import label.material.MenuData

class StudyHomeFragment : InitFragment(), ConnectionListener {
    lateinit var viewBind: FragmentStudyHomeBinding
    var menuAdapter: StudyMenuAdapter? = null

    /**
     * Can become null when initArguments gets a null bundle. Both checks compare against true or
     * false, so null shows neither the paper header nor the label store item.
     */
    private var showHeadPaper: Boolean? = false

    private var connectHelper: PrinterConnector? = null

    override fun onConnected(name: String?, address: String?) {
        viewBind.categoryView.setConnectState(true)
        if (connectHelper == null) {
            connectHelper = PrinterConnector(this)
            // StudyHomeItemClickListener serves both as this battery listener and as the menu item
            // click listener.
            connectHelper!!.batteryListener = StudyHomeItemClickListener(this)
        }
        connectHelper!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The crop release sits in a try, so an exception there still lets the connector be
        // stopped below.
        try {
            CropManager.getInstance(activity).release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        connectHelper?.stop()
    }

    override fun onDisconnect() {
        viewBind.categoryView.setConnectState(false)
        connectHelper?.stop()
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.fragment_study_home
    }

    override fun onResume() {
        super.onResume()
        val connected = Helpers.isReady()
        viewBind.categoryView.setConnectState(connected)
    }

    override fun initView() {
        // The paper header, with type roll, appears only when the flag is exactly true.
        if (showHeadPaper == true) {
            viewBind.categoryView.setShowPaper(true)
            viewBind.categoryView.setPaperType("roll")
        }
        PrinterManager.getInstance().addListener(this, lifecycle)
        if (PrinterManager.isConnected()) {
            if (connectHelper == null) {
                connectHelper = PrinterConnector(this)
                connectHelper!!.batteryListener = StudyHomeItemClickListener(this)
            }
            connectHelper!!.start()
        }
    }

    override fun initListener() {
        // Codes 0, 1 and 2 go with the menu, back and share buttons for StudyHomeClickListener.
        val clickListener = StudyHomeClickListener(this, 0)
        viewBind.menuImage.setOnClickListener(clickListener)
        val clickListener1 = StudyHomeClickListener(this, 1)
        viewBind.backImage.setOnClickListener(clickListener1)
        val clickListener2 = StudyHomeClickListener(
            this,
            2
        )
        viewBind.shareImage.setOnClickListener(clickListener2)
    }

    public override fun beforeInit() {
        viewBind = getViewBind() as FragmentStudyHomeBinding
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        // With a bundle, a missing key yields false; without a bundle, the result is null.
        showHeadPaper = savedInstanceState?.getBoolean(KEY_SHOW_HEAD_PAPER, false)

        menuAdapter = StudyMenuAdapter()
        val list = arrayListOf(
            MenuData(
                1,
                R.drawable.study_icon_1_selector,
                0,
                getString(R.string.home_study_title1)
            ),
            MenuData(
                2,
                R.drawable.study_icon_2_selector,
                0,
                getString(R.string.home_study_title2)
            ),
            MenuData(
                3,
                R.drawable.study_icon_3_selector,
                0,
                getString(R.string.home_study_title3)
            )
        )
        // The label store item (id 4) is added only when the printer supports labels and the flag
        // is exactly false. Example: supportsLabel true and flag false gives 13 items, otherwise
        // 12.
        if (PrinterManager.supportsLabel() && showHeadPaper == false) {
            list.add(
                MenuData(
                    4,
                    R.drawable.study_icon_4_selector,
                    0,
                     getString(R.string.flag_store))
            )
        }
        // The remaining items follow in a fixed order: 13, 12, then 5 through 11. Ids therefore
        // don't match grid position.
        list.add(
            MenuData(
                13,
                R.drawable.study_icon_13_selector,
                0,
                getString(R.string.home_study_title13)
            )
        )
        list.add(
            MenuData(
                12,
                R.drawable.study_icon_12_selector,
                0,
                getString(R.string.home_study_title12)
            )
        )
        list.add(
            MenuData(
                5,
                R.drawable.study_icon_5_selector,
                0,
                getString(R.string.home_study_title5)
            )
        )
        list.add(
            MenuData(
                6,
                R.drawable.study_icon_6_selector,
                0,
                getString(R.string.home_study_title6)
            )
        )
        list.add(
            MenuData(
                7,
                R.drawable.study_icon_7_selector,
                0,
                getString(R.string.home_study_title7)
            )
        )
        list.add(
            MenuData(
                8,
                R.drawable.study_icon_8_selector,
                0,
                getString(R.string.home_study_title8)
            )
        )
        list.add(
            MenuData(
                9,
                R.drawable.study_icon_9_selector,
                0,
                getString(R.string.home_study_title9)
            )
        )
        list.add(
            MenuData(
                10,
                R.drawable.study_icon_10_selector,
                0,
                getString(R.string.home_study_title10)
            )
        )
        list.add(
            MenuData(
                11,
                R.drawable.study_icon_11_selector,
                0,
                getString(R.string.home_study_title11)
            )
        )
        menuAdapter!!.setNewInstance(list)
        menuAdapter!!.setOnItemChildClickListener(StudyHomeItemClickListener(this))
        val recyclerView = viewBind.recyclerView
        // Four columns: 12 items fill three rows, while 13 leave a single item in a fourth row.
        recyclerView.layoutManager = GridLayoutManager(activity, 4)
        val spacing = app.generated.Sizes.dimenPx(activity, R.dimen.px30)
        recyclerView.addItemDecoration(GridSpacingItemDecoration(spacing))
        recyclerView.adapter = menuAdapter
    }

    companion object {
        private const val KEY_SHOW_HEAD_PAPER = "show_head_paper_type"

        @JvmStatic
        fun newInstance(showHeadPaper: Boolean): StudyHomeFragment {
            // Puts the flag into the fragment's arguments under KEY_SHOW_HEAD_PAPER.
            val fragment = StudyHomeFragment()
            val bundle = Bundle()
            bundle.putBoolean(KEY_SHOW_HEAD_PAPER, showHeadPaper)
            fragment.arguments = bundle
            return fragment
        }
    }
}
