/*
 * Three-tab user guide whose pager and tab row stay in step: selecting a page selects the tab at
 * the same index. The binding and the fragment list are built lazily on first access by
 * SwitchAction and ProviderFactory. initData opens the page named by the "page" extra, which start
 * sets to 1. If no machine is selected, it shows the page indicator and next button and loads
 * printer models; otherwise it hides them and hands the selected machine to the guide fragments.
 */
package com.pelvelix.newprint.userguide

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityUserGuideBinding
import com.pelvelix.newprint.device.bean.DeviceSelectDialog
import com.pelvelix.newprint.userguide.fragment.AppGuideFragment
import com.pelvelix.newprint.userguide.fragment.WelteDorFragment
import com.dorvivia.api.bean.DeviceMachine
import app.device.callbacks.DispatchFunction
import app.device.callbacks.PrinterModelCache
import app.generated.ProviderFactory
import app.generated.SwitchAction
import guide.GuideButtonListener
import guide.GuideTabSelectedListener

class UserGuideActivity : InitActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, UserGuideActivity::class.java)
            // Opens the guide on the second page; an intent without this extra starts on the
            // first.
            intent.putExtra("page", 1)
            context?.startActivity(intent)
        }

    }

    var deviceInfo: DeviceSelectDialog? = null
    var deviceMachine: DeviceMachine? = null
    var pages: List<Any> = ArrayList()

    val bindingDelegate = lazy(SwitchAction(this, 12))
    val fragmentsDelegate = lazy(ProviderFactory(this))

    val binding: ActivityUserGuideBinding
        get() = bindingDelegate.value as ActivityUserGuideBinding

    /**
     * Unchecked cast: the provided list must hold only Fragments, or using an element throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    val fragments: List<Fragment>
        get() = fragmentsDelegate.value as List<Fragment>

    override fun getBindingLayoutId(): Int {
        return com.pelvelix.newprint.R.layout.activity_user_guide
    }

    override fun initData() {
        val page = intent.getIntExtra("page", 0)
        binding.guidePager.setCurrentItem(page)

        deviceMachine = AppState.getSelectedMachine()
        if (deviceMachine == null) {
            binding.pageIndicatorText.visibility = View.VISIBLE
            binding.nextButton.visibility = View.VISIBLE
            // Only the model list is passed on; the callback's second argument is dropped and null
            // is passed in its place.
            PrinterModelCache.loadPrinterModels(this) { models, _ -> DispatchFunction(this, 8).invoke(models, null) }
        } else {
            binding.pageIndicatorText.visibility = View.GONE
            binding.nextButton.visibility = View.GONE
            updateDeviceStatus(deviceMachine)
        }
    }

    /**
     * Only WelteDorFragment and AppGuideFragment take the machine. A null machine leaves every
     * page unchanged. If a page has no binding yet, only its field is set.
     */
    fun updateDeviceStatus(deviceMachine: DeviceMachine?) {
        (fragments + supportFragmentManager.fragments).forEach {
            // The joined list can hold the same instance twice, once from fragments and once from
            // the fragment manager, so that fragment gets the same assignments twice.
            if (it is WelteDorFragment) {
                if (deviceMachine != null) {
                    it.deviceMachine = deviceMachine
                    it.welteDorBinding?.emptyView?.setCurrentState(0)
                }
            } else if (it is AppGuideFragment) {
                if (deviceMachine != null) {
                    it.deviceMachine = deviceMachine
                    it.appGuideBinding?.emptyView?.setCurrentState(0)
                }
            }
        }
    }

    override fun initView() {
        binding.guidePager.apply {
            // Keeps all guide pages alive. With swiping turned off, pages change only through
            // code.
            offscreenPageLimit = fragments.size
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@UserGuideActivity) {
                // On a fresh start the pager shows the instances held in fragments; after
                // recreation it restores its own copies, which updateDeviceStatus also reaches.
                override fun createFragment(position: Int): Fragment = fragments[position]
                override fun getItemCount(): Int = fragments.size
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // getTabAt returns null for an index with no tab, and the safe call then skips
                    // the selection.
                    binding.tabLayout.getTabAt(position)?.select()
                }
            })
        }
        binding.tabLayout.apply {
            addOnTabSelectedListener(GuideTabSelectedListener(this@UserGuideActivity))
            setTabText(
                getString(R.string.guide_tab_printer),
                getString(R.string.guide_tab_use),
                getString(R.string.guide_tab_help)
            )
        }
        // The close and next buttons share GuideButtonListener and are told apart by modes 0 and
        // 1.
        binding.closeImage.setOnClickListener(GuideButtonListener(this@UserGuideActivity, 0))
        binding.nextButton.setOnClickListener(GuideButtonListener(this@UserGuideActivity, 1))
    }

    override fun initListener() {
        // do nothing
    }

}
