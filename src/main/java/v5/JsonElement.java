package v5;

/** A JSON value, as the resume states keep it while a call is under way. */
public final class JsonElement {
    private JsonElement() {
    }
}
