/*
 * Dagger factory that returns TimeOfDayFactory.getInstance() through
 * ServiceModule3.getRemoteCommunication, after a null check.
 */
package de.torvatec.connected.lib.providers;

import com.torvatec.remote.remoteCommunication.b.b.TimeOfDayFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteCommunicationProvider implements Factory<TimeOfDayFactory> {
  private final ServiceModule3 module;

  public RemoteCommunicationProvider(ServiceModule3 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TimeOfDayFactory get() {
    // Unlike most factories in this package, the module does not construct the object with new; it
    // takes it from the static getInstance() call.
    return Preconditions.checkNotNull(
        module.getRemoteCommunication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimeOfDayFactory> create(ServiceModule3 module) {
    return new RemoteCommunicationProvider(module);
  }
}
