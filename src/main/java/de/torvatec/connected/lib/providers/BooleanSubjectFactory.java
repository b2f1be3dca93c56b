package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.subjects.Subject;

/**
 * Returns whatever AppServiceModule.createBooleanSubject gives, once per get(). Throws a
 * NullPointerException if that is null.
 */
public final class BooleanSubjectFactory implements Factory<Subject<Boolean, Boolean>> {
  private final AppServiceModule source;

  public BooleanSubjectFactory(
      AppServiceModule source) {
    assert source != null;
    this.source = source;
  }

  @Override public Subject<Boolean, Boolean> get() {
    return Preconditions.checkNotNull(
        source.createBooleanSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Subject<Boolean, Boolean>> create(
      AppServiceModule source) {
    return new BooleanSubjectFactory(source);
  }
}
