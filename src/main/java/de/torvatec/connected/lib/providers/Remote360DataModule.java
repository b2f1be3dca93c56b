/*
 * Builds a MessageViewModelImpl around the given SchedulerProvider and returns it as a
 * MessageViewModel, a new instance per call.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.view3d.MessageViewModel;
import de.torvatec.connected.lib.remote360.view3d.MessageViewModelImpl;

public class Remote360DataModule {

  public MessageViewModel createRemote360Data(SchedulerProvider schedulers){
    return new MessageViewModelImpl(schedulers);
  }
}
