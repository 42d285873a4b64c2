/*
 * Routes callbacks from many screens and from Apache Commons IO functional interfaces through one
 * object. Inside each method, the constructor's untyped activity is cast to whatever that method
 * expects, and type picks the branch and the target class. Several methods read the same type
 * field, and each interprets only its own codes. So an instance works only for the methods whose
 * cast matches what it was built with, and a mismatched pairing fails with ClassCastException at
 * the cast. The library-facing methods read bytes, hand back a stream or reader, or forward to the
 * interfaces' default composition helpers.
 */
package app.tattoo.ai

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.home.fragment.A49A4HomeFragment
import com.pelvelix.newprint.home.fragment.A49TattooHomeFragment
import com.pelvelix.newprint.home.fragment.A4HomeFragment
import com.pelvelix.newprint.home.fragment.C3TattooHomeFragment
import com.pelvelix.newprint.home.fragment.C50XPocketHomeFragment
import com.pelvelix.newprint.home.fragment.LabelMaterialHomeFragment
import com.pelvelix.newprint.home.fragment.NewA4HomeFragment
import com.pelvelix.newprint.home.fragment.TattooHomeFragment
import com.pelvelix.newprint.home.paper.C50CustomizedLabelFragment
import com.pelvelix.newprint.home.paper.C50CustomizedRollFragment
import com.pelvelix.newprint.home.paper.C50CustomizedTattooFragment
import com.pelvelix.newprint.home.paper.C50LabelFragment
import com.pelvelix.newprint.home.paper.C50TattooFragment
import com.pelvelix.newprint.home.paper.C50TattooRollFragment
import com.pelvelix.newprint.home.paper.C50LannoRexFragment
import com.pelvelix.newprint.home.paper.L12ProHomeFragment
import com.pelvelix.newprint.home.paper.SYZAI50HomeFragment
import com.pelvelix.newprint.room.entity.TattooLocalFolder
import com.pelvelix.newprint.tattoo.TattooGraffitiToImgActivity
import com.pelvelix.newprint.tattoo.TattooLocalFolderListActivity
import com.pelvelix.newprint.tattoo.TattooMaterialListActivity
import com.pelvelix.newprint.tattoo.TattooMenuActivity
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.URL
import java.util.function.Consumer
import java.util.function.Function
import java.util.function.Supplier
import org.apache.commons.io.IOUtils
import org.apache.commons.io.filefilter.MagicNumberFileFilter
import org.apache.commons.io.function.IOConsumer
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IOSupplier
import org.apache.commons.io.input.SequenceReader
import org.apache.commons.io.input.UncheckedBufferedReader
import org.apache.commons.io.input.UncheckedFilterInputStream
import org.apache.commons.io.input.UncheckedFilterReader
import org.apache.commons.io.output.ThresholdingOutputStream
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream
import com.pelvelix.newprint.dialog.InputResultListener
import app.model3.MenuData
import ui.labelpopup.SizeFilterPopup
import callback.EditCallback
import app.device.callbacks.BatteryProgressListener
import app.dispatch.PrintTaskRunnable
import app.callback5.TaskExecutor
import app.home.tasks.FlutterLabelCompanion

/**
 * Type codes in use are 3–7, 9, 10 and 20–27 for battery, 8 for item clicks, 11 and 16–18 for get,
 * 12 for the three-argument read and 13 for apply. Every method that switches on type sends the
 * codes it does not list to its else branch.
 */
