// Stand-in for the ad SDK's internal AdLoader builder: keeps nothing, builds a loader that loads nothing.
package c.d.b.b.e.a;

import android.os.RemoteException;

public class cfa {
    /** Sets the native ad listener. */
    public void a(vb listener) throws RemoteException {
    }

    /** Sets the native ad options. */
    public void a(fa options) throws RemoteException {
    }

    /** Sets the ad listener. */
    public void b(xea listener) throws RemoteException {
    }

    /** The built loader's internals, handed to the AdLoader. */
    public cfa ma() throws RemoteException {
        return this;
    }
}
