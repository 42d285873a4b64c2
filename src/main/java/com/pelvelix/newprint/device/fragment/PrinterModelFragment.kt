package com.pelvelix.newprint.device.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.callback5.CallbackDispatcher
import app.device.callbacks.DeviceListPermissionCallback
import app.device.callbacks.MultiActionFunction
import app.printer.model.PrinterModelScreen
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.DeviceMachine
import com.pelvelix.newprint.base.AppState

/**
 * The model picker inside the device list's switch mode: the same screen as PrinterModelActivity,
 * whose pick (MultiActionFunction mode 3) stores the model for the presenter's activity.
 */
class PrinterModelFragment : Fragment() {

    /** Set by DeviceListActivity before the fragment is shown. */
    @JvmField var presenter: DeviceListPermissionCallback? = null

    val modelListState = mutableStateOf<List<DeviceMachine>>(emptyList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            val onSelect = remember(this) { MultiActionFunction(this, 3) }
            PrinterModelScreen(modelListState.value) { onSelect(it.model) }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cached list shows at once; the server's answer (CallbackDispatcher kind 13) replaces
        // it.
        val cached = AppState.getPrinterModelList(requireContext())
        if (!cached.isNullOrEmpty()) modelListState.value = cached
        ApiHelper.getInstance().getPrinterModelList(requireContext(), CallbackDispatcher(13, requireContext(), this))
    }
}
