package gmsbuilder;

/** A Play services client builder (stand-in; kind is the merged builder's). */
public final class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
