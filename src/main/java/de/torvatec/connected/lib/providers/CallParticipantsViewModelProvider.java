/*
 * Builds an IBCOCallParticipantsViewModel from three injected dependencies. The constructor stores
 * the module and one Provider per dependency. Each get() then pulls a contact source, a
 * permissions manager and a scheduler provider from those Providers and passes them to the
 * module's createCallParticipantsViewModel(). A null view model from the module becomes a
 * NullPointerException, and the result is not cached here.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOCallParticipantsViewModel;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.contacts.provider.ContactSource;
import de.torvatec.connected.lib.permissions.PermissionsManager;

import javax.inject.Provider;

/**
 * Factory for {@link IBCOCallParticipantsViewModel} instances
 */

public final class CallParticipantsViewModelProvider implements Factory<IBCOCallParticipantsViewModel> {
  /**
   * Providers are held instead of values, so the dependencies are read only when a view model is
   * requested, not when this factory is built.
   */
  private final Provider<ContactSource> participantsSource;
  private final Provider<PermissionsManager> permissionsChecker;
  private final Provider<SchedulerProvider> schedulers;
  private final BcoServicesModule module;

  @Override public IBCOCallParticipantsViewModel get() {
    return provideCallParticipantsViewModel();
  }

  public CallParticipantsViewModelProvider(BcoServicesModule module, Provider<ContactSource> participantsSource, Provider<PermissionsManager> permissionsChecker, Provider<SchedulerProvider> schedulers) {
    assert module != null;
    this.module = module;
    assert participantsSource != null;
    this.participantsSource = participantsSource;
    assert permissionsChecker != null;
    this.permissionsChecker = permissionsChecker;
    assert schedulers != null;
    this.schedulers = schedulers;
  }

  /**
   * Arguments are read left to right, so if one Provider's get() throws, the later Providers and
   * the module are never called.
   */
  public IBCOCallParticipantsViewModel provideCallParticipantsViewModel() {
    return Preconditions.checkNotNull(
        module.createCallParticipantsViewModel(participantsSource.get(), permissionsChecker.get(), schedulers.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBCOCallParticipantsViewModel> create(BcoServicesModule module, Provider<ContactSource> participantsSource, Provider<PermissionsManager> permissionsChecker, Provider<SchedulerProvider> schedulers) {
    return new CallParticipantsViewModelProvider(module, participantsSource, permissionsChecker, schedulers);
  }
}
