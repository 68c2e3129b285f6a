/*
 * Stand-in for the UI library's input view: a COUIEditText above an error line (id
 * text_input_error) that shows only while errors are enabled.
 */
package com.garberex.appcompat.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class COUIInputView extends LinearLayout {
    private final COUIEditText editText;
    private final TextView errorView;

    public COUIInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new COUIEditText(context);
        errorView = new TextView(context);
        errorView.setId(com.support.appcompat.R.id.text_input_error);
        errorView.setVisibility(View.GONE);
        addView(editText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(errorView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setEnableError(boolean enable) {
        errorView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public COUIEditText getEditText() {
        return editText;
    }
}
