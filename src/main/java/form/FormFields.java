package form;

import java.util.ArrayList;

/** A form's names and values in order, as OkHttp's FormBody.Builder gathers them; add(name, value) adds one. */
public final class FormFields {
    public final ArrayList<String> names = new ArrayList<>();
    public final ArrayList<String> values = new ArrayList<>();

    public FormFields(int capacity) {
    }

    public void add(String name, String value) {
        names.add(name);
        values.add(value);
    }
}
