/*
 * Dagger MembersInjector that sets A4AModernContactSearchCarActivity's single package-private
 * viewModel field from a Provider; injectMembers and the static injectViewModel each call
 * Provider.get() once per use.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4AContactSearchViewModel;

import javax.inject.Provider;

public final class A4AModernContactSearchCarActivity_MembersInjector implements
        MembersInjector<A4AModernContactSearchCarActivity> {
  private final Provider<IA4AContactSearchViewModel> viewModelProvider;

  public A4AModernContactSearchCarActivity_MembersInjector(
      Provider<IA4AContactSearchViewModel> viewModelProvider) {
    // Checked only when Java assertions are enabled.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<A4AModernContactSearchCarActivity> create(
      Provider<IA4AContactSearchViewModel> viewModelProvider) {
    return new A4AModernContactSearchCarActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(A4AModernContactSearchCarActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectViewModel(
      A4AModernContactSearchCarActivity instance,
      Provider<IA4AContactSearchViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }
}
