/*
 * Supplies a TagFactory by calling FindMateModule.provideTagStore, which takes no arguments, on
 * each get(), and throws a NullPointerException if that returns null.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindMateDatabaseFactory implements Factory<de.torvatec.connected.lib.find_mate.model.TagFactory> {
  private final FindMateModule module;

  public FindMateDatabaseFactory(FindMateModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * No caching here: every get() reaches the module again.
   */
  @Override public de.torvatec.connected.lib.find_mate.model.TagFactory get() {
    return Preconditions.checkNotNull(
        module.provideTagStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<de.torvatec.connected.lib.find_mate.model.TagFactory> create(FindMateModule module) {
    return new FindMateDatabaseFactory(module);
  }
}
