package h3;

import java.util.ArrayList;

/** A form's names (f) and values (g) in order, as OkHttp's FormBody.Builder gathers them; g(name, value) adds one. */
public final class c_2 {
    public final ArrayList<String> f = new ArrayList<>();
    public final ArrayList<String> g = new ArrayList<>();

    public c_2(int capacity) {
    }

    public void g(String name, String value) {
        f.add(name);
        g.add(value);
    }
}
