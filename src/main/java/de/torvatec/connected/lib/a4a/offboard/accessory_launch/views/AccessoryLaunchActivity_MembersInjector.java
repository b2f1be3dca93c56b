/*
 * Assigns the launch activity's view model field from a single provider. create wraps the provider
 * in a new injector. injectMembers and the static injectViewModel both call get and store the
 * result.
 */
package de.torvatec.connected.lib.a4a.offboard.accessory_launch.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.offboard.accessory_launch.view_models.IAccessoryLaunchActivityViewModel;

import javax.inject.Provider;

public final class AccessoryLaunchActivity_MembersInjector implements MembersInjector<AccessoryLaunchActivity> {
  private final Provider<IAccessoryLaunchActivityViewModel> viewModelProvider;

  public AccessoryLaunchActivity_MembersInjector(Provider<IAccessoryLaunchActivityViewModel> viewModelProvider) {  
    // Only checked when Java assertions are enabled; a null provider otherwise surfaces at get.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AccessoryLaunchActivity> create(Provider<IAccessoryLaunchActivityViewModel> viewModelProvider) {  
      return new AccessoryLaunchActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AccessoryLaunchActivity instance) {  
    // A null activity is rejected before get is ever called on the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
  }

  /**
   * Static variant with no null check on the instance.
   */
  public static void injectViewModel(AccessoryLaunchActivity instance, Provider<IAccessoryLaunchActivityViewModel> viewModelProvider) {  
    instance.viewModel = viewModelProvider.get();
  }
}
