/*
 * Collects static helpers that Java and Kotlin callers reach through the companion. They cover
 * string concatenation and StringBuilder appends, explicit intents carrying one string extra, and
 * printer-state queries on the PrinterManager and PrinterConfigHelper singletons. Others fuse a
 * Flow with optional default arguments and box a raw value as a Result for a callback. Several
 * members are aliases that only delegate, such as the common-print checks to checkFlags and
 * createIntent or buildIntent to createIntentWithExtra. The helpers keep no state of their own;
 * the one abstract member leaves a billing-result callback to subclasses.
 */
package app.generated

import app.permission.PrinterConfigHelper
import app.permission.PrinterManager
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import com.evrivia.sdk_new.device.BaseDevice
import android.content.Context
import android.content.Intent
import android.media.MediaCodec
import android.net.Uri
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import kotlin.reflect.KClass

/** Shared static helpers for strings, intents, files and printer state. */
public abstract class Helpers {
  /**
   * Subclasses receive the Play Billing result together with a message.
   */
  public abstract fun onBillingResult(billingResult: com.android.billingclient.api.BillingResult, message: String)

  public companion object {
    @JvmStatic
    public fun isNotNull(value: Any?): Boolean = value != null

    // True only when value is the Kotlin class for expected, for instance String::class with
    // String::class.java.
    @JvmStatic
    public fun isType(value: KClass<*>, typeName: String, expected: Class<*>): Boolean =
        value == expected.kotlin

    // Opening in "rw" mode creates the file if it is missing, and setLength(0) then discards any
    // old content. The caller owns the returned file and must close it, and an IOException from
    // either step propagates.
    @JvmStatic
    @Throws(IOException::class)
    public fun openFileTruncated(path: String): RandomAccessFile = RandomAccessFile(path, "rw")
      .apply {
      this.setLength(0L)
    }

    @JvmStatic
    public fun unsupportedOutput(buffer: ByteBuffer?, bufferInfo: MediaCodec.BufferInfo): Unit = throw
        NotImplementedError("An operation is not implemented.")

    /** Each set bit of [mask] replaces the matching argument with its default. */
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    public fun collectWithDefaults(
      source: FusibleFlow<*>,
      context: CoroutineContext,
      capacity: Int,
      overflow: BufferOverflow,
      mask: Int,
    ): Flow<*> = source.fuse(
      if ((mask and 1) != 0) EmptyCoroutineContext else context,
      if ((mask and 2) != 0) -3 else capacity,
      if ((mask and 4) != 0) BufferOverflow.SUSPEND else overflow,
    )

    // Computes (value - base) * num + den; value 10, base 2, num 0.5 and den 1 give 5.
    @JvmStatic
    public fun scaleAndOffset(value: Float, base: Float, num: Float, den: Float): Float =
        (value - base) * num + den

    // Adds offset to the raw IEEE bits of value and multiplies by factor, wrapping on Int
    // overflow; 0f has bits 0, so offset 1 and factor 31 give 31.
    @JvmStatic
    public fun mixFloatHash(value: Float, offset: Int, factor: Int): Int =
        (value.toBits() + offset) * factor

    // Sums a and b and subtracts both dimensions: 10, 20, 5 and 5 give 20.
    @JvmStatic
    public fun combineOffsets(a: Int, b: Int, width: Int, height: Int): Int = a + b - width -
        height

    // Builds an explicit intent for javaClass with one string extra; starting it is left to the
    // caller.
    @JvmStatic
    public fun createIntentWithExtra(
      context: Context,
      javaClass: Class<*>,
      key: String,
      value: String,
    ): Intent {
      val intent = Intent(context, javaClass)
      intent.putExtra(key, value)
      return intent
    }

    // The getInstance result is discarded; the answer comes from the static connection query.
    @JvmStatic
    public fun isReady(): Boolean {
      PrinterManager.getInstance()
      return PrinterManager.isConnected()
    }

    // The answer comes from the static query, and comparing with true turns a null into false.
    @JvmStatic
    public fun checkFlags(config: PrinterConfigHelper.Companion): Boolean {
      PrinterConfigHelper.getInstance()
      return PrinterConfigHelper.isCommonPreviewStyle() == true
    }

    // Adds surfaceConfig to the first combination but appends the fourth argument to the list,
    // then returns a new empty combination rather than either input.
    @JvmStatic
    public fun addCombination(
      surfaceCombination: SurfaceCombination,
      surfaceConfig: SurfaceConfig,
      list: ArrayList<SurfaceCombination>,
      surfaceCombination1: SurfaceCombination,
    ): SurfaceCombination {
      surfaceCombination.addSurfaceConfig(surfaceConfig)
      list.add(surfaceCombination1)
      return SurfaceCombination()
    }

    // Same pattern as isReady: the instance call comes before the static lookup, whose result may
    // be null.
    @JvmStatic
    public fun getCurrentDevice(): BaseDevice? {
      PrinterManager.getInstance()
      return PrinterManager.getCurrentDevice()
    }

    // Counts from the end starting at 1, so position 1 returns the last element; 0, a negative
    // value or anything above the list size throws IndexOutOfBoundsException.
    @JvmStatic
    public fun getFromEnd(position: Int, list: List<Any?>): Any? =
        list[list.size - position]

    // prefix comes first, so 7 and "id=" give "id=7".
    @JvmStatic
    public fun concatIntString(value: Int, prefix: String): String = prefix + value

    // 7, "id=" and ";" give "id=7;".
    @JvmStatic
    public fun concatIntStringString(value: Int, prefix: String, tail: String): String = prefix +
        value + tail

    // The string template uses the value's toString, so a null value becomes "null".
    @JvmStatic
    public fun concatObjectString(value: Any?, prefix: String): String {
      return "${prefix}${value}"
    }

    @JvmStatic
    public fun concatStringUri(prefix: String, uri: Uri): String {
      return "${prefix}${uri}"
    }

    @JvmStatic
    public fun concatStrings(left: String, right: String): String = left + right

    @JvmStatic
    public fun concatThreeStrings(a: String, b: String, c: String): String = a + b + c

    // The builder is changed in place and its whole content is returned, not just the appended
    // part: "w=" with 1.5f and 'x' gives "w=1.5x".
    @JvmStatic
    public fun appendFloatChar(builder: StringBuilder, value: Float, ch: Char): String {
      builder.append(value)
      builder.append(ch)
      return builder.toString()
    }

    @JvmStatic
    public fun appendIntChar(builder: StringBuilder, value: Int, ch: Char): String {
      builder.append(value)
      builder.append(ch)
      return builder.toString()
    }

    @JvmStatic
    public fun appendStringInt(
      builder: StringBuilder,
      suffix: String,
      value: Int,
    ): String {
      // value is appended before suffix, despite the parameter order. A builder holding "x" with suffix
      // "px" and value 12 returns "x12px".
      builder.append(value)
      builder.append(suffix)
      return builder.toString()
    }

    @JvmStatic
    public fun appendBooleanChar(
      builder: StringBuilder,
      flag: Boolean,
      ch: Char,
    ): String {
      // The flag is written as "true" or "false".
      builder.append(flag)
      builder.append(ch)
      return builder.toString()
    }

    // Formats the current moment with the formatter's own pattern and time zone.
    @JvmStatic
    public fun formatNow(receiver: SimpleDateFormat): String = receiver.format(Date())

    @JvmStatic
    public fun newBuilderIntStrings(
      value: Int,
      a: String,
      b: String,
    ): StringBuilder {
      // Starts from a, then appends value and b: 3, "a" and "b" give a builder holding "a3b",
      // which the caller can keep extending.
      val builder = StringBuilder(a)
      return builder.apply {
        this.append(value)
        this.append(b)
      }
    }

    @JvmStatic
    public fun newBuilderStrings(a: String, b: String): StringBuilder {
      // Starts empty, so the result holds a followed by b.
      val builder = StringBuilder()
      return builder.apply {
        this.append(a)
        this.append(b)
      }
    }

    @JvmStatic
    public fun newBuilderThreeStrings(
      a: String,
      b: String,
      c: String,
    ): StringBuilder {
      val builder = StringBuilder(a)
      return builder.apply {
        this.append(b)
        this.append(c)
      }
    }

    // key2 is written second, so when both keys are equal the map ends with compat_width under
    // that key.
    @JvmStatic
    public fun putTwoEntries(
      value: Int,
      map: HashMap<String, Int>,
      key1: String,
      compat_width: Int,
      key2: String,
    ) {
      map[key1] = value
      map[key2] = compat_width
    }

    // The same helpers under the names other screens call them by.

    /** Whether prints go through the common print screen (CommonPrintActivity). */
    @JvmStatic
    public fun isCommonPrint(config: PrinterConfigHelper.Companion): Boolean = checkFlags(config)

    @JvmStatic
    public fun isCommonPrintEnabled(config: PrinterConfigHelper.Companion): Boolean = checkFlags(config)

    @JvmStatic
    public fun supportsCommonPrint(config: PrinterConfigHelper.Companion): Boolean = checkFlags(config)

    @JvmStatic
    public fun hasAdvancedPrinterConfig(config: PrinterConfigHelper.Companion): Boolean = checkFlags(config)

    @JvmStatic
    public fun hasFlags(config: PrinterConfigHelper.Companion): Boolean = checkFlags(config)

    @JvmStatic
    public fun createIntent(context: Context, javaClass: Class<*>, key: String, value: String): Intent =
        createIntentWithExtra(context, javaClass, key, value)

    @JvmStatic
    public fun buildIntent(context: Context, javaClass: Class<*>, key: String, value: String): Intent =
        createIntentWithExtra(context, javaClass, key, value)

    @JvmStatic
    public fun formatCurrentTime(receiver: SimpleDateFormat): String = formatNow(receiver)

    @JvmStatic
    public fun concat(left: String, right: String): String = concatStrings(left, right)

    /** Linear blend: (to - from) * fraction + from. */
    @JvmStatic
    public fun blend(to: Float, from: Float, fraction: Float, start: Float): Float =
        scaleAndOffset(to, from, fraction, start)

    @JvmStatic
    public fun invokeWithWrapper(value: Any?, callback: Function1<Result<Any?>, Any?>) {
      // value is a result's raw content (a value or a failure); it is boxed as Result the way
      // the compiler boxes one, since Result's boxing constructor is not public.
      val box = Result::class.java.getDeclaredMethod("box-impl", Any::class.java).invoke(null, value)
      // The unchecked cast lets the boxed value go to a callback declared to take Result<Any?>.
      @Suppress("UNCHECKED_CAST")
      (callback as Function1<Any?, Any?>).invoke(box)
    }
  }
}
