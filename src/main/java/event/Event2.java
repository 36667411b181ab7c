/*
 * Immutable pairing of a payload with its declared class; the constructor rejects a null type or
 * payload through checkNotNull, so neither getter returns null.
 */
package event;

import com.google.firebase.components.Preconditions;

public class Event2<T> {

    public final Class<T> type;
    public final T payload;

    public Event2(Class<T> type, T payload) {
        this.type = Preconditions.checkNotNull(type);
        this.payload = Preconditions.checkNotNull(payload);
    }

    public Class<T> getType() {
        return type;
    }

    public T getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }
}
