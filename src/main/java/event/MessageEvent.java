package event;

/**
 * The app-wide EventBus event: a ResultCodes code with an optional payload and list position.
 * Events are posted through utils.NetworkUtils.postEvent.
 */
public class MessageEvent {

    private final int code;
    private final Object data;
    private final int position;

    public MessageEvent(int code) {
        this(code, null, 0);
    }

    public MessageEvent(int code, Object data) {
        this(code, data, 0);
    }

    public MessageEvent(int code, Object data, int position) {
        this.code = code;
        this.data = data;
        this.position = position;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The payload as text. Chat events carry the session id they concern as their payload, and
     * receivers compare it with this.
     */
    public String getExtra() {
        return data == null ? null : String.valueOf(data);
    }
}
