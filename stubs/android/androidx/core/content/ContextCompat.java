/** Stand-in for AndroidX Core's ContextCompat (androidx.core:core): only the members the app calls. */
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {

    protected ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
