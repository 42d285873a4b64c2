package com.pelvelix.newprint.tattoo.bean

/**
 * 纹身菜单项数据类
 *
 * @property type 菜单类型标识
 * @property icon 菜单图标资源ID
 * @property name 菜单名称
 * @property subTitle 菜单副标题
 */
data class MenuData(
    val type: Int,
    val icon: Int,
    val name: String,
    val subTitle: String
)