class MultiCallback(val activity: Any, val type: Int) : EditCallback,
    InputResultListener, OnItemChildClickListener, BatteryProgressListener, OnItemClickListener,
    IOSupplier<Any>, IOFunction<Any, Any> {

    /**
     * Both branches show the loading dialog before handing over work, off the main thread, where
     * Room allows their queries. A TattooLocalFolder runs PrintTaskRunnable with code 19 and its
     * id. Anything else, including null, runs ActionTask 6 with only the name.
     */
    override fun onResult3(`object`: Any?, name: String) {
        if (`object` is TattooLocalFolder) {
            val id = `object`.id
            (activity as TattooLocalFolderListActivity).showLoadingDialog()
            TaskExecutor.instance().execute(PrintTaskRunnable(id, 19, activity, name))
        } else {
            (activity as TattooLocalFolderListActivity).showLoadingDialog()
            TaskExecutor.instance().execute(ActionTask(6, activity, name))
        }
    }

    /**
     * This and the other composition overrides only forward to the default of the named interface,
     * keeping the library's own composition behaviour.
     */
    override fun andThen(after: Consumer<in Any>): IOConsumer<Any> {
        return super<IOFunction>.andThen(after)
    }

    override fun apply(p1: Any): Any {
        // For 13, the cast of p1 only checks its type, and the buffer held in activity is
        // returned. For any other code the private method is invoked reflectively: Method.invoke
        // wraps a thrown exception in InvocationTargetException, and !! turns a null return into
        // NullPointerException.
        return when (type) {
            // IOUtils.toByteArray's threshold stream hands over the byte buffer it writes to.
            13 -> { p1 as ThresholdingOutputStream; activity as UnsynchronizedByteArrayOutputStream }
            // The filter's own magic-number test on an open file; the library keeps it private.
            else -> MagicNumberFileFilter::class.java.getDeclaredMethod("lambda\$accept\$0", RandomAccessFile::class.java)
                .apply { isAccessible = true }.invoke(activity as MagicNumberFileFilter, p1 as RandomAccessFile)!!
        }
    }

    override fun asFunction(): Function<Any, Any> {
        return super<IOFunction>.asFunction()
    }

    /**
     * Forwards to IOSupplier's default, which adapts get() to a plain Supplier.
     */
    override fun asSupplier(): Supplier<Any> {
        return super<IOSupplier>.asSupplier()
    }

    /**
     * The tip is hidden while progress is visible: true gives GONE, false gives VISIBLE.
     */
    override fun onCheckChanged(progressVisible: Boolean, force: Boolean) {
        (activity as TattooGraffitiToImgActivity).tipText.setVisibility(if (progressVisible) View.GONE else View.VISIBLE)
    }

    /**
     * Each code casts activity to one fragment and pushes the percentage to its category view. For
     * example, 7 goes to C50XPocketHomeFragment, where ?. skips the update while categoryView is
     * null. Any unlisted code, 8 included, is treated as SYZAI50HomeFragment.
     */
    override fun onBatteryProgress(percent: Int) {
        when (type) {
            3 -> (activity as A49A4HomeFragment).categoryView.setBatteryProgress(percent)
            4 -> (activity as A49TattooHomeFragment).categoryView.setBatteryProgress(percent)
            5 -> (activity as A4HomeFragment).categoryView.setBatteryProgress(percent)
            6 -> (activity as C3TattooHomeFragment).categoryView.setBatteryProgress(percent)
            7 -> (activity as C50XPocketHomeFragment).categoryView?.setBatteryProgress(percent)
            9 -> (activity as NewA4HomeFragment).printCategory.setBatteryProgress(percent)
            10 -> (activity as TattooHomeFragment).printCategory.setBatteryProgress(percent)
            20 -> (activity as C50CustomizedLabelFragment).categoryView?.setBatteryProgress(percent)
            21 -> (activity as C50CustomizedRollFragment).categoryView?.setBatteryProgress(percent)
            22 -> (activity as C50CustomizedTattooFragment).categoryView?.setBatteryProgress(percent)
            23 -> (activity as C50LabelFragment).printCategoryView?.setBatteryProgress(percent)
            24 -> (activity as C50TattooFragment).categoryView?.setBatteryProgress(percent)
            25 -> (activity as C50TattooRollFragment).categoryView?.setBatteryProgress(percent)
            26 -> (activity as C50LannoRexFragment).categoryView?.setBatteryProgress(percent)
            27 -> (activity as L12ProHomeFragment).categoryView?.setBatteryProgress(percent)
            else -> (activity as SYZAI50HomeFragment).binding.categoryView.setBatteryProgress(percent)
        }
    }

    override fun <V> compose(before: Function<in V, out Any>): IOFunction<V, Any> {
        return super<IOFunction>.compose(before)
    }

    /**
     * Code 11 opens a new connection stream that the caller has to close. Codes 17, 18 and any
     * other code build a fresh instance from the builder held in activity. For 16, a null return
     * from the reflective call becomes NullPointerException through !!.
     */
    override fun get(): Any {
        return when (type) {
            11 -> (activity as URL).openStream()
            // The reader's step to its next source; the library keeps it private.
            16 -> SequenceReader::class.java.getDeclaredMethod("nextReader")
                .apply { isAccessible = true }.invoke(activity as SequenceReader)!!
            17 -> (activity as UncheckedBufferedReader.Builder).get()
            18 -> (activity as UncheckedFilterInputStream.Builder).get()
            else -> (activity as UncheckedFilterReader.Builder).get()
        }
    }

    /**
     * Forwards to IOSupplier's default, which calls get() and rethrows an IOException unchecked.
     */
    override fun getUnchecked(): Any {
        return super<IOSupplier>.getUnchecked()
    }

    /**
     * Only a tap on the row reacts. A null adapter or null data gives a null type, and then
     * nothing happens.
     */
    override fun onItemChildClick(adp: BaseQuickAdapter<*, *>, v: View, i: Int) {
        if (v.id == R.id.clayout_item) {
            val data = (activity as TattooMenuActivity).adapter?.data?.get(i) as MenuData?
            val type = data?.type
            if (type != null && type == 1) {
                // Before Android 13 the camera row asks for camera and both storage permissions;
                // from API 33 on it asks for camera only.
                var perm = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    perm = arrayOf(Manifest.permission.CAMERA)
                }

                // The usage tip appears only when a permission is missing, but the request is made
                // either way. The cast above has already smart-cast activity to
                // TattooMenuActivity, so these calls reach its members.
                if (!activity.hasPermissions(*perm)) {
                    activity.showPermissionUsageTip(R.string.permission_tip_camera_storage_scan)
                }
                // The last argument tells the handler which row asked: 0 here, 1 for the type 2
                // row.
                activity.requestPermission(TattooMenuPermissionHandler(activity, perm, 0), *perm)
            } else if (type != null && type == 2) {
                val perm = arrayOf(Manifest.permission.CAMERA)

                if (!activity.hasPermissions(*perm)) {
                    activity.showPermissionUsageTip(R.string.permission_tip_camera_storage_scan)
                }
                activity.requestPermission(TattooMenuPermissionHandler(activity, perm, 1), *perm)
            } else if (type != null && type == 3) {
                // Type 3 needs no permission and opens the material list directly; any other type
                // does nothing.
                activity.startActivity(Intent(activity, TattooMaterialListActivity::class.java))
            }
        }
    }

    override fun onItemClick(adp: BaseQuickAdapter<*, *>, v: View, i: Int) {
        when (type) {
            8 -> {
                val fragment = activity as LabelMaterialHomeFragment
                val item = fragment.adapter.getItem(i)
                // An item with a blank id opens nothing. Otherwise the Flutter template screen
                // starts with the id under templateId.
                if (!item.id.isBlank()) {
                    FlutterLabelCompanion.start(fragment.requireActivity(), mapOf("templateId" to item.id))
                }
            }

            else -> (activity as SizeFilterPopup).adapter.getItem(i)?.let { option ->
                val id = option.id
                // The popup's selection and the adapter's highlight are updated and redrawn before
                // the callback hears the id, and the popup closes last. A null item skips all of
                // it.
                activity.selectedSizeId = id
                activity.adapter.selectedId = id
                activity.adapter.notifyDataSetChanged()
                activity.callback?.invoke(id)
                activity.dismiss()
            }
        }
    }

    override fun andThen(after: IOConsumer<in Any>): IOConsumer<Any> {
        return super<IOFunction>.andThen(after)
    }

    // IOTriFunction's andThen(IOFunction) clashes with IOFunction's in source (same parameters,
    // unrelated return types), so the three-argument read is a plain member here.
    fun apply(p1: Any, p2: Any, p3: Any): Any {
        // Reads up to p3 bytes into p1, starting at offset p2, and returns the count read, or -1
        // at end of data. Code 12 reads from an InputStream, and any other code reads from a
        // RandomAccessFile.
        return when (type) {
            12 -> (activity as InputStream).read(p1 as ByteArray, p2 as Int, p3 as Int)
            else -> (activity as RandomAccessFile).read(p1 as ByteArray, p2 as Int, p3 as Int)
        }
    }

    override fun <V> compose(before: IOFunction<in V, out Any>): IOFunction<V, Any> {
        return super<IOFunction>.compose(before)
    }

    override fun <V> andThen(after: Function<in Any, out V>): IOFunction<Any, V> {
        return super<IOFunction>.andThen(after)
    }

    /**
     * Builds an IOSupplier that takes a value from before and passes it through apply.
     */
    override fun compose(before: Supplier<out Any>): IOSupplier<Any> {
        return super<IOFunction>.compose(before)
    }

    override fun <V> andThen(after: IOFunction<in Any, out V>): IOFunction<Any, V> {
        return super<IOFunction>.andThen(after)
    }

    override fun compose(before: IOSupplier<out Any>): IOSupplier<Any> {
        return super<IOFunction>.compose(before)
    }

}
