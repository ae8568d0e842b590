/*
 * Abstract binder stub that subclasses extend for the identity credential interface; it passes 0
 * to the base stub, and INTERFACE_VERSION is also 0.
 */
package app.identity;

import binder.BaseStub;

public abstract class AbstractIdentityCallbacksStub extends BaseStub implements IdentityCredentialInterface {
    public static final int INTERFACE_VERSION;

    static {
        INTERFACE_VERSION = 0;
    }

    protected AbstractIdentityCallbacksStub() {
        super(0);
    }
}
