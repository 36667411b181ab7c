/*
 * Supplies the file provider authority string and a date format pattern used across the app.
 */
package app.doctor.constants;

import android.content.Context;

public class FileProviderConfig {


    //注意，这个的Uri授权，和Manifest中的provider属性authorities的值一致
    public static final String getFileProviderAuthority(Context context) {
        // Returns one fixed literal, whatever context is passed.
        return "com.velderio.valmerio.utils.fileprovider";
    }

    //时间格式
    public static final String dateFormatPattern = "yyyy年MM月dd日HH时mm分";
}
