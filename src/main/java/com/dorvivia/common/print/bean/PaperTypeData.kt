/*
 * Holds one paper type's key string plus its icon, name and description resource IDs.
 */
package com.dorvivia.common.print.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class PaperTypeData(val type:String,@DrawableRes val icon:Int,@StringRes val name:Int,@StringRes val desc:Int)
