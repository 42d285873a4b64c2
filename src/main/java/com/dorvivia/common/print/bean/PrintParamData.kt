/*
 * Holds the settings for one print job: image placement, fit, scale, offsets, rotations, label
 * columns and shape. It can be serialized, and copy() gives a copy whose attribute object is
 * separate.
 */
package com.dorvivia.common.print.bean

import com.pelvelix.newprint.print.newparam.item.callback.PrintParamAttribute
import java.io.Serializable

/**
 * 打印参数
 */
class PrintParamData(
    /**
     * 打印图片的位置
     */
    var imageGravity: Int = 2,
    /**
     * 打印图片模式
     */
    var fitType: Int = 0,
    /**
     * 缩放比 图片占打印纸张的 比例
     */
    var sizeRatio: Float = 1f,
    /**
     * 网格线打印模式
     */
    var imageMode: Int = 1,
    /**
     * 旋转角度
     */
    var rotates: ArrayList<Int> = ArrayList(),
    /**
     * 上下 偏移位置
     */
    var topOffset: Float = 0f,
    /**
     * 左右 偏移位置
     */
    var leftOffset: Float = 0f,
    var attribute: PrintParamAttribute = PrintParamAttribute(),
    /**  标签的 列数 */
    var columns: Int = 1,
    /** 标签的 间隔 */
    var columnsGap: Int = 0,
    /** 标签纸类型 */
    var shape: Int = 0,
) : Serializable, Cloneable {

    /**
     * Object.clone copies the fields shallowly, so reference fields still point at the same
     * objects.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * 克隆
     */
    @Throws(CloneNotSupportedException::class)
    fun copy(): PrintParamData {

        // The rotates list is not duplicated, so the original and the copy share it.
        val printParams = clone() as PrintParamData

        // Replaces the shared attribute with its own copy so that edits to the copy's attribute
        // stay separate.
        printParams.attribute = attribute.copy()
        return printParams
    }
}
