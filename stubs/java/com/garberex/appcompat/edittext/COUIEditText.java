/*
 * Stand-in for the UI library's edit text: a platform EditText with an error state and a
 * clear-all flag.
 */
package com.garberex.appcompat.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class COUIEditText extends EditText {
    private boolean fastDeletable;

    public COUIEditText(Context context) {
        super(context);
    }

    public COUIEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The error state is shown as the activated state, which a state list can colour. */
    public void setErrorState(boolean error) {
        setActivated(error);
    }

    public boolean isErrorState() {
        return isActivated();
    }

    public void setFastDeletable(boolean deletable) {
        fastDeletable = deletable;
    }

    public boolean isFastDeletable() {
        return fastDeletable;
    }
}
