package anim.model;

import app.animation.ValueCallback;

import com.airbnb.lottie.model.KeyPath;

import java.util.List;

/** Content that can be resolved using a KeyPath for adding a KeyPath listener. */
public interface KeyPathContent {
  /**
   * Implementations add matches to accumulator. currentPartialKeyPath is the path built up to this
   * content.
   */
  void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);

  <T> void setValueCallback(T property, ValueCallback<T> callback);
}
