package com.tuo.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for VerificationCodeView (com.tuo.customview): a row of boxes showing the digits typed into
 * its hidden EditText; it tells its listener when every box is filled and when a digit is deleted.
 */
public class VerificationCodeView extends FrameLayout {

    /** The number of boxes: the app's codes have six digits. */
    private static final int BOX_COUNT = 6;

    private final TextView[] boxes = new TextView[BOX_COUNT];
    private final EditText editText;
    private InputCompleteListener inputCompleteListener;
    private int lastLength;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to FrameLayout, so XML settings are ignored; the library reads the box
     * count, sizes and colors from its attributes, while this stub always shows six plain boxes.
     */
    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < BOX_COUNT; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            row.addView(boxes[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showContent(s.toString());
            }
        });
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void showContent(String content) {
        for (int i = 0; i < BOX_COUNT; i++) {
            boxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
        }
        int length = content.length();
        int previous = lastLength;
        lastLength = length;
        if (inputCompleteListener == null) {
            return;
        }
        if (length == BOX_COUNT && previous < BOX_COUNT) {
            inputCompleteListener.inputComplete();
        } else if (length < previous) {
            inputCompleteListener.deleteContent();
        }
    }

    public EditText getEditText() {
        return editText;
    }

    /** The digits typed so far. */
    public String getInputContent() {
        return editText.getText().toString();
    }

    /** Empties the boxes, telling the listener nothing. */
    public void clearInputContent() {
        lastLength = 0;
        editText.setText("");
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /** Told when every box is filled, and when a digit is deleted. */
    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
