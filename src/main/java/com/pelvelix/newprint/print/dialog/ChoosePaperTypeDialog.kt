/*
 * Shows a bottom-sheet list of the paper categories the connected printer supports, pre-selects
 * sizes from the constructor arguments or saved values, and on confirm reports the chosen type,
 * width, height and auto-length flag through onConfirm. The constructor resolves the starting type
 * and the allowed types. initViews then fills the adapter with size options, initial selections
 * and the category list. The confirm button runs confirmSelection, which reads the adapter's
 * selections, computes the values, saves them as the home default when persistToHome is set, and
 * dismisses. A companion weak reference, kept in step by show, dismiss and currentShowing, lets
 * only one instance be visible at a time.
 */
package com.pelvelix.newprint.print.dialog

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import utils.AppEventBus
import app.popup.BaseDialog
import app.prefs.AppUtil
import app.permission.PrinterConfigHelper
import app.permission.PrinterManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.databinding.DialogChoosePaperTypeBinding
import com.pelvelix.newprint.device.bean.PaperSize
import com.pelvelix.newprint.print.adapter.ChoosePaperTypeAdapter
import com.pelvelix.newprint.print.bean.ChoosePaperCategoryItem
import com.pelvelix.newprint.print.bean.ChoosePaperSizeOption
import com.pelvelix.newprint.print.bean.ChoosePaperSubType
import com.pelvelix.newprint.print.helper.PaperTypeIconHelper
import com.dorvivia.common.view.HLineItemDecoration
import java.lang.ref.WeakReference

/**
 * 打印纸张类型选择弹窗。
 *
 * persistToHome 为 true 时，确认后将所选纸型保存为首页默认纸型。
 */
