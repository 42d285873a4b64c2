package app.home.tasks

import android.view.View
import com.pelvelix.newprint.databinding.EvmeVelFragmentHomeBinding

/** Layout steps the two label homes on tiny_label_fragment_home share. */
object HomeLayoutTasks {

    /**
     * The continuous-paper card shows only on the home whose printer takes continuous paper as
     * well as gap labels; the gap-label home keeps the gap card alone.
     */
    @JvmStatic
    fun bindHomeLayout(binding: EvmeVelFragmentHomeBinding, continuous: Boolean) {
        binding.categoryPanel.visibility = if (continuous) View.VISIBLE else View.GONE
    }
}
