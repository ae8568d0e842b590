package s4;

/** kotlinx.serialization's Json.Default, as the minified build names it: e parses a text into a JsonElement. */
public final class b_2 {
    public static final b_2 a = new b_2();

    /** The image model of a URL (coil's Uri); a of the minified build's merged statics. */
    public static Object a(String url) {
        return coil3.UriKt.toUri(url);
    }

    public kotlinx.serialization.json.JsonElement e(String text) {
        return kotlinx.serialization.json.Json.Default.parseToJsonElement(text);
    }

    /** decodeFromString: the text as the strategy reads it (DispatchLambda 0). */
    public Object b(String text, kotlinx.serialization.DeserializationStrategy<?> strategy) {
        return kotlinx.serialization.json.Json.Default.decodeFromString(strategy, text);
    }
}
