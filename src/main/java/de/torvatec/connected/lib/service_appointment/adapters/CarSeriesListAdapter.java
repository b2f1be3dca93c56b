/*
 * Lists car series by name in a RecyclerView, filled from the view's car model group stream, which
 * the constructor subscribes to. Every onNext swaps in the emitted list and redraws all rows.
 * Tapping a row passes that series to the view's selectCarModelGroup.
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
import de.torvatec.connected.lib.service_appointment.model.CarSeries;
import de.torvatec.connected.lib.service_appointment.presenter.ServiceAppointmentView;

import java.util.ArrayList;

import rx.Observer;

public class CarSeriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Observer {

  private ArrayList<CarSeries> series = new ArrayList<>();
  private ServiceAppointmentView listener;

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onNext(Object items) {
    // The emitted value must be an ArrayList; its elements are cast to CarSeries only when rows
    // bind.
    setSeries((ArrayList<CarSeries>) items);
  }

  public CarSeriesListAdapter(ServiceAppointmentView listener) {
    this.listener = listener;
    // Subscribing here dereferences the listener, so it must be non-null even though the click
    // handler tests it.
    listener.getCarModelGroups().subscribe(this);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View view = LayoutInflater.from(viewGroup.getContext())
      .inflate(AppResources.LayoutIds.item_car_series, viewGroup, false);
    return new SeriesItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    // The series is captured at each bind, so a recycled row reports the series it currently
    // shows.
    final CarSeries carSeries = series.get(position);
    SeriesItemViewHolder viewHolder = (SeriesItemViewHolder) holder;
    viewHolder.seriesName.setTag(position);
    viewHolder.seriesName.setText(carSeries.getName());
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(listener!= null)
          listener.selectCarModelGroup(carSeries);
      }
    });
  }

  @Override
  public int getItemCount() {
    // A null list from the stream counts as zero rows rather than failing.
    return series == null ? 0 : series.size();
  }

  static class SeriesItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.series_name) TextView seriesName;

    SeriesItemViewHolder(View v) {
      super(v);
      ButterKnife.bind(this,v);
    }
  }

  public void setSeries(ArrayList<CarSeries> series) {
    this.series = series;
    notifyDataSetChanged();
  }
}
