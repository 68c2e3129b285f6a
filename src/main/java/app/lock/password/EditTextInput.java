/*
 * Adapts an EditText to PasswordInputView. The typed text lives only in the view, so every read
 * and every edit goes straight to its Editable and nothing is kept here.
 */
package app.lock.password;

import android.content.Context;
import android.widget.EditText;

/**
 * A password typed into an edit text. Text goes through the edit text's filters, so a filter can
 * block input. Four characters or more make it complete.
 */
public class EditTextInput implements PasswordInputView {
    private final EditText editText;

    public EditTextInput(EditText editText, Context context) {
        this.editText = editText;
    }

    @Override
    public boolean isComplete() {
        return editText.length() >= 4;
    }

    @Override
    public String getPassword() {
        return editText.getText().toString();
    }

    @Override
    public void reset() {
        // reset and clear do the same here: the text is set to empty.
        clear();
    }

    @Override
    public void delete() {
        // Removes only the last character. On empty text nothing changes.
        int length = editText.length();
        if (length > 0) {
            editText.getText().delete(length - 1, length);
        }
    }

    @Override
    public void append(String text) {
        editText.append(text);
    }

    @Override
    public void clear() {
        editText.setText("");
    }
}
