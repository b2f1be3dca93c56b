/*
 * Hosts the history list screen. It injects its dependencies, binds views, attaches the adapter
 * and subscribes to the repository's streams, and only then calls init, so the first load is
 * observed. While a reload runs, a spinner replaces the refresh button; either a new list or a
 * load error restores the button, and an error also shows an indefinite snackbar. Selecting a row
 * opens an error details screen whose message and title depend on the event's status and service
 * type. All stream subscriptions share one CompositeSubscription, which is cleared when the view
 * is destroyed.
 */
package de.torvatec.connected.lib.remote_history.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torvatec.remote.remoteCommunication.b.c.c.EventStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionEvent;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.ResourceUtils;
import de.torvatec.connected.lib.common.widgets.recycler_view.DividerItemDecoration;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.remote.ui.RemoteServiceResources;
import de.torvatec.connected.lib.remote_history.repository.RemoteHistoryRepository;
import de.torvatec.connected.lib.remote_services.view.RemoteServiceErrorDetailsActivity;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class RemoteHistoryFragment extends Fragment {
    private static final Logger LOGGER = LoggerFactory.getLogger("app");

    @BindView(R.id.remote_history_results_recycler_view)
    EmptyStateRecyclerView recyclerView;

    @BindView(R.id.remote_history_results_empty_view)
    EmptyStateView emptyStateView;

    @BindView(R.id.refresh_button)
    FloatingActionButton historyReloadFab;

    @BindView(R.id.history_loading)
    ProgressBar historyLoading;

    /**
     * Collects every subscription made in observeData so onDestroyView can drop them in one call.
     */
    @Inject
    CompositeSubscription subscriptions;

    @Inject
    RemoteHistoryRepository repository;

    @Inject
    SchedulerProvider schedulers;

    @Inject
    TimeFormatter dateFormatter;

    private Unbinder unbinder;

    @OnClick(R.id.refresh_button)
    public void onRefreshHistoryClick() {
        // The spinner is shown first; hideLoading, called from the history or error subscription,
        // undoes it when the load ends.
        showLoading();
        // A manual refresh passes true for the cache flag, while the first load from init passes
        // false.
        repository.loadHistory(true);
    }

    public static RemoteHistoryFragment newInstance() {
        return new RemoteHistoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, since setUpRecyclerView, observeData and init all use the
        // injected repository, schedulers and formatter.
        ConnectedApplication.getInstance().createRemoteViewComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_remote_history, container, false);
        // Binds the @BindView fields and the refresh click handler; the returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        setUpRecyclerView();
        observeData();

        // Called after observeData because load errors go through a PublishRelay: a failure
        // emitted before the subscription existed would be lost, while the history relay would
        // replay its last list either way.
        repository.init();

        return view;
    }

    @Override
    public void onDestroyView() {
        // The subscriptions, whose callbacks use the bound views, are detached before unbind sets
        // those view fields to null.
        subscriptions.clear();
        unbinder.unbind();
        super.onDestroyView();
    }

    private void observeData() {
        // The history relay replays its last list, so if a list was already loaded, hideLoading
        // runs as soon as this subscribes.
        subscriptions.add(repository.observeHistory()
                .subscribe(new Action1<List<ServiceExecutionEvent>>() {
                    @Override
                    public void call(List<ServiceExecutionEvent> historyEntries) {
                        hideLoading();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        LOGGER.warn("Unable to display history or empty history list", error);
                    }
                }));

        // Every selected entry opens the error details screen.
        subscriptions.add(repository.observeSelectedEntry()
                .subscribe(new Action1<ServiceExecutionEvent>() {
                    @Override
                    public void call(ServiceExecutionEvent entry) {
                        showErrorDetails(entry);
                    }
                }));

        subscriptions.add(repository.observeLoadError()
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void ignored) {
                        // The snackbar needs a parent view, so it is skipped when getView returns
                        // null.
                        if (getView() != null) {
                            SnackbarUtils.make(getView(),
                                    getString(R.string.remote_service_error_unknown),
                                    Snackbar.LENGTH_INDEFINITE).show();
                        }
                        hideLoading();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        LOGGER.warn("Unable to display history list", error);
                    }
                }));
    }

    private void showErrorDetails(ServiceExecutionEvent entry) {
        // The message, icon and title are all derived from the same entry.
        startActivity(RemoteServiceErrorDetailsActivity.createIntent(getActivity(),
                getErrorMessage(entry),
                RemoteServiceResources.getIconResId(entry.getServiceType()),
                getErrorDetailsTitle(entry.getStatus())));
    }

    private String getErrorDetailsTitle(EventStatus status) {
        // Only NOT_EXECUTED and TIMED_OUT get the error title; any other status, including null,
        // gets the plain title, because equals is called on the constant.
        if (EventStatus.NOT_EXECUTED.equals(status) || EventStatus.TIMED_OUT.equals(status)) {
            return getContext().getString(R.string.remote_service_error_details_page_title_error);
        }
        return getContext().getString(R.string.remote_service_error_details_page_title);
    }

    private void showLoading() {
        historyLoading.setVisibility(View.VISIBLE);
        historyReloadFab.hide();
    }

    /**
     * Both the history and the error callbacks call this, so either outcome brings the refresh
     * button back.
     */
    private void hideLoading() {
        historyLoading.setVisibility(View.GONE);
        historyReloadFab.show();
    }

    @NonNull
    private String getErrorMessage(ServiceExecutionEvent entry) {
        // Fallback used for a null entry, a null service type, or a failure text with no matching
        // string resource.
        String unknownErrorMessage = getString(R.string.remote_service_error_unknown);

        // Checked first because the code below calls getServiceType().name().
        if (entry == null || entry.getServiceType() == null) {
            return unknownErrorMessage;
        }

        String errorMessage;
        // Failed statuses get a service-specific explanation; any other status just shows the
        // command label.
        if (EventStatus.NOT_EXECUTED.equals(entry.getStatus()) || EventStatus.TIMED_OUT.equals(entry.getStatus())) {
            // Service specific error text, looked up by resource name
            String stringResourceName = "remote_service_error_" + entry.getServiceType().name().toLowerCase(Locale.ROOT);
            // The name built above is resolved at runtime, so a type ABC_DEF looks up
            // remote_service_error_abc_def; Locale.ROOT keeps the lowercasing independent of the
            // device language, and a null result falls back to the generic text.
            errorMessage = ResourceUtils.getStringByName(getActivity(), stringResourceName);

            if (errorMessage == null) {
                errorMessage = unknownErrorMessage;
            }
        } else {
            errorMessage = RemoteServiceResources.getCommandLabel(getContext(), entry.getServiceType());
        }

        return errorMessage;
    }

    private void setUpRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // The adapter gets the same repository as this fragment, so the rows and the fragment's
        // streams share one data source.
        recyclerView.setAdapter(new RemoteHistoryAdapter(repository, getContext(), schedulers, dateFormatter));
        recyclerView.setEmptyStateView(emptyStateView);
    }

}
