package de.torvatec.connected.lib.providers;

import android.content.res.AssetManager;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.remote360.logic.CryptoLibrary;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import e.a.a_2;

import java.io.File;

import org.slf4j.Logger;

/**
 * Builds the ExecutionStore through Remote360Module2.createRemote360Client. The module keeps no
 * instance, so each provide() returns a new ExecutionFileStore.
 */
public final class Remote360ClientFactory implements b_2 {
  private final Remote360Module2 module;

  private final a_2<CryptoLibrary> logic;

  private final a_2<File> file;

  private final a_2<Logger> logger;

  private final a_2<AssetManager> assets;

  private final a_2<PreferenceStore> settingsStore;

  private final a_2<LocaleSource> settings;

  public Remote360ClientFactory(
      Remote360Module2 module,
      a_2<CryptoLibrary> logic,
      a_2<File> file,
      a_2<Logger> logger,
      a_2<AssetManager> assets,
      a_2<PreferenceStore> settingsStore,
      a_2<LocaleSource> settings) {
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
    return d_2.a(
        module.createRemote360Client(logic.get(), file.get(), logger.get(), assets.get(), settingsStore.get(), settings.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ExecutionStore> create(
      Remote360Module2 module, 
      a_2<CryptoLibrary> logic, 
      a_2<File> file, 
      a_2<Logger> logger, 
      a_2<AssetManager> assets, 
      a_2<PreferenceStore> settingsStore, 
      a_2<LocaleSource> settings) {  
    return new Remote360ClientFactory(module, logic, file, logger, assets, settingsStore, settings);
  }
}
