/*
 * Supplies tutorial pages to a pager and records tutorial interactions. The page list has a
 * control page that can be left out, and getPage shifts the later positions to fill the gap. Skip
 * and done both persist completion and then emit the login destination on the navigation relay.
 * Swipes and next clicks are only tracked.
 */
package de.torvatec.connected.lib.first_time_use.tutorial;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.first_time_use.model.TutorialPage;
import de.torvatec.connected.lib.first_time_use.storage.FirstTimeUseStore;
import de.torvatec.connected.lib.routing.LoginDestination;

import java.util.Arrays;

/**
 * Presenter that exposes methods related to the instance of the {@link TutorialView}.
 */
public class TutorialPresenter implements TutorialView
{
    
    private FirstTimeUseStore tutorialStore;
    private AnalyticsTracker tracker;

    /**
     * A PublishRelay has no terminal state and no replay, so the login destination reaches only
     * subscribers attached before skip or done is handled.
     */
    private PublishRelay<LoginDestination> navigationRelay = PublishRelay.create();

    private boolean includeControlPage;

    /**
     * Creates an instance of the TutorialPresenter. Requires a
     * {@link FirstTimeUseStore} to store the user flag when the tutorial has been completed. Needs
     * to know if the control page should be included.
     */
    public TutorialPresenter(FirstTimeUseStore tutorialStore, boolean includeControlPage,
                             AnalyticsTracker tracker)
    {
        this.tutorialStore = tutorialStore;
        this.includeControlPage = includeControlPage;
        this.tracker = tracker;
    }
    
    /**
     * The count is one fewer than the number of TutorialPage constants when the control page is
     * excluded, and it must agree with the position mapping in getPage.
     */
    @Override
    public int getPageCount()
    {
        int pageCount = TutorialPage.values().length;
        if (!this.includeControlPage)
        {
            pageCount--;
        }
        return pageCount;
    }
    
    @Override
    public TutorialPage getPage(int position)
    {
        // Without the control page, positions shift down by one. For example, position 1 gives
        // CONTROL when included and COMMUTE when excluded. Positions outside the mapping fall back
        // to CONNECT.
        switch (position)
        {
            case 0:
                return TutorialPage.CONNECT;
            case 1:
                return (this.includeControlPage) ? TutorialPage.CONTROL : TutorialPage.COMMUTE;
            case 2:
                return (this.includeControlPage) ? TutorialPage.COMMUTE : TutorialPage.COMMUNICATE;
            case 3:
                return TutorialPage.COMMUNICATE;
            default:
                return TutorialPage.CONNECT;
        }
    }

    @Override
    public void trackPageSwipe(int fromIndex, int toIndex) {
        this.tracker.trackWithParams(AnalyticsEvent.TUTORIAL_SWIPE_PAGE, Arrays.asList(
                new Pair<>(ParameterKey.FROM_INDEX, Integer.toString(fromIndex)),
                new Pair<>(ParameterKey.TO_INDEX, Integer.toString(toIndex))));
    }

    @Override
    public void trackSkipClicked() {
        this.tracker.track(AnalyticsEvent.TUTORIAL_SKIP_BUTTON_CLICKED);
        this.finishTutorial();
    }

    @Override
    public void trackNextClicked(int toIndex) {
        // The source index is inferred as the previous page. For example, toIndex 2 is tracked as
        // a move from 1 to 2.
        int fromIndex = toIndex - 1;
        this.tracker.trackWithParams(AnalyticsEvent.TUTORIAL_NEXT_BUTTON_CLICKED, Arrays.asList(
                new Pair<>(ParameterKey.FROM_INDEX, Integer.toString(fromIndex)),
                new Pair<>(ParameterKey.TO_INDEX, Integer.toString(toIndex))));
    }

    @Override
    public void trackDoneClicked() {
        this.tracker.track(AnalyticsEvent.TUTORIAL_DONE_BUTTON_CLICKED);
        this.finishTutorial();
    }

    /**
     * Completion is stored before the navigation event, so whatever handles LOGIN_SCREEN already
     * sees the tutorial as completed.
     */
    private void finishTutorial() {
        tutorialStore.setTutorialCompleted(true);
        navigationRelay.call(LoginDestination.LOGIN_SCREEN);
    }

    @Override
    public PublishRelay<LoginDestination> navigation() {
        return navigationRelay;
    }

}
