package y5;

/** An OkHttp ResponseBody: j reads it as text. */
public final class E_2 {
    private final okhttp3.ResponseBody body;

    public E_2(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public String j() throws java.io.IOException {
        return body.string();
    }
}
