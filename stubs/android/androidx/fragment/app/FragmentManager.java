/** Stand-in for AndroidX's FragmentManager (androidx.fragment:fragment): only the members the app calls. */
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/** Keeps an activity's fragments and moves them along with the activity's lifecycle. */
public class FragmentManager {

    final FragmentActivity activity;
    private final List<Fragment> fragments = new ArrayList<>();
    private int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Transactions are applied at commit, so nothing is ever pending. */
    public boolean executePendingTransactions() {
        // This is always false because commit runs its operations at once. AndroidX commits
        // asynchronously, so its executePendingTransactions can run queued work and return true.
        return false;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(fragments.get(i).tag)) {
                return fragments.get(i);
            }
        }
        return null;
    }

    void dispatchState(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.moveToState(newState);
        }
    }

    void add(Fragment fragment) {
        // A duplicate add is ignored here. AndroidX throws IllegalStateException saying the
        // fragment is already added.
        if (fragments.contains(fragment)) {
            return;
        }
        fragment.fragmentManager = this;
        fragments.add(fragment);
        fragment.moveToState(state);
    }

    void remove(Fragment fragment) {
        if (!fragments.remove(fragment)) {
            return;
        }
        fragment.moveToState(Fragment.INITIALIZING);
        fragment.fragmentManager = null;
        fragment.container = null;
    }

    void removeInContainer(int containerId) {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (fragment.containerId == containerId) {
                remove(fragment);
            }
        }
    }

    void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.hidden == hidden) {
            return;
        }
        fragment.hidden = hidden;
        if (fragment.getView() != null) {
            fragment.getView().setVisibility(hidden ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
}
