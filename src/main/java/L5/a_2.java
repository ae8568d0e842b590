package L5;

/** OkHttp's Request.Builder, as the minified build names it (the int is the merged constructor's kind): u sets the URL, n the method and body. */
public final class a_2 {
    public final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

    public a_2(int kind) {
    }

    public void u(String url) {
        builder.url(url);
    }

    public void n(String method, okhttp3.RequestBody body) {
        builder.method(method, body);
    }
}
