/**
 * Stand-in for AndroidX Lifecycle's Lifecycle (androidx.lifecycle:lifecycle-common), cut down to what LiveData
 * needs: the state, and observers of its changes (which real code gets from LifecycleRegistry and LifecycleObserver).
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** The current state of an owner, and observers told of each change. */
public class Lifecycle {

    /** Lifecycle states, in order. */
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    /** Told of each state change. */
    public interface StateObserver {
        void onStateChanged(State state);
    }

    private State state = State.INITIALIZED;
    private final List<StateObserver> observers = new ArrayList<>();

    public State getCurrentState() {
        return state;
    }

    /** Moves to the given state and tells the observers. */
    public void setCurrentState(State newState) {
        state = newState;
        for (StateObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(newState);
        }
    }

    public void addObserver(StateObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(StateObserver observer) {
        observers.remove(observer);
    }
}
