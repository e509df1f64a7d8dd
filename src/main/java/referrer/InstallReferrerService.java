/*
 * Declares a binder interface that returns an install-referrer Bundle, plus a client-side Proxy
 * that marshals the call. The Proxy writes the interface token and the input Bundle into a request
 * parcel. It sends transaction 1 through the remote binder and reads either a Bundle or null from
 * the reply. Both parcels come from the pool. The request parcel is recycled in every case. The
 * reply is recycled when the call fails, or after the result has been read.
 */
package referrer;

import binder.BinderBase;
import binder.ParcelFlags;
import binder.ProxyBase;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle input) throws RemoteException;

    abstract class Stub extends BinderBase implements InstallReferrerService {

        public static final int FLAG_NONE;

        static {
            FLAG_NONE = 0;
        }

        public static final class Proxy extends ProxyBase implements InstallReferrerService {
            @Override
            public final Bundle getInstallReferrer(Bundle input) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                // The token must match the descriptor the remote side checks, or the call is
                // refused there.
                parcel.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int flags = ParcelFlags.DEFAULT_FLAGS;
                // Write Bundle to parcel, non-nullable
                parcel.writeInt(1);
                // The 1 written just before marks the Bundle as present, and input must be
                // non-null because writeToParcel is called on it directly.
                input.writeToParcel(parcel, 0);
                // Create empty parcel for writing response
                Parcel response = Parcel.obtain();
                try {
                    // Code 1 selects getInstallReferrer on the remote side, and flags 0 make this
                    // a blocking two-way call that waits for the reply.
                    remote.transact(1, parcel, response, FLAG_NONE);
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // payload is read.
                    response.readException();
                } catch (RuntimeException | RemoteException e) {
                    response.recycle();
                    throw e;
                } finally {
                    parcel.recycle();
                }
                // Read Bundle from response parcel, nullable
                Bundle result = null;
                // A leading 0 means the service returned no Bundle, so result stays null.
                if (response.readInt() != 0) {
                    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                    result = (Bundle) creator.createFromParcel(response);
                }
                response.recycle();
                return result;
            }

            public Proxy(IBinder binder) {
                super(binder);
            }
        }

    }
}
