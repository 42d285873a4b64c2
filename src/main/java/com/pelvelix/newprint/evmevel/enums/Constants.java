/*
 * Holds one app-wide flag that limits labels to a single template size.
 */
package com.pelvelix.newprint.evmevel.enums;

public class Constants
{
    // 只支持一个标签的尺寸
    public static final Boolean ONLY_ONE_TEMPLATE_SIZE = true;
}
