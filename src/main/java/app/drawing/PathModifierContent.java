/*
 * Declares content that edits a Path in place instead of returning a new one.
 */
package app.drawing;

import android.graphics.Path;

/** Content that changes a path in place, such as a trim. */
public interface PathModifierContent {
    void modifyPath(Path path);
}
