/*
 * Contract for converting a Retrofit Response into a success-or-error Observable.
 */
package de.torvatec.connected.lib.apis.gcdm.response;

import retrofit2.Response;

import rx.Observable;

public interface ResponseMapper {
    Observable<Void> mapResponse(Response response);
}
