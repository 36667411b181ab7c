package observer;

/**
 * A listener kept by ObserverRegistry while its screen is alive.
 */
public interface EventObserver {
}
