/*
 * Serializable, field-only record of one ticket message, linked to its ticket by ticketId, with
 * media held both as the raw mediaUrls string and as mediaUrlList.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;
import java.util.List;

public class TicketMessageBean implements Serializable {
    public Long id;
    public Long ticketId;
    public String senderType;
    public String content;
    public String mediaType;
    public String mediaUrls;
    public List<String> mediaUrlList;
    public String createTime;
    public String agentName;
}
