/*
 * Supplies a Remote360BitmapProvider by delegating to the createRemote360Logic method of a
 * Remote360Module instance. That method takes no inputs and constructs a new
 * Remote360BitmapProviderImpl.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.remote360.logic.Remote360BitmapProvider;

public final class Remote360LogicProviderFactory
    implements dagger.internal.Factory<Remote360BitmapProvider> {
  private final Remote360Module remote360Module;

  public Remote360LogicProviderFactory(Remote360Module remote360Module) {
    assert remote360Module != null;
    this.remote360Module = remote360Module;
  }

  @Override
  public Remote360BitmapProvider get() {
    return provideRemote360Logic();
  }

  /**
   * No providers are consulted here. Every call on this factory yields a distinct instance, since
   * the module constructs one each time.
   */
  public Remote360BitmapProvider provideRemote360Logic() {
    return dagger.internal.Preconditions.checkNotNull(
        remote360Module.createRemote360Logic(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Remote360BitmapProvider> createRemote360LogicProvider(
      Remote360Module remote360Module) {
    return new Remote360LogicProviderFactory(remote360Module);
  }
}
