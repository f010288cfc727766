/*
 * Describes the custom tabs service as a binder interface with two calls and supplies Proxy, which
 * turns each call into a transaction on the remote IBinder. Each proxy method writes the interface
 * token and its arguments into a request Parcel, transacts with a fixed code, and rethrows any
 * exception written in the reply. It then reads an int, where nonzero means true. Both Parcels are
 * recycled in finally, including when transact or readException throws.
 */
package compat.support.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

public interface TabsService extends IInterface {
  boolean registerCallback(ICustomTabsCallback callback) throws RemoteException;

  boolean warmUp(long flags) throws RemoteException;

  public static abstract class Stub extends Binder implements TabsService {
    public static final int defaultCode=0;

    public static class Proxy implements TabsService {
      public IBinder remote;

      public Proxy(IBinder binder) {
        this.remote = binder;
      }

      public IBinder asBinder() {
        return this.remote;
      }

      public boolean registerCallback(ICustomTabsCallback callback) throws RemoteException {
        boolean bool;
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
          parcel1.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          // callback must be an ICustomTabsCallback.Stub; any other implementation throws
          // ClassCastException here.
          parcel1.writeStrongBinder((ICustomTabsCallback.Stub) callback);
          // Code 3 selects registerCallback on the service side and warmUp uses 2; flag 0 makes
          // the call synchronous, so the reply can be read right after.
          this.remote.transact(3, parcel1, parcel2, 0);
          parcel2.readException();
          int i = parcel2.readInt();
          if (i != 0) {
            bool = true;
          } else {
            bool = false;
          } 
          return bool;
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        }
      }

      public boolean warmUp(long value) throws RemoteException {
        boolean bool;
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
          parcel1.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          parcel1.writeLong(value);
          this.remote.transact(2, parcel1, parcel2, 0);
          parcel2.readException();
          // The long parameter is reused to hold the reply int, widened to long; only zero versus
          // nonzero matters.
          value = parcel2.readInt();
          if (value != 0) {
            bool = true;
          } else {
            bool = false;
          } 
          return bool;
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
    }
  }
}
