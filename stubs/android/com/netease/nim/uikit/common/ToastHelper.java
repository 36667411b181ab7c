/*
 * Shows plain short or long framework toasts.
 */
package com.netease.nim.uikit.common;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for NIM UIKit's ToastHelper: plain framework toasts. */
public class ToastHelper {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
