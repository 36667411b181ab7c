package handlers;

/**
 * Receives events of one type from an app.events.EventRegistry.
 */
public interface EventConsumer<T> {

    void accept(T event);
}
