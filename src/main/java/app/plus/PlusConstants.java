package app.plus;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Constants shared with the Plus App.
 */
@KeepForSdk
public interface PlusConstants {
    /**
     * Launch Plus App action which provides a management interface for connected apps.
     */
    @KeepForSdk
    public static final String MANAGE_APPS_ACTION = "com.google.android.gms.plus.action.MANAGE_APPS";
    /**
     * The extra which indicates which filter in Plus App management to preselect.
     */
    @KeepForSdk
    public static final String PRESELECTED_FILTER_EXTRA =
            "com.google.android.gms.extras.PRESELECTED_FILTER";
    /**
     * The value of the preselected filter.
     */
    @KeepForSdk
    public static final int PRESELECTED_FILTER_TYPE = 2;
}
