package app.device.callbacks

import android.view.View
import androidx.arch.core.util.Function
import androidx.camera.camera2.adapter.CoroutineAdaptersKt
import androidx.camera.camera2.adapter.ZslControlImpl
import androidx.camera.camera2.pipe.FrameReference
import androidx.camera.camera2.pipe.internal.FrameDistributor
import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.utils.RedirectableLiveData
import androidx.camera.core.internal.utils.RingBuffer
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.compose.runtime.ShouldPauseCallback
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.permission.OptionChangeListener
import app.permission.RefreshListener
import io.flutter.util.ViewUtils
import java.text.MessageFormat

/**
 * Shared callback; [kind] selects which behaviour each interface method has.
 */
class ValueFormatter(@JvmField val kind: Int) : OptionChangeListener, RefreshListener,
    OnApplyWindowInsetsListener, F3.k, J.f_2, u2.b_2, ViewUtils.ViewVisitor, s3.b_2,
    Function<Any?, Any?>, RingBuffer.OnRemoveCallback<Any?>, FrameDistributor.FrameStartedListener,
    DoubleFunction, ShouldPauseCallback, TextInclusionStrategy {

    override fun a(value: Int): String = MessageFormat.format("{0}", value)

    override fun apply(input: Any?): Any? = when (kind) {
        15 -> CoroutineAdaptersKt.c(input)
        18 -> ImageCapture.e(input as List<*>)
        19 -> RedirectableLiveData.d(input)
        else -> DefaultSurfaceProcessor(input as DynamicRange)
    }

    override fun b(): Boolean = when (kind) {
        5 -> false
        else -> true
    }

    override fun onOptionChanged(key: Int, value: Boolean) {
        // Nothing to do for any kind.
    }

    override fun formatValue(value: Float): CharSequence = when (kind) {
        10 -> "${value.toInt()}"
        13 -> MessageFormat.format("{0,number,#.#}", value / 20.0f)
        else -> MessageFormat.format("{0,number,#.#}", value)
    }

    override fun onRefresh() {
        // Nothing to do for any kind.
    }

    override fun invoke(d: Double): Double = when (kind) {
        21 -> ColorSpaces.b(d)
        22 -> ColorSpaces.e(d)
        23 -> ColorSpaces.c(d)
        24 -> ColorSpaces.f(d)
        25 -> ColorSpaces.d(d)
        26 -> ColorSpaces.a(d)
        else -> Rgb.e(d)
    }

    override fun isIncluded(rect: Rect, otherRect: Rect): Boolean =
        TextInclusionStrategy.Companion.c(rect, otherRect)

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        4 -> {
            view.setPadding(0, 0, 0, compat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            compat
        }
        else -> WindowInsetsCompat.CONSUMED
    }

    override fun onFrameStarted(frameReference: FrameReference) {
        FrameDistributor.m(frameReference)
    }

    override fun onRemove(value: Any?) {
        ZslControlImpl.e(value as ImageProxy)
    }

    override fun run(view: View): Boolean = ViewUtils.a(view)

    override fun shouldPause(): Boolean = LayoutNodeSubcompositionsState.a()

    override fun textToValue(text: String): Float = org.opencv.calib3d.a.b(text)
}
