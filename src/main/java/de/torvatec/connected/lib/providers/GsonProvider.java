/*
 * Dagger factory that builds a Gson by passing a UserRoleSerializer, an
 * AutoNaviPlacesLocationDeserializer and a String, in that order, to GatewayProviders.createGson.
 * Its output type is the input GsonConverterFactoryProvider takes, and a null Gson throws
 * NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.autoNavi_places.models.AutoNaviPlacesLocationDeserializer;
import de.torvatec.connected.lib.vehicle_mapping.support.UserRoleSerializer;
import javax.inject.Provider;

public final class GsonProvider implements Factory<Gson>
{
	/**
	 * Supplies the UserRoleSerializer that becomes createGson's first argument.
	 */
	private final Provider<UserRoleSerializer> vehicleMappingProvider;

	/**
	 * Supplies the AutoNaviPlacesLocationDeserializer passed second.
	 */
	private final Provider<AutoNaviPlacesLocationDeserializer> locationDeserializerProvider;

	/**
	 * A plain String binding passed third; which String arrives depends only on the Provider given
	 * to the constructor.
	 */
	private final Provider<String> datePatternProvider;

	public GsonProvider(Provider<UserRoleSerializer> vehicleMappingProvider,
			Provider<AutoNaviPlacesLocationDeserializer> locationDeserializerProvider,
			Provider<String> datePatternProvider)
	{
		assert vehicleMappingProvider != null;
		this.vehicleMappingProvider = vehicleMappingProvider;
		assert locationDeserializerProvider != null;
		this.locationDeserializerProvider = locationDeserializerProvider;
		assert datePatternProvider != null;
		this.datePatternProvider = datePatternProvider;
	}

	@Override
	public Gson get()
	{
		return provide();
	}

	public Gson provide()
	{
		// All three dependencies are fetched on every call, so this class reuses no Gson between
		// calls.
		return Preconditions.checkNotNull(GatewayProviders.createGson(vehicleMappingProvider.get(),
			locationDeserializerProvider.get(), datePatternProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Gson> create(Provider<UserRoleSerializer> vehicleMappingProvider,
			Provider<AutoNaviPlacesLocationDeserializer> locationDeserializerProvider,
			Provider<String> datePatternProvider)
	{
		return new GsonProvider(vehicleMappingProvider, locationDeserializerProvider, datePatternProvider);
	}
}
