/*
 * Supplies a FindMateController by passing the Context from its provider to
 * FindMateModule.provideBeaconScanner on each get(), and throws a NullPointerException if the
 * module returns null.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FindMateContextFactory implements Factory<de.torvatec.connected.lib.find_mate.model.FindMateController> {
  private final FindMateModule module;
  private final Provider<Context> context;

  public FindMateContextFactory(FindMateModule module, Provider<Context> context) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  /**
   * Nothing is cached here, so each get() calls the module again and returns whatever it produces.
   */
  @Override public de.torvatec.connected.lib.find_mate.model.FindMateController get() {
    return Preconditions.checkNotNull(
        module.provideBeaconScanner(context.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<de.torvatec.connected.lib.find_mate.model.FindMateController> create(FindMateModule module, Provider<Context> context) {
    return new FindMateContextFactory(module, context);
  }
}
