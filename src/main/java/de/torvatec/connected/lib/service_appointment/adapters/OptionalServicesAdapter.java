/*
 * Shows a header followed by one checkbox row per optional service and reports the chosen services
 * to the screen. setServices installs the list. Every checkbox change flips the selected flag on
 * the matching SelectableService, then re-collects all selected entries into one reused list that
 * is passed to showOptionalServices. The header occupies position 0, so every row position is one
 * more than its index in the list.
 */
package de.torvatec.connected.lib.service_appointment.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.MaintenanceItem;
import de.torvatec.connected.lib.service_appointment.model.SelectableService;
import de.torvatec.connected.lib.service_appointment.presenter.ServiceAppointmentScreen;

import java.util.ArrayList;

public class OptionalServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private ArrayList<SelectableService> services;
  /**
   * Reused buffer: collectSelected clears and refills this same list, so the screen receives one
   * instance whose contents change with each notification.
   */
  private ArrayList<MaintenanceItem> selectedServices;
  private ServiceAppointmentScreen listener;

  public OptionalServicesAdapter(ServiceAppointmentScreen listener) {
    this.listener = listener;
  }

  public void setServices(ArrayList<SelectableService> newServices) {
    services = newServices;
    // Reporting right after the swap lets the screen see the selection carried by the new list,
    // which is empty unless its entries arrive already marked; the listener must be non-null.
    selectedServices = new ArrayList<MaintenanceItem>(services == null ? 0 : services.size());
    notifySelectionChanged();
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;
    switch(viewType) {

      case 0:
        final View headerView = LayoutInflater.from(parent.getContext())
          .inflate(AppResources.LayoutIds.item_optional_services_header, parent, false);
        holder = new HeaderViewHolder(headerView);
        break;
      case 1:
        final View contentView = LayoutInflater.from(parent.getContext())
          .inflate(AppResources.LayoutIds.item_optional_services, parent, false);
        holder = new OptionalServicesViewHolder(contentView);
        break;

    }

    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
    switch (baseHolder.getItemViewType()) {

      case 1:
        final SelectableService item = services.get(position - 1);

        OptionalServicesViewHolder holder = (OptionalServicesViewHolder) baseHolder;
        // The index goes on the checkbox tag before setChecked, because the change listener reads
        // its index from the tag rather than from a captured position.
        holder.optionalServiceCheckBox.setTag(position - 1);
        holder.optionalServiceCheckBox.setChecked(item.isSelected());
        holder.optionalServiceItemTitle.setText(item.getTitle());
        // Hides the divider on the last row: with 3 services the rows sit at positions 1 to 3, and
        // only position 3 hides it.
        holder.lineBottom.setVisibility(position == services.size() ? View.INVISIBLE : View.VISIBLE);
        holder.optionalServiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            final int index = (Integer) buttonView.getTag();
            services.get(index).setSelected(isChecked);
            notifySelectionChanged();
          }
        });

        break;

    }
  }

  @Override
  public int getItemCount() {
    // A null list yields no rows at all, not even the header; an empty list yields only the
    // header.
    return services == null ? 0 : services.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    return position == 0 ? 0 : 1;
  }

  private ArrayList<MaintenanceItem> collectSelected() {
    selectedServices.clear();
    // Without a list the cleared buffer is returned, which reports an empty selection.
    if (services == null) {
      return selectedServices;
    }
    for (SelectableService service : services) {
      if (service.isSelected()) {
        selectedServices.add(service.getService());
      }
    }
    return selectedServices;
  }

  private void notifySelectionChanged() {
    listener.showOptionalServices(collectSelected());
  }

  private static class HeaderViewHolder extends RecyclerView.ViewHolder {

    View headerView;

    HeaderViewHolder(final View headerView) {
      super(headerView);
      this.headerView = headerView;
    }
  }

  static class OptionalServicesViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.optional_service_item_title)
    TextView optionalServiceItemTitle;
    @BindView(R.id.optional_services_item)
    CheckBox optionalServiceCheckBox;
    @BindView(R.id.line_bottom)
    View lineBottom;

    OptionalServicesViewHolder(View v) {
      super(v);
      ButterKnife.bind(this,v);
    }
  }
}
