/*
 * Holds one row of a chat list. getItemType returns itemType, and the MSG_TYPE constants give it
 * values from -1 to 4, so a multi-type adapter can pick a layout for each row. The other public
 * fields carry the row's text, image and display state.
 */
package chat.message;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class ChatMessageItem implements MultiItemEntity {
    public static final int MSG_TYPE_IMAGE_LEFT = 3;
    public static final int MSG_TYPE_IMAGE_RIGHT = 2;
    public static final int MSG_TYPE_IMAGE_TEXT_RIGHT = 4;
    public static final int MSG_TYPE_TEXT_LEFT = 1;
    public static final int MSG_TYPE_TEXT_RIGHT = 0;
    public static final int MSG_TYPE_TEXT_TIP = -1;
    public String createTime;
    public String id;
    public int itemType;
    public boolean isImageLeft;
    public boolean isImageRight;
    public String systemMessage;
    public String userImage;
    public String userMessage;
    public boolean selected;
    public boolean visible;
    public boolean hasImage;
    public String imagePath;
    /** Set on the rows that hold the assistant's answer. */
    public boolean isAnswer;

    /**
     * itemType stays 0 here, which equals MSG_TYPE_TEXT_RIGHT, so rows built with this constructor
     * count as that type until itemType is set.
     */
    public ChatMessageItem() {
        selected = false;
        visible = true;
        System.currentTimeMillis();
    }

    @Override
    public final int getItemType() {
        return itemType;
    }

    /**
     * This constructor sets itemType to type and otherwise matches
     * the no-argument constructor.
     */
    public ChatMessageItem(int type) {
        this();
        itemType = type;
    }
}
