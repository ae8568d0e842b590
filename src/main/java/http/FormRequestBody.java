/*
 * Builds an OkHttp FormBody once from paired name and value lists, then hands content type, length
 * and writing to it.
 */
package http;

import java.io.IOException;
import java.util.ArrayList;

/** A URL-encoded form body (OkHttp's FormBody) from its names and values. */
public final class FormRequestBody extends okhttp3.RequestBody {
    private final okhttp3.FormBody form;

    public FormRequestBody(ArrayList<String> names, ArrayList<String> values) {
        okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
        // Pairs by index: values needs at least names.size() entries or get(i) throws, and any
        // extra values are ignored.
        for (int i = 0; i < names.size(); i++) builder.add(names.get(i), values.get(i));
        // Entries are read only here, so later changes to the lists never reach the body.
        form = builder.build();
    }

    @Override
    public okhttp3.MediaType contentType() {
        return form.contentType();
    }

    @Override
    public long contentLength() {
        return form.contentLength();
    }

    @Override
    public void writeTo(okio.BufferedSink sink) throws IOException {
        form.writeTo(sink);
    }
}
