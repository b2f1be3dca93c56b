/*
 * Supplies an RxJava Subject of Boolean values by delegating each get() to the module's
 * createBooleanSubject, and rejects a null result with a NullPointerException instead of returning
 * it.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.subjects.Subject;

public final class BooleanSubjectFactory implements Factory<Subject<Boolean, Boolean>> {
  private final AppServiceModule module;

  public BooleanSubjectFactory(
      AppServiceModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Nothing is cached here, so each call reaches the module again.
   */
  @Override public Subject<Boolean, Boolean> get() {
    return Preconditions.checkNotNull(
        module.createBooleanSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Subject<Boolean, Boolean>> create(
      AppServiceModule module) {
    return new BooleanSubjectFactory(module);
  }
}
