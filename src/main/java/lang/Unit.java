package lang;

/** The one value of a lambda that returns nothing, as TackSuspendWork names it. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
