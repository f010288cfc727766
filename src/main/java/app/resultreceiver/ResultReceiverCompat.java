/*
 * Carries a result-callback binder across a Parcel. Reading one back resolves the binder to the
 * in-process IResultReceiver when queryLocalInterface finds it, and otherwise to a proxy from
 * IResultReceiver.Stub.asInterface. Writing one that has no receiver yet first creates a
 * ResultReceiverStub, so a remote caller's send lands in this object's onReceiveResult.
 */
package app.resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiverCompat implements Parcelable {

    public IResultReceiver resultReceiver;
    public static final Parcelable.Creator<ResultReceiverCompat> CREATOR = new Parcelable.Creator() {
        public ResultReceiverCompat createFromParcel(Parcel in) {
            return new ResultReceiverCompat(in);
        }

        public ResultReceiverCompat[] newArray(int size) {
            return new ResultReceiverCompat[size];
        }
    };

    // A null binder leaves resultReceiver null, so a later writeToParcel installs a fresh stub
    // instead of passing on a remote receiver.
    public ResultReceiverCompat(Parcel in) {
        super();
        IBinder binder = in.readStrongBinder();
        IResultReceiver receiver;
        if (binder == null) {
            receiver = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (localInterface != null && localInterface instanceof IResultReceiver) {
                receiver = (IResultReceiver) localInterface;
            } else {
                receiver = IResultReceiver.Stub.asInterface(binder);
            }
        }
        resultReceiver = receiver;
    }

    // Empty in this class, so results delivered through ResultReceiverStub have no effect here.
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel into, int flags) {
        // The lock keeps the null check and stub creation together, so two threads parcelling the
        // same object create only one stub.
        synchronized (this) {
            if (resultReceiver == null) {
                resultReceiver = new ResultReceiverStub();
            }

            into.writeStrongBinder(resultReceiver.asBinder());
        }
    }

    public class ResultReceiverStub extends IResultReceiver.Stub {
        public void send(int resultCode, Bundle resultData) {
            onReceiveResult(resultCode, resultData);
        }
    }
}
