package app.flow

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import app.size.PixelDimension
import app.size.UnspecifiedDimension
import app.size.ViewSize
import kotlin.math.roundToInt

class SizeConstraintCollector(
    @JvmField val delegate: FlowCollector<Any?>,
    @JvmField val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Null values are not passed on.
                if (value != null) {
                    delegate.emit(value)
                }
            }

            1 -> {
                val sizeValue = value as Size
                val size = when {
                    sizeValue == Size.Unspecified -> ViewSize.ORIGINAL
                    // Sizes below half a pixel are not passed on.
                    sizeValue.width >= 0.5 && sizeValue.height >= 0.5 -> {
                        val width = if (sizeValue.width.isInfinite() || sizeValue.width.isNaN()) {
                            UnspecifiedDimension
                        } else {
                            PixelDimension(sizeValue.width.roundToInt())
                        }

                        val height = if (sizeValue.height.isInfinite() || sizeValue.height.isNaN()) {
                            UnspecifiedDimension
                        } else {
                            PixelDimension(sizeValue.height.roundToInt())
                        }

                        ViewSize(width, height)
                    }

                    else -> null
                }

                if (size != null) {
                    delegate.emit(size)
                }
            }

            else -> {
                val constraints = value as Constraints
                // Zero constraints are not passed on.
                if (constraints.isZero) {
                    return
                }

                val width = if (constraints.hasBoundedWidth) {
                    PixelDimension(constraints.maxWidth)
                } else {
                    UnspecifiedDimension
                }

                val height = if (constraints.hasBoundedHeight) {
                    PixelDimension(constraints.maxHeight)
                } else {
                    UnspecifiedDimension
                }

                delegate.emit(ViewSize(width, height))
            }
        }
    }
}
