/*
 * Builds a CcmMessage from an id plus short and long text, for WarningListFilter's fallback items.
 */
package de.torvatec.connected.lib.remote_status.util;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.b.c.e.CcmMessage;

public interface StatusItemCreator {

    CcmMessage createItem(int bText, @NonNull String titleShort, @NonNull String title);
}
