/*
 * Choices an activity supplies to ActivityWindowDelegate: status bar mode, title shortening and
 * the up button.
 */
package app.ui.window;

public interface WindowConfig {

    int getStatusBarMode();

    boolean isTitleDelegated();

    boolean isHomeAsUpEnabled();

}
