/*
 * Keeps one process-wide PermissionChecker, created on the first request and returned for every
 * later call.
 */
package app.permission;

import android.content.Context;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class PermissionCheckerHolder {

  /**
   * Created when the class loads, so getPermissionChecker never finds it null.
   */
  public static PermissionCheckerHolder sharedInstance = new PermissionCheckerHolder();

  public PermissionChecker permissionChecker = null;

  @KeepForSdk
  public static PermissionChecker getPermissionChecker(Context context) {
    return sharedInstance.getOrCreateChecker(context);
  }

  // Lazily creates one checker, bound to the application context when there is one.
  @VisibleForTesting
  public final synchronized PermissionChecker getOrCreateChecker(Context context) {
    // synchronized stops two simultaneous first calls from building two checkers. Later calls get
    // the first checker even when they pass a different context.
    if (permissionChecker == null) {
      Context usedContext = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
      this.permissionChecker = new PermissionChecker(usedContext);
    }
    return permissionChecker;
  }

}
