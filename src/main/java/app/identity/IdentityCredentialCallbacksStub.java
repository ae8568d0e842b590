/*
 * Binder stub that holds a callback target and registers itself under the callbacks interface
 * descriptor, so an in-process queryLocalInterface lookup for that descriptor returns this object.
 */
package app.identity;

import binder.BaseStub;

import callbacks.CallbackTarget;

public final class IdentityCredentialCallbacksStub extends BaseStub {
    public final CallbackTarget callback;

    public IdentityCredentialCallbacksStub(CallbackTarget callback) {
        super(3);
        this.callback = callback;
        attachInterface(this, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks");
    }
}
