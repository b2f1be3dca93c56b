/*
 * Shows the feedback form, with a rating control, comment field and submit button, and wires it to
 * the presenter. onAttach keeps the host as navigator, onCreate reads the argument and injects
 * presenter and subscriptions, onCreateView binds the views, onViewCreated links widgets to
 * presenter streams, and onResume/onPause start and stop watching the loading state. A submit tap
 * sends the trimmed comment to submitSecretCode. The loading state that comes back decides the
 * outcome: completion shows the submitted dialog and sends the feedback, and an error closes the
 * screen.
 */
package de.torvatec.connected.lib.feedback.views;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.binding.widget.TextViewBindings;
import de.torvatec.connected.lib.common.util.ViewUtils;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.segmented_control.SegmentedControl;
import de.torvatec.connected.lib.feedback.FeedbackNavigator;
import de.torvatec.connected.lib.feedback.presenter.FeedbackPresenter;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

/**
 * A fragment showing the feedback form.
 *
 * Activities that contain this fragment should implement
 * {@link FeedbackNavigator} to handle interaction events.
 * Use the {@link FeedbackFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FeedbackFragment extends Fragment
{

    /**
     * Tag of the loading dialog.
     */
    private static final String FEEDBACK_FRAGMENT_LOG_TAG = "feedback";

    /**
     * Argument key telling whether the fragment is shown from the settings.
     */
    private static final String SHOWN_IN_SETTINGS_ARGUMENT_KEY = "ShownInSettings";

    /**
     * Set by FeedbackFragment_MembersInjector during the inject call in onCreate; package-private
     * so the injector can assign it.
     */
    FeedbackPresenter presenter;

    /**
     * Holds the form bindings: onDestroyView clears it so it can be reused by the next view, and
     * onDetach unsubscribes it, after which RxJava unsubscribes anything added to it at once.
     */
    CompositeSubscription subscriptions;

    @BindView(AppResources.IdRes.feedback_form_linear_layout)
    LinearLayout                       feedbackTextFormContainer;

    @BindView(AppResources.IdRes.feedback_segmented_control)
    SegmentedControl feedbackSegmentedControl;

    @BindView(AppResources.IdRes.feedback_edit_text)
    EditText feedbackCommentEditText;

    @BindView(AppResources.IdRes.submit_feedback_button)
    Button feedbackSubmitButton;

    @BindView(AppResources.IdRes.feedback_toolbar)
    Toolbar feedbackFragmentToolbar;

    @BindView(AppResources.IdRes.toolbar_title)
    TextView toolbarTitle;

    @BindView(AppResources.IdRes.close_screen_image_button)
    ImageButton closeScreenImageButton;

    /**
     * Read from the arguments in onCreate; it is true when the no-argument newInstance is used.
     */
    private boolean shownInSettings;
    /**
     * Created in bindFormStreams, so onPause and the loading callbacks depend on the view having
     * been created.
     */
    private LoadingDialog loadingDialog;
    /**
     * Kept so onPause can stop loading callbacks while the fragment is not in the foreground.
     */
    private Subscription         loadingSubscription;
    /**
     * Set only if the host implements FeedbackNavigator. closeScreen and the loading callbacks
     * call it directly, so the host must implement it.
     */
    private FeedbackNavigator listener;

    /**
     * Defaults to true, so setupToolbar keeps the toolbar hidden.
     */
    public static FeedbackFragment newInstance()
    {
        return FeedbackFragment.newInstance(true);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment {@link FeedbackFragment}
     */
    public static FeedbackFragment newInstance(boolean shownInSettings)
    {
        // The flag goes into the arguments Bundle, which Android restores with the fragment after
        // recreation, unlike a constructor parameter.
        Bundle args = new Bundle();
        args.putBoolean(SHOWN_IN_SETTINGS_ARGUMENT_KEY, shownInSettings);
        FeedbackFragment feedbackFragment = new FeedbackFragment();
        feedbackFragment.setArguments(args);
        return feedbackFragment;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null.
        if (context instanceof FeedbackNavigator)
        {
            listener = (FeedbackNavigator) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only for instances built through newInstance.
        shownInSettings = getArguments().getBoolean(SHOWN_IN_SETTINGS_ARGUMENT_KEY);
        // Must run before onViewCreated, because bindFormStreams uses the injected presenter and
        // subscriptions.
        ConnectedApplication.getInstance().createFeedbackComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        final View fragmentView = inflater.inflate(AppResources.LayoutIds.fragment_feedback,
                container, false);
        // Fills the @BindView fields before setupToolbar reads them.
        ButterKnife.bind(this, fragmentView);
        setupToolbar();
        return fragmentView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Bound per view, matching the clear in onDestroyView.
        bindFormStreams();
    }

    @Override
    public void onDestroyView()
    {
        // Drops the bindings of this view; the next view binds again in onViewCreated.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach()
    {
        // Unlike clear, this makes the container unusable, which is fitting since the fragment is
        // leaving its host.
        subscriptions.unsubscribe();
        // Pairs with createFeedbackComponent in onCreate.
        ConnectedApplication.getInstance().releaseFeedbackComponent();
        super.onDetach();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The relay replays its latest state here, so a state reached while paused is handled on
        // resume.
        observeLoadingState();
    }

    @Override
    public void onPause()
    {
        // Stops loading callbacks so the dialog and navigator are not touched while paused.
        if (null != loadingSubscription && !loadingSubscription.isUnsubscribed())
        {
            loadingSubscription.unsubscribe();
        }
        loadingDialog.onPause();
        super.onPause();
    }

    @OnClick(AppResources.IdRes.close_screen_image_button)
    public void closeScreen()
    {
        listener.closeFeedback();
    }

    @OnClick(AppResources.IdRes.feedback_edit_text)
    public void showCursorInFeedbackEditText()
    {
        // The cursor is only shown once the field has been tapped.
        feedbackCommentEditText.setCursorVisible(true);
    }

    /**
     * Shows the toolbar with its title when the fragment is not shown from the settings.
     */
    private void setupToolbar()
    {
        // The toolbar appears only outside the settings screen.
        if(!shownInSettings)
        {
            feedbackFragmentToolbar.setVisibility(View.VISIBLE);
            toolbarTitle.setText(getString(AppResources.StringResources.feedback));
        }
    }

    /**
     * Binds the form widgets to the presenter's streams.
     */
    private void bindFormStreams()
    {
        // A new dialog is created for each view and shown with the tag "feedback".
        loadingDialog = LoadingDialog.newInstance(
                this.getString(AppResources.StringResources.loading));

        // Each selected segment position flows into ratingSubject, which enables submission in the
        // presenter. Because the subject subscribes as an observer, completion of the view stream
        // would also complete the subject.
        subscriptions.add(ViewObservables.radioCheckedChanges(feedbackSegmentedControl)
                .subscribe(presenter.getRatingSubject()));

        // The form container's visibility follows the enabled stream, which delivers its current
        // value at once.
        subscriptions.add(presenter.getSubmitEnabledSubject()
                .subscribe(ViewObservables.hiddenSetter(feedbackTextFormContainer)));

        // Each text change is stored in commentSubject for later use by submitFeedback.
        subscriptions.add(TextViewBindings.text(feedbackCommentEditText)
                .subscribe(presenter.getCommentSubject()));

        subscriptions.add(ViewObservables.clicks(feedbackSubmitButton)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        // Trimmed here, so "  abc " is matched as "abc", while commentSubject
                        // keeps the untrimmed text.
                        final String enrollmentToken =
                                feedbackCommentEditText.getText().toString().trim();
                        ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
                        presenter.submitSecretCode(enrollmentToken);
                    }
                }));
    }

    private void observeLoadingState()
    {
        loadingSubscription = presenter.getLoadingState()
                .subscribe(new Action1<LoadingState>()
                {
                    @Override
                    public void call(LoadingState loadingState)
                    {
                        // The state decides the next step: show the dialog, close the screen, or
                        // confirm and submit.
                        switch(loadingState)
                        {
                            case INIT_LOADING:
                                loadingDialog.show(getFragmentManager(), FEEDBACK_FRAGMENT_LOG_TAG);
                                break;
                            case LOADING_COMPLETED_WITH_ERROR:
                                loadingDialog.dismiss();
                                // On error the screen closes and no feedback is sent.
                                listener.closeFeedback();
                                break;
                            case LOADING_COMPLETED:
                                loadingDialog.dismiss();
                                listener.showFeedbackSubmitted();
                                // The rating is read from the control's current position when
                                // loading completes, not from ratingSubject.
                                presenter.submitFeedback(shownInSettings, feedbackSegmentedControl.getSelectedOptionPosition());
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

}
