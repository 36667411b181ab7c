/** Stand-in for AndroidX Core's ActivityCompat (androidx.core:core): only the members the app calls. */
package androidx.core.app;

import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {

    protected ActivityCompat() {
    }
}
