/*
 * Offers a fixed set of ten mileage values as radio rows and remembers one as selected. A tap on a
 * row stores its value in the adapter and redraws every row, so only the matching radio stays
 * ticked. The raw value then goes to the listener's setText. setSelectedMileage only stores the
 * value, and rows pick it up at their next bind.
 */
package de.torvatec.connected.lib.service_appointment.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.service_appointment.presenter.TextStateHolder;

public class SelectMileageAdapter extends RecyclerView.Adapter {

  private static final String MILEAGES[] = {"10000", "20000","30000","40000","50000","60000","70000","80000","90000","100000"};

  private String selectedMileage;
  private TextStateHolder listener;

  public SelectMileageAdapter(TextStateHolder listener) {
    this.listener = listener;
  }

  @Override
  public SelectMileageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View view = LayoutInflater.from(viewGroup.getContext())
      .inflate(AppResources.LayoutIds.item_select_mileage, viewGroup, false);
    return new SelectMileageViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((SelectMileageViewHolder) holder).bind(MILEAGES[position]);
  }

  @Override
  public int getItemCount() {
    return MILEAGES.length;
  }

  public void setSelectedMileage(String mileage) {
    selectedMileage = mileage;
  }

  /**
   * Kept as an inner, non-static class so its click handler can write the adapter's
   * selectedMileage and call notifyDataSetChanged.
   */
  class SelectMileageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.mileage_text_view)
    TextView mileageTextView;
    @BindView(R.id.select_radio_button)
    RadioButton selectRadioButton;

    SelectMileageViewHolder(View v) {
      super(v);
      ButterKnife.bind(this,v);
    }

    public void bind(final String mileage) {
      showMileage(mileage);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          selectedMileage = mileage;
          // A full redraw is needed because the row that was ticked before must be unticked as
          // well.
          notifyDataSetChanged();
          listener.setText(mileage);
        }
      });
    }

    private void showMileage(String mileage) {
      String text = mileageTextView.getResources().getString(
          AppResources.StringResources.display_select_mileage, mileage);
      mileageTextView.setText(text);

      // Plain string equality: with "30000" selected only the third row is ticked, and a null
      // selection ticks none.
      if(mileage.equals(selectedMileage)) {
        selectRadioButton.setChecked(true);
      }
      else {
        selectRadioButton.setChecked(false);
      }
    }
  }
}
