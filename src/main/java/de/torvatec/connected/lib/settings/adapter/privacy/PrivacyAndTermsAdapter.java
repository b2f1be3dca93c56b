/*
 * Builds the privacy and terms list from the documents the view model returns, using two row
 * kinds: view type 1 for the ANALYTICS_TOGGLE_SWITCH entry and view type 0 for every other
 * document. Type 0 rows show a localized title and pass their document to the
 * PrivacyOptionListener when clicked. The type 1 row is wired to the view model when its holder is
 * created, adding its subscriptions to the CompositeSubscription supplied by the caller. The
 * adapter never unsubscribes them itself, so they end when the caller clears that composite. The
 * document list is read once in the constructor.
 */
package de.torvatec.connected.lib.settings.adapter.privacy;

import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.settings.adapter.PrivacyOptionListener;
import de.torvatec.connected.lib.settings.destinations.LegalDocument;
import de.torvatec.connected.lib.settings.view_models.legal.LegalMenuViewModel;

import java.util.List;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Adapter for a list of options in the privacy and terms page. The analytics switch is handled separately in its own view holder.
 */
public class PrivacyAndTermsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private PrivacyOptionListener listener;
    private LegalMenuViewModel viewModel;
    /**
     * Taken from getDocuments at construction; the count, the view types and the bound documents
     * all index into this same list.
     */
    private List<LegalDocument> options;
    /**
     * Owned by the caller; each analytics switch holder that gets created adds two subscriptions
     * to it.
     */
    private CompositeSubscription subscriptions;

    public PrivacyAndTermsAdapter(PrivacyOptionListener listener, CompositeSubscription subscriptions, LegalMenuViewModel viewModel) {
        this.listener = listener;
        this.viewModel = viewModel;
        this.subscriptions = subscriptions;
        this.options = viewModel.getDocuments();
    }

    @Override
    public int getItemViewType(int position) {
        // Enum constants compare by identity, so == picks out the switch entry.
        if (options.get(position) == LegalDocument.ANALYTICS_TOGGLE_SWITCH) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 or 1, but getItemViewType returns only those
        // two.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View privacyPolicyItem = LayoutInflater.from(parent.getContext())
                        .inflate(AppResources.LayoutIds.item_privacy_and_terms, parent, false);
                viewHolder = new PrivacyAndTermsViewHolder(privacyPolicyItem);
                break;
            case 1:
                View analyticsItem = LayoutInflater.from(parent.getContext())
                        .inflate(AppResources.LayoutIds.item_analytics_switch, parent, false);
                viewHolder = new AnalyticsSwitchViewHolder(analyticsItem);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type, which matches the type getItemViewType gave
        // for its position, so each cast fits its case.
        switch (holder.getItemViewType()) {
            case 0: {
                PrivacyAndTermsViewHolder privacyPolicyHolder = (PrivacyAndTermsViewHolder) holder;
                privacyPolicyHolder.bind(options.get(position), listener);
                break;
            }
            // There is nothing to bind per position, because the switch holder subscribed to the
            // view model when it was created.
            case 1:
                AnalyticsSwitchViewHolder analyticsHolder = (AnalyticsSwitchViewHolder) holder;
                break;
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    private static class PrivacyAndTermsViewHolder extends RecyclerView.ViewHolder {
        private TextView optionText;
        /**
         * Captured before any bind can change the color, so applyOption can restore it.
         */
        private ColorStateList defaultTextColors;

        PrivacyAndTermsViewHolder(View itemView) {
            super(itemView);
            optionText = (TextView) itemView.findViewById(AppResources.IdRes.privacy_and_terms_option_text_view);
            defaultTextColors = optionText.getTextColors();
        }

        public void bind(final LegalDocument option, final PrivacyOptionListener listener) {
            applyOption(option);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOptionClicked(option);
                }
            });
        }

        private void applyOption(LegalDocument option) {
            String text = "";
            // Reset first because holders are recycled: a row that last showed
            // DELETE_ALL_PERSONAL_DATA would otherwise keep that color for another document.
            optionText.setTextColor(defaultTextColors);
            // Each document maps to one title string; a document with no case here, such as the
            // analytics switch entry, leaves the text empty.
            switch (option) {
                case TERMS_OF_USE:
                    text = optionText.getResources().getString(AppResources.StringResources.privacy_and_terms_terms_of_use_title);
                    break;
                case PRIVACY_POLICY:
                    text = optionText.getResources().getString(AppResources.StringResources.privacy_and_terms_privacy_policy_title);
                    break;
                case LEARNED_DESTINATIONS:
                    text = optionText.getResources().getString(AppResources.StringResources.privacy_and_terms_learned_destinations);
                    break;
                case LICENSE_INFORMATION:
                    text = optionText.getResources().getString(AppResources.StringResources.privacy_and_terms_license_information);
                    break;
                case IMPRINT:
                    text = optionText.getResources().getString(AppResources.StringResources.privacy_and_terms_imprint);
                    break;
                case CONNECTED_DRIVE_TERMS:
                    text = optionText.getResources().getString(AppResources.StringResources.privacy_and_terms_connected_drive_terms);
                    break;
                case DELETE_ALL_PERSONAL_DATA:
                    text = optionText.getResources().getString(AppResources.StringResources.privacy_and_terms_delete_all_personal_data);
                    // This is the only entry that overrides the text color.
                    optionText.setTextColor(ContextCompat.getColor(optionText.getContext(), AppResources.ColorRes.deleteAllPersonalDataTextColor));
                    break;
            }
            optionText.setText(text);
        }
    }

    /**
     * Not static, because it reads the adapter's viewModel and subscriptions fields.
     */
    public class AnalyticsSwitchViewHolder extends RecyclerView.ViewHolder {
        private SwitchCompat analyticsSwitch;

        public AnalyticsSwitchViewHolder(View itemView) {
            super(itemView);
            analyticsSwitch = (SwitchCompat) itemView.findViewById(AppResources.IdRes.data_analytics_switch);
            // Subscribing in the constructor means each newly created switch holder adds its
            // subscriptions once, and rebinding it adds nothing.
            subscribe();
        }

        // Keeps the switch and the view model's analytics state in sync in both directions
        private void subscribe() {
            // The cast to a raw Observer lets the checked-change stream be handed to the view
            // model's toggle-changes object without generic type checks.
            subscriptions.add(ViewObservables.checkedChanges(analyticsSwitch)
                    .subscribe((Observer) viewModel.getAnalyticsToggleChanges()));
            subscriptions.add(viewModel.getAnalyticsEnabled()
                    .subscribe(ViewObservables.checked(analyticsSwitch)));
        }
    }
}
