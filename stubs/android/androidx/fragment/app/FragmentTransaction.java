/** Stand-in for AndroidX's FragmentTransaction (androidx.fragment:fragment): only the members the app calls. */
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Collects add/replace/remove/hide/show operations and applies them at commit. */
public class FragmentTransaction {

    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        ops.add(() -> {
            fragment.containerId = containerViewId;
            if (tag != null) {
                fragment.tag = tag;
            }
            manager.add(fragment);
        });
        return this;
    }

    /** Adds a fragment whose view goes straight into the given container (used by pager adapters). */
    FragmentTransaction add(ViewGroup container, Fragment fragment) {
        ops.add(() -> {
            fragment.containerId = container.getId();
            fragment.container = container;
            manager.add(fragment);
        });
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        ops.add(() -> manager.removeInContainer(containerViewId));
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        ops.add(() -> manager.setHidden(fragment, true));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        ops.add(() -> manager.setHidden(fragment, false));
        return this;
    }

    /** Applies the operations now; there is no back stack, so no entry id either (-1). */
    public int commit() {
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return -1;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    public void commitNowAllowingStateLoss() {
        commit();
    }
}
