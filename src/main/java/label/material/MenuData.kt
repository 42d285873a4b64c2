package label.material

/**
 * 菜单数据
 */
data class MenuData(
        val type: Int,
        val icon: Int,
        val background: Int,
        val name: String,
        val subTitle: String = ""
)
