/*
 * Builds the flat row list for the printer-model screen from a machine list (second) and a filter
 * text state (third). A machine is kept only when its category is shown, its category id is set
 * and its name contains the filter. Kept machines are grouped by category id in first-seen order.
 * Each group becomes a title row followed by its item rows, and a padding row closes a non-empty
 * list. Every other variant returns null.
 */
package app.printer.model

import android.text.TextUtils
import android.util.Log
import androidx.compose.runtime.MutableState
import com.pelvelix.newprint.base.CategoryNameCheck
import com.dorvivia.api.bean.DeviceMachine
import java.util.Locale

class ListSupplier(
    val first: Any?,
    val variant: Int,
    val second: Any?,
    val third: Any?
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val filterText = (third as MutableState<String>).value
                val machineList = second as List<DeviceMachine>
                Log.d("PrinterModelScreen", "PrinterModelScreen filterModelList...in")
                val list = ArrayList<ModelData>()
                // Category id -> (category name, machines in that category)
                val map = LinkedHashMap<String, Pair<String, MutableList<DeviceMachine>>>()
                for (machine in machineList) {
                    // Unless the global skip flag is set, only machines whose showCategoryName is
                    // exactly 1 pass, and null counts as hidden.
                    if (!CategoryNameCheck.skipShowCategoryNameCheck) {
                        val showCategoryName = machine.showCategoryName
                        if (showCategoryName == null || showCategoryName != 1) {
                            continue
                        }
                    }
                    val categoryId = machine.categoryId
                    if (categoryId.isNullOrEmpty()) {
                        continue
                    }
                    val name = machine.name
                    // An empty filter keeps every machine. Otherwise the match is a
                    // case-insensitive substring test in the default locale, and a machine with no
                    // name is dropped.
                    if (!TextUtils.isEmpty(filterText)) {
                        if (name == null) {
                            continue
                        }
                        val lowerName = name.lowercase(Locale.getDefault())
                        val lowerFilter = filterText.lowercase(Locale.getDefault())
                        if (!lowerName.contains(lowerFilter, false)) {
                            continue
                        }
                    }
                    val categoryKey: String =
                        if (!machine.categoryId.isNullOrEmpty()) machine.categoryId else "__default__"
                    val categoryName: String =
                        if (!machine.categoryName.isNullOrEmpty()) machine.categoryName else "other"
                    map.getOrPut(categoryKey) { Pair(categoryName, ArrayList<DeviceMachine>()) }.second.add(machine)
                }
                // Example: machines A and C in category x and B in category y, seen in the order
                // A, B, C, give title x, A, C, title y, B, then padding.
                for ((key, value) in map) {
                    val categoryName = value.first
                    val machines = value.second
                    // The title row uses the category id both as its id and as categoryType, and
                    // its items share that categoryType.
                    list.add(ModelData(0, key, categoryName, categoryType = key))
                    for (machine in machines) {
                        val id = machine.id.toString()
                        val name: String = machine.name ?: ""
                        val cover = machine.media?.cover ?: ""
                        list.add(ModelData(1, id, name, cover, machine, key))
                    }
                }
                if (list.isNotEmpty()) {
                    list.add(ModelData(2))
                }
                list
            }
            // The other variants were Compose's and Lifecycle's own lambdas merged into this class;
            // those libraries run their own copies.
            else -> null
        }
    }
}
