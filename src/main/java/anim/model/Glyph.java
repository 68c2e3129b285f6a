/*
 * Immutable value holding one character's shape groups and width for a font family and style.
 */
package anim.model;

import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.List;

/**
 * Shapes and width of a single character of a font.
 */
public class Glyph {
  private final List<ShapeGroup> shapes;
  private final char character;
  private final double width;
  private final String family;
  private final String style;

  public Glyph(
      List<ShapeGroup> shapes,
      char character,
      double size,
      double width,
      String family,
      String style) {
    this.shapes = shapes;
    this.character = character;
    this.width = width;
    this.family = family;
    this.style = style;
  }

  /**
   * Lets callers compute a glyph's hash from its key parts without building a Glyph, and matches
   * hashCode. For 'A' (65) it starts at 65, then becomes 31*65 plus the family hash, then 31 times
   * that plus the style hash. family and style must be non-null, since hashCode is called on both.
   */
  public static int hashOf(char character, String family, String style) {
    int h = 0;
    h = 31 * h + character;
    h = 31 * h + family.hashCode();
    h = 31 * h + style.hashCode();
    return h;
  }

  public List<ShapeGroup> getShapes() {
    return shapes;
  }

  public double getWidth() {
    return width;
  }

  @Override
  public int hashCode() {
    return hashOf(character, family, style);
  }
}
