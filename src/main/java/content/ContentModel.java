/*
 * Interface for a model that turns itself into drawable path content for a given layer.
 */
package content;

import anim.layer.AnimationTarget;
import app.drawing.PathContent;

import com.airbnb.lottie.LottieDrawable;

/** A model that builds the content it draws for a layer. */
public interface ContentModel {
    PathContent toContent(LottieDrawable drawable, AnimationTarget layer);
}
