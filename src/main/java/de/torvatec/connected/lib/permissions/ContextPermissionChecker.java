package de.torvatec.connected.lib.permissions;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

/**
 * {@link PermissionChecker} which uses android's context to check for permissions.
 */
public class ContextPermissionChecker implements PermissionChecker {

    /**
     * The context is held for as long as this checker lives.
     */
    private Context context;

    /**
     * Construct a {@link PermissionChecker} using the given context.
     *
     * @param context The context from which to extract permission state.
     */
    public ContextPermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int checkPermission(@NonNull String permission) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED; ContextCompat also
        // covers platform versions without runtime permissions.
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
