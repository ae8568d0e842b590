/*
 * Padding tokens: two shared constants, each holding a fixed int value.
 */
package ui.theme.tokens;

/** Padding token. */
public final class Padding extends BaseDimension {
  public Padding(int px) {
    super(px);
  }

  public static final Padding Small = new Padding(8);

  public static final Padding Medium = new Padding(8);
}
