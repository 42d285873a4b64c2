package com.pelvelix.newprint.ticket

import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.CallbackAdapter
import app.device.callbacks.MultiActionFunction
import app.print.task.CyvoNorConfig
import app.print.task.TicketNavClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityServiceTicketListBinding
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.ticket.adapter.ServiceTicketListAdapter
import com.dorvivia.api.ApiHelper

/**
 * Shows the user's service tickets. Only real users stay on this screen; anyone else is sent to
 * login.
 */
public class ServiceTicketListActivity : InitActivity() {

    public lateinit var binding: ActivityServiceTicketListBinding

    public val adapter: ServiceTicketListAdapter = ServiceTicketListAdapter()

    override fun initData() {
        // A user who is not real is sent to login and this screen closes, so nothing else is set
        // up.
        val loggedIn = if (CyvoNorConfig.isRealUser(this)) true else false
        if (!loggedIn) {
            LJLoginActivity.start(this)
            finish()
            return
        }
    }

    override fun initListener() {

        this.binding.rightImage.setOnClickListener(TicketNavClickListener(this, 0))
        this.binding.leftImage.setOnClickListener(TicketNavClickListener(this, 1))
        this.adapter.callback = MultiActionFunction(this, 1)
    }

    override fun initView() {
        val viewBind = getViewBind()
        binding =  viewBind as ActivityServiceTicketListBinding
        binding.ticketList.layoutManager = LinearLayoutManager(mContext)
        binding.ticketList.adapter = adapter
        val emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null)
        emptyView.findViewById<TextView>(R.id.text_empty_text)?.setText(R.string.have_not_icket)
        adapter.setEmptyView(emptyView)
    }

    override fun resolveNavigationBarInsetColor(): Int {
        return ContextCompat.getColor(this, R.color.common_bg_color)
    }

    public override fun onResume() {
        super.onResume()
        // This check runs on every resume. It returns early for users who are not real, so no
        // request is made while the screen is finishing.
        val loggedIn = if (CyvoNorConfig.isRealUser(this)) true else false
        if (!loggedIn) {
            return
        }
        // A blank code or e-mail counts as missing. If both are missing, the list is cleared and
        // no request is sent.
        val code = AppState.getCode("")?.takeIf { !it.isBlank() }
        val email = AppState.getEmail()?.takeIf { !it.isBlank() }
        if (code == null && email == null) {
            adapter.setList(emptyList())
            return
        }
        // The loading dialog opens before the request, so the request callback can close it.
        this.showLoadingDialog()
        ApiHelper.getInstance().getUserTickets(this, code, "2", email, CallbackAdapter(this, 22))
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_service_ticket_list
    }

    public companion object
}
