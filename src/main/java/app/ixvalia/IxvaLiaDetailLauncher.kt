/*
 * Opens IxvaLiaDetailActivity with the balance and the tab index passed as Int extras under the
 * keys "balance" and "tab".
 */
package app.ixvalia

import android.content.Context
import android.content.Intent
import com.pelvelix.newprint.recharge.IxvaLiaDetailActivity

/**
 * 幸运星详情页的跳转封装
 */
object IxvaLiaDetailLauncher {
    @JvmStatic
    fun start(context: Context, balance: Int, tab: Int) {
        val intent = Intent(context, IxvaLiaDetailActivity::class.java)
        intent.putExtra("balance", balance)
        intent.putExtra("tab", tab)
        context.startActivity(intent)
    }
}
