/*
 * Client-side handle for the identity credential interface that wraps a remote IBinder and returns
 * that same object from asBinder.
 */
package app.identity;

import android.os.IBinder;
import android.os.IInterface;

public final class IdentityCredentialBinder implements IdentityCredentialInterface, IInterface {
    public final IBinder binder;

    public IdentityCredentialBinder(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
