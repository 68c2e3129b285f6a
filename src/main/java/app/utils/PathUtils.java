/*
 * Applies an optional modifier to an Android Path in place.
 */
package app.utils;

import android.graphics.Path;

import app.drawing.PathModifierContent;

public final class PathUtils {
    private PathUtils() {
    }

    /** A null modifier leaves the path as it is. */
    public static void applyModifier(Path path, PathModifierContent modifier) {
        if (modifier != null) {
            // The path object itself is changed; nothing is returned.
            modifier.modifyPath(path);
        }
    }
}
