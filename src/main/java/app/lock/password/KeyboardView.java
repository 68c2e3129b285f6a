/*
 * Lets an unlock screen switch its keys on or off as a whole.
 */
package app.lock.password;

/**
 * The keys of an unlock screen; while disabled they enter nothing.
 */
public interface KeyboardView {
    void setEnabled(boolean enabled);
}
