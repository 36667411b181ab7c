package handlers;

/**
 * Decides whether an event of one type is passed on by an app.events.EventRegistry.
 */
public interface EventFilter<T> {

    boolean test(T event);
}
