/*
 * Renders the settings menu as a RecyclerView list whose rows come from the view model's menu
 * items, and reports a tapped row to a single listener. onCreateViewHolder and onBindViewHolder
 * hand off to public typed methods that inflate the item_settings layout and bind a
 * SettingsSection by index. Each row's title string and icon are chosen by a switch on the
 * section. The click handler captures the section and listener present at bind time, so
 * setListener has to run before rows are bound for their clicks to reach it.
 */
package de.torvatec.connected.lib.settings.adapter;

import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.settings.adapters.SettingsAdapterContract;
import de.torvatec.connected.lib.settings.destinations.SettingsSection;
import de.torvatec.connected.lib.settings.view_models.SettingsViewModel;

/**
 * Adapter for a list of options in the settings screen
 */

public class SettingsAdapter
        extends RecyclerView.Adapter
        implements SettingsAdapterContract {

    /**
     * Read only at bind time and captured by that row's click handler, so replacing it affects
     * only rows bound afterwards.
     */
    private SettingsOptionListener listener;
    /**
     * Source of both the row count and the section at each position; getMenuItems is called on
     * every count and every bind, and the adapter keeps no list of its own.
     */
    private SettingsViewModel viewModel;

    public SettingsAdapter(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout, so viewType is not used.
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView can attach the row itself while the
     * parent still supplies layout parameters.
     */
    public SettingsViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View menuItem = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.LayoutIds.item_settings, parent, false);
        return new SettingsViewHolder(menuItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter hands out comes from inflateViewHolder.
        bindViewHolder((SettingsViewHolder) holder, position);
    }

    public void bindViewHolder(SettingsViewHolder holder, int position) {
        // position indexes straight into getMenuItems, so it must stay below getItemCount; the
        // current listener is passed in rather than stored in the holder.
        holder.bind(viewModel.getMenuItems().get(position), listener);
    }

    @Override
    public int getItemCount() {
        return viewModel.getMenuItems().size();
    }

    public void setListener(SettingsOptionListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the title and icon views once per inflated row, so each bind only sets content.
     */
    static class SettingsViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;

        SettingsViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(AppResources.IdRes.settings_option_text_view);
            icon = (ImageView) itemView.findViewById(AppResources.IdRes.settings_option_image_view);
        }

        public void bind(final SettingsSection option, final SettingsOptionListener listener) {
            applyOption(option);
            // A new click handler replaces the old one on each bind, so a recycled row reports the
            // section it shows now, not the one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSettingSelected(option);
                }
            });
        }

        private void applyOption(SettingsSection option) {
            final String text;
            final @DrawableRes int icon;
            // Each known section maps to one string and one drawable; for example UNITS gives
            // settings_unit_title and ic_units.
            switch (option) {
                case PRIVACY_AND_TERMS:
                    text = title.getResources().getString(AppResources.StringResources.privacy_and_terms_title);
                    icon = AppResources.ResourceDrawable.ic_disclaimer;
                    break;
                case UNITS:
                    text = title.getResources().getString(AppResources.StringResources.settings_unit_title);
                    icon = AppResources.ResourceDrawable.ic_units;
                    break;
                case PERMISSIONS:
                    text = title.getResources().getString(AppResources.StringResources.settings_permissions);
                    icon = AppResources.ResourceDrawable.ic_lock;
                    break;
                case ABOUT:
                    text = title.getResources().getString(AppResources.StringResources.settings_about);
                    icon = AppResources.ResourceDrawable.ic_information;
                    break;
                case FEEDBACK:
                    text = title.getResources().getString(AppResources.StringResources.feedback);
                    icon = AppResources.ResourceDrawable.ic_message;
                    break;
                case MANAGE_VEHICLE:
                    text = title.getResources().getString(AppResources.StringResources.my_vin);
                    icon = AppResources.ResourceDrawable.ic_car;
                    break;
                case BACKDOOR:
                    text = title.getResources().getString(AppResources.StringResources.bender);
                    icon = AppResources.ResourceDrawable.ic_backdoor;
                    break;
                // Any other section yields empty text and an icon id of -1.
                default:
                    text = "";
                    icon = -1;
                    break;
            }
            // The title is written only when a known section chose an icon, so the default case
            // leaves the previous title in place.
            if (icon != -1) {
                title.setText(text);
            }
            this.icon.setImageResource(icon);
        }
    }
}
