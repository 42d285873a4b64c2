/*
 * Maps integer template type codes to date-time patterns written in SimpleDateFormat letters.
 */
package com.pelvelix.newprint.templateprint.enums

enum class TimeTemplateType(val type: Int, val format: String) {
    TYPE0(0, "yyyy-MM-dd HH:mm:ss"),
    TYPE1(1, "yyyy-MM-dd"),
    TYPE2(2, "MM/dd"),
    TYPE3(3, "yyyy/MM/dd/HH/mm"),
    TYPE4(4, "MM/dd/HH/mm"),
    TYPE5(5, "yyyy/MM/dd"),
    TYPE6(6, "dd/MM/yyyy");


    companion object {
        /**
         * Scans the entries in order. For example, 5 gives TYPE5 with "yyyy/MM/dd", while an
         * unknown code such as 7 gives null.
         */
        fun getFromType(type: Int): TimeTemplateType? {
            for (timeTemplateType in values()) {
                if (timeTemplateType.type == type) {
                    return timeTemplateType
                }
            }
            return null
        }
    }
}
