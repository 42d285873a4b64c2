/*
 * Maps a stored integer code to its login way by scanning every constant, and returns null when no
 * constant has that code.
 */
package com.pelvelix.newprint.profile

public enum class LoginWayEnum(public val type: Int) {
    EMAIL(0),
    PHONE(1);

    public companion object {
        @JvmStatic
        public fun getLoginWayByType(type: Int): LoginWayEnum? {
            for (wayEnum in values()) {
                if (wayEnum.type == type) {
                    return wayEnum
                }
            }
            return null
        }
    }
}
