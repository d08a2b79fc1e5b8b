// Stand-in for OtpView: an EditText that takes at most ITEM_COUNT characters and reports the code
// once all of them are typed. It draws no separate boxes; input type and looks come from the layout.
package com.mukesh;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {

    // Every OTP screen accepts a code of 5 characters.
    private static final int ITEM_COUNT = 5;

    private OnOtpCompletionListener onOtpCompletionListener;

    public OtpView(Context context) {
        super(context);
        init();
    }

    // Passes attrs straight on so the default editTextStyle still applies.
    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
    }

    public void setOtpCompletionListener(OnOtpCompletionListener onOtpCompletionListener) {
        this.onOtpCompletionListener = onOtpCompletionListener;
    }

    // Also runs while the superclass constructor sets the initial text, before the listener exists.
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onOtpCompletionListener != null && text.length() == ITEM_COUNT) {
            onOtpCompletionListener.onOtpCompleted(text.toString());
        }
    }
}
