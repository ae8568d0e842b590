package G4;

/** Unit under its minified name: what the files' lambdas return. */
public final class B_2 {
    public static final B_2 a = new B_2();

    private B_2() {
    }
}
