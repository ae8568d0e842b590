/*
 * Builds, once at class load, the named API definition for identity credentials from a client
 * builder and a client key.
 */
package app.identity;

import gmsapi.ApiDefinition;

import gmsbuilder.ClientBuilder;

import gmsclient.ClientKey;

public abstract class IdentityCredentials {

    public static final ApiDefinition API;

    static {
        ClientKey clientKey = new ClientKey(18);
        ClientBuilder clientBuilder = new ClientBuilder(4);
        API = new ApiDefinition("IdentityCredentials.API", clientBuilder, clientKey);
    }

}
