/*
 * Supplies an rx Subject of Boolean from the createDefaultBooleanSubject method of an
 * AppServiceModule instance, with no other dependencies.
 */
package de.torvatec.connected.lib.providers;

public final class SubjectProviderFactory
    implements dagger.internal.Factory<rx.subjects.Subject<Boolean, Boolean>> {
  private final AppServiceModule module;

  public SubjectProviderFactory(AppServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public rx.subjects.Subject<Boolean, Boolean> get() {
    return provideSubject();
  }

  /**
   * This factory adds no caching. Whether callers share one subject depends on what
   * createDefaultBooleanSubject returns.
   */
  public rx.subjects.Subject<Boolean, Boolean> provideSubject() {
    return dagger.internal.Preconditions.checkNotNull(module.createDefaultBooleanSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<rx.subjects.Subject<Boolean, Boolean>> createSubjectProvider(
      AppServiceModule module) {
    return new SubjectProviderFactory(module);
  }
}
