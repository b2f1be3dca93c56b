/*
 * Turns a Throwable into a user-facing message by testing it against a fixed chain of instanceof
 * checks and loading the string resource for the first match. Anything that matches none of them,
 * including null, gets the generic try-again-later message. The strings are read from Resources on
 * every call, not cached.
 */
package de.torvatec.connected.lib.vehicle_mapping.support;

import android.content.res.Resources;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.errors2.ChecksumException;
import de.torvatec.connected.lib.errors2.DeviceNotPairedException;
import de.torvatec.connected.lib.errors2.ProtocolException;
import de.torvatec.connected.lib.errors2.RequestTimeoutException;
import de.torvatec.connected.lib.errors2.ResponseParseException;
import de.torvatec.connected.lib.errors2.ServerErrorException;
import de.torvatec.connected.lib.errors2.ServiceException;
import de.torvatec.connected.lib.errors2.StorageException;
import de.torvatec.connected.lib.errors2.UnauthorizedException;
import de.torvatec.connected.lib.errors2.ValidationException;

public class ResourceErrorMessageResolver implements ErrorMapper {
    /**
     * Every message is looked up through this object, so the returned text follows whatever
     * configuration it carries.
     */
    private Resources resources;

    /**
     * Map all exception API errors to a displayable message.
     *
     * @param resources The resource to fetch the message from.
     */
    public ResourceErrorMessageResolver(Resources resources) {
        this.resources = resources;
    }

    @Override
    public String resolve(Throwable throwable) {
        String s;
        // instanceof also matches subclasses, so if one listed exception type extends another, the
        // one checked first wins. ServiceException is checked last before the fallback, so any
        // subtype of it listed above keeps its own message. A null throwable fails every test and
        // falls through to the final else.
        if (throwable instanceof DeviceNotPairedException)
            s = resources.getString(AppResources.StringRes.vehicle_mapping_vehicle_already_added_to_your_account);
        else if (throwable instanceof StorageException)
            s = resources.getString(AppResources.StringRes.vehicle_mapping_another_relationship_order_in_progress_error_message);
        else if (throwable instanceof ServerErrorException)
            s = resources.getString(AppResources.StringRes.vehicle_mapping_disabled_error_message);
        else if (throwable instanceof ProtocolException)
            s = resources.getString(AppResources.StringRes.vehicle_mapping_secondary_driver_not_allowed_error_message);
        else if (throwable instanceof ResponseParseException)
            s = resources.getString(AppResources.StringRes.vehicle_mapping_invalid_address);
        else if (throwable instanceof UnauthorizedException)
            s = resources.getString(AppResources.StringRes.vehicle_mapping_missing_fields_error_message);
        else if (throwable instanceof ChecksumException)
            s = resources.getString(AppResources.StringRes.vehicle_mapping_user_has_another_connected_drive_account_error_message);
        else if (throwable instanceof ValidationException)
            s = resources.getString(AppResources.StringRes.vehicle_mapping_entered_code_incorrect_please_try_again);
        else if (throwable instanceof RequestTimeoutException)
            s = resources.getString(AppResources.StringRes.vehicle_mapping_confirm_code_max_retry_count_message);
        else if (throwable instanceof ServiceException)
            s = resources.getString(AppResources.StringRes.vehicle_mapping_vehicle_cannot_be_registered);
        else
            s = resources.getString(AppResources.StringRes.vehicle_mapping_there_is_a_problem_please_try_again_later);
        return s;
    }
}
