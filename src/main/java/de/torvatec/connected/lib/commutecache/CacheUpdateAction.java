/*
 * Names an RxJava action that consumes TravelTimeResponse values and can be subscribed as a cache
 * updater.
 */
package de.torvatec.connected.lib.commutecache;

import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeResponse;

import rx.functions.Action1;

public interface CacheUpdateAction extends Action1<TravelTimeResponse> {
}
