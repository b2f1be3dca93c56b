package de.torvatec.connected.lib.apis.gcdm.response;

import retrofit2.Response;

import rx.e_2;

public interface ResponseMapper {
    /**
     * Takes the raw Response so implementations can read headers and the error body, not only the
     * parsed value.
     */
    e_2<Void> mapResponse(Response response);
}
