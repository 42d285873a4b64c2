/*
 * Holds rows, result and data lists of categories plus message, msg and code; no field is derived
 * from another.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;
import java.util.List;

public class InboxNoticeSummaryBean implements Serializable {
    public List<InboxCategoryBean> rows;
    public List<InboxCategoryBean> result;
    public List<InboxCategoryBean> data;
    public String message;
    public String msg;
    public int code;
}
