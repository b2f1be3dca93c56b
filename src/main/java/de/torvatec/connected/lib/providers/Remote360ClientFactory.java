/*
 * Builds the ExecutionStore for Dagger. It takes one value from each of six providers and hands
 * them to Remote360Module2.createRemote360Client, which wraps them in a new ExecutionFileStore.
 * The providers are read on every provide() call, so each call yields a fresh store. Whether its
 * collaborators are shared depends on what the providers return. A null store is turned into a
 * NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.remote360.logic.CryptoLibrary;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import javax.inject.Provider;

import java.io.File;

import org.slf4j.Logger;

public final class Remote360ClientFactory implements Factory {
  private final Remote360Module2 module;

  private final Provider<CryptoLibrary> cryptoLibraryProvider;

  /**
   * Source of the File that createRemote360Client receives as its cacheDir argument.
   */
  private final Provider<File> file;

  private final Provider<Logger> logger;

  private final Provider<AssetManager> assets;

  private final Provider<PreferenceStore> settingsStore;

  private final Provider<LocaleSource> localeSourceProvider;

  public Remote360ClientFactory(
      Remote360Module2 module,
      Provider<CryptoLibrary> cryptoLibraryProvider,
      Provider<File> file,
      Provider<Logger> logger,
      Provider<AssetManager> assets,
      Provider<PreferenceStore> settingsStore,
      Provider<LocaleSource> localeSourceProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // surfaces later as a NullPointerException inside provide().
    assert module != null;
    this.module = module;
    assert cryptoLibraryProvider != null;
    this.cryptoLibraryProvider = cryptoLibraryProvider;
    assert file != null;
    this.file = file;
    assert logger != null;
    this.logger = logger;
    assert assets != null;
    this.assets = assets;
    assert settingsStore != null;
    this.settingsStore = settingsStore;
    assert localeSourceProvider != null;
    this.localeSourceProvider = localeSourceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ExecutionStore provide() {  
    // Arguments are evaluated left to right, so the crypto library is fetched first. If any
    // provider throws, the later ones are not asked and no store is built.
    return Preconditions.checkNotNull(
        module.createRemote360Client(cryptoLibraryProvider.get(), file.get(), logger.get(), assets.get(), settingsStore.get(), localeSourceProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExecutionStore> create(
      Remote360Module2 module, 
      Provider<CryptoLibrary> cryptoLibraryProvider, 
      Provider<File> file, 
      Provider<Logger> logger, 
      Provider<AssetManager> assets, 
      Provider<PreferenceStore> settingsStore, 
      Provider<LocaleSource> localeSourceProvider) {  
    return new Remote360ClientFactory(module, cryptoLibraryProvider, file, logger, assets, settingsStore, localeSourceProvider);
  }
}
