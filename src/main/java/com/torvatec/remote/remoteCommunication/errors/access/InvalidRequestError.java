/*
 * Extends BaseResponse directly, so it lacks ErrorResponse's code and description.
 */
package com.torvatec.remote.remoteCommunication.errors.access;

import com.torvatec.remote.remoteCommunication.errors.BaseResponse;

public class InvalidRequestError extends BaseResponse {

}
