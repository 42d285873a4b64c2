package label.material

/**
 * 菜单数据
 */
data class MenuData(
        val type: Int,
        val icon: Int,
        val name: String,
        val subTitle: String = "",
        val background: Int
)
