/*
 * Opens NorvaNexListActivity from a Context; @JvmStatic lets Java call NorvaNexLauncher.start
 * directly.
 */
package app.norvanex

import android.content.Context
import android.content.Intent
import com.pelvelix.newprint.norvanex.NorvaNexListActivity

object NorvaNexLauncher {

    @JvmStatic
    fun start(mContext: Context){
        mContext.startActivity(Intent(mContext, NorvaNexListActivity::class.java))
    }
}
