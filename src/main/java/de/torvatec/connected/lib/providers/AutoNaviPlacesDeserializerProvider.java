/*
 * Stateless enum singleton whose get() returns a new AutoNaviPlacesLocationDeserializer from
 * GatewayProviders each time, with a NullPointerException if that returns null; create() returns
 * the one INSTANCE.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import de.torvatec.connected.lib.apis.autoNavi_places.models.AutoNaviPlacesLocationDeserializer;

@SuppressWarnings("unchecked")
public enum AutoNaviPlacesDeserializerProvider implements Factory<AutoNaviPlacesLocationDeserializer> {
  INSTANCE;

  @Override
  public AutoNaviPlacesLocationDeserializer get() {
    return checkNotNull(GatewayProviders.createAutoNaviPlacesDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AutoNaviPlacesLocationDeserializer> create() {
    return INSTANCE;
  }
}
