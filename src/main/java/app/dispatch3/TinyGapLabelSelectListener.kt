/*
 * Acts on an untyped item according to the type fixed at construction. Type 0 casts the item to a
 * category group and selects it in the fragment. Any other type casts it to a secondary category
 * and opens the Flutter editor on that category.
 */
package app.dispatch3

import com.pelvelix.newprint.home.FlutterLabelEditorActivity
import com.pelvelix.newprint.home.fragment.TinyGapLabelHomeFragment
import com.dorvivia.api.bean.TinyGapLabelCategoryGroup
import com.dorvivia.api.bean.TinyGapLabelSecondaryCategory

class TinyGapLabelSelectListener(private val fragment: TinyGapLabelHomeFragment, private val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> { //分类选择
                // The hard cast throws ClassCastException if the item does not match this
                // listener's type.
                val lh = p1 as TinyGapLabelCategoryGroup
                fragment.selectCategory(lh.id, true)
            }
            else -> { //二级分类
                val item = p1 as TinyGapLabelSecondaryCategory
                // Only an id that trims to a positive Int opens the editor. For example, "7" gives
                // 7, while "-3" or null gives nothing. Only labelKind and categoryId are passed,
                // with no paper type.
                item.id?.trim()
                    ?.let { it.toIntOrNull()?.takeIf { it > 0 } }
                    ?.let { num ->
                        fragment.activity?.let {
                            FlutterLabelEditorActivity.openWithParams(
                                it,
                                mapOf(
                                    "labelKind" to 1,
                                    "categoryId" to num
                                )
                            )
                        }
                    }
            }
        }
    }
}
