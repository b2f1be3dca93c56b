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

/**
 * Builds the ExecutionStore through Remote360Module2.createRemote360Client. The module keeps no
 * instance, so each provide() returns a new ExecutionFileStore.
 */
public final class Remote360ClientFactory implements Factory {
  private final Remote360Module2 module;

  private final Provider<CryptoLibrary> logic;

  private final Provider<File> file;

  private final Provider<Logger> logger;

  private final Provider<AssetManager> assets;

  private final Provider<PreferenceStore> settingsStore;

  private final Provider<LocaleSource> settings;

  public Remote360ClientFactory(
      Remote360Module2 module,
      Provider<CryptoLibrary> logic,
      Provider<File> file,
      Provider<Logger> logger,
      Provider<AssetManager> assets,
      Provider<PreferenceStore> settingsStore,
      Provider<LocaleSource> settings) {
    // Assertions are checked only when enabled. With them off, a null holder is kept and fails on
    // provide().
    assert module != null;
    this.module = module;
    assert logic != null;
    this.logic = logic;
    assert file != null;
    this.file = file;
    assert logger != null;
    this.logger = logger;
    assert assets != null;
    this.assets = assets;
    assert settingsStore != null;
    this.settingsStore = settingsStore;
    assert settings != null;
    this.settings = settings;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ExecutionStore provide() {  
    // The six get() results go to the module in its parameter order: crypto library, cache
    // directory, logger, assets, preference store, locale source.
    return Preconditions.checkNotNull(
        module.createRemote360Client(logic.get(), file.get(), logger.get(), assets.get(), settingsStore.get(), settings.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExecutionStore> create(
      Remote360Module2 module, 
      Provider<CryptoLibrary> logic, 
      Provider<File> file, 
      Provider<Logger> logger, 
      Provider<AssetManager> assets, 
      Provider<PreferenceStore> settingsStore, 
      Provider<LocaleSource> settings) {  
    return new Remote360ClientFactory(module, logic, file, logger, assets, settingsStore, settings);
  }
}
