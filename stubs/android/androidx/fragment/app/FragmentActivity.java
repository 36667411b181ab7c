/** Stand-in for AndroidX's FragmentActivity (androidx.fragment:fragment): only the members the app calls. */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

/** An activity that drives its fragments' lifecycle, and its Lifecycle's state, from its own. */
public class FragmentActivity extends Activity implements LifecycleOwner {

    private final FragmentManager fragmentManager = new FragmentManager(this);
    private final Map<Integer, Fragment> resultFragments = new HashMap<>();
    private final Lifecycle lifecycle = new Lifecycle();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments are not restored from savedInstanceState here. AndroidX FragmentActivity
        // re-creates saved fragments during onCreate.
        moveTo(Fragment.CREATED, Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.dispatchState(Fragment.ACTIVITY_CREATED);
        moveTo(Fragment.STARTED, Lifecycle.State.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        moveTo(Fragment.RESUMED, Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        moveTo(Fragment.STARTED, Lifecycle.State.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        moveTo(Fragment.ACTIVITY_CREATED, Lifecycle.State.CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        moveTo(Fragment.INITIALIZING, Lifecycle.State.DESTROYED);
    }

    private void moveTo(int fragmentState, Lifecycle.State state) {
        fragmentManager.dispatchState(fragmentState);
        lifecycle.setCurrentState(state);
    }

    /** Starts an activity for a fragment; its result goes to that fragment's onActivityResult. */
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode != -1) {
            // The fragment is keyed by the raw request code. AndroidX sends codes it assigns
            // itself, so fragment and activity request codes stay apart.
            resultFragments.put(requestCode, fragment);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = resultFragments.remove(requestCode);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
