/*
 * Adapts Remote360Module2.provideRemote360Logic to a Dagger Factory. Each get() or provide()
 * therefore builds a new CryptoLibrary through the module, and a null return becomes a
 * NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote360.logic.CryptoLibrary;

public final class CryptoServiceFactory implements Factory {
  private final Remote360Module2 module;

  public CryptoServiceFactory(Remote360Module2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    // The raw Factory interface returns Object; provide() gives the typed CryptoLibrary.
    return provide();
  }

  public CryptoLibrary provide() {  
    return Preconditions.checkNotNull(
        module.provideRemote360Logic(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CryptoLibrary> create(Remote360Module2 module) {  
    return new CryptoServiceFactory(module);
  }
}
