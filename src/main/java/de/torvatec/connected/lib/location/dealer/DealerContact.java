/*
 * Read-only dealer contact with name, phone and primary flag, passable in a Parcel.
 */
package de.torvatec.connected.lib.location.dealer;

import android.os.Parcelable;

public interface DealerContact extends Parcelable {

    String getName();
    String getPhone();
    boolean isPrimary();
}
