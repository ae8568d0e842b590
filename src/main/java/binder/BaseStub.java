package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Play services' binder stub base: a local Binder that is its own interface (stand-in; kind is the merged stub's). */
public abstract class BaseStub extends Binder implements IInterface {
    public final int kind;

    public BaseStub(int kind) {
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
