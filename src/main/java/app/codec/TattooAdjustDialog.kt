/*
 * Shows a bottom-anchored dialog with three rows, each pairing a seek bar with a plus/minus
 * counter, located by position inside one container. initViews finds the rows by child index and
 * wires listeners; initData then sets window behaviour and pushes the stored progress values into
 * the widgets. setProgressValues may run before the views exist: it records the three values, and
 * initData applies them once the widgets are bound. Each counter's listener is built around the
 * seek bar of its own row.
 */
package app.codec

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.DialogTattooAdjustPropertyBinding
import com.pelvelix.newprint.print.param.ParamSwitchAdapter
import com.pelvelix.newprint.tattoo.view.AddSubNumberView
import com.dorvivia.common.view.AutoSeekBarNew
import app.tattoo.ai.EditLabelCallbacks
import app.tattoo.ai.TattooClickListener
import app.scan2.DialogCallback
import app.popup.BaseDialog

class TattooAdjustDialog(context: Context, b: Boolean) : BaseDialog(context, b) {

    var container: LinearLayout? = null
    var firstSeekBar: AutoSeekBarNew? = null
    var secondSeekBar: AutoSeekBarNew? = null
    var thirdSeekBar: AutoSeekBarNew? = null
    var firstCounter: AddSubNumberView? = null
    var secondCounter: AddSubNumberView? = null
    var thirdCounter: AddSubNumberView? = null
    var callback: EditLabelCallbacks? = null
    /**
     * Progress values kept so they survive until the widgets exist; they stay 0 unless
     * setProgressValues is called.
     */
    var firstProgress = 0
    var secondProgress = 0
    var thirdProgress = 0

    override fun getBindingLayoutId(): Int {
        return R.layout.dialog_tattoo_adjust_property
    }

    override fun initViews() {
        super.initViews()
        val binding = getViewBind<DialogTattooAdjustPropertyBinding>()
        container = findViewById(R.id.tattoo_adjust_container)
        // Rows are picked by child position, so the container's child order decides which row is
        // first, second and third.
        val ll1 = container?.getChildAt(0)
        firstSeekBar = ll1?.findViewById(R.id.ruler_amp_seek_bar)
        val ll2 = container?.getChildAt(1)
        secondSeekBar = ll2?.findViewById(R.id.ruler_amp_seek_bar)
        val ll3 = container?.getChildAt(2)
        thirdSeekBar = ll3?.findViewById(R.id.ruler_amp_seek_bar)
        firstCounter = ll1?.findViewById(R.id.add_sub_view)
        secondCounter = ll2?.findViewById(R.id.add_sub_view)
        thirdCounter = ll3?.findViewById(R.id.add_sub_view)
        findViewById<View>(R.id.adjust_tattoo_cancel)?.setOnClickListener(
            TattooClickListener(
                this,
                10
            )
        )
        firstSeekBar?.setShowProgressChangedListener(ParamSwitchAdapter(21))
        secondSeekBar?.setShowProgressChangedListener(ParamSwitchAdapter(22))
        thirdSeekBar?.setShowProgressChangedListener(ParamSwitchAdapter(23))
        // The listener indices do not follow row order: the third row gets 0, the first 1 and the
        // second 2.
        thirdSeekBar?.setListener(PrintUtils(this, 0))
        firstSeekBar?.setListener(PrintUtils(this, 1))
        secondSeekBar?.setListener(PrintUtils(this, 2))
        val thirdBar = thirdSeekBar
        // The local copy fixes the seek bar reference at this point; if the lookup failed, the
        // callback is given null.
        thirdCounter?.setCountChangeListener(DialogCallback(thirdBar, 5))
        val firstBar = firstSeekBar
        firstCounter?.setCountChangeListener(DialogCallback(firstBar, 5))
        val secondBar = secondSeekBar
        secondCounter?.setCountChangeListener(DialogCallback(secondBar, 5))
    }

    override fun initData() {
        super.initData()
        setGravity(Gravity.BOTTOM)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Applies values stored by any earlier setProgressValues call, or the zero defaults.
        setProgressValues(firstProgress, secondProgress, thirdProgress)
    }

    // progress2 belongs to the third row (child 2), progress3 to the second row (child 1)
    fun setProgressValues(progress1: Int, progress2: Int, progress3: Int) {
        firstProgress = progress1
        secondProgress = progress2
        thirdProgress = progress3
        // Before initViews these fields are null, so the call only stores the values.
        if (firstSeekBar != null) {
            firstSeekBar?.setProgress(progress1)
        }
        if (thirdSeekBar != null) {
            thirdSeekBar?.setProgress(progress2)
        }
        if (secondSeekBar != null) {
            secondSeekBar?.setProgress(progress3)
        }
        if (firstCounter != null) {
            // Counters receive the same row mapping as the seek bars, converted to float.
            firstCounter?.updateValue(progress1.toFloat(), true, false)
        }
        if (thirdCounter != null) {
            thirdCounter?.updateValue(progress2.toFloat(), true, false)
        }
        if (secondCounter != null) {
            secondCounter?.updateValue(progress3.toFloat(), true, false)
        }
    }
}
