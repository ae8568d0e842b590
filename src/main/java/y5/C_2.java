package y5;

/** An OkHttp Response as the minified build reads it: t whether it succeeded, l its body. */
public final class C_2 implements java.io.Closeable {
    public final boolean t;
    public final E_2 l;
    private final okhttp3.Response response;

    public C_2(okhttp3.Response response) {
        this.response = response;
        t = response.isSuccessful();
        l = response.body() == null ? null : new E_2(response.body());
    }

    /** The OkHttp response. */
    public okhttp3.Response response() {
        return response;
    }

    @Override
    public void close() {
        response.close();
    }
}
