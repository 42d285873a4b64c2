/*
 * Renders a list of paper categories as cards, keeping one selected paper key (selectType) plus
 * the chosen roll width, fold and label sizes, and the roll length settings. Each card's view type
 * comes from resolveItemType: collapsed, size options, or expanded with sub-type chips. convert
 * binds the layout that type picks. Taps on the category, a sub-type chip, a size chip or the
 * auto-length toggle change the adapter's fields and call notifyDataSetChanged, so every card is
 * rebound from the same shared state. Item types are recomputed only when selectType is assigned
 * or the list is replaced through setList or setNewInstance. The flags and injected option lists
 * should therefore be set before those calls if they are to affect which layout a card uses.
 */
package com.pelvelix.newprint.print.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.print.bean.ChoosePaperCategoryItem
import com.pelvelix.newprint.print.bean.ChoosePaperSizeOption
import com.pelvelix.newprint.print.bean.ChoosePaperSubType
import com.pelvelix.newprint.print.dialog.PaperLegendPreviewDialog
import com.pelvelix.newprint.print.helper.PaperLegendHelper
import com.pelvelix.newprint.print.helper.PaperTypeIconHelper
import com.pelvelix.newprint.tattoo.view.AddSubNumberView
import com.dorvivia.common.view.DrawableTextView
import com.google.android.flexbox.FlexboxLayout
import canvas.ValueChangeListener

/**
 * 材质卡片，支持 selectType 单选。
 * - 单个 subType：不展示子类型选择区。
 * - 多个 subType：选中时展开并展示子类型选择区。
 */
class ChoosePaperTypeAdapter : BaseMultiItemQuickAdapter<ChoosePaperCategoryItem, BaseViewHolder>(null) {

    /**
     * The three view-type ids below are registered against their layouts in init and written into
     * each item's itemType by refreshItemTypes.
     */
    companion object {
        private const val ITEM_TYPE_COLLAPSED = 0 // 折叠态
        private const val ITEM_TYPE_NO_FINE = 1 // 规格选项
        private const val ITEM_TYPE_EXPANDED = 2 // 子类型选项

        // The shared click dispatcher's entry: the same as tapping the toggle.
        @JvmStatic
        fun rollAutoLengthToggled(adapter: ChoosePaperTypeAdapter, v: View) {
            // Goes through the same private toggle as the on-card button, so it flips the flag and
            // refreshes every card.
            adapter.toggleRollAutoLength(v)
        }

        /** A tapped legend picture (ItemClickListener kind 1): the legends open in the preview. */
        @JvmStatic
        fun legendImageClicked(view: ImageView, images: List<String>, index: Int, clicked: View?) {
            // The preview opens on the tapped picture's index within images; the clicked argument
            // plays no part.
            PaperLegendPreviewDialog(view.context, images, index).show()
        }
    }

    /** 是否展示折叠纸/标签纸自定义宽高 */
    var showCustomWh = false

    /** 是否允许卷纸/刺青纸展示自动长度开关 */
    var showRollAutoLength = false

    /** 当前选中的材质 key （对应 ChoosePaperSubType.type） */
    var selectType = "roll"
        set(value) {
            // Assigning the key re-derives every item's view type, but it does not notify the
            // RecyclerView; callers here follow it with notifyDataSetChanged.
            field = value
            refreshItemTypes()
        }

    /** 卷纸宽度选中值 */
    var selectRollWidth = 210

    /** 折叠纸自定义宽度选中值 */
    var selectFoldWidth = 210

    /** 折叠纸自定义高度选中值 */
    var selectFoldHeight = 297

    /** 标签纸自定义宽度选中值 */
    var selectLabelWidth = 100

    /** 标签纸自定义高度选中值 */
    var selectLabelHeight = 150

    /** 卷纸/刺青纸是否自动长度 */
    var selectRollAutoLength = true

    /** 卷纸/刺青纸固定打印长度 */
    var selectRollLength = 30

    /** 外部注入的卷纸规格选项 */
    var rollSizeOptions: List<ChoosePaperSizeOption> = emptyList()

