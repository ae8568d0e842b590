package ui.theme.tokens;

import app.widget.action.BaseUnit;

/** Base for dimension tokens. */
public abstract class BaseDimension extends BaseUnit {
  /**
   * Passes the value to BaseUnit unchanged.
   */
  public BaseDimension(int value) {
    super(value);
  }
}
