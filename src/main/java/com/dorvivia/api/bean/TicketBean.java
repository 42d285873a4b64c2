/*
 * Serializable, field-only record of a ticket and its exchange: identifiers, device details,
 * problem and response text, status, last-reply info, and a nested list of TicketMessageBean
 * messages.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;
import java.util.List;

public class TicketBean implements Serializable {
    /**
     * The boxed Long id and Boolean unread can be null when not filled, unlike primitive fields.
     */
    public Long id;
    public String ticketNumber;
    public String userIdentifier;
    public String userEmail;
    public String userAvatar;
    public String bluetoothName;
    public String firmwareVersion;
    public String applyTime;
    public String source;
    public String sn;
    public String problemDescription;
    /**
     * problemImages and responseImages are single strings kept alongside problemImageList and
     * responseImageList, and nothing here keeps the two forms in step.
     */
    public String problemImages;
    public String handlingDetails;
    public String responseImages;
    public String responseTime;
    public String status;
    public String lastReplyBy;
    public String lastReplyTime;
    public Boolean unread;

    public List<String> problemImageList;
    public List<String> responseImageList;
    public List<TicketMessageBean> messages;
}
