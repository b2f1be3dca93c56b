/*
 * Vehicle card that shows an image, a type label, a list of supported features, a select button
 * and an image background chosen by isLsc. initView injects the view model and the subscription,
 * inflates and binds the layout, then subscribes to six view-model streams, each callback updating
 * one view. Vehicle data enters through bind and reaches the views only through those streams, so
 * the order of emissions decides the final state, for example of the select button. All
 * subscriptions go into the inherited composite, which VehicleCard cancels on detach.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.AppResources.LayoutIds;
import de.torvatec.connected.lib.AppResources.ResourceDrawable;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.vehicle.info.RemoteFeature;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle_list.adapters.VehicleSupportedFeatureListAdapter;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleListViewModel;

import java.io.File;
import java.util.Set;

import rx.functions.Action1;

public class MappedVehicleCard extends VehicleCard {
    @BindView(2131492992)
    FrameLayout carImageContainer;
    /**
     * Rebuilt on every features emission and holds the set received last.
     */
    private VehicleSupportedFeatureListAdapter featureAdapter;
    @BindView(2131493157)
    RecyclerView featureList;
    @BindView(2131493216)
    Button selectVehicleButton;
    VehicleListViewModel viewModel;
    @BindView(2131493388)
    ImageView vehicleImage;
    @BindView(2131493394)
    TextView vehicleType;

    public MappedVehicleCard(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Must run before bindViewModel, which dereferences viewModel and subscription.
        ConnectedApplication.getInstance().createVehicleListComponent().inject(this);
        inflate(getContext(), LayoutIds.card_mapped_vehicle, this);
        // Bind after inflating, since the lookups need the inflated views.
        ButterKnife.bind(this);
        bindViewModel();
    }

    public void bind(Vehicle vehicle, boolean isOk, OnClickListener listener) {
        // Only forwards to the view model; the views are updated later by the callbacks set up in
        // bindViewModel.
        this.viewModel.bind(vehicle, isOk, listener);
    }

    private void bindViewModel() {
        this.subscription.add(this.viewModel.getVehicleImage().subscribe(new Action1<File>() {
            @Override
            public void call(File vehicleImage) {
                loadVehicleImage(vehicleImage);
            }

            public void loadVehicleImage(File vehicleImage) {
                Picasso.with(MappedVehicleCard.this.getContext()).load(vehicleImage).placeholder(ResourceDrawable.ic_vehicle_placeholder).into(MappedVehicleCard.this.vehicleImage);
            }
        }));
        this.subscription.add(this.viewModel.getTitle().subscribe(new Action1<String>() {
            @Override
            public void call(String type) {
                showVehicleType(type);
            }

            public void showVehicleType(String vehicleType) {
                MappedVehicleCard.this.vehicleType.setText(vehicleType);
            }
        }));
        this.subscription.add(this.viewModel.getFeatures().subscribe(new Action1<Set<RemoteFeature>>() {
            @Override
            public void call(Set<RemoteFeature> remoteFeatures) {
                showFeatures(remoteFeatures);
            }

            public void showFeatures(Set<RemoteFeature> remoteFeatures) {
                // Every emission builds a new adapter and layout manager, replacing the previous
                // ones rather than updating them.
                MappedVehicleCard.this.featureAdapter = new VehicleSupportedFeatureListAdapter(remoteFeatures, MappedVehicleCard.this.getResources());
                // Vertical and not reversed.
                MappedVehicleCard.this.featureList.setLayoutManager(new LinearLayoutManager(MappedVehicleCard.this.getContext(), LinearLayoutManager.VERTICAL, false));
                MappedVehicleCard.this.featureList.setAdapter(MappedVehicleCard.this.featureAdapter);
            }
        }));
        this.subscription.add(this.viewModel.isSelected().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean selected) {
                disableIfSelected(selected);
            }

            public void disableIfSelected(Boolean selected) {
                // The Boolean is unboxed, so a null emission throws here; false leaves the button
                // as it is, so a card once dimmed stays dimmed.
                if (selected) {
                    MappedVehicleCard.this.disableSelectButton();
                }
            }
        }));
        this.subscription.add(this.viewModel.getClickListener().subscribe(new Action1<OnClickListener>() {
            @Override
            public void call(OnClickListener clickListener) {
                setClickListener(clickListener);
            }

            public void setClickListener(OnClickListener clickListener) {
                // Android's setOnClickListener makes the button clickable again, so a listener
                // emitted after disableSelectButton restores clicks while the 0.2 alpha stays.
                MappedVehicleCard.this.selectVehicleButton.setOnClickListener(clickListener);
            }
        }));
        this.subscription.add(this.viewModel.isLsc().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isLsc) {
                setCarImageBackground(isLsc);
            }

            public void setCarImageBackground(Boolean isLsc) {
                // true picks the phev background and false the combustion one; as with isSelected,
                // the value is unboxed and must not be null.
                if (isLsc) {
                    MappedVehicleCard.this.carImageContainer.setBackground(ContextCompat.getDrawable(MappedVehicleCard.this.getContext(), ResourceDrawable.background_cararea_phev));
                } else {
                    MappedVehicleCard.this.carImageContainer.setBackground(ContextCompat.getDrawable(MappedVehicleCard.this.getContext(), ResourceDrawable.background_cararea_combustion));
                }
            }
        }));
    }

    private void disableSelectButton() {
        // Dims the button to 20 % opacity and stops click handling; nothing in this class resets
        // the alpha.
        this.selectVehicleButton.setAlpha(0.2f);
        this.selectVehicleButton.setClickable(false);
    }
}
