/*
 * Binds one mistake record per row: time, remark, a proficiency label styled by mastery, grade and
 * error-source tags, and either a text title or a preview image. The adapter only reads selectMode
 * and selectedIds, so whoever changes them must notify the affected rows before the change shows.
 * A full bind runs the two-argument convert, while a notification with a non-null payload runs the
 * payload overload.
 */
package com.pelvelix.newprint.mistakes.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.ItemMistakeBinding
import com.dorvivia.api.bean.MistakeDetail
import java.util.ArrayList

/**
 * 错题列表
 */
class MistakeAdapter :
    BaseQuickAdapter<MistakeDetail, BaseViewHolder>(R.layout.item_mistake) {
    /**
     * When false, each row hides the checkbox with INVISIBLE, so the checkbox still keeps its
     * space in the layout.
     */
    var selectMode: Boolean = false
    /**
     * Registering these ids makes the library report taps on the checkbox and the content area
     * through its child-click listener.
     */
    init {
        //多条目中的子控件
        addChildClickViewIds(R.id.iv_choose, R.id.cl_content)
    }

    /**
     * 选中的错题id列表
     */
    val selectedIds: ArrayList<String> = ArrayList()

    override fun convert(holder: BaseViewHolder, item: MistakeDetail) {
        // bind returns the binding already attached to a recycled view; a null result means the
        // layout has no binding, and the row is left untouched.
        val viewBinding = DataBindingUtil.bind<ItemMistakeBinding>(holder.itemView)
            ?: return
        viewBinding.tvTime.text = item.createTime
        // An empty or null remark is set as it is; any other remark, such as "abc", is substituted
        // into the format string before display.
        if (TextUtils.isEmpty(item.remark)) {
            viewBinding.tvNote.text = item.remark
        } else {
            viewBinding.tvNote.text = String.format(
                context.getString(R.string.mistake_home_title_tip),
                item.remark
            )
        }
        val failureValue: String= item.proficiencyLevel
        viewBinding.tvStatus.text = failureValue
        viewBinding.tvLabel1.text = item.gradeName
        viewBinding.tvLabel2.text = item.errorSource
        // Exactly one of the image and the text view is visible: with no title the preview image
        // is shown, and otherwise the title text is.
        if (TextUtils.isEmpty(item.title)) {
            viewBinding.ivContent.setVisibility(View.VISIBLE)
            viewBinding.tvContent.setVisibility(View.GONE)
            app.generated.Sizes.loadInto(viewBinding.ivContent, item.previewImg)
        } else {
            viewBinding.ivContent.setVisibility(View.GONE)
            viewBinding.tvContent.setVisibility(View.VISIBLE)
            viewBinding.tvContent.setText(item.title)
        }
        when {
            // masteryExtent is compared as a string, and "4", "3" and "2" each get their own
            // background and text colour; any other value, null included, takes the last style.
            item.masteryExtent == "4" -> {
                viewBinding.tvStatus.setBackgroundResource(R.drawable.shape_mistake_failure_explan)
                viewBinding.tvStatus.setTextColor(Color.parseColor("#00D924"))
            }
            item.masteryExtent == "3" -> {
                viewBinding.tvStatus.setBackgroundResource(R.drawable.shape_mistake_failure_good)
                viewBinding.tvStatus.setTextColor(Color.parseColor("#298DFF"))
            }
            item.masteryExtent == "2" -> {
                viewBinding.tvStatus.setBackgroundResource(R.drawable.shape_mistake_failure_glass)
                viewBinding.tvStatus.setTextColor(Color.parseColor("#FF8011"))
            }
            else -> {
                viewBinding.tvStatus.setBackgroundResource(R.drawable.shape_mistake_failure_bad)
                viewBinding.tvStatus.setTextColor(Color.parseColor("#ED2C1E"))
            }
        }

        if (selectMode) {
            viewBinding.ivChoose.visibility = View.VISIBLE
            if (selectedIds.contains(item.id)) {
                viewBinding.ivChoose.setImageResource(R.drawable.cy_icon_im_checkbox_checked)
            } else {
                viewBinding.ivChoose.setImageResource(R.drawable.cy_icon_im_checkbox)
            }
        } else {
            viewBinding.ivChoose.visibility = View.INVISIBLE
        }
    }

    /**
     * This runs only for payload notifications and skips text and image binding, so its checkbox
     * logic must be kept in step with the full bind.
     */
    override fun convert(holder: BaseViewHolder, item: MistakeDetail, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val viewBinding = DataBindingUtil.bind<ItemMistakeBinding>(holder.itemView)
            ?: return
        // 局部刷新：只更新选中状态
        if (selectMode) {
            viewBinding.ivChoose.visibility = View.VISIBLE
            if (selectedIds.contains(item.id)) {
                viewBinding.ivChoose.setImageResource(R.drawable.cy_icon_im_checkbox_checked)
            } else {
                viewBinding.ivChoose.setImageResource(R.drawable.cy_icon_im_checkbox)
            }
        } else {
            viewBinding.ivChoose.visibility = View.INVISIBLE
        }
    }
}
