/*
 * Shows check-control messages in a RecyclerView. While the adapter is attached, it subscribes to
 * a message stream, swaps in each emitted list and redraws every row. Each row shows the short
 * description, then one of two things: an OK label, when the message id is among the WarningRules
 * item codes, or a warning icon whose colour WarningRules picks. Attach must come before detach,
 * because detach unsubscribes the subscription that attach created.
 */
package de.torvatec.connected.lib.remote_status.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvatec.remote.remoteCommunication.b.c.e.CcmMessage;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.remote_status.util.WarningRules;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.Observable;
import rx.functions.Action1;

public class CheckControlMessageAdapter extends RecyclerView.Adapter<CheckControlMessageAdapter.CheckControlMessagesViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until the first emission; after that it is the
     * emitted list itself, not a copy.
     */
    private List<CcmMessage> messages = new ArrayList<>();
    private final Observable<List<CcmMessage>> messagesObservable;
    private final WarningRules statusProvider;
    private Subscription subscription;

    public CheckControlMessageAdapter(Observable<List<CcmMessage>> messagesObservable,
                                      WarningRules statusProvider) {
        this.messagesObservable = messagesObservable;
        this.statusProvider = statusProvider;

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Each emission replaces the whole list and triggers a full refresh, so no per-item
        // animations run; RecyclerView expects this notify call on the main thread.
        subscription = messagesObservable.subscribe(new Action1<List<CcmMessage>>() {
            @Override
            public void call(List<CcmMessage> messages) {
                CheckControlMessageAdapter.this.messages = messages;
                CheckControlMessageAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Stops updates once no RecyclerView shows the adapter; a later attach creates a fresh
        // subscription.
        subscription.unsubscribe();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public CheckControlMessagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.LayoutIds.item_check_control_message, parent, false);

        return new CheckControlMessagesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CheckControlMessagesViewHolder holder, int position) {
        holder.bind(messages.get(position));
    }


    class CheckControlMessagesViewHolder extends RecyclerView.ViewHolder {
        @BindView( AppResources.IdRes.ccm_description_short)
        TextView ccmDescriptionText;
        @BindView( AppResources.IdRes.ccm_status_text)
        TextView ccmStatusText;
        @BindView( AppResources.IdRes.ccm_status_icon)
        ImageView ccmStatusIcon;

        CheckControlMessagesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(@Nullable CcmMessage ccmMessage) {
            updateView(ccmMessage);
        }

        private void updateView(@Nullable CcmMessage ccmMessage) {
            // A null message leaves the recycled row showing whatever it displayed before.
            if (ccmMessage != null) {
                ccmDescriptionText.setText(ccmMessage.ccmDescriptionShort);

                // An id found among the item codes counts as OK: the icon is cleared and the
                // localized ok string is shown. ArrayUtils.contains returns false for a null
                // array, so in that case every message takes the warning branch.
                if (org.apache.commons.lang3.ArrayUtils.contains(statusProvider.getItemCodes(), ccmMessage.ccmId)) {
                    ccmStatusIcon.setImageDrawable(null);
                    ccmStatusText.setText(ccmStatusText.getContext().getString( AppResources.StringResources.ok));
                } else {
                    // The text must be cleared because a recycled row may still carry the OK
                    // label.
                    ccmStatusText.setText(null);
                    switch (statusProvider.colorOf(ccmMessage.ccmId)) {
                        case RED:
                            ccmStatusIcon.setImageResource( AppResources.ResourceDrawable.ic_cbs_warning_sign_red);
                            break;
                        case WHITE:
                            ccmStatusIcon.setImageResource( AppResources.ResourceDrawable.ic_cbs_warning_sign_white);
                            break;
                        // Any colour other than RED or WHITE, including any further enum value,
                        // falls back to the yellow sign.
                        default:
                            ccmStatusIcon.setImageResource( AppResources.ResourceDrawable.ic_cbs_warning_sign_yellow);
                            break;
                    }
                }
            }
        }
    }
}
