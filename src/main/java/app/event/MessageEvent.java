package app.event;

/**
 * An EventBus message: a plain text message (e.g. "restart_activity"), or data handed from an
 * editor to the print screen.
 */
public class MessageEvent {
    public String message;
    public Object data;

    public MessageEvent() {
    }

    public MessageEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
