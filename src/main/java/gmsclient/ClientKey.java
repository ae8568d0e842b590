package gmsclient;

/** A Play services client key (stand-in; kind is the merged key's). */
public final class ClientKey {
    public final int kind;

    public ClientKey(int kind) {
        this.kind = kind;
    }
}
