/*
 * Wraps a remote IBinder as an ObjectWrapper by handing it and the descriptor string to yx1's
 * constructor.
 */
package app.dynamic;

import android.os.IBinder;

import app.component.yx1;

public final class ObjectWrapperProxy extends yx1 implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 1);
    }
}
