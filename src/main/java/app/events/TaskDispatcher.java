/*
 * Carries a kind code and a payload. Kind 1 treats the payload as a list of geofence ids and
 * passes them, wrapped in a zzem, to the location client's E. Any other kind sends the payload as
 * a zzy through a Binder transaction to the pay service. The string constructor instead computes a
 * lowercase hex MD5 digest into the payload, which HashedPreferences reads as its hashed key.
 */
package app.events;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.internal.location.w_2;
import com.google.android.gms.internal.location.zzem;
import com.google.android.gms.pay.zzy;

import common.Preconditions;
import pay.ParcelCodec;
import pay.PayClient;
import pay.PayResultCallback;
import pay.PayServiceProxy;
import remote.RemoteCall;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.List;

public final class TaskDispatcher implements RemoteCall {
    /**
     * Selects the branch in both execute and toString; it is fixed at construction.
     */
    public final int kind;
    /**
     * Not final, so the string constructor can leave it null when the input is rejected or hashing
     * fails.
     */
    public Object payload;

    public TaskDispatcher(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // remote.RemoteCall
    public final void execute(a_2.e_2 client, Object obj) throws RemoteException {
        int i = this.kind;
        Object obj2 = this.payload;
        // Only 1 has its own case; 0, 3 and every other value take the pay path.
        switch (i) {
            case 1:
                tasks.TaskCallback taskCallback = (tasks.TaskCallback) obj;
                w_2 locationClient = (w_2) client;
                List<String> list = (List) obj2;
                // The list is checked for null and then for emptiness before the client is called.
                Preconditions.checkNotNull(list, "geofence can't be null.");
                Preconditions.checkArgument("Geofences must contains at least one id.", !list.isEmpty());
                locationClient.E(new zzem(list, null, ""), taskCallback);
                break;
            default:
                PayClient payClient = (PayClient) client;
                tasks.TaskCallback taskCallback2 = (tasks.TaskCallback) obj;
                zzy zzyVar = (zzy) obj2;
                PayServiceProxy service = (PayServiceProxy) payClient.getService();
                PayResultCallback callback = new PayResultCallback(taskCallback2);
                // The parcel holds the interface token, an int 1, the zzy's fields and then the
                // callback binder, and the receiving side reads them in that same order.
                Parcel parcelObtain = Parcel.obtain();
                parcelObtain.writeInterfaceToken(service.descriptor);
                int i2 = ParcelCodec.marker;
                parcelObtain.writeInt(1);
                zzyVar.writeToParcel(parcelObtain, 0);
                parcelObtain.writeStrongBinder(callback);
                // transact gets no reply parcel, so any result reaches taskCallback2 through the
                // PayResultCallback binder written above.
                service.transact(2, parcelObtain);
                break;
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        // Only kind 3 has its own text, the wrapped Field's toString; the others use Object's
        // default.
        switch (this.kind) {
            case 3:
                return ((Field) this.payload).toString();
            default:
                return super.toString();
        }
    }

    // Stores the lowercase hex MD5 of the given text as the payload.
    public TaskDispatcher(String str) {
        String strHexString;
        // Kind and payload are set first, so an early return or a caught exception leaves a null
        // payload.
        this.kind = 0;
        this.payload = null;
        if (com.solraren.android.core.utils.h_2.b(str)) {
            return;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // ISO-8859-1 encodes at most one byte per char, so the encoded length is used. Unmappable
            // characters become '?' before hashing.
            byte[] bytes = str.getBytes("iso-8859-1");
            messageDigest.update(bytes, 0, bytes.length);
            byte[] digest = messageDigest.digest();
            // A non-empty MD5 digest has 16 bytes, giving 32 hex characters.
            if (digest != null && digest.length != 0) {
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // Example: byte 0xAB is -85, which as an int is 0xFFFFFFAB; >>> 4 then & 15
                    // gives 10 as the high nibble, and b & 15 gives 11 as the low one.
                    int nibble = (b >>> 4) & 15;
                    int i = 0;
                    do {
                        // 'W' is 87, so 10 becomes 'a' and 11 becomes 'b', turning 0xAB into "ab";
                        // values 0 to 9 add to '0'.
                        sb.append((char) ((nibble < 0 || nibble > 9) ? nibble + 'W' : nibble + '0'));
                        nibble = b & 15;
                        i++;
                    } while (i < 2);
                }
                strHexString = sb.toString();
            } else {
                strHexString = null;
            }
            this.payload = strHexString;
        } catch (Exception e) {
            // The exception goes to the logger's f with a message and is not rethrown, so payload
            // stays null.
            new com.solraren.android.core.features.logging.a_2("MD5").f(e, "error in calculating MD5 sum ");
        }
    }
}
