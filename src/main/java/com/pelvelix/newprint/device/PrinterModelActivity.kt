/*
 * Shows the printer models in a Compose screen driven by modelListState. initData registers a back
 * callback built with whether a machine is already selected, requests the model list through
 * ApiHelper and fills the state from the cached list if it is still empty. initView binds the
 * layout and sets the Compose content, which passes each chosen item's model to a remembered
 * MultiActionFunction.
 */
package com.pelvelix.newprint.device

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.callback.CallbackAdapter
import app.device.ActionClickListener
import app.device.callbacks.BackPressCallback
import app.device.callbacks.MultiActionFunction
import app.printer.model.PrinterModelScreen
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityPrinterModelBinding
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.DeviceMachine

/**
 * 打印机型号列表页。
 */
class PrinterModelActivity : InitActivity() {

    private lateinit var binding: ActivityPrinterModelBinding
    /**
     * Compose reads .value, so assigning a new list recomposes the screen.
     */
    val modelListState = mutableStateOf<List<DeviceMachine>>(emptyList())
    lateinit var backpressCallback: BackPressCallback

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_printer_model
    }

    override fun initData() {
        // The flag is true when AppState has no selected machine yet.
        backpressCallback = BackPressCallback(this, AppState.getSelectedMachine() == null)
        onBackPressedDispatcher.addCallback(backpressCallback)
        ApiHelper.getInstance().getPrinterModelList(mContext, CallbackAdapter(this, 13))
        // 先用缓存的型号列表填充
        val cached = AppState.getPrinterModelList(mActivity)
        // The cache is applied only to an empty state, so a list already set there is not
        // replaced.
        if (!cached.isNullOrEmpty() && modelListState.value.isEmpty()) {
            modelListState.value = cached
        }
    }

    override fun initListener() {
    }

    override fun useLegacyBackHandler(): Boolean {
        return false
    }

    override fun initView() {
        binding = getViewBind() as ActivityPrinterModelBinding
        binding.imageView.setOnClickListener(ActionClickListener(this, 4))
        binding.composeView.setContent {
            // remember(this) keeps one handler instance for this activity across recompositions.
            val onSelect = remember(this) { MultiActionFunction(this, 0) }
            PrinterModelScreen(modelListState.value) { onSelect(it.model) }
        }
    }

    companion object
}
