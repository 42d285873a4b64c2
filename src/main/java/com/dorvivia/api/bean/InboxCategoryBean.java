/*
 * Serializable holder with public fields; unreadCount is a boxed Integer, so it can be null rather
 * than 0.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;

public class InboxCategoryBean  implements Serializable {
    public String type;
    public String bizType;
    public Integer unreadCount;
    public String latestTitle;
    public String latestContent;
    public String extraJson;
    public String latestTime;
}
