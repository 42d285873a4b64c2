/*
 * Builds a chat message bean by passing its six constructor arguments to the inherited setters, so
 * it can serve as a multi-type list item.
 */
package chat.message;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorvivia.api.bean.DralaTorBean;

public final class ChatMessage extends DralaTorBean implements MultiItemEntity {
    public ChatMessage(int type, String id, String createTime, String userMessage, String systemMessage, String userImage) {
        setType(type);
        setId(id);
        setCreateTime(createTime);
        setUserMassage(userMessage);
        setSystemMassage(systemMessage);
        setUserImage(userImage);
    }
}
