/*
 * Corner radius tokens: two shared constants that extend BaseUnit directly.
 */
package ui.theme.tokens;

import app.widget.action.BaseUnit;

/** Corner radius tokens. */
public final class Radius extends BaseUnit {
  public Radius(int value) {
    super(value);
  }

  public static final Radius Small = new Radius(8);

  public static final Radius Large = new Radius(8);
}
