// Stand-in for the Samsung Accessory SDK (vendor library for Samsung watches): the SDK entry point
// that is initialized before accessory services run.
package com.samsung.android.sdk.accessory;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class SA {

    public SA() {
    }

    /**
     * @throws SsdkUnsupportedException if there is no context to run in
     */
    public void initialize(Context context) throws SsdkUnsupportedException {
        if (context == null) {
            throw new SsdkUnsupportedException("No context", SsdkUnsupportedException.DEVICE_NOT_SUPPORTED);
        }
    }
}
