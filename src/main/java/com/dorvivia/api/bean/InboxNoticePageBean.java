/*
 * Offers three lists of the same type and two text fields; nothing here chooses among them, and
 * the int code reads 0 when unset.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;
import java.util.List;

public class InboxNoticePageBean implements Serializable {
    public Integer total;
    public List<InboxMessageBean> rows;
    public List<InboxMessageBean> result;
    public List<InboxMessageBean> data;
    public String message;
    public String msg;
    public int code;
}
