package de.torvatec.connected.lib.feedback.views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.feedback.FeedbackNavigator;

/**
 * Activity hosting the {@link FeedbackFragment} through which the user submits feedback.
 */
public class FeedbackActivity extends AuthenticatedActivity implements FeedbackNavigator
{

    /**
     * Gets a {@link FeedbackActivity} intent.
     *
     * @param context
     *         the activity context
     * @return The intent to create a FeedbackActivity.
     */
    public static Intent newIntent(Context context)
    {
        // Carries no extras; the fragment is created with its default arguments.
        return new Intent(context, FeedbackActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set first, since showFeedbackFragment needs feedback_container.
        setContentView(AppResources.LayoutIds.activity_feedback);

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null)
        {
            showFeedbackFragment();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void showFeedbackSubmitted()
    {
        showSafetyDialog();
    }

    @Override
    public void closeFeedback()
    {
        this.finish();
    }

    /**
     * Shows a dialog to the user explaining that the feedback has been submitted.
     * When "Ok" is clicked, the activity will be closed and the user should be back to the
     * previous activity.
     */
    private void showSafetyDialog()
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // Not cancelable, so only the Ok button dismisses it; Ok leaves through onBackPressed.
        dialog.setTitle(AppResources.StringResources.feedback_submitted)
                .setMessage(AppResources.StringResources.feedback_thank_you_for_submitting_feedback)
                .setCancelable(false)
                .setPositiveButton(AppResources.StringResources.ok,
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int id)
                            {
                                onBackPressed();
                            }
                        }).show();
    }

    /**
     * Show the {@link FeedbackFragment} in the main container.
     */
    private void showFeedbackFragment()
    {
        // newInstance() passes shownInSettings as true, so the toolbar stays hidden and analytics
        // report the feedback as shown from settings.
        FeedbackFragment fragment = FeedbackFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(AppResources.IdRes.feedback_container, fragment)
                .commit();
    }
}
