/*
 * Vehicle card that shows only an image and a type label, with its select button dimmed and not
 * clickable. The base class calls initView from its constructor. initView injects the view model
 * and the subscription, inflates the layout, binds the views, dims the button and subscribes to
 * the view model's image and title streams. Vehicle data enters through bind and reaches the views
 * only through those two streams. This class subscribes to neither the selection nor the
 * click-listener stream, so nothing here makes the button usable again.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.AppResources.LayoutIds;
import de.torvatec.connected.lib.AppResources.ResourceDrawable;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleListViewModel;

import java.io.File;

import rx.functions.Action1;

public class A4AConnectedVehicleCard extends VehicleCard {

    @BindView(2131493216)
    Button selectVehicleButton;
    VehicleListViewModel viewModel;
    @BindView(2131493388)
    ImageView vehicleImage;
    @BindView(2131493394)
    TextView vehicleType;

    public A4AConnectedVehicleCard(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Injection must come first: it fills viewModel and the inherited subscription, and
        // bindViewModel dereferences both below.
        ConnectedApplication.getInstance().createVehicleListComponent().inject(this);
        inflate(getContext(), LayoutIds.card_a4a_vehicle, this);
        // Binding after inflating, so the views exist; disableSelectButton and the stream
        // callbacks rely on these fields being set.
        ButterKnife.bind(this);
        disableSelectButton();
        bindViewModel();
    }

    public void bind(Vehicle vehicle, boolean isOk, OnClickListener listener) {
        // The card does not touch its views here; they change only when the streams subscribed in
        // bindViewModel emit.
        this.viewModel.bind(vehicle, isOk, listener);
    }

    private void bindViewModel() {
        this.subscription.add(this.viewModel.getVehicleImage().subscribe(new Action1<File>() {
            @Override
            public void call(File vehicleImage) {
                loadVehicleImage(vehicleImage);
            }

            public void loadVehicleImage(File vehicleImage) {
                // Picasso shows the placeholder drawable until the file has been decoded into
                // vehicleImage.
                Picasso.with(A4AConnectedVehicleCard.this.getContext()).load(vehicleImage).placeholder(ResourceDrawable.ic_vehicle_placeholder).into(A4AConnectedVehicleCard.this.vehicleImage);
            }
        }));
        this.subscription.add(this.viewModel.getTitle().subscribe(new Action1<String>() {
            @Override
            public void call(String type) {
                showVehicleType(type);
            }

            public void showVehicleType(String vehicleType) {
                A4AConnectedVehicleCard.this.vehicleType.setText(vehicleType);
            }
        }));
    }

    private void disableSelectButton() {
        this.selectVehicleButton.setAlpha(0.2f);
        this.selectVehicleButton.setClickable(false);
    }
}
