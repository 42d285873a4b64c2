/*
 * Lets implementing types supply their display text as a CharSequence, so it can be styled or
 * plain text.
 */
package com.dorvivia.common.bean;

public interface IShowContent {

    /**
     * 获取应该显示的内容
     */
    CharSequence getShowContent();
}
