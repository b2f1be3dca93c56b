/*
 * Car area content shown when no vehicle is linked. After binding, boolean and string resources
 * decide whether the add-vehicle label and the connect prompt appear. Tapping the label asks the
 * presenter to switch to the add-vehicle screen. Unlike the other widgets, it subscribes to no
 * presenter streams.
 */
package de.torvatec.connected.lib.cararea.custom_views.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.cararea.custom_views.icon.CarAreaScreen;

/**
 * This is displayed to encourage users who have not yet linked a vehicle to add one.
 *
 *
 */
public class CarAreaWidgetNoVehicle extends CarAreaWidgetBase {

    @BindView(AppResources.ViewIds.add_vehicle_label)
    TextView addVehicleTextView;

    @BindView(AppResources.ViewIds.connect_with_bmw)
    TextView promptToConnectUsb;


    public CarAreaWidgetNoVehicle(Context mContext) {
        super(mContext);
    }

    @OnClick(AppResources.ViewIds.add_vehicle_label)
    public void onVehicleModelClick() {
        presenter.setMode(CarAreaScreen.ADD_VEHICLE);
    }

    @Override
    void initView() {
        ButterKnife.bind(this, inflate(getContext(), AppResources.LayoutIds.view_cararea_no_vehicle, this));
        // Must run after binding, since setupView writes to the bound text views.
        setupView(getResources().getBoolean(AppResources.BooleanResources.VEHICLE_MAPPING_AVAILABLE));
    }

    @Override
    void setInMotion(boolean inMotion) {
        // noop
    }

    private void setupView(boolean isMappingAvailable) {
        // The label, and with it the only way to reach the add-vehicle mode here, stays GONE
        // unless the mapping resource is true.
        addVehicleTextView.setVisibility(isMappingAvailable ? View.VISIBLE : View.GONE);

        String brandResource = getResources().getString(AppResources.StringResources.APPLICATION_BRAND);
        // The prompt is shown only when the brand resource equals the fixed string exactly; any
        // other brand hides it.
        promptToConnectUsb.setVisibility(brandResource.equals("EXAMPLE_BRAND") ? View.VISIBLE : View.GONE);
    }

}
