package app.permission;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Utility methods for checking permissions and package information through the PackageManager.
 */
@KeepForSdk
public class PermissionChecker {

  /**
   * Held as given. Through PermissionCheckerHolder this is the application context where one
   * exists.
   */
  public final Context context;

  public PermissionChecker(Context context) {
    this.context = context;
  }

  /**
   * Equivalent to Context.checkCallingOrSelfPermission(permission).
   *
   * @return PERMISSION_GRANTED if the caller or this app has the desired permission
   * or PERMISSION_DENIED if it does not.
   */
  @KeepForSdk
  public int checkCallingPermission(String permission) {
    return context.checkCallingOrSelfPermission(permission);
  }

  /**
   * Equivalent to PackageManager.checkPermission(permission, packageName).
   *
   * @param packageName The package name to check the permission for.
   *
   * @return PERMISSION_GRANTED if the package has the desired permission
   * or PERMISSION_DENIED if it does not.
   */
  @KeepForSdk
  public int checkPackagePermission(String permission, String packageName) {
    return context.getPackageManager().checkPermission(permission, packageName);
  }

  /**
   * Equivalent to PackageManager.getApplicationInfo(packageName, flags).
   *
   * @param packageName The name of the package
   * @param flags Additional information to retrieve (see flags on PackageManager.getApplicationInfo)
   *
   * @return Application information for the package
   *
   * @throws PackageManager.NameNotFoundException if the package is not installed.
   */
  @KeepForSdk
  public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  /**
   * Returns the application label of the given package, looked up with flags 0.
   *
   * @param packageName The package name to retrieve the application label for
   *
   * @throws PackageManager.NameNotFoundException if the package is not installed.
   */
  @KeepForSdk
  public CharSequence getApplicationLabel2(String packageName) throws PackageManager.NameNotFoundException {
    // The label comes from the ApplicationInfo fetched with flags 0, so an uninstalled package
    // throws before any label lookup.
    return context.getPackageManager().getApplicationLabel(
        context.getPackageManager().getApplicationInfo(packageName, 0));
  }

  /**
   * Equivalent to PackageManager.getPackageInfo(packageName, flags).
   *
   * @param packageName The name of the package
   * @param flags Additional information to retrieve
   *
   * @return Package information for the package
   *
   * @throws PackageManager.NameNotFoundException if the package is not installed.
   */
  @KeepForSdk
  public PackageInfo getPackageInfo2(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(packageName, flags);
  }

  /**
   * Get packages for the supplied uid.
   */
  public final String[] getPackagesForUid2(int uid) {
    return context.getPackageManager().getPackagesForUid(uid);
  }

  /**
   * Returns true if the calling package is an instant app. For calls from this process the
   * app itself is checked.
   */
  @KeepForSdk
  public boolean isCallerInstantApp() {
    // Calls from this process check the app itself through the cached InstantAppChecker path, not
    // through the calling uid's package name.
    if (Binder.getCallingUid() == android.os.Process.myUid()) {
      return InstantAppChecker.isInstantApp2(context);
    }
    // Other callers are checked only when PlatformVersion.isAtLeastO() is true. getNameForUid can return null for an
    // unknown uid, and that case falls through to false.
    if (PlatformVersion.isAtLeastO()) {
      String packageNameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
      if (packageNameForUid != null) {
        return context.getPackageManager().isInstantApp(packageNameForUid);
      }
    }
    // Any caller that could not be checked above is reported as not an instant app.
    return false;
  }

  /**
   * Returns the package info of the given package. The flags and the min api are ignored;
   * the info is always requested with flags 64 (signatures).
   */
  public final PackageInfo getPackageInfoCompat(String packageName, int flags, int minApi)
      throws PackageManager.NameNotFoundException {
    // Callers passing other flags still get only the fields that 64 requests. Missing packages
    // throw NameNotFoundException as usual.
    return context.getPackageManager().getPackageInfo(packageName, 64);
  }

  /**
   * Check to see if the specified packages is associated with the given uid.
   * @param uid the uid of the client
   * @param packageName the name of the package
   * @return true if the package specified belongs to the uid
   */
  @TargetApi(value = 19)
  public final boolean isPackageOfUid(int uid, String packageName) {
    // AppOpsManager.checkPackage throws SecurityException when the package does not belong to the
    // uid, so returning normally means it matches.
    if (PlatformVersion.isAtLeastKitKat()) {
      try {
        ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
          .checkPackage(uid, packageName);
        return true;
      } catch (SecurityException e) {
        return false;
      }
    } else {
      // Fallback: scan the uid's packages for an exact, case-sensitive name match. A null package
      // name or a uid with no packages gives false.
      String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
      if (packageName == null || packageNames == null) {
        return false;
      } else {
        for (int i = 0; i < packageNames.length; i++) {
          if (packageName.equals(packageNames[i])) {
            return true;
          }
        }
      }
      return false;
    }
  }

}
