package app.identity;

import android.os.IInterface;

/** The identity-credentials service's binder interface (stand-in). */
public interface IdentityCredentialInterface extends IInterface {
}
