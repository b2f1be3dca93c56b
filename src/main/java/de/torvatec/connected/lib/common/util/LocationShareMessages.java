/*
 * Builds localized share texts about a trip. Both public methods choose the subject of the
 * sentence, either a string resource or a user name, depending on whether an arrival time is
 * given. buildDetailMessage then picks either the "on the way to" template or the template that
 * includes the arrival time, and inserts a destination merged from address and name by
 * buildDestination.
 */
package de.torvatec.connected.lib.common.util;

import android.content.Context;

import de.torvatec.connected.lib.AppResources;

public class LocationShareMessages {

    public static String buildShareMessage(Context context, String address, String destinationName, String arrivalTime) {

        // With an arrival time, the singular_first_person_pronoun resource is the subject. Without
        // one, the i_am resource is used.
        if (!StringUtils.isEmpty(arrivalTime)) {
            return buildDetailMessage(context,
                    context.getString(AppResources.StringResources.singular_first_person_pronoun),
                    address, destinationName, arrivalTime);
        } else {
            return buildDetailMessage(context,
                    context.getString(AppResources.StringResources.i_am),
                    address, destinationName, arrivalTime);
        }
    }

    public static String buildArrivalMessage(Context context, String userName, String address, String destinationName, String arrivalTime) {

        // With an arrival time, the bare user name is the subject. Without one, the name is
        // wrapped in the a4a_notify_others_user_is resource.
        if (!StringUtils.isEmpty(arrivalTime)) {
            return buildDetailMessage(context,
                    userName,
                    address, destinationName, arrivalTime);
        } else {
            return buildDetailMessage(context,
                    context.getString(AppResources.StringResources.a4a_notify_others_user_is, userName),
                    address, destinationName, arrivalTime);
        }
    }

    private static String buildDetailMessage(Context context, String prefix, String address, String destinationName, String arrivalTime) {
        String destination = buildDestination(context, address, destinationName);

        // This repeats the emptiness test the callers used, so the subject choice and the template
        // choice always match.
        if (StringUtils.isEmpty(arrivalTime)) {
            return context.getString(AppResources.StringResources.location_details_on_the_way_to, prefix, destination);
        } else {
            return context.getString(AppResources.StringResources.location_details_share_arrival_time_full_message, prefix, destination, arrivalTime);
        }
    }

    private static String buildDestination(Context context, String address, String destinationName) {

        String destination = null;

        // When address and name are both empty, null is returned and passed into the template as
        // the destination.
        if (!StringUtils.isEmpty(address) || !StringUtils.isEmpty(destinationName)) {

            if (StringUtils.isEmpty(address)) {
                destination = destinationName;
            } else if (StringUtils.isEmpty(destinationName)) {
                destination = address;
            } else if (!address.equalsIgnoreCase(destinationName)) {
                destination = context.getString(AppResources.StringResources.location_details_destination_name_and_address, address, destinationName);
            } else {
                destination = destinationName;
            }
        }

        return destination;
    }
}
