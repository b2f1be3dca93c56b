/*
 * Hands out an IBCOParticipantsWidgetDataFactory: get() delegates to
 * provideParticipantsWidgetDataFactory(), which asks the module and turns a null result into a
 * NullPointerException carrying the message below.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.bco.rendering.models.participants.IBCOParticipantsWidgetDataFactory;

/**
 * Factory for {@link IBCOParticipantsWidgetDataFactory} instances
 */

public final class ParticipantsWidgetDataFactoryProvider implements Factory<IBCOParticipantsWidgetDataFactory> {
  /**
   * The only dependency. It is final and set once in the constructor, so every get() on this
   * factory uses the same module.
   */
  private final BcoServicesModule module;

  @Override public IBCOParticipantsWidgetDataFactory get() {
    return provideParticipantsWidgetDataFactory();
  }

  public ParticipantsWidgetDataFactoryProvider(BcoServicesModule module) {
    assert module != null;
    this.module = module;
  }

  public IBCOParticipantsWidgetDataFactory provideParticipantsWidgetDataFactory() {
    return Preconditions.checkNotNull(
        module.provideParticipantsWidgetDataFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBCOParticipantsWidgetDataFactory> create(BcoServicesModule module) {
    return new ParticipantsWidgetDataFactoryProvider(module);
  }
}
