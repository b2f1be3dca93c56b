/*
 * Supplies the pages of the remote-services pager. The remote services page always comes first.
 * When statusEnabled is true, a status page follows and then history; otherwise history alone is
 * the second page. getPageTitle and getItem switch on the same positions, so adding or reordering
 * a page means changing both together with the count. When status is shown, the a4aResources flag
 * chooses A4AStatusFragment over RemoteStatusFragment.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.a4a_status.view.A4AStatusFragment;
import de.torvatec.connected.lib.remote_history.view.RemoteHistoryFragment;
import de.torvatec.connected.lib.remote_status.views.RemoteStatusFragment;

public class RemoteServicesPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private int pageCount;
    private boolean a4aEnabled;
    private boolean statusEnabled;

    public RemoteServicesPagerAdapter(FragmentManager fm, Context context, boolean statusEnabled, boolean a4aResources) {
        super(fm);
        this.context = context;
        // Example: with statusEnabled true the pages are services, status and history, giving 3.
        // With it false they are services and history, giving 2.
        pageCount = statusEnabled ? 3 : 2;
        this.statusEnabled = statusEnabled;
        this.a4aEnabled = a4aResources;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 2 falls to default and yields an empty title.
        String title = "";
        switch (position) {
            case 0: //Remote services
                title = context.getString(R.string.remote_service_remote_title);
                break;
            case 1: // Remote history or Remote Status
                // Position 1 is history or status depending on statusEnabled, so its title is
                // resolved in the helper. With status disabled position 2 is never asked for,
                // since the count is 2.
                title = getSecondPageTitle();
                break;
            case 2: //Remote history
                title = context.getString(R.string.history);
                break;
            default:
                break;
        }
        return title;
    }

    @NonNull
    private String getSecondPageTitle() {
        return statusEnabled ? context.getString(R.string.remote_service_status) : context.getString(R.string.history);

    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Any other position returns null. Only getCount keeps requested positions within range.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = RemoteServicesFragment.newInstance();
                break;
            case 1:
                fragment = createSecondFragment();
                break;
            case 2:
                fragment = RemoteHistoryFragment.newInstance();
                break;
            default:
                break;
        }
        return fragment;
    }

    /**
     * Example: statusEnabled true and a4aEnabled true gives A4AStatusFragment. statusEnabled true
     * and a4aEnabled false gives RemoteStatusFragment. statusEnabled false gives
     * RemoteHistoryFragment whatever a4aEnabled is.
     */
    private Fragment createSecondFragment() {
        if (statusEnabled) {
            return a4aEnabled ? A4AStatusFragment.newInstance() : RemoteStatusFragment.newInstance();
        } else {
            return RemoteHistoryFragment.newInstance();
        }
    }
}
