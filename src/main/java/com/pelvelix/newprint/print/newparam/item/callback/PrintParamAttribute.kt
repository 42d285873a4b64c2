/*
 * Holds one set of print settings that can be serialized and copied, with defaults for roll paper.
 */
package com.pelvelix.newprint.print.newparam.item.callback

import com.bumptech.glide.FileHelpers
import java.io.Serializable

/**
 * By default the settings describe a 56 by 56 roll with auto height, density 1 and speed 4,
 * supporting roll paper only.
 */
class PrintParamAttribute(
    var paperType: String = PaperType.ROLL,
    var paperWidth: Int = 56,
    var paperHeight: Int = 56,
    var isPaperAutoHeight: Boolean = true,
    var density: Int = 1,
    var speed: Int = 4,
    var supportPaperTypeList: List<String> = FileHelpers.singletonList(PaperType.ROLL),
):Serializable, Cloneable
{
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    @Throws(CloneNotSupportedException::class)
    fun copy(): PrintParamAttribute {
        return clone() as PrintParamAttribute
    }
}
