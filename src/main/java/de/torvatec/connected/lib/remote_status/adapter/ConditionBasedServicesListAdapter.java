/*
 * Lists condition-based service messages in a RecyclerView and refreshes the whole list each time
 * the subscribed stream emits while attached. Each row shows a localized name for the service
 * type, a description built from the remaining distance and the due date, and a type icon tinted
 * by the service state. The view holder turns a message into text and icon. The outer tintIcon
 * picks the colour and borrows its Context from the last inflated row view, so rows must be
 * created before any icon is tinted.
 */
package de.torvatec.connected.lib.remote_status.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.remote_status.util.StatusUtils;

import com.torvatec.remote.remoteCommunication.b.c.e.CbsMessage;
import com.torvatec.remote.remoteCommunication.b.c.e.CbsState;
import com.torvatec.remote.remoteCommunication.b.c.e.CbsType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscription;
import rx.Observable;
import rx.functions.Action1;

public class ConditionBasedServicesListAdapter extends RecyclerView.Adapter<ConditionBasedServicesListAdapter.ConditionBasedServicesViewHolder> {

    private Observable<List<CbsMessage>> servicesObservable;
    private Subscription subscription;

    /**
     * Empty until the first emission, so the list shows no rows until then; after that it is the
     * emitted list itself.
     */
    private List<CbsMessage> services = new ArrayList<>();
    /**
     * Turns the remaining distance into display text and is shared by every row.
     */
    private DistanceFormatter formatter;
    /**
     * Overwritten on every onCreateViewHolder; only tintIcon reads it, to reach a Context.
     */
    private View itemView;


