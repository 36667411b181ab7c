/** Stand-in for AndroidX's Fragment (androidx.fragment:fragment): only the members the app calls. */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A piece of a screen whose lifecycle is driven by the FragmentManager it was added to, following
 * its host activity: attach and create, then view creation, start, resume, and back down.
 */
public class Fragment {

    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int ACTIVITY_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int state = INITIALIZING;
    FragmentManager fragmentManager;
    int containerId;
    ViewGroup container;
    String tag;
    boolean hidden;
    private Bundle arguments;
    private View view;

    public Fragment() {
    }

    // ---- lifecycle callbacks ----

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Moves this fragment's lifecycle up or down to the given state. */
    void moveToState(int target) {
        while (state < target) {
            switch (state) {
                case INITIALIZING:
                    onAttach(getActivity());
                    // The Bundle is always null, so saved state never reaches the fragment.
                    // AndroidX passes the state that was saved before recreation.
                    onCreate(null);
                    break;
                case CREATED:
                    createView();
                    onActivityCreated(null);
                    break;
                case ACTIVITY_CREATED:
                    onStart();
                    break;
                default:
                    onResume();
                    break;
            }
            state++;
        }
        while (state > target) {
            switch (state) {
                case RESUMED:
                    onPause();
                    break;
                case STARTED:
                    onStop();
                    break;
                case ACTIVITY_CREATED:
                    onDestroyView();
                    if (view != null && view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    view = null;
                    break;
                default:
                    onDestroy();
                    onDetach();
                    break;
            }
            state--;
        }
    }

    private void createView() {
        if (container == null && containerId != 0) {
            // An id that is missing, or that is not a ViewGroup, leaves the view unattached here.
            // AndroidX throws IllegalArgumentException saying no view was found for the id.
            View found = fragmentManager.activity.findViewById(containerId);
            container = found instanceof ViewGroup ? (ViewGroup) found : null;
        }
        view = onCreateView(getActivity().getLayoutInflater(), container, null);
        if (view != null) {
            if (container != null) {
                container.addView(view);
            }
            if (hidden) {
                view.setVisibility(View.GONE);
            }
            onViewCreated(view, null);
        }
    }

    // ---- host and state ----

    public final FragmentActivity getActivity() {
        return fragmentManager == null ? null : fragmentManager.activity;
    }

    public Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public View getView() {
        return view;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final boolean isAdded() {
        return fragmentManager != null;
    }

    /** Told by a pager adapter whether this fragment is its current page. */
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    // ---- activities ----

    public void startActivity(Intent intent) {
        ((FragmentActivity) requireContext()).startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        ((FragmentActivity) requireContext()).startActivityFromFragment(this, intent, requestCode);
    }
}