    /** 外部注入的折叠纸规格选项 */
    var foldSizeOptions: List<ChoosePaperSizeOption> = emptyList()

    /** 外部注入的标签纸规格选项 */
    var labelSizeOptions: List<ChoosePaperSizeOption> = emptyList()

    init {
        addItemType(ITEM_TYPE_COLLAPSED, R.layout.item_choose_paper_type)
        addItemType(ITEM_TYPE_NO_FINE, R.layout.item_choose_paper_type_no_fine)
        addItemType(ITEM_TYPE_EXPANDED, R.layout.item_choose_paper_type_layout)
        addChildClickViewIds(R.id.cl_paper_type)
        // The library listener is registered once here and covers only the category header view
        // registered just above.
        setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (view.id != R.id.cl_paper_type) return
                val item = getItem(position)
                // Tapping a card whose category already holds the selection keeps it. Tapping
                // another card selects that card's first sub type.
                selectType = resolveSelectTypeOnCategoryClick(item)
                // A full refresh is needed because the previously selected card must collapse and
                // the new one must change layout.
                notifyDataSetChanged()
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: ChoosePaperCategoryItem) {
        // 通用数据
        holder.setImageResource(R.id.iv_icon, item.icon)
        holder.setText(R.id.tv_type_name, item.name)
        holder.setText(R.id.tv_size_info, item.desc)
        val cardTv = holder.getView<DrawableTextView>(R.id.tv_check)
        // The check mark reflects whether any sub type of this category equals selectType, not
        // which sub type it is.
        cardTv.setCheck(isCategorySelected(item))

        // Collapsed cards bind only the shared fields above and the legend below.
        when (holder.itemViewType) {
            ITEM_TYPE_NO_FINE -> bindSizeOptions(holder, item)

            ITEM_TYPE_EXPANDED -> {
                bindSubTypeOptions(holder, item)
                if (item.sizeMode != ChoosePaperCategoryItem.SizeMode.NONE) {
                    bindSizeOptions(holder, item)
                } else {
                    // With no size mode the size area is hidden and only the roll length row is
                    // bound. bindSizeOptions, which would also bind the custom width and height
                    // row, is skipped.
                    holder.itemView.findViewById<View>(R.id.fbl_size_options)?.visibility = View.GONE
                    bindRollLengthOptions(holder, item)
                }
            }
        }
        bindLegend(holder, item)
    }

    // ──────────────────────── 子类型渲染 ────────────────────────

