package y5;

/** An OkHttp Request, built from its builder. */
public final class x_2 {
    public final okhttp3.Request request;

    public x_2(L5.a_2 builder) {
        request = builder.builder.build();
    }
}
