/*
 * Default StatusItemCreator that fills a new CcmMessage on every call, copying the id and both
 * descriptions into its public fields; boxing is suppressed because the int id is stored into
 * ccmId.
 */
package de.torvatec.connected.lib.remote_status.util;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.b.c.e.CcmMessage;

public class StatusItemFactory implements StatusItemCreator {

    @Override
    @SuppressWarnings("boxing")
    public CcmMessage createItem(int id, @NonNull String shortDescription, @NonNull String longDescription) {
        CcmMessage item = new CcmMessage();

        item.ccmId = id;
        item.ccmDescriptionShort = shortDescription;
        item.ccmDescriptionLong = longDescription;

        return item;
    }
}
