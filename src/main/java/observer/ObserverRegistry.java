package observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide list of the screens' event observers; BaseActivity registers and unregisters them.
 */
public class ObserverRegistry {

    private static final ObserverRegistry INSTANCE = new ObserverRegistry();

    private final List<EventObserver> observers = new CopyOnWriteArrayList<>();

    public static ObserverRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * A null observer or one already registered is ignored.
     */
    public void register(EventObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregister(EventObserver observer) {
        observers.remove(observer);
    }
}
