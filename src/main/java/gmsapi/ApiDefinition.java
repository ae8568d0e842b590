package gmsapi;

import gmsbuilder.ClientBuilder;
import gmsclient.ClientKey;

/** A Play services API: its name, client builder and key (stand-in). */
public final class ApiDefinition {
    public final String name;
    public final ClientBuilder builder;
    public final ClientKey key;

    public ApiDefinition(String name, ClientBuilder builder, ClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
