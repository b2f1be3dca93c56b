/*
 * Supplies the UserRoleSerializer from GatewayProviders.createVehicleMappingAdapter through a
 * single enum constant with no fields.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.vehicle_mapping.support.UserRoleSerializer;

/**
 * Factory that provides the vehicle mapping {@link UserRoleSerializer}.
 */
public enum VehicleMapperFactory2 implements Factory<UserRoleSerializer> {
    INSTANCE;

    @Override
    public UserRoleSerializer get() {
        return Preconditions.checkNotNull(GatewayProviders.createVehicleMappingAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Always returns INSTANCE; a null from createVehicleMappingAdapter makes get() throw
     * NullPointerException with the message.
     */
    public static Factory<UserRoleSerializer> create() {
        return INSTANCE;
    }
}
