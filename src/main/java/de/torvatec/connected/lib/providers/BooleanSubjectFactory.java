package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.h.d_2;

/**
 * Returns whatever AppServiceModule.createBooleanSubject gives, once per get(). Throws a
 * NullPointerException if that is null.
 */
public final class BooleanSubjectFactory implements Factory<d_2<Boolean, Boolean>> {
  private final AppServiceModule source;

  public BooleanSubjectFactory(
      AppServiceModule source) {
    assert source != null;
    this.source = source;
  }

  @Override public d_2<Boolean, Boolean> get() {
    return Preconditions.checkNotNull(
        source.createBooleanSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<d_2<Boolean, Boolean>> create(
      AppServiceModule source) {
    return new BooleanSubjectFactory(source);
  }
}
