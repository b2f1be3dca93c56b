/*
 * Shows a loading area while the EULA controller loads configurations, and swaps it for an error
 * area with a retry button when the controller reports an error. The controller and a composite
 * subscription are injected, and start() is called in onCreate. Once the view is bound, the
 * fragment subscribes to the error and show-EULA relays and forwards retry clicks to the
 * controller. Show-EULA decisions are passed on to the hosting context through the loading
 * listener.
 */
package de.torvatec.connected.lib.configuration_manager.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.R2;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.configuration_manager.ConfigurationLoadingListener;
import de.torvatec.connected.lib.configuration_manager.eula.EulaController;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * This Fragment holds a progress bar while Configurations are loading behind the scenes.
 */
public class ConfigurationLoadingFragment extends Fragment {

    private ConfigurationLoadingListener listener;

    /**
     * Package-visible so the members injector can assign it during onCreate.
     */
    EulaController eulaController;

    /**
     * Package-visible for the injector; every binding made in bindViewModel is added here.
     */
    CompositeSubscription subscriptions;

    @BindView(R2.id.configuration_loading_area)
    ViewGroup configLoadingArea;

    @BindView(R2.id.configuration_loading_error_area)
    ViewGroup configLoadingErrorArea;

    @BindView(R2.id.configuration_loading_progress_bar)
    ProgressBar configLoadingPb;

    @BindView(R2.id.configuration_loading_retry_button)
    Button configLoadingRetryButton;

    public static ConfigurationLoadingFragment newInstance() {
        return new ConfigurationLoadingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because start() on the next line and the later bindings read
        // fields that are null until then.
        ConnectedApplication.getInstance().createConfigurationLoadingComponent().inject(this);
        eulaController.start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener stays null when the host does not implement the listener interface.
        if (context instanceof ConfigurationLoadingListener) {
            this.listener = (ConfigurationLoadingListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_configuration_loading, container, false);
        // Fills the @BindView fields from the inflated view, and bindViewModel relies on them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewModel();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hideSystemUi();
    }

    @Override
    public void onDestroyView() {
        // clear() drops the current subscriptions but leaves the composite usable, so a recreated
        // view can add new ones.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Subscriptions are cleared when the view is destroyed and end on detach; the component is
        // released afterwards, and onCreate creates a new one.
        subscriptions.unsubscribe();
        ConnectedApplication.getInstance().releaseConfigurationLoadingComponent();
        super.onDetach();
    }

    /**
     * The flags lay out content behind the navigation and status bars without hiding the bars
     * themselves.
     */
    private void hideSystemUi() {
        getActivity()
                .getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
    }

    private void bindViewModel() {
        subscriptions.add(eulaController.getErrorShown().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean shown) {
                // The error relay replays its current value, so this runs once at binding with the
                // latest state; INVISIBLE keeps each area's layout space.
                if (shown) {
                    configLoadingArea.setVisibility(View.INVISIBLE);
                    configLoadingErrorArea.setVisibility(View.VISIBLE);
                } else {
                    configLoadingArea.setVisibility(View.VISIBLE);
                    configLoadingErrorArea.setVisibility(View.INVISIBLE);
                }
            }
        }));
        subscriptions.add(eulaController.getShowEulaAction().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean show) {
                listener.onShowEulaChanged(show);
            }
        }));
        // Each retry click is pushed into the accepted relay, which clears the error and reruns
        // the EULA check.
        subscriptions.add(ViewObservables.clicks(configLoadingRetryButton).subscribe(eulaController.getEulaAcceptedAction()));

    }

}
