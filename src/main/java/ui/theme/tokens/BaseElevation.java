package ui.theme.tokens;

import app.widget.action.BaseUnit;

/** Base for elevation tokens. */
public abstract class BaseElevation extends BaseUnit {
  /**
   * Passes the value to BaseUnit unchanged.
   */
  public BaseElevation(int value) {
    super(value);
  }
}
