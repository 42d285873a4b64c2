/*
 * Serializable message record with public fields; bizId is typed Object and so holds any value,
 * and the boxed id, userId and isRead may be null.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;

public class InboxMessageBean implements Serializable {
    public Long id;
    public String type;
    public Object bizId;
    public String bizType;
    public String title;
    public String content;
    public Long userId;
    public String userIdentifier;
    public String targetType;
    public Integer isRead;
    public String extraJson;
    public String createTime;
}
