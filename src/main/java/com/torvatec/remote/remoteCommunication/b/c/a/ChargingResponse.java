package com.torvatec.remote.remoteCommunication.b.c.a;

import com.torvatec.remote.remoteCommunication.errors.ErrorResponse;

/**
 * This class is mapped to the {@link com.google.gson.Gson} framework.
 */
public class ChargingResponse extends ErrorResponse{
}
