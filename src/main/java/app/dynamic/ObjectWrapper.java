/*
 * Declares the binder interface for this descriptor. asInterface gives null for a null binder, the
 * local object when the implementation lives in the same process, and otherwise an
 * ObjectWrapperProxy around the remote binder.
 */
package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

public interface ObjectWrapper extends IInterface {

    public static abstract class ObjectWrapperStub extends s6.a_2 implements ObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        @RecentlyNonNull
        public static ObjectWrapper asInterface(@RecentlyNonNull IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // Returns the local object only if one was registered on this binder under this exact
            // descriptor string.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(iBinder);
        }
    }
}
