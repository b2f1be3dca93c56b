/*
 * Lists the services of an appointment in one RecyclerView: all included services first, then a
 * title row, then all optional services. Every call maps positions onto the two lists of the
 * AppointmentDetails, reading them through the data source each time.
 */
package de.torvatec.connected.lib.service_appointment.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.service_appointment.presenter.AppointmentDetails;

public class LatestAppointmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

  private AppointmentDetails dataSource;

  public LatestAppointmentAdapter(AppointmentDetails dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;
    switch(viewType) {

      case 0:
        final View headerView = LayoutInflater.from(parent.getContext())
          .inflate(AppResources.LayoutIds.item_latest_appointment_title, parent, false);
        holder = new HeaderViewHolder(headerView);
        break;
      case 1:
        final View contentView = LayoutInflater.from(parent.getContext())
          .inflate(AppResources.LayoutIds.item_latest_appointment_content, parent, false);
        holder = new LatestAppointmentContentViewHolder(contentView);
        break;
    }

    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
    // Only content rows carry data; the title row of type 0 keeps its inflated layout unchanged.
    switch (baseHolder.getItemViewType()) {

      case 1:
        LatestAppointmentContentViewHolder holder = (LatestAppointmentContentViewHolder) baseHolder;
        if (position < dataSource.getIncludedServices().size()){
          holder.latestAppointmentServiceTextView.setText(dataSource.getIncludedServices().get(position).getName());
        }
        else {
          // Positions after the title skip it: with 2 included services the title sits at position
          // 2, so position 3 maps to optional index 3 - 2 - 1 = 0.
          holder.latestAppointmentServiceTextView.setText(dataSource.getOptionalServices()
            .get(position - dataSource.getIncludedServices().size()-1).getName());
        }
        break;
    }
  }

  @Override
  public int getItemCount() {
    // One extra slot holds the title row; with 2 included and 3 optional services the list has 6
    // rows.
    return dataSource.getIncludedServices().size() + dataSource.getOptionalServices().size()+1;
  }

  @Override
  public int getItemViewType(int position) {
    // The title sits right after the included services, so with no included services it is the
    // first row.
    return position == dataSource.getIncludedServices().size() ? 0 : 1;
  }

  private static class HeaderViewHolder extends RecyclerView.ViewHolder {

    HeaderViewHolder(final View itemView) {
      super(itemView);
    }
  }

  public static class LatestAppointmentContentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.latest_appointment_service_text_view)
    TextView latestAppointmentServiceTextView;

    LatestAppointmentContentViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
