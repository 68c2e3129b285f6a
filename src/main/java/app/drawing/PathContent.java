/*
 * Declares content that has a name and can resolve itself against two lists of other PathContent.
 */
package app.drawing;

import java.util.List;

public interface PathContent {
    void resolveContents(List<PathContent> resolvingDrawableContent, List<PathContent> resolvingPreviousDrawableContent);

    String getName();
}
