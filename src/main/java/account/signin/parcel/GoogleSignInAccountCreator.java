/*
 * Rebuilds a GoogleSignInAccount from a Parcel written as a run of headed fields, reading until
 * the parcel position reaches a bound taken at the start. Each header's field id picks which local
 * receives the value. Ids it does not know are handed to SafeParcelReader.u, and the loop goes on.
 * After the loop, SafeParcelReader.k runs with the same bound, and only then are the twelve locals
 * passed, in id order, to the GoogleSignInAccount constructor.
 */
package account.signin.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below runs while dataPosition is below this value, so it must be taken before
        // any field is read.
        int end = SafeParcelReader.v(parcel);
        // Every local starts null or zero, so an id missing from the parcel reaches the
        // constructor as that default; a parcel holding only ids 2 and 8 yields
        // GoogleSignInAccount(0, value2, null, null, null, null, null, value8, null, null, null,
        // null).
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        Uri uri = null;
        String field7 = null;
        String field9 = null;
        ArrayList scopes = null;
        String field11 = null;
        String field12 = null;
        long field8 = 0L;
        int field1 = 0;
        while (parcel.dataPosition() < end) {
            // A repeated id overwrites the local set earlier, so the last one read wins.
            final int header = parcel.readInt();
            // The low 16 bits of the header carry the field id.
            switch ((char) header) {
                case 1:
                    field1 = SafeParcelReader.q(header, parcel);
                    continue;
                case 2:
                    field2 = SafeParcelReader.f(header, parcel);
                    continue;
                case 3:
                    field3 = SafeParcelReader.f(header, parcel);
                    continue;
                case 4:
                    field4 = SafeParcelReader.f(header, parcel);
                    continue;
                case 5:
                    field5 = SafeParcelReader.f(header, parcel);
                    continue;
                case 6:
                    // Id 6 is built through Uri.CREATOR, giving a Uri rather than a String.
                    uri = SafeParcelReader.e(parcel, header, Uri.CREATOR);
                    continue;
                case 7:
                    field7 = SafeParcelReader.f(header, parcel);
                    continue;
                case 8:
                    field8 = SafeParcelReader.r(header, parcel);
                    continue;
                case 9:
                    field9 = SafeParcelReader.f(header, parcel);
                    continue;
                case 10:
                    // Id 10 is built through Scope.CREATOR into a list of Scope objects; a header
                    // such as 0x0004000A has low 16 bits of 10 and lands here.
                    scopes = SafeParcelReader.j(parcel, header, Scope.CREATOR);
                    continue;
                case 11:
                    field11 = SafeParcelReader.f(header, parcel);
                    continue;
                case 12:
                    field12 = SafeParcelReader.f(header, parcel);
                    continue;
                // Unknown ids do not fail the read, so a parcel carrying extra fields still
                // produces an account.
                default:
                    SafeParcelReader.u(header, parcel);
                    continue;
            }
        }
        // Called once, after the loop and before the object is built, with the same bound the loop
        // used.
        SafeParcelReader.k(end, parcel);
        return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
    }

    /**
     * Returns an array of n null slots typed GoogleSignInAccount[], not Object[].
     */
    @Override
    public final Object[] newArray(int n) {
        return new GoogleSignInAccount[n];
    }
}
