package event;

/**
 * An EventBus message between screens: either a plain message ("restart_activity") or the data an
 * editor hands to the print screen (label stickers, continuous-label or tiny-label print data),
 * posted sticky so the print screen gets it when it starts.
 */
public class MessageEvent {
    public String message;
    public Object data;

    public MessageEvent() {
    }

    public MessageEvent(Object data) {
        this.data = data;
    }
}