class ChoosePaperTypeDialog(
    ctx: Context,
    private val showRollAutoLength: Boolean = false,
    private val persistToHome: Boolean = true,
    private val initialPaperType: String? = null,
    private val initialPaperWidth: Int? = null,
    private val initialPaperHeight: Int? = null,
    private val initialAutoHeight: Boolean? = null,
    private val onConfirm: ((paperType: String, width: Int, height: Int, autoHeight: Boolean) -> Unit)? = null,
) : BaseDialog(ctx, R.style.Dialog) {

    /**
     * Created in initListView and holds the user's live selections; confirmSelection reads them
     * from here and uses its fallback constants when this is still null.
     */
    private var adapter: ChoosePaperTypeAdapter? = null
    private lateinit var binding: DialogChoosePaperTypeBinding
    /**
     * Must stay declared above supportPaperType, because property initializers run in order and
     * resolveSupportPaperTypes reads this value; moving it below would have that call see it
     * before it is set.
     */
    private var type: String = initialPaperType ?: PrinterConfigHelper.defaultPaperType
    /**
     * Computed once at construction; every category and subtype in buildCategoryList is filtered
     * against this list.
     */
    private var supportPaperType: List<String> = resolveSupportPaperTypes()

    override fun getBindingLayoutId(): Int = R.layout.dialog_choose_paper_type

    override fun initViews() {
        super.initViews()
        // binding has to be assigned before initListView, which configures binding.paperTypeList.
        binding = getViewBind<DialogChoosePaperTypeBinding>()!!
        initListView()
        binding.confirmButton.setOnClickListener { _ ->
            window?.currentFocus?.clearFocus()
            confirmSelection()
        }
        // Closing here never calls onConfirm, but dismiss still shows the guide when persistToHome
        // is true.
        binding.backIcon.setOnClickListener { dismiss() }
    }

    /**
     * 按设备支持的纸型构建一级分类列表。
     */
    private fun buildCategoryList(): MutableList<ChoosePaperCategoryItem> {
        // Categories are appended in a fixed order: roll, fold, a4_single, label, sheet_label,
        // water, tattoo. Single-type categories appear only when their type is supported, and
        // grouped ones only when at least one subtype is supported.
        val categoryList = mutableListOf<ChoosePaperCategoryItem>()

        // 滚轴纸
        if (supportPaperType.contains("roll")) {
            // On a half-inch device the roll category gets SizeMode.NONE, so no width choice is
            // offered; confirmSelection then takes the width from the printer config.
            val isHalfInch = PaperTypeIconHelper.isHalfInchDevice()
            val rollIcon = PaperTypeIconHelper.rollIcon()
            val rollSmallIcon = PaperTypeIconHelper.rollIconSmall()
            val rollSub = ChoosePaperSubType(
                type = "roll",
                name = R.string.dialog_choose_paper_size_roll,
                icon = rollIcon,
                selectedIcon = rollSmallIcon
            )
            categoryList.add(
                ChoosePaperCategoryItem(
                    categoryId = "roll",
                    icon = rollIcon,
                    name = R.string.dialog_choose_paper_size_roll,
                    desc = R.string.dialog_choose_paper_size_roll_desc,
                    subTypes = listOf(rollSub),
                    sizeMode = if (isHalfInch) ChoosePaperCategoryItem.SizeMode.NONE else ChoosePaperCategoryItem.SizeMode.ROLL_WIDTH
                )
            )
        }

        // 折纸
        if (supportPaperType.contains("fold")) {
            val foldSub = ChoosePaperSubType(
                type = "fold",
                name = R.string.dialog_choose_paper_size_fold,
                icon = R.drawable.ic_paper_type_fold,
                selectedIcon = R.drawable.ic_paper_type_fold_small
            )
            categoryList.add(
                ChoosePaperCategoryItem(
                    categoryId = "fold",
                    icon = R.drawable.ic_paper_type_fold,
                    name = R.string.dialog_choose_paper_size_fold,
                    desc = R.string.dialog_choose_paper_size_fold_desc,
                    subTypes = listOf(foldSub),
                    sizeMode = ChoosePaperCategoryItem.SizeMode.FOLD_WH
                )
            )
        }

        // A4 单张纸
        if (supportPaperType.contains("a4_single")) {
            val a4SingleSub = ChoosePaperSubType(
                type = "a4_single",
                name = R.string.dialog_choose_paper_size_a4_single,
                icon = R.drawable.ic_paper_type_fold_horizontal,
                selectedIcon = R.drawable.ic_paper_type_fold_horizontal_small
            )
            categoryList.add(
                ChoosePaperCategoryItem(
                    categoryId = "a4_single",
                    icon = R.drawable.ic_paper_type_fold_horizontal,
                    name = R.string.dialog_choose_paper_size_a4_single,
                    desc = R.string.dialog_choose_paper_size_a4_single_desc,
                    subTypes = listOf(a4SingleSub),
                    sizeMode = ChoosePaperCategoryItem.SizeMode.FOLD_WH
                )
            )
        }

        // 标签纸：普通标签 / 黑标
        val normalLabelSub = ChoosePaperSubType(
            type = "normal_label",
            name = R.string.dialog_choose_paper_size_label_normal,
            icon = R.drawable.ic_paper_type_label,
            selectedIcon = R.drawable.ic_paper_type_label_small
        )
        val blackLabelSub = ChoosePaperSubType(
            type = "black_label",
            name = R.string.dialog_choose_paper_size_label_black,
            icon = R.drawable.ic_paper_type_black_label,
            selectedIcon = R.drawable.ic_paper_type_black_label_small
        )
        // The label group's size picker depends on the mode: hidden when choosing the home
        // default, width/height when returning a size to the caller. Example: if only
        // "black_label" is supported, the category shows the black-label icon, title and
        // description from directMap.
        buildGroupedCategory(
            key = "label",
            candidates = listOf(normalLabelSub, blackLabelSub),
            mainIconRes = R.drawable.ic_paper_type_label, mainTitleRes = R.string.dialog_choose_paper_size_label, mainDescRes = R.string.dialog_choose_paper_size_label_desc,
            directMap = mapOf(
                normalLabelSub.type to Triple(R.drawable.ic_paper_type_label, R.string.dialog_choose_paper_size_label, R.string.dialog_choose_paper_size_label_desc),
                blackLabelSub.type to Triple(R.drawable.ic_paper_type_black_label, R.string.dialog_choose_paper_size_label_black, R.string.dialog_choose_paper_size_label_black_desc)
            ),
            // 首页选纸模式下不展示尺寸选择
            sizeMode = if (persistToHome) ChoosePaperCategoryItem.SizeMode.NONE else ChoosePaperCategoryItem.SizeMode.LABEL_WH
        )?.let { categoryList.add(it) }

        // 单张标签纸
        if (supportPaperType.contains("sheet_label")) {
            val sheetLabelSub = ChoosePaperSubType(
                type = "sheet_label",
                name = R.string.dialog_choose_paper_size_sheet,
                icon = R.drawable.ic_paper_type_sheet,
                selectedIcon = R.drawable.ic_paper_type_sheet_small
            )
            categoryList.add(
                ChoosePaperCategoryItem(
                    categoryId = "sheet_label",
                    icon = R.drawable.ic_paper_type_sheet,
                    name = R.string.dialog_choose_paper_size_sheet,
                    desc = R.string.dialog_choose_paper_size_sheet_desc,
                    subTypes = listOf(sheetLabelSub),
                    sizeMode = ChoosePaperCategoryItem.SizeMode.LABEL_WH
                )
            )
        }

        // 水打印纸：water_printer / water_printer_single
        val waterSub = ChoosePaperSubType(
            type = "water_printer",
            name = R.string.dialog_choose_paper_size_water_printer_list,
            icon = R.drawable.ic_paper_type_water,
            selectedIcon = R.drawable.ic_paper_type_water_small
        )
        val waterSingleSub = ChoosePaperSubType(
            type = "water_printer_single",
            name = R.string.dialog_choose_paper_size_water_printer_single,
            icon = R.drawable.ic_paper_type_water_single,
            selectedIcon = R.drawable.ic_paper_type_water_single_small
        )
        // No sizeMode is passed, so the water group uses NONE. Both directMap entries share the
        // same title and description and differ only in icon.
        buildGroupedCategory(
            key = "water",
            candidates = listOf(waterSub, waterSingleSub),
            mainIconRes = R.drawable.ic_paper_type_water, mainTitleRes = R.string.dialog_choose_paper_size_water_printer, mainDescRes = R.string.dialog_choose_paper_size_water_printer_desc,
            directMap = mapOf(
                waterSub.type to Triple(R.drawable.ic_paper_type_water, R.string.dialog_choose_paper_size_water_printer, R.string.dialog_choose_paper_size_water_printer_desc),
                waterSingleSub.type to Triple(R.drawable.ic_paper_type_water_single, R.string.dialog_choose_paper_size_water_printer, R.string.dialog_choose_paper_size_water_printer_desc)
            )
        )?.let { categoryList.add(it) }

        // 纹身纸：纹身纸 / 滚轴纹身纸
        val tattooSub = ChoosePaperSubType(
            type = "tattoo",
            name = R.string.dialog_choose_paper_size_tattoo,
            icon = R.drawable.ic_paper_type_tattoo,
            selectedIcon = R.drawable.ic_paper_type_tattoo_small
        )
        val rollTattooSub = ChoosePaperSubType(
            type = "roll_tattoo",
            name = R.string.dialog_choose_paper_size_roll_tattoo_list,
            icon = R.drawable.ic_paper_type_roll_tattoo,
            selectedIcon = R.drawable.ic_paper_type_roll_tattoo_small
        )
        // Tattoo also uses the default SizeMode.NONE, so confirmSelection takes its size from
        // config or the initial arguments rather than from a picker.
        buildGroupedCategory(
            key = "tattoo",
            candidates = listOf(tattooSub, rollTattooSub),
            mainIconRes = R.drawable.ic_paper_type_tattoo, mainTitleRes = R.string.dialog_choose_paper_size_tattoo, mainDescRes = R.string.dialog_choose_paper_size_tattoo_desc,
            directMap = mapOf(
                tattooSub.type to Triple(R.drawable.ic_paper_type_tattoo, R.string.dialog_choose_paper_size_tattoo, R.string.dialog_choose_paper_size_tattoo_desc),
                rollTattooSub.type to Triple(R.drawable.ic_paper_type_roll_tattoo, R.string.dialog_choose_paper_size_roll_tattoo_list, R.string.dialog_choose_paper_size_roll_tattoo_desc)
            )
        )?.let { categoryList.add(it) }

        return categoryList
    }

    /**
     * 构建含多个子纸型的分类，子选项按设备支持的纸型过滤。
     * 无可用子类型时返回 null；仅剩一个时使用 directMap 中该子类型的图标与文案。
     */
    private fun buildGroupedCategory(
        key: String,
        candidates: List<ChoosePaperSubType>,
        mainIconRes: Int,
        mainTitleRes: Int,
        mainDescRes: Int,
        directMap: Map<String, Triple<Int, Int, Int>>,
        sizeMode: ChoosePaperCategoryItem.SizeMode = ChoosePaperCategoryItem.SizeMode.NONE
    ): ChoosePaperCategoryItem? {
        // filter keeps the candidates' order, so subtypes appear in the order the caller lists
        // them.
        val supported = candidates.filter { it.type in supportPaperType }
        if (supported.isEmpty()) return null
        // Example: candidates water_printer and water_printer_single with only the second
        // supported gives a "water" category using the single-sheet icon. A type missing from
        // directMap falls back to the main resources field by field.
        if (supported.size == 1) {
            val only = supported.first()
            val direct = directMap[only.type]
            val icon = direct?.first ?: mainIconRes
            val title = direct?.second ?: mainTitleRes
            val desc = direct?.third ?: mainDescRes
            return ChoosePaperCategoryItem(
                categoryId = key,
                icon = icon,
                name = title,
                desc = desc,
                subTypes = supported,
                sizeMode = sizeMode
            )
        }
        // With two or more supported subtypes, the group's own icon, title and description are
        // used.
        return ChoosePaperCategoryItem(
            categoryId = key,
            icon = mainIconRes,
            name = mainTitleRes,
            desc = mainDescRes,
            subTypes = supported,
            sizeMode = sizeMode
        )
    }

    private fun initListView() {
        binding.paperTypeList.layoutManager = LinearLayoutManager(context)
        // Draws a 0.5dp divider line between rows in the line_c color.
        binding.paperTypeList.addItemDecoration(HLineItemDecoration(context.resources.getDimensionPixelSize(R.dimen.dp_0_5), context.resources.getColor(R.color.line_c)))
        adapter = ChoosePaperTypeAdapter()
        adapter?.apply {
            // The roll auto-length switch is shown only when the constructor asked for it;
            // confirmSelection checks the same flag before trusting selectRollAutoLength.
            showRollAutoLength = this@ChoosePaperTypeDialog.showRollAutoLength
            // Custom width/height entry is offered only when the result goes back to the caller,
            // not when the home default is set.
            showCustomWh = !this@ChoosePaperTypeDialog.persistToHome
            // 灌入尺寸数据
            rollSizeOptions = buildRollSizeOptions()
            foldSizeOptions = buildFoldSizeOptions()
            labelSizeOptions = buildLabelSizeOptions()
            // 回显初始选择
            selectRollWidth = resolveInitialRollWidth(rollSizeOptions)
            selectRollAutoLength = resolveInitialRollAutoLength()
            selectRollLength = resolveInitialRollLength()
            val resolvedFold = resolveInitialFoldSize(foldSizeOptions)
            selectFoldWidth = resolvedFold[0]
            selectFoldHeight = resolvedFold[1]
            val resolvedLabel = resolveInitialLabelSize(labelSizeOptions)
            selectLabelWidth = resolvedLabel[0]
            selectLabelHeight = resolvedLabel[1]
            // Uses the resolved type even if it is not in supportPaperType, in which case no
            // visible category matches the preselection.
            selectType = this@ChoosePaperTypeDialog.type
            // The list is set last, after every selection field is filled, so rows render with
            // their initial values.
            setList(buildCategoryList())
        }
        binding.paperTypeList.adapter = adapter
    }

    /** 滚轴纸宽度选项：优先从配置取，缺省用内置宽度。 */
    private fun buildRollSizeOptions(): List<ChoosePaperSizeOption> {
        // A width of 216 is kept only on a plain-A4 device. Example: a config of [56, 216, 210] on
        // another device yields [56, 210].
        val isPlainA4 = PrinterManager.isPlainA4Device()
        val paperWidthSize = PrinterConfigHelper.getPrinterPaperConfig().paperWidthSize
        val whitelist = if (!paperWidthSize.isNullOrEmpty()) {
            paperWidthSize.filterNot { width -> !isPlainA4 && width == 216 }
        } else {
            // Built-in widths are used when the config has none; a plain-A4 device appends 216,
            // giving six options.
            arrayListOf(56, 77, 107, 148, 210).also {
                if (isPlainA4) it.add(216)
            }
        }
        return whitelist.map { ChoosePaperSizeOption.roll(it) }
    }

    /** 折纸 A4 尺寸选项：优先从配置取，缺省用内置 fallback。 */
    private fun buildFoldSizeOptions(): List<ChoosePaperSizeOption> {
        val isPlainA4 = PrinterManager.isPlainA4Device()
        val a4List = PrinterConfigHelper.getPrinterPaperConfig().a4PageSize
        if (!a4List.isNullOrEmpty()) {
            // The same 216-width rule applies to configured fold sizes, whatever their height.
            val filtered = a4List.filterNot { !isPlainA4 && it.width == 216 }
            return filtered.map { ChoosePaperSizeOption.fold(it.width, it.height) }
        }
        // Without configured sizes, a plain-A4 device offers every PaperSize value and other
        // devices only PaperSize.listSelectable().
        val fallback = if (isPlainA4) PaperSize.values().toList() else PaperSize.listSelectable()
        return fallback.map { ChoosePaperSizeOption.fold(it.width, it.height) }
    }

    /** 标签纸尺寸选项：从配置取。 */
    private fun buildLabelSizeOptions(): List<ChoosePaperSizeOption> {
        // There is no built-in fallback, so an empty config yields no label options and
        // resolveInitialLabelSize drops to 100×150.
        val list = PrinterConfigHelper.getLabelPaperSizes()
        return list.map { ChoosePaperSizeOption.label(it.width, it.height) }
    }

    /** 标签纸初始宽高：入参优先，其次 sheet_label 时取已保存尺寸，再取第一项，最后兜底 100×150。 */
    private fun resolveInitialLabelSize(options: List<ChoosePaperSizeOption>): IntArray {
        val w = initialPaperWidth
        val h = initialPaperHeight
        // Both dimensions must be given; a width without a height is ignored and the next source
        // is tried.
        if (w != null && h != null) return intArrayOf(w, h)
        if (type == "sheet_label") {
            // The saved size is used only when it has exactly two entries, and unlike the fold
            // size it is not checked against the options.
            AppState.getFolderPaperSize(context)?.takeIf { it.size == 2 }?.let { return it }
        }
        options.firstOrNull()?.let { return intArrayOf(it.width, it.height) }
        return intArrayOf(100, 150)
    }

    /**
     * 折纸默认尺寸：优先外部入参，其次已保存尺寸，最后兜底 A4 210×297。
     * 不在选项中时取 options 中第一项。
     */
    private fun resolveInitialFoldSize(options: List<ChoosePaperSizeOption>): IntArray {
        val initW = initialPaperWidth
        val initH = initialPaperHeight
        // Example: no arguments and nothing saved gives 210×297. If the options lack that pair,
        // the first option is used, and if there are no options, 210×297 again.
        val resolved = when {
            initW != null && initH != null -> intArrayOf(initW, initH)
            else -> AppState.getFolderPaperSize(context) ?: intArrayOf(210, 297)
        }
        if (options.any { it.width == resolved[0] && it.height == resolved[1] }) return resolved
        return options.firstOrNull()?.let { intArrayOf(it.width, it.height) } ?: intArrayOf(210, 297)
    }

    /** 滚轴纸宽度初始值：入参 -> 已保存尺寸 -> 兜底 210。 */
    private fun resolveInitialRollWidth(options: List<ChoosePaperSizeOption>): Int {
        // Example: initialPaperWidth 80 with options 56, 77, 107, 148, 210 is not found, so the
        // first option, 56, is returned.
        val resolved = initialPaperWidth
            ?: AppState.getFolderPaperSize(context)?.get(0)
            ?: 210
        if (options.any { it.width == resolved }) return resolved
        return options.firstOrNull()?.width ?: 210
    }

    /** 滚轴纸自动长度初始值：入参优先，缺省为自动。 */
    private fun resolveInitialRollAutoLength(): Boolean = initialAutoHeight ?: true

    /** 滚轴纸指定长度初始值：非自动长度时取入参 height，否则 30，约束 10..2000。 */
    private fun resolveInitialRollLength(): Int {
        // A length argument is honoured only when auto height is explicitly false. Example: false
        // with height 5000 gives 2000; null gives 30.
        val raw = if (initialAutoHeight == false) initialPaperHeight ?: 30 else 30
        return raw.coerceIn(10, 2000)
    }

    /** 按所选纸型解析回传的宽、高与是否自动长度；首页模式下同时保存所选纸型和尺寸。 */
    private fun confirmSelection() {
        // Returns without calling onConfirm or dismissing when there is no adapter or no
        // selection.
        val selectedType = adapter?.selectType ?: return
        val ww: Int
        val wh: Int
        val autoHeight: Boolean
        when (selectedType) {
            "sheet_label" -> {
                // Adapter values win, then the initial arguments, then 100×150. In home mode this
                // size is also saved alongside the type.
                ww = adapter?.selectLabelWidth ?: initialPaperWidth ?: 100
                wh = adapter?.selectLabelHeight ?: initialPaperHeight ?: 150
                autoHeight = false
                if (persistToHome) {
                    PrinterConfigHelper.setDefaultPaperType(selectedType)
                    AppState.setChangePaperSize(context, ww, wh)
                }
            }

            "normal_label", "black_label" -> {
                if (persistToHome) {
                    // In home mode the size comes from the first configured size for the type, not
                    // the adapter, and any saved custom size is cleared.
                    val size = PrinterConfigHelper.getPaperSizesByType(selectedType).firstOrNull()
                    ww = size?.width ?: initialPaperWidth ?: 210
                    wh = size?.height ?: initialPaperHeight ?: 297
                    autoHeight = PrinterConfigHelper.isRollPaperType(selectedType)
                    PrinterConfigHelper.setDefaultPaperType(selectedType)
                    AppState.clearChangePaperSize(context)
                } else {
                    ww = adapter?.selectLabelWidth ?: initialPaperWidth ?: 100
                    wh = adapter?.selectLabelHeight ?: initialPaperHeight ?: 150
                    autoHeight = false
                }
            }

            "fold", "a4_single" -> {
                // Fold sizes come only from the adapter or 210×297; the initial arguments are not
                // consulted here.
                ww = adapter?.selectFoldWidth ?: 210
                wh = adapter?.selectFoldHeight ?: 297
                autoHeight = false
                if (persistToHome) {
                    PrinterConfigHelper.setDefaultPaperType(selectedType)
                    AppState.setChangePaperSize(context, ww, wh)
                }
            }

            "roll", "roll_tattoo", "water_printer" -> {
                // Roll width: a half-inch device prefers the configured size, otherwise the
                // adapter's width; other roll-like types prefer initialPaperWidth over config.
                ww = if (selectedType == "roll") {
                    if (PaperTypeIconHelper.isHalfInchDevice()) {
                        PrinterConfigHelper.getPaperSizesByType(selectedType).firstOrNull()?.width
                            ?: adapter?.selectRollWidth ?: 210
                    } else {
                        adapter?.selectRollWidth ?: 210
                    }
                } else {
                    initialPaperWidth
                        ?: PrinterConfigHelper.getPaperSizesByType(selectedType).firstOrNull()?.width
                        ?: 210
                }
                val currentAdapter = adapter
                // The adapter's auto-length choice is used only when the switch was shown and the
                // type is not roll on a half-inch device; otherwise auto length is forced on.
                autoHeight = if ((selectedType != "roll" || !PaperTypeIconHelper.isHalfInchDevice()) &&
                    showRollAutoLength && currentAdapter != null
                ) {
                    currentAdapter.selectRollAutoLength
                } else {
                    true
                }
                val length = adapter?.selectRollLength ?: 30
                // 自动长度时高度取纸宽
                wh = if (autoHeight) ww else length

                if (persistToHome) {
                    PrinterConfigHelper.setDefaultPaperType(selectedType)
                    // Only roll on a non-half-inch device keeps a custom size; roll_tattoo,
                    // water_printer and half-inch roll clear it.
                    if (selectedType == "roll" && !PaperTypeIconHelper.isHalfInchDevice()) {
                        AppState.setChangePaperSize(context, ww, wh)
                    } else {
                        AppState.clearChangePaperSize(context)
                    }
                }
            }

            else -> {
                // Covers tattoo, water_printer_single and any type not listed above, sizing from
                // config first and marking auto height by whether config calls it a roll type.
                val size = PrinterConfigHelper.getPaperSizesByType(selectedType).firstOrNull()
                ww = size?.width ?: initialPaperWidth ?: 210
                wh = size?.height ?: initialPaperHeight ?: 297
                autoHeight = PrinterConfigHelper.isRollPaperType(selectedType)
                if (persistToHome) {
                    PrinterConfigHelper.setDefaultPaperType(selectedType)
                    AppState.clearChangePaperSize(context)
                }
            }
        }
        // The stored printer category value, defaulting to 0, is posted to the app-wide bus only
        // when the home default changed.
        if (persistToHome) {
            // 发布当前打印机分类值
            AppEventBus.liveData.postValue(
                AppUtil.getPrefInt(context, 0, "printer_category_value")
            )
        }
        // onConfirm runs before dismiss, so the callback sees the dialog still showing and the
        // single-instance reference still set.
        onConfirm?.invoke(selectedType, ww, wh, autoHeight)
        dismiss()
    }

    override fun initData() {
        super.initData()
        // The sheet takes 82% of the screen height and sits at the bottom; for example, a 2000px
        // screen gives 1640px.
        val height = (context.resources.displayMetrics.heightPixels * 0.82).toInt()
        setGravity(-1, height, Gravity.BOTTOM)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Refreshes the rows after the window setup; the safe call does nothing when the adapter
        // has not been created.
        adapter?.notifyDataSetChanged()
    }

    /**
     * 解析当前可用纸类型。
     *
     * 首页模式或设备不支持切换纸型时，返回设备支持的全部纸型；否则只保留设备支持且与当前纸型同组的纸型。
     */
    private fun resolveSupportPaperTypes(): List<String> {
        val supportedByDevice = PrinterConfigHelper.supportedPaperTypes
        // In home mode, or when the printer cannot switch paper type, every device-supported type
        // is offered.
        if (persistToHome || !PrinterConfigHelper.isSupportChangePaperType()) {
            return supportedByDevice
        }

        // Types grouped together can be switched between. Example: current "fold" allows fold and
        // a4_single.
        val targetTypes = when (type) {
            "roll" -> listOf("roll")
            "fold" -> listOf("fold", "a4_single")
            "a4_single" -> listOf("fold", "a4_single")
            "normal_label" -> listOf("normal_label", "black_label")
            "black_label" -> listOf("normal_label", "black_label")
            "sheet_label" -> listOf("sheet_label")
            "tattoo", "roll_tattoo" -> listOf("tattoo", "roll_tattoo")
            "water_printer", "water_printer_single" -> listOf("water_printer", "water_printer_single")
            else -> listOf(type)
        }

        // 交集为空时退回当前纸型自身，仍为空则返回设备支持的全部纸型
        return supportedByDevice.filter { it in targetTypes }.ifEmpty {
            listOf(type).filter { it in supportedByDevice }.ifEmpty { supportedByDevice }
        }
    }

    override fun show() {
        // 同一时间只允许显示一个纸类型选择弹窗
        if (currentShowing() != null) {
            return
        }
        // The reference is set before super.show so the slot is taken during showing, and it is
        // released just below if the window did not appear.
        showingRef = WeakReference(this)
        super.show()

        // 未能显示时清理引用
        if (!isShowing) {
            // The identity check avoids clearing a reference that now belongs to another instance.
            if (showingRef?.get() === this) {
                showingRef = null
            }
        }
    }

    override fun dismiss() {
        // Releases the single-instance slot before dismissing, but only if it points at this
        // instance.
        if (showingRef?.get() === this) {
            showingRef = null
        }
        super.dismiss()
        if (persistToHome) {
            // Runs on every dismiss in home mode, whether after confirm or the back icon.
            ChangePaperTypeGuideHelper.showGuideAfterHomeChooseDismiss(context)
        }
    }

    /**
     * The weak reference does not keep a dismissed dialog alive; a stale entry is cleared lazily
     * by currentShowing.
     */
    companion object {
        // 当前显示中的弹窗引用
        private var showingRef: WeakReference<ChoosePaperTypeDialog>? = null

        /**
         * 返回当前显示中的纸类型选择弹窗实例。
         * 引用的弹窗已不在显示时清理引用并返回 null。
         */
        @JvmStatic
        fun currentShowing(): ChoosePaperTypeDialog? {
            val dialog = showingRef?.get()
            if (dialog == null) {
                return null
            }
            // A reference to a dialog that is no longer showing counts as no dialog, and it is
            // cleared only if it has not been replaced meanwhile.
            if (!dialog.isShowing) {
                if (showingRef?.get() === dialog) {
                    showingRef = null
                }
                return null
            }
            return dialog
        }
    }
}
