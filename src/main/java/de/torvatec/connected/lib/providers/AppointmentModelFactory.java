/*
 * Supplies a TextStateHolder by delegating to AppointmentModule.provideAppointmentModel, which
 * builds a new TextStateHolderImpl on every call, so every get() yields a distinct instance.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.service_appointment.presenter.TextStateHolder;

/**
 * Factory for the text state holder of the appointment model.
 */
public final class AppointmentModelFactory implements Factory<TextStateHolder> {

    private final AppointmentModule module;

    public AppointmentModelFactory(AppointmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TextStateHolder get() {
        // Preconditions.checkNotNull returns the holder unchanged, or throws NullPointerException
        // with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideAppointmentModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TextStateHolder> create(AppointmentModule module) {
        return new AppointmentModelFactory(module);
    }
}
