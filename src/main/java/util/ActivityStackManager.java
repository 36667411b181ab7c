package util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive, in the order they were created; the last one is the current one.
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Removes every activity of the given class from the stack without finishing it.
     */
    public void removeActivity(Class<? extends Activity> activityClass) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == activityClass) {
                activities.remove(i);
            }
        }
    }

    /**
     * The most recently added activity, or null when there is none.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
