/*
 * Dagger members injector that fills the fragment's viewModel and subscriptions fields, calling
 * each provider's get once per injection. The fragment calls it through its component in onCreate.
 */
package de.torvatec.connected.lib.resetpassword.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.resetpassword.viewmodel.ResetPasswordViewModel;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class ResetPasswordDialogFragment_MembersInjector implements MembersInjector {
  private final Provider<ResetPasswordViewModel> viewModelProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;

  @Override
    public void injectMembers(Object target) {
      // The interface is used raw, so the target arrives as an Object and is cast; a target of
      // another type throws ClassCastException.
      injectFields((ResetPasswordDialogFragment) target);
  }

  public ResetPasswordDialogFragment_MembersInjector(
      Provider<ResetPasswordViewModel> viewModelProvider, 
      Provider<CompositeSubscription> subscriptionsProvider) {  
    // Asserts run only when assertions are enabled; otherwise a null provider fails later, when
    // injectFields calls it.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static MembersInjector<ResetPasswordDialogFragment> create(
      Provider<ResetPasswordViewModel> viewModelProvider, 
      Provider<CompositeSubscription> subscriptionsProvider) {  
      return new ResetPasswordDialogFragment_MembersInjector(viewModelProvider, subscriptionsProvider);
  }

  public  void injectFields(ResetPasswordDialogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }

}
