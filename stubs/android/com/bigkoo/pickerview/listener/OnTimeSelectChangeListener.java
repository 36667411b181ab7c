package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Stand-in for Android-PickerView's OnTimeSelectChangeListener (com.contrarywind:Android-PickerView): the time as it is being picked. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date, View v);
}
