package de.torvatec.connected.lib.enrollment;

import rx.e_2;

/**
 * Both operations report the user's enrollment as a Boolean on an rx stream.
 */
public interface EnrollmentService {

    /**
     * Enrolls the user to the service.
     */
    e_2<Boolean> enroll();

    /**
     * Fetches the enrollment status of the user.
     */
    e_2<Boolean> fetchStatus();
}
