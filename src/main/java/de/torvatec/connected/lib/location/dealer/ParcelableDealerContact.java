/*
 * Immutable Parcelable value holding a dealer contact's name, phone and primary flag.
 * writeToParcel and CREATOR must keep the same field order (name, phone, then primary as an int),
 * or contacts are rebuilt with swapped fields. equals and hashCode both use all three fields, so
 * contacts work as map keys and set members.
 */
package de.torvatec.connected.lib.location.dealer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ParcelableDealerContact implements DealerContact {

    public static final Creator<DealerContact> CREATOR = new Creator<DealerContact>() {
        @Override
        public DealerContact createFromParcel(Parcel in) {
            // Reads fields in the order they were written: name, phone, then the int, where any
            // non-zero value becomes primary.
            return new ParcelableDealerContact(in.readString(), in.readString(), in.readInt() != 0);
        }

        @Override
        public DealerContact[] newArray(int size) {
            return new DealerContact[size];
        }

    };

    private String name;
    private String phone;
    private boolean primary;

    /**
     * The first argument is stored as the name and the second as the phone.
     */
    public static DealerContact create(String phone, String another_phone, boolean primary) {
        return new ParcelableDealerContact(phone, another_phone, primary);
    }

    private ParcelableDealerContact(String name, String phone, boolean primary) {
        this.name = name;
        this.phone = phone;
        this.primary = primary;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public boolean isPrimary() {
        return primary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
        // The flag travels as 1 or 0, which the CREATOR turns back into a boolean.
        dest.writeInt(primary ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // An exact class match is required, so a subclass instance never equals this class. Null
        // names or phones compare equal to each other through Objects.equals.
        return obj != null && getClass() == obj.getClass() && obj instanceof ParcelableDealerContact &&
                Objects.equals(((ParcelableDealerContact) obj).getName(), this.name) &&
                Objects.equals(((ParcelableDealerContact) obj).getPhone(), this.phone) &&
                Objects.equals(((ParcelableDealerContact) obj).isPrimary(), this.primary);
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so equal contacts always share a
        // hash.
        return Objects.hash(name,phone, primary ? 1 : 0);
    }
}