    /** 绑定子类型选项（展开态多 subType 场景） */
    private fun bindSubTypeOptions(holder: BaseViewHolder, item: ChoosePaperCategoryItem) {
        val fbl = holder.getView<FlexboxLayout>(R.id.fbl_sub_type_options)
        // Holders are recycled, so old chips are cleared before rebuilding. Without this, chips
        // would pile up on every rebind.
        fbl.removeAllViews()

        val itemMargin = context.resources.getDimensionPixelSize(R.dimen.dimen_8)
        val itemHeight = context.resources.getDimensionPixelSize(R.dimen.dimen_22)
        val inflater = LayoutInflater.from(context)

        for (subType in item.subTypes) {
            // The chip shows its selected icon and colours only when its key equals the
            // adapter-wide selectType.
            val isSelected = subType.type == selectType

            val itemView = inflater.inflate(R.layout.item_choose_paper_sub_type_layout, fbl, false)
            val llRoot = itemView.findViewById<View>(R.id.ll_root)
            val ivIcon = itemView.findViewById<ImageView>(R.id.iv_icon)!!
            val tvName = itemView.findViewById<TextView>(R.id.tv_paper_name)!!

            ivIcon.setImageResource(if (isSelected) subType.selectedIcon else subType.icon)
            tvName.setText(subType.name)

            applySubChipStyle(llRoot!!, tvName, isSelected)

            val lp = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight
            ).apply { setMargins(0, itemMargin, itemMargin, 0) }
            itemView.layoutParams = lp

            // Tapping a chip makes its key the new selectType, which can change this card's type
            // and collapse others.
            itemView.setOnClickListener { selectSubType(subType, it) }
            fbl.addView(itemView)
        }
    }

    /** 根据 sizeMode 填充尺寸选项 */
    private fun bindSizeOptions(holder: BaseViewHolder, item: ChoosePaperCategoryItem) {
        // The lookup is nullable because not every registered layout has this container. When it
        // is missing, the roll length and custom size rows are not bound through this path.
        val fbl = holder.itemView.findViewById<FlexboxLayout>(R.id.fbl_size_options) ?: return

        fbl.removeAllViews()

        val options = getSizeOptions(item)
        // Example: ROLL_WIDTH with an empty rollSizeOptions hides the area. FOLD_WH with no
        // options stays visible, because the custom width and height row below can still apply.
        fbl.visibility = when {
            options.isEmpty()
                // 无固定选项且非自定义宽高模式时隐藏此区域
                    && item.sizeMode != ChoosePaperCategoryItem.SizeMode.LABEL_WH
                    && item.sizeMode != ChoosePaperCategoryItem.SizeMode.FOLD_WH -> {
                View.GONE
            }

            else -> View.VISIBLE
        }

        val marginHor = context.resources.getDimensionPixelSize(R.dimen.dimen_8)
        val itemHeight = context.resources.getDimensionPixelSize(R.dimen.dimen_22)
        val inflater = LayoutInflater.from(context)

        for (option in options) {
            val chip = inflater.inflate(
                R.layout.item_choose_paper_type_size_option, fbl, false
            ) as TextView
            chip.text = option.label
            // A roll chip matches on width alone, while fold and label chips need width and height
            // both equal. For example, with selectFoldWidth 210 and selectFoldHeight 297, only an
            // option of 210×297 is highlighted.
            val isSelected = when (item.sizeMode) {
                ChoosePaperCategoryItem.SizeMode.ROLL_WIDTH ->
                    option.width == selectRollWidth

                ChoosePaperCategoryItem.SizeMode.FOLD_WH ->
                    option.width == selectFoldWidth && option.height == selectFoldHeight

                ChoosePaperCategoryItem.SizeMode.LABEL_WH ->
                    option.width == selectLabelWidth && option.height == selectLabelHeight

                else -> false
            }
            applySizeChipStyle(chip, isSelected)
            val lp = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight
            ).apply { setMargins(0, marginHor, marginHor, 0) }
            chip.layoutParams = lp
            // Clicking stores the option's size into the mode's fields and redraws all cards.
            chip.setOnClickListener { applySizeOption(item, option, it) }
            fbl.addView(chip)
        }
        // Both rows are rebound on every size bind, so their visibility follows the current flags
        // and selection.
        bindRollLengthOptions(holder, item)
        bindCustomWhOptions(holder, item)
    }

    private fun bindCustomWhOptions(holder: BaseViewHolder, item: ChoosePaperCategoryItem) {
        val llCustom = holder.itemView.findViewById<View>(R.id.ll_custom_wh) ?: return
        // For label paper, the custom size row appears only when this category contains the
        // "sheet_label" sub type. Fold paper always qualifies.
        val hasSheetLabel = item.subTypes.any { it.type == "sheet_label" }
        val autoCustomSelected =
            item.sizeMode == ChoosePaperCategoryItem.SizeMode.FOLD_WH || (item.sizeMode == ChoosePaperCategoryItem.SizeMode.LABEL_WH && hasSheetLabel)
        val autoCustomVisible = showCustomWh && isCategorySelected(item) && autoCustomSelected

        llCustom.visibility = if (autoCustomVisible) View.VISIBLE else View.GONE
        if (!autoCustomVisible) return

        val anvWidth = holder.getView<AddSubNumberView>(R.id.asv_custom_width)
        val anvHeight = holder.getView<AddSubNumberView>(R.id.asv_custom_height)
        val width = if (item.sizeMode == ChoosePaperCategoryItem.SizeMode.LABEL_WH) selectLabelWidth else selectFoldWidth
        val height =
            if (item.sizeMode == ChoosePaperCategoryItem.SizeMode.LABEL_WH) selectLabelHeight else selectFoldHeight
        // The shown values come from the label fields in LABEL_WH mode and from the fold fields in
        // any other mode.
        anvWidth.updateValue(width.toFloat(), true, false)
        anvHeight.updateValue(height.toFloat(), true, false)
        // Listeners are replaced on every bind so that a recycled number view writes into the
        // current item's mode.
        anvWidth.countChangeListener = ValueChangeListener { value -> applyCustomWidth(item, value) }
        anvHeight.countChangeListener = ValueChangeListener { value -> applyCustomHeight(item, value) }
    }

    private fun applyCustomWidth(item: ChoosePaperCategoryItem, v: Float) {
        // The float is truncated and then clamped, so 5.7 becomes 5 and then 10, and 2500 becomes
        // 2000. No refresh follows, so the size chips' highlight stays as it was until the next
        // rebind.
        val width = v.toInt().coerceIn(10, 2000)
        if (item.sizeMode == ChoosePaperCategoryItem.SizeMode.LABEL_WH) {
            selectLabelWidth = width
        } else {
            selectFoldWidth = width
        }
    }

    private fun applyCustomHeight(item: ChoosePaperCategoryItem, v: Float) {
        // Uses the same truncate-and-clamp rule as the width, with the range 10 to 2000.
        val height = v.toInt().coerceIn(10, 2000)
        if (item.sizeMode == ChoosePaperCategoryItem.SizeMode.LABEL_WH) {
            selectLabelHeight = height
        } else {
            selectFoldHeight = height
        }
    }

    private fun bindRollLengthOptions(holder: BaseViewHolder, item: ChoosePaperCategoryItem) {
        val rollLengthOptions = holder.itemView.findViewById<View>(R.id.ll_roll_length_options) ?: return
        // The row needs all four conditions: the feature flag, this card holding the selection, a
        // roll-type key, and a key that the helper does not treat as a half-inch roll.
        val visible = showRollAutoLength &&
                isCategorySelected(item) &&
                isRollAutoHeightType(selectType) &&
                !PaperTypeIconHelper.isHalfInchRoll(selectType)
        rollLengthOptions.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) return

        val ivAutoToggle = holder.getView<ImageView>(R.id.iv_roll_auto_toggle)
        val vDivide = holder.getView<View>(R.id.divide_line)
        val anvHeight = holder.getView<AddSubNumberView>(R.id.asv_roll_length)
        ivAutoToggle.setImageResource(
            if (selectRollAutoLength) R.mipmap.check_checked
            else R.mipmap.check_default_round
        )
        // The divider shows only in manual mode, where the fixed length input is meant to be used.
        vDivide.visibility = if (selectRollAutoLength) View.GONE else View.VISIBLE
        ivAutoToggle.setOnClickListener { toggleRollAutoLength(it) }
        // The stored length is pushed back into the view on every bind so that recycled views show
        // the adapter's value.
        anvHeight.updateValue(selectRollLength.toFloat(), true, false)
        anvHeight.countChangeListener = ValueChangeListener { value -> applyRollLength(value) }
    }

    private fun isRollAutoHeightType(type: String): Boolean {
        // These three keys are the only ones that can offer the auto or fixed length choice.
        return when (type) {
            "roll", "roll_tattoo", "water_printer" -> true
            else -> false
        }
    }

    private fun applyRollLength(value: Float) {
        // The value is clamped to the range 10 to 2000 after truncation, with no redraw. For
        // example, 0.0 is stored as 10.
        selectRollLength = value.toInt().coerceIn(10, 2000)
    }

    private fun toggleRollAutoLength(@Suppress("UNUSED_PARAMETER") view: View) {
        selectRollAutoLength = !selectRollAutoLength
        // Item types do not depend on this flag, so redrawing the cards is enough here.
        notifyDataSetChanged()
    }

    private fun bindLegend(holder: BaseViewHolder, item: ChoosePaperCategoryItem) {
        val legendContainer = holder.itemView.findViewById<View>(R.id.ll_legend_container) ?: return
        val flLegend = legendContainer.findViewById<LinearLayout>(R.id.fl_legend) ?: return
        // Legends appear only on the selected card. Other cards are cleared so that recycled
        // holders drop their old pictures.
        if (!isCategorySelected(item)) {
            legendContainer.visibility = View.GONE
            flLegend.removeAllViews()
            return
        }

        // The helper is asked for legends of the selected sub type, or of the category's first sub
        // type otherwise.
        val legendImages = PaperLegendHelper.getLegendImages(resolveLegendPaperType(item))
        if (legendImages.isEmpty()) {
            legendContainer.visibility = View.GONE
            flLegend.removeAllViews()
            return
        }

        legendContainer.visibility = View.VISIBLE
        // The container is cleared before adding pictures, because a rebind of the same card would
        // otherwise duplicate them.
        flLegend.removeAllViews()

        val itemSize = context.resources.getDimensionPixelSize(R.dimen.dimen_52)
        val horizontalSpace = context.resources.getDimensionPixelSize(R.dimen.dimen_13)
        val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.dimen_6)

        legendImages.forEachIndexed { index, imageUrl ->
            val ivLegend = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = LinearLayout.LayoutParams(itemSize, itemSize).apply {
                    marginEnd = horizontalSpace
                }
                setBackgroundResource(R.drawable.ic_square_placeholder)
                // Each picture captures its index, so the preview opens at the tapped legend.
                setOnClickListener { openLegendPreview(this, legendImages, index) }
            }

            // Glide crops and rounds each picture, and shows the placeholder while loading and on
            // failure.
            Glide.with(ivLegend)
                .load(imageUrl)
                .transform(CenterCrop(), RoundedCorners(cornerRadius))
                .placeholder(R.drawable.ic_square_placeholder)
                .error(R.drawable.ic_square_placeholder)
                .into(ivLegend)

            flLegend.addView(ivLegend)
        }
    }

    private fun openLegendPreview(view: ImageView, images: List<String>, index: Int) {
        PaperLegendPreviewDialog(view.context, images, index).show()
    }

    // ──────────────────────── 类型转换 ────────────────────────

    /** 按优先级决定 item 渲染类型 */
    private fun resolveItemType(item: ChoosePaperCategoryItem): Int {
        // The checks run in priority order. Worked example: a selected card with two sub types is
        // always expanded, whatever its size mode.
        if (!isCategorySelected(item)) return ITEM_TYPE_COLLAPSED

        // Only a category with several sub types gets the chip row.
        if (item.subTypes.size > 1) return ITEM_TYPE_EXPANDED

        return when {
            // Example: a selected single-sub-type FOLD_WH card is shown with size options even
            // when foldSizeOptions is empty, because the custom row can fill the space.
            item.sizeMode != ChoosePaperCategoryItem.SizeMode.NONE &&
                    (getSizeOptions(item).isNotEmpty()
                            || item.sizeMode == ChoosePaperCategoryItem.SizeMode.LABEL_WH
                            || item.sizeMode == ChoosePaperCategoryItem.SizeMode.FOLD_WH) ->
                ITEM_TYPE_NO_FINE

            // Otherwise a selected roll card with no size choices still needs the size-option
            // layout when the auto length row may be shown.
            showRollAutoLength && isRollAutoHeightType(selectType) && !PaperTypeIconHelper.isHalfInchRoll(selectType) ->
                ITEM_TYPE_NO_FINE

            else -> ITEM_TYPE_COLLAPSED
        }
    }

    // ──────────────────────── 辅助 ────────────────────────

    /** 判断当前大类是否包含已选中的 subType */
    private fun isCategorySelected(item: ChoosePaperCategoryItem): Boolean =
        item.subTypes?.any { it.type == selectType } == true

    private fun resolveLegendPaperType(item: ChoosePaperCategoryItem): String {
        // Uses the same fallback as the category click. When the category holds the selection that
        // key is used, otherwise its first sub type, and with no sub types the current key.
        if (item.subTypes.any { it.type == selectType }) {
            return selectType
        }
        return item.subTypes.firstOrNull()?.type ?: selectType
    }

    private fun resolveSelectTypeOnCategoryClick(item: ChoosePaperCategoryItem): String {
        if (item.subTypes.any { it.type == selectType }) {
            return selectType
        }
        // With no sub types the selection stays unchanged.
        return item.subTypes.firstOrNull()?.type ?: selectType
    }

    private fun getSizeOptions(item: ChoosePaperCategoryItem): List<ChoosePaperSizeOption> =
        when (item.sizeMode) {
            // The lists are read at the time of each bind, so replacing one takes effect on the
            // next refresh.
            ChoosePaperCategoryItem.SizeMode.ROLL_WIDTH -> rollSizeOptions
            ChoosePaperCategoryItem.SizeMode.FOLD_WH -> foldSizeOptions
            ChoosePaperCategoryItem.SizeMode.LABEL_WH -> labelSizeOptions
            else -> emptyList()
        }

    // ────────── 子类型按钮样式 ──────────

    internal fun selectSubType(subType: ChoosePaperSubType, @Suppress("UNUSED_PARAMETER") view: View) {
        // Goes through the selectType setter, so view types are recomputed before the redraw.
        selectType = subType.type
        notifyDataSetChanged()
    }

    private fun applySubChipStyle(itemView: View, name: TextView, isSelected: Boolean) {
        if (isSelected) {
            // Selected and unselected sub-type chips share the same pair of styles as the size
            // chips below.
            itemView.setBackgroundResource(R.drawable.shape_rs999_opacity_primary)
            name.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            itemView.setBackgroundResource(R.drawable.shape_rs999_grey4)
            name.setTextColor(ContextCompat.getColor(context, R.color.grey_53))
        }
    }

    // ────────── 规格按钮样式 ──────────

    private fun applySizeOption(item: ChoosePaperCategoryItem, option: ChoosePaperSizeOption, @Suppress("UNUSED_PARAMETER") view: View) {
        when (item.sizeMode) {
            ChoosePaperCategoryItem.SizeMode.ROLL_WIDTH -> {
                selectRollWidth = option.width
            }

            ChoosePaperCategoryItem.SizeMode.FOLD_WH -> {
                selectFoldWidth = option.width
                selectFoldHeight = option.height
            }

            ChoosePaperCategoryItem.SizeMode.LABEL_WH -> {
                selectLabelWidth = option.width
                selectLabelHeight = option.height
            }

            else -> Unit
        }
        // The redraw makes the newly chosen chip the only highlighted one in its group.
        notifyDataSetChanged()
    }

    private fun applySizeChipStyle(textView: TextView, isSelected: Boolean) {
        if (isSelected) {
            textView.setBackgroundResource(R.drawable.shape_rs999_opacity_primary)
            textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            textView.setBackgroundResource(R.drawable.shape_rs999_grey4)
            textView.setTextColor(ContextCompat.getColor(context, R.color.grey_53))
        }
    }

    override fun setList(list: Collection<ChoosePaperCategoryItem>?) {
        // The list is replaced first, because the view types are computed from the new data before
        // the redraw.
        super.setList(list)
        refreshItemTypes()
        notifyDataSetChanged()
    }

    override fun setNewInstance(list: MutableList<ChoosePaperCategoryItem>?) {
        super.setNewInstance(list)
        // Types must be assigned after the super call, since refreshItemTypes walks the adapter's
        // current data.
        refreshItemTypes()
    }

    /** 当数据列表或选中类型变化时刷新各 item 渲染类型 */
    private fun refreshItemTypes() {
        // Each item's itemType is overwritten, and the multi-item base adapter reads that value to
        // pick the layout.
        data.forEach { item ->
            item.itemType = resolveItemType(item)
        }
    }
}
