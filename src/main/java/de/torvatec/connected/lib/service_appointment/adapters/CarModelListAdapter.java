/*
 * Shows car models as selectable rows in a RecyclerView and fills the list from an Rx stream. The
 * constructor subscribes the adapter to the view's car model observable, and each onNext replaces
 * the whole list and redraws it. Binding a row shows the model name and ticks its radio button
 * when the model matches the one saved in the user session. A tap on the row reports the model
 * back to the view.
 */
package de.torvatec.connected.lib.service_appointment.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.CarModel;
import de.torvatec.connected.lib.service_appointment.presenter.ServiceAppointmentView;
import de.torvatec.connected.lib.usersession.UserSession;

import java.util.ArrayList;

import rx.Observer;

public class CarModelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Observer{

  private ArrayList<CarModel> models = new ArrayList<>();
  private ServiceAppointmentView listener;
  private UserSession selectionSource;

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onNext(Object items) {
    // The stream must emit an ArrayList; its elements are cast to CarModel only when rows are
    // bound.
    setModels((ArrayList<CarModel>) items);
  }

  public CarModelListAdapter(ServiceAppointmentView listener, UserSession selectionSource) {
    this.listener = listener;
    this.selectionSource = selectionSource;
    // The listener must be non-null at construction, because it is dereferenced here even though
    // the click handler tests it for null.
    listener.getCarModels().subscribe(this);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View view = LayoutInflater.from(viewGroup.getContext())
      .inflate(AppResources.LayoutIds.item_car_model, viewGroup, false);
    return new CarModelItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    final CarModel model = models.get(position);
    final CarModelItemViewHolder viewHolder = (CarModelItemViewHolder) holder;
    viewHolder.carModelName.setTag(position);
    viewHolder.carModelName.setText(model.getName());
    // Rows are recycled, so the radio button is reset first and ticked again below only if this
    // row's model is the saved one.
    viewHolder.selectModelRadioButton
      .setChecked(false);
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        viewHolder.selectModelRadioButton
            .setChecked(true);
        if(listener!= null)
          listener.selectCarModel(model);
      }
    });
    if(selectionSource != null){
      String selectedModel = selectionSource.getInternalCarModelForNonCd();
        // A null or empty saved model ticks nothing; otherwise it must equal the model's internal
        // identifier exactly.
        if(!TextUtils.isEmpty(selectedModel) && selectedModel.equals(model.getInternalModel())) {
        viewHolder.selectModelRadioButton.setChecked(true);
      }
    }
  }

  @Override
  public int getItemCount() {
    // setModels may store null from the stream, and that counts as zero rows.
    return models == null ? 0 : models.size();
  }

  static class CarModelItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.select_model_radio_button) RadioButton selectModelRadioButton;
    @BindView(R.id.car_model_name) TextView carModelName;

    CarModelItemViewHolder(View v) {
      super(v);
      ButterKnife.bind(this,v);
    }
  }

  public void setModels(ArrayList<CarModel> models) {
    this.models = models;
    notifyDataSetChanged();
  }
}
