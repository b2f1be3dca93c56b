/*
 * Fills the fragment's four @Inject fields from providers. injectMembers calls get on each
 * provider once per call, so the fragment receives whatever instance each provider hands out. The
 * constructor's null checks are Java asserts and only run when assertions are enabled. create is a
 * static factory that just calls the constructor.
 */
package de.torvatec.connected.lib.remote_history.view;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.remote_history.repository.RemoteHistoryRepository;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

public final class RemoteHistoryFragmentMembersInjector implements MembersInjector<RemoteHistoryFragment> {
  private final Provider<CompositeSubscription> subscriptionsProvider;
  private final Provider<RemoteHistoryRepository> repositoryProvider;
  private final Provider<SchedulerProvider> schedulersProvider;
  private final Provider<TimeFormatter> dateFormatterProvider;

  public RemoteHistoryFragmentMembersInjector(Provider<CompositeSubscription> subscriptionsProvider, Provider<RemoteHistoryRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider, Provider<TimeFormatter> dateFormatterProvider) {  
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert dateFormatterProvider != null;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MembersInjector<RemoteHistoryFragment> create(Provider<CompositeSubscription> subscriptionsProvider, Provider<RemoteHistoryRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider, Provider<TimeFormatter> dateFormatterProvider) {  
      return new RemoteHistoryFragmentMembersInjector(subscriptionsProvider, repositoryProvider, schedulersProvider, dateFormatterProvider);
  }

  @Override
  public void injectMembers(RemoteHistoryFragment instance) {  
    // A null fragment is rejected with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment's injected fields have no access modifier, so this assignment only compiles
    // from the same package.
    instance.subscriptions = subscriptionsProvider.get();
    instance.repository = repositoryProvider.get();
    instance.schedulers = schedulersProvider.get();
    instance.dateFormatter = dateFormatterProvider.get();
  }
}
