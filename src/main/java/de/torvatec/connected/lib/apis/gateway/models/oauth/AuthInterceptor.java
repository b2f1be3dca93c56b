/*
 * Marker type for OkHttp interceptors that handle authentication; it adds no members.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth;

import okhttp3.Interceptor;

public interface AuthInterceptor extends Interceptor{

}
