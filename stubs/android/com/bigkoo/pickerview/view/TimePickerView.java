package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView): a dialog
 * with the framework's date and time pickers; confirm hands the picked time to the listener.
 */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String title;
    public OnTimeSelectChangeListener changeListener;
    private Dialog dialog;
    private DatePicker datePicker;
    private TimePicker timePicker;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        Calendar start = date != null ? date : Calendar.getInstance();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            box.addView(titleView);
        }
        // Any of year, month or day shows the whole date picker, and seconds (the sixth entry) are
        // never shown, unlike the library, which shows only the wheels that type marks.
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(context);
            if (startDate != null) {
                datePicker.setMinDate(startDate.getTimeInMillis());
            }
            if (endDate != null) {
                datePicker.setMaxDate(endDate.getTimeInMillis());
            }
            datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH),
                    (view, year, month, day) -> notifyChanged());
            box.addView(datePicker);
        }
        if (type[3] || type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(start.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(start.get(Calendar.MINUTE));
            timePicker.setOnTimeChangedListener((view, hour, minute) -> notifyChanged());
            box.addView(timePicker);
        }
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        buttons.addView(cancel);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            // The view argument is always null here, while the library passes the clicked view.
            listener.onTimeSelect(selected().getTime(), null);
            dialog.dismiss();
        });
        buttons.addView(confirm);
        box.addView(buttons);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.show();
    }

    private void notifyChanged() {
        if (changeListener != null) {
            changeListener.onTimeSelectChanged(selected().getTime(), null);
        }
    }

    /** The picked time to the minute; fields that are not picked are zero. */
    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        if (datePicker != null) {
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calendar.set(Calendar.MINUTE, timePicker.getMinute());
        }
        return calendar;
    }
}
