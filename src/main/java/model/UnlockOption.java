/*
 * Mutable row state: the title resource is fixed, while the checked flag changes as the user
 * toggles it.
 */
package model;

/**
 * A row of the unlock-assist dialog: the title of an unlock method and whether it is on.
 */
public class UnlockOption {
    public final int titleRes;
    public boolean checked;

    public UnlockOption(int titleRes, boolean checked) {
        this.titleRes = titleRes;
        this.checked = checked;
    }
}
