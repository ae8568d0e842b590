package ui.theme.tokens;

import app.widget.action.BaseUnit;

/** Base for gap tokens. */
public abstract class BaseGap extends BaseUnit {
  /**
   * Passes the value to BaseUnit unchanged.
   */
  public BaseGap(int value) {
    super(value);
  }
}
