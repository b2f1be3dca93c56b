/*
 * Supplies a DrawerMenuModel by fetching the current UserSession from its provider and passing it
 * to DrawerModule.createDrawerMenuModel on the given module instance, building a new model on each
 * get().
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.navigation_drawer.preactivation.DrawerMenuModel;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

public final class DrawerMenuModelFactory implements Factory<DrawerMenuModel> {
  /**
   * Unlike the static module methods used elsewhere, this module is an instance and must be
   * supplied at construction.
   */
  private final DrawerModule module;

  private final Provider<UserSession> sessionProvider;

  @Override
  public DrawerMenuModel get() {
    return provideDrawerMenuModel();
  }

  public DrawerMenuModelFactory(DrawerModule module,
      Provider<UserSession> sessionProvider) {
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  /**
   * The session is read at call time, so the model is tied to whichever session the provider
   * returns then.
   */
  public DrawerMenuModel provideDrawerMenuModel() {
    return Preconditions.checkNotNull(
        module.createDrawerMenuModel(
            sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrawerMenuModel> createDrawerMenuModelFactory(
      DrawerModule module, Provider<UserSession> sessionProvider) {
    return new DrawerMenuModelFactory(module, sessionProvider);
  }
}
