package app.widget.action;

/** A design token's base: one whole-number value. */
public abstract class BaseUnit {
    public final int value;

    public BaseUnit(int value) {
        this.value = value;
    }
}
