/*
 * Implemented by EditTextInput and SimpleLockPasswordInput, so a screen can append, delete and
 * check an entry without knowing which one it holds.
 */
package app.lock.password;

/**
 * The password being entered on an unlock screen, whichever view shows it.
 */
public interface PasswordInputView {
    boolean isComplete();

    String getPassword();

    /**
     * Called after a rejected entry: the input starts again empty.
     */
    void reset();

    void delete();

    void append(String text);

    void clear();
}
