package de.torvatec.connected.lib.enrollment;

import rx.Observable;

/**
 * Both operations report the user's enrollment as a Boolean on an rx stream.
 */
public interface EnrollmentService {

    /**
     * Enrolls the user to the service.
     */
    Observable<Boolean> enroll();

    /**
     * Fetches the enrollment status of the user.
     */
    Observable<Boolean> fetchStatus();
}
