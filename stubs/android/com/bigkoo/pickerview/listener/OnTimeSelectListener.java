package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Stand-in for Android-PickerView's OnTimeSelectListener (com.contrarywind:Android-PickerView): the confirmed time. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
