package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/** Stand-in for Android-PickerView's TimePickerBuilder (com.contrarywind:Android-PickerView): only the members the app calls. */
public class TimePickerBuilder {
    private final TimePickerView pickerView;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        pickerView = new TimePickerView(context, listener);
    }

    /** Which of year, month, day, hour, minute and second are picked. */
    public TimePickerBuilder setType(boolean[] type) {
        pickerView.type = type;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        pickerView.date = date;
        return this;
    }

    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        pickerView.startDate = startDate;
        pickerView.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        pickerView.title = title;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        pickerView.changeListener = listener;
        return this;
    }

    /**
     * Returns the view made at construction, so later setters still change it; the library makes a
     * new view on each build.
     */
    public TimePickerView build() {
        return pickerView;
    }
}