    public ConditionBasedServicesListAdapter(Observable<List<CbsMessage>> servicesObservable, DistanceFormatter formatter) {
        this.servicesObservable = servicesObservable;
        this.formatter = formatter;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Each emission replaces the list and redraws every row; the notify call belongs on the
        // main thread, as RecyclerView requires.
        subscription = servicesObservable.subscribe(new Action1<List<CbsMessage>>() {
            @Override
            public void call(List<CbsMessage> services) {
                ConditionBasedServicesListAdapter.this.services = services;
                ConditionBasedServicesListAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Ends the updates that attach started; attach must have run first so that the
        // subscription exists.
        subscription.unsubscribe();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public ConditionBasedServicesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate( AppResources.LayoutIds.item_conditionbased_service, parent, false);
        return new ConditionBasedServicesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ConditionBasedServicesViewHolder holder, int position) {
        holder.bind(services.get(position));
    }

    class ConditionBasedServicesViewHolder extends RecyclerView.ViewHolder {

        @BindView( AppResources.IdRes.service_type_name)
        TextView serviceTypeName;
        @BindView( AppResources.IdRes.service_description)
        TextView serviceDescription;
        @BindView( AppResources.IdRes.service_icon_image_view)
        ImageView iconImageView;

        private ConditionBasedServicesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(@Nullable CbsMessage cbsMessage) {
            updateView(cbsMessage);
        }

        private void updateView(@Nullable CbsMessage cbsMessage) {
            // A null message leaves the recycled row's previous texts and icon in place.
            if (cbsMessage != null) {
                serviceTypeName.setText(getTypeName(cbsMessage.cbsType));
                serviceDescription.setText(getDescription(cbsMessage));
                iconImageView.setImageDrawable(getIcon(cbsMessage));
            }
        }

        /**
         * Maps each known service type to its localized label through the name view's Context.
         */
        @NonNull
        private String getTypeName(@NonNull CbsType type) {
            String result;

            switch (type) {
                case BRAKE_PADS_FRONT:
                    result = serviceTypeName.getContext().getString( AppResources.StringResources.cbs_brake_pads_front);
                    break;
                case BRAKE_PADS_REAR:
                    result = serviceTypeName.getContext().getString( AppResources.StringResources.cbs_brake_pads_rear);
                    break;
                case BRAKE_FLUID:
                    result = serviceTypeName.getContext().getString( AppResources.StringResources.cbs_brake_fluid);
                    break;
                case OIL:
                    result = serviceTypeName.getContext().getString( AppResources.StringResources.cbs_engine_oil);
                    break;
                case VEHICLE_CHECK:
                    result = serviceTypeName.getContext().getString( AppResources.StringResources.cbs_vehicle_check);
                    break;
                case VEHICLE_TUV:
                    result = serviceTypeName.getContext().getString( AppResources.StringResources.cbs_vehicle_inspection);
                    break;
                case EMISSION_CHECK:
                    result = serviceTypeName.getContext().getString( AppResources.StringResources.cbs_emission_inspection);
                    break;
                // Types not listed above share the vehicle check label.
                default:
                    result = serviceTypeName.getContext().getString( AppResources.StringResources.cbs_vehicle_check);
            }

            return result;
        }

        @NonNull
        private Drawable getIcon(@NonNull CbsMessage cbsMessage) {
            Drawable icon;
            switch (cbsMessage.cbsType) {
                case BRAKE_PADS_FRONT:
                    icon = ContextCompat.getDrawable(iconImageView.getContext(), AppResources.ResourceDrawable.ic_cbs_brake_pads_front);
                    break;
                case BRAKE_PADS_REAR:
                    icon = ContextCompat.getDrawable(iconImageView.getContext(), AppResources.ResourceDrawable.ic_cbs_brake_pads_rear);
                    break;
                case BRAKE_FLUID:
                    icon = ContextCompat.getDrawable(iconImageView.getContext(), AppResources.ResourceDrawable.ic_cbs_brake_fluid);
                    break;
                case OIL:
                    icon = ContextCompat.getDrawable(iconImageView.getContext(), AppResources.ResourceDrawable.ic_cbs_oil);
                    break;
                case VEHICLE_CHECK:
                    icon = ContextCompat.getDrawable(iconImageView.getContext(), AppResources.ResourceDrawable.ic_cbs_pre_delivery_check);
                    break;
                case VEHICLE_TUV:
                    icon = ContextCompat.getDrawable(iconImageView.getContext(), AppResources.ResourceDrawable.ic_cbs_tuv);
                    break;
                case EMISSION_CHECK:
                    icon = ContextCompat.getDrawable(iconImageView.getContext(), AppResources.ResourceDrawable.ic_cbs_emission_check);
                    break;
                // Unlisted types fall back to the same pre-delivery check icon that VEHICLE_CHECK
                // uses.
                default:
                    icon = ContextCompat.getDrawable(iconImageView.getContext(), AppResources.ResourceDrawable.ic_cbs_pre_delivery_check);
                    break;
            }

            // Drawables loaded from one resource share state, so without mutate the tint below
            // would also recolour this icon in every other row and screen that uses it.
            icon = icon.mutate();

            return tintIcon(icon, cbsMessage.cbsState);
        }

        /**
         * Builds the row text from two optional parts, for example with a remaining mileage of 12,
         * which becomes 12000 metres for the formatter. With no due date, the result is the
         * service-in string with that distance. With a due date that has not passed, it is the
         * service-in-or string with distance and date. With a past date or an OVERDUE state, it is
         * the overdue-since-and string. Missing mileage drops the distance from the dated strings
         * and puts a dash into the undated one.
         */
        @NonNull
        private String getDescription(@NonNull CbsMessage cbsMessage) {
            String kilometers;
            if (cbsMessage.cbsRemainingMileage != null) {
                // Mileage is taken as kilometres and scaled by 1000 because the formatter expects
                // metres.
                kilometers = formatter.formatMeters(cbsMessage.cbsRemainingMileage * 1000);
            } else {
                String noInformationAvailableLabel = serviceTypeName.getResources().getString( AppResources.StringResources.dash);
                kilometers = noInformationAvailableLabel;
            }

            String description;
            if (cbsMessage.cbsDueDate == null) {
                description = serviceTypeName.getContext().getString( AppResources.StringResources.cbs_service_in, kilometers);
            } else if (StatusUtils.isBeforeMonth(cbsMessage.cbsDueDate, Calendar.getInstance()) || cbsMessage.cbsState == CbsState.OVERDUE) {
                if (cbsMessage.cbsRemainingMileage != null) {
                    description = serviceTypeName.getContext().getString( AppResources.StringResources.cbs_service_overdue_since_and, kilometers, cbsMessage.cbsDueDate);
                } else {
                    description = serviceTypeName.getContext().getString( AppResources.StringResources.cbs_service_overdue_since, cbsMessage.cbsDueDate);
                }
            } else {
                if (cbsMessage.cbsRemainingMileage != null) {
                    description = serviceTypeName.getContext().getString( AppResources.StringResources.cbs_service_in_or, kilometers, cbsMessage.cbsDueDate);
                } else {
                    description = serviceTypeName.getContext().getString( AppResources.StringResources.cbs_service_on, cbsMessage.cbsDueDate);
                }
            }
            return description;
        }


    }

    /**
     * Wraps the drawable so DrawableCompat can tint it on older platform versions too, then tints
     * it with the colour for the state. PENDING and OVERDUE get their own colours, and every other
     * state keeps the default. The colour is resolved through the Context of the adapter's last
     * inflated itemView.
     */
    @NonNull
    private Drawable tintIcon(@NonNull Drawable drawable, @NonNull CbsState state) {
        Drawable wrapped = DrawableCompat.wrap(drawable);
        // This default covers every state that the switch below does not name.
        int color = AppResources.ColorRes.cbsIconDefault;
        switch (state) {
            case PENDING:
                color = AppResources.ColorRes.cbsIconPending;
                break;
            case OVERDUE:
                color = AppResources.ColorRes.cbsIconOverdue;
                break;
        }
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(itemView.getContext(), color));
        return wrapped;
    }


}
