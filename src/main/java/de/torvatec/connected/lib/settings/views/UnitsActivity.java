/*
 * Lets the user pick one unit system from four checkable rows and keeps the check marks matched to
 * the stored setting. onCreate injects the view model and subscriptions, inflates the layout,
 * binds the four rows, then calls showSafetyDialog. showSafetyDialog subscribes to the view
 * model's distance unit and to clicks on each row. A click writes the chosen system to all five
 * unit settings and checks that row at once. Each distance-unit emission re-checks the rows as
 * well, so after any of the four known systems exactly one row is checked.
 */
package de.torvatec.connected.lib.settings.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.units.UnitSystem;
import de.torvatec.connected.lib.settings.view_models.unit_settings.UnitSettingsViewModel;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity to display, select and store all needed units to be used in the App.
 */
public class UnitsActivity extends AuthenticatedActivity {

    /**
     * Package-private so UnitsActivityMembersInjector can assign it. It is used only after
     * injection in onCreate.
     */
    UnitSettingsViewModel viewModel;

    /**
     * ButterKnife sets these four rows by id during ButterKnife.bind, and they are null before
     * that call.
     */
    @BindView(AppResources.IdRes.units_metric_view)
    AppCompatCheckedTextView metric;

    @BindView(AppResources.IdRes.units_imperial_view)
    AppCompatCheckedTextView imperial;

    @BindView(AppResources.IdRes.units_imperial_uk_view)
    AppCompatCheckedTextView imperialUk;

    @BindView(AppResources.IdRes.units_japan_view)
    AppCompatCheckedTextView japan;

    /**
     * Declared here and set by the injector. Every subscription made in showSafetyDialog is added
     * to it.
     */
    CompositeSubscription subscriptions;

    public static Intent createIntent(Context context)
    {
        return new Intent(context, UnitsActivity.class);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Injection comes first so viewModel and subscriptions exist before showSafetyDialog uses
        // them.
        ConnectedApplication.getInstance().createSettingsComponent().inject(this);

        setContentView(AppResources.LayoutIds.activity_units);

        // Must follow setContentView, because binding looks up the rows in the inflated layout.
        ButterKnife.bind(this);

        // Called last, once both the injected fields and the bound views are in place.
        showSafetyDialog();
    }


    @Override
    protected void onDestroy()
    {
        ConnectedApplication.getInstance().releaseSettingsComponent();
        super.onDestroy();
    }


    private void showSafetyDialog()
    {
        // Only the distance unit is observed. Its value alone decides which row is checked, even
        // though a click sets all five settings.
        subscriptions.add(viewModel.observeDistanceUnit()
                .subscribe(new Action1<UnitSystem>() {

                    /**
                     * Handle unit system update
                     *
                     * @param unitSystem    The unit system update event
                     */
                    @Override
                    public void call(UnitSystem unitSystem)
                    {
                        updateCheckedViews(unitSystem);
                    }
                }));

        // One click subscription per row, each tied to a fixed UnitSystem: metric to METRIC,
        // imperial to IMPERIAL, imperialUk to IMPERIAL_UK, japan to METRIC_JAPAN.
        subscriptions.add(ViewObservables.clicks(metric)
                .subscribe(new Action1<Void>() {

                    /**
                     * Handle click event
                     */
                    @Override
                    public void call(Void aVoid)
                    {
                        // The check marks are updated directly after saving, without waiting for
                        // the observed stream to report the new value.
                        selectUnit(UnitSystem.METRIC);
                        updateCheckedViews(UnitSystem.METRIC);
                    }
                }));

        subscriptions.add(ViewObservables.clicks(imperial)
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid)
                    {
                        selectUnit(UnitSystem.IMPERIAL);
                        updateCheckedViews(UnitSystem.IMPERIAL);
                    }
                }));

        subscriptions.add(ViewObservables.clicks(imperialUk)
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid)
                    {
                        selectUnit(UnitSystem.IMPERIAL_UK);
                        updateCheckedViews(UnitSystem.IMPERIAL_UK);
                    }
                }));

        subscriptions.add(ViewObservables.clicks(japan)
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid)
                    {
                        selectUnit(UnitSystem.METRIC_JAPAN);
                        updateCheckedViews(UnitSystem.METRIC_JAPAN);
                    }
                }));
    }


    /**
     * Applies one system to distance, consumption, volume, speed and temperature alike. For
     * example, IMPERIAL_UK sets all five to IMPERIAL_UK, so this screen never leaves the settings
     * mixed.
     */
    private void selectUnit(@NonNull UnitSystem unitSystem)
    {
        viewModel.setDistanceUnit(unitSystem);
        viewModel.setConsumptionUnit(unitSystem);
        viewModel.setVolumeUnit(unitSystem);
        viewModel.setSpeedUnit(unitSystem);
        viewModel.setTemperatureUnit(unitSystem);
    }


    /**
     * Checks one row and unchecks the other three. For example, METRIC_JAPAN leaves only japan
     * checked, and METRIC leaves only metric checked.
     */
    private void updateCheckedViews(@NonNull UnitSystem unitSystem)
    {
        switch (unitSystem) {
            case METRIC:
                metric.setChecked(true);
                imperial.setChecked(false);
                imperialUk.setChecked(false);
                japan.setChecked(false);
                break;
            case METRIC_JAPAN:
                metric.setChecked(false);
                imperial.setChecked(false);
                imperialUk.setChecked(false);
                japan.setChecked(true);
                break;
            case IMPERIAL:
                metric.setChecked(false);
                imperial.setChecked(true);
                imperialUk.setChecked(false);
                japan.setChecked(false);
                break;
            case IMPERIAL_UK:
                metric.setChecked(false);
                imperial.setChecked(false);
                imperialUk.setChecked(true);
                japan.setChecked(false);
                break;
            // Any other UnitSystem value leaves all four rows as they were.
            default:
                break;
        }
    }
}
