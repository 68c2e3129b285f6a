/*
 * Collects path modifiers and applies all of them to a given Path through PathUtils.
 */
package app.drawing;

import android.graphics.Path;

import app.utils.PathUtils;

import java.util.ArrayList;
import java.util.List;

public class PathGroup {
    private final List<PathModifierContent> shapes;

    public PathGroup() {
        shapes = new ArrayList<>();
    }

    void addShape(PathModifierContent shape) {
        shapes.add(shape);
    }

    public void applyToPath(Path path) {
        // Runs from the last added to the first: with A, B and C added, C is applied first and A
        // last.
        for (int i = shapes.size()-1; i >= 0; i--) {
            PathUtils.applyModifier(path, shapes.get(i));
        }
    }

}
