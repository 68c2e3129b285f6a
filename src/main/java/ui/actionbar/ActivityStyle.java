/*
 * Per-activity settings that ActionBarHelper reads for the status bar, up button and title.
 */
package ui.actionbar;

public interface ActivityStyle {
    int getStatusBarMode();

    boolean isHomeAsUpEnabled();

    boolean shouldShortenTitle();
}
