/*
 * Hosts the records list fragment and an optional tab bar for choosing gap or continuous paper.
 * initView reads the "tabIndex" and "hideTabs" extras, finds the list fragment in the layout and
 * makes the back image finish the activity. It shows two tabs only when tabs are not hidden and
 * the selected machine supports "roll" paper. initData copies tabIndex into the fragment's
 * tabType. It has an effect only after initView has set dataListFragment, because it does nothing
 * while that field is null. Tab selections go to EvmeVelRecordsTabListener.
 */
package com.pelvelix.newprint.evmevel

import android.view.View
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityEvmeVelRecordsBinding
import app.evmevel.EvmeVelRecordsTabListener
import app.permission.PrinterManager

class EvmeVelRecordsActivity : InitActivity() {
    override fun getBindingLayoutId(): Int  = R.layout.activity_tiny_label_records
    var tabIndex=0
    var hideTabs = false
    /**
     * Defers reading viewBind until binding is first used; the cast throws if the bound layout is
     * not ActivityEvmeVelRecordsBinding.
     */
    val bindingLazy = lazy { viewBind }
    val binding get() = bindingLazy.value as ActivityEvmeVelRecordsBinding
    var dataListFragment :EvmeVelEditorDataListFragment?=null
    companion object{
        const val TYPE_GAP = 0
        const val TYPE_CONTINUOUS = 1
    }
    override fun initData() {
       dataListFragment?.apply {
           // Index 0 maps to TYPE_GAP; any other index, e.g. 1, maps to TYPE_CONTINUOUS.
           if(tabIndex==0)
               tabType = TYPE_GAP
           else tabType = TYPE_CONTINUOUS
       }
    }

    override fun initView() {
        // A missing intent or extra falls back to 0, the gap tab.
        tabIndex = intent?.getIntExtra("tabIndex",0)?:0

        hideTabs = intent?.getBooleanExtra("hideTabs", false) ?: false

        // The as? cast leaves the field null if the container holds no fragment of this type.
        dataListFragment = supportFragmentManager.findFragmentById(
            R.id.tiny_label_editor_list
        ) as? EvmeVelEditorDataListFragment

        binding.imageView.setOnClickListener{
            finish()
        }

        // Tabs are only offered when the selected printer supports roll paper
        if (!hideTabs){
            val selectedMachine = AppState.getSelectedMachine()
            if (selectedMachine != null && PrinterManager.supportsPaperType("roll" ,selectedMachine)){
                binding.tabLayout.setVisibility(View.VISIBLE)
                val tabs = arrayOf(
                    getString(R.string.tiny_label_type_gap),
                    getString(R.string.tiny_label_type_continuous)
                )
                // Preselects the requested tab, e.g. tabIndex 1 selects the continuous tab.
                binding.tabLayout.setTabTextsAndSelect(tabIndex, *tabs)
            }else{
                binding.tabLayout.setVisibility(View.GONE)
            }
        }else{
            binding.tabLayout.setVisibility(View.GONE)
        }


    // Attached whether or not the tab bar is visible.
    binding.tabLayout.addOnTabSelectedListener(
            EvmeVelRecordsTabListener(this)
        )

    }

    override fun initListener() {}
}
