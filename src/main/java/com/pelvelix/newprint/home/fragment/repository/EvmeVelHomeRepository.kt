/*
 * Supplies the fixed bottom menu for the home screen, built only from compile-time resources with
 * no I/O or shared state. The view model calls getBottomMenuData on a background dispatcher and
 * publishes the result. Each item pairs a type value from EvmeVelTypeEnum with a string resource
 * id and a drawable resource id.
 */
package com.pelvelix.newprint.home.fragment.repository

import com.pelvelix.newprint.R
import com.pelvelix.newprint.bean.ImageTextMenu
import com.pelvelix.newprint.evmevel.enums.EvmeVelTypeEnum
import com.dorvivia.common.base.BaseRepository

/**
 * <pre>
 *     desc   : 轻印主页仓库层
 * </pre>
 */
class EvmeVelHomeRepository : BaseRepository() {

    /**
     * Builds the nine bottom-menu entries, each pairing a EvmeVelTypeEnum type with its title
     * string and icon drawable. Every call returns a new list, so a caller that changes its copy
     * does not affect later calls.
     */
    fun getBottomMenuData(): List<ImageTextMenu> {
        // The order of entries here is the order of the returned list, so moving an entry moves it
        // for any consumer that shows the items in sequence. The mutable ArrayList is returned
        // through the read-only List type.
        return arrayListOf(
            ImageTextMenu(
                EvmeVelTypeEnum.CLOTHES_STORAGE.type,
                R.string.tiny_label_template_clothes_storage,
                R.drawable.tiny_label_template_clothes_storage
            ),
            ImageTextMenu(
                EvmeVelTypeEnum.E_SWITCH.type,
                R.string.tiny_label_template_switch,
                R.drawable.tiny_label_template_switch
            ),
            ImageTextMenu(
                EvmeVelTypeEnum.DOCUMENT.type,
                R.string.tiny_label_template_document,
                R.drawable.tiny_label_template_document
            ),
            ImageTextMenu(
                EvmeVelTypeEnum.SEASONING.type,
                R.string.tiny_label_template_seasoning,
                R.drawable.tiny_label_template_seasoning
            ),
            ImageTextMenu(
                EvmeVelTypeEnum.FRUIT.type,
                R.string.tiny_label_template_fruit,
                R.drawable.tiny_label_template_fruit
            ),
            ImageTextMenu(
                EvmeVelTypeEnum.MEDICINE.type,
                R.string.tiny_label_template_medicine,
                R.drawable.tiny_label_template_medinice
            ),
            ImageTextMenu(
                EvmeVelTypeEnum.ELECTRIC_APPLIANCE.type,
                R.string.tiny_label_template_electric_appliance,
                R.drawable.tiny_label_template_electric_appliance
            ),
            ImageTextMenu(
                EvmeVelTypeEnum.DAILY_USE.type,
                R.string.tiny_label_template_daily_use,
                R.drawable.tiny_label_template_daily_use
            ),
            ImageTextMenu(
                EvmeVelTypeEnum.FROZEN.type,
                R.string.tiny_label_template_frozen,
                R.drawable.tiny_label_template_frozen
            ),
        )
    }
}
