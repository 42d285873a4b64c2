/*
 * Acts on an untyped item according to the type fixed at construction. Type 0 selects a category
 * group in the fragment. Any other type opens the Flutter editor for continuous paper on a
 * secondary category.
 */
package app.dispatch3

import com.pelvelix.newprint.home.FlutterLabelEditorActivity
import com.pelvelix.newprint.home.fragment.EvmeVelHomeFragment
import com.dorvivia.api.bean.TinyGapLabelCategoryGroup
import com.dorvivia.api.bean.TinyGapLabelSecondaryCategory

class EvmeVelSelectListener(private val fragment: EvmeVelHomeFragment, private val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> { //分类选择
                // The hard cast throws ClassCastException if the caller's item does not match this
                // listener's type.
                val lh = p1 as TinyGapLabelCategoryGroup
                fragment.selectCategory(lh.id, true)
            }
            else -> { //二级分类
                val item = p1 as TinyGapLabelSecondaryCategory
                // The id must trim to a positive Int. For example, " 42 " gives 42, while null,
                // "abc" or "0" opens nothing.
                item.id?.trim()
                    ?.let { it.toIntOrNull()?.takeIf { it > 0 } }
                    ?.let { num ->
                        fragment.activity?.let {
                            FlutterLabelEditorActivity.openWithParams(
                                it,
                                mapOf(
                                    "labelKind" to 1,
                                    "paperType" to "continuous",
                                    "categoryId" to num
                                )
                            )
                        }
                    }
            }
        }
    }
}
