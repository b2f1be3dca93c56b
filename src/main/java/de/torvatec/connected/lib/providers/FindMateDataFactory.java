package de.torvatec.connected.lib.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a TagRepository through the module's provideFindMateController. Each get() calls the
 * module again, so nothing is cached here.
 */
public final class FindMateDataFactory implements Factory<de.torvatec.connected.lib.find_mate.model.TagRepository> {
  private final FindMateModule module;
  private final Provider<Context> context;
  private final Provider<de.torvatec.connected.lib.find_mate.model.FindMateController> mateStore;
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagCollection> mateRepository;
  private final Provider<de.torvatec.connected.lib.find_mate.storage.TagStorage> mateSource;
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagNotifier2> mateQuery;
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagStateListener> mateFilter;
  private final Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> brandCache;
  private final Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> userSession;
  private final Provider<Integer> radiusMeters;
  private final Provider<de.torvatec.connected.lib.analytics.AnalyticsTracker> settings;

  public FindMateDataFactory(
      FindMateModule module,
      Provider<Context> context,
      Provider<de.torvatec.connected.lib.find_mate.model.FindMateController> mateStore,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagCollection> mateRepository,
      Provider<de.torvatec.connected.lib.find_mate.storage.TagStorage> mateSource,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagNotifier2> mateQuery,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagStateListener> mateFilter,
      Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> brandCache,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> userSession,
      Provider<Integer> radiusMeters,
      Provider<de.torvatec.connected.lib.analytics.AnalyticsTracker> settings) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored as is and fails with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert mateStore != null;
    this.mateStore = mateStore;
    assert mateRepository != null;
    this.mateRepository = mateRepository;
    assert mateSource != null;
    this.mateSource = mateSource;
    assert mateQuery != null;
    this.mateQuery = mateQuery;
    assert mateFilter != null;
    this.mateFilter = mateFilter;
    assert brandCache != null;
    this.brandCache = brandCache;
    assert userSession != null;
    this.userSession = userSession;
    assert radiusMeters != null;
    this.radiusMeters = radiusMeters;
    assert settings != null;
    this.settings = settings;
  }

  /**
   * All ten providers are resolved left to right, in argument order, before the module method
   * runs. A failure in an earlier provider means the later ones are never asked.
   */
  @Override public de.torvatec.connected.lib.find_mate.model.TagRepository get() {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // handing null to the injection site.
    return Preconditions.checkNotNull(
        module.provideFindMateController(context.get(), mateStore.get(), mateRepository.get(), mateSource.get(), mateQuery.get(), mateFilter.get(), brandCache.get(), userSession.get(), radiusMeters.get(), settings.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments in the same order as the constructor. Swapping two providers of the
   * same type would still compile and would wire them the wrong way round.
   */
  public static Factory<de.torvatec.connected.lib.find_mate.model.TagRepository> create(
      FindMateModule module,
      Provider<Context> context,
      Provider<de.torvatec.connected.lib.find_mate.model.FindMateController> mateStore,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagCollection> mateRepository,
      Provider<de.torvatec.connected.lib.find_mate.storage.TagStorage> mateSource,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagNotifier2> mateQuery,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagStateListener> mateFilter,
      Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> brandCache,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> userSession,
      Provider<Integer> radiusMeters,
      Provider<de.torvatec.connected.lib.analytics.AnalyticsTracker> settings) {
    return new FindMateDataFactory(module, context, mateStore, mateRepository, mateSource, mateQuery, mateFilter, brandCache, userSession, radiusMeters, settings);
  }
}
