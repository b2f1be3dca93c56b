/*
 * Shows full search results by placing a results fragment into its container. The fragment is
 * built from the keyword and result list carried in the launching intent.
 */
package de.torvatec.connected.lib.cn_poi_search.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.cn_poi_search.data.DestinationTip;
import de.torvatec.connected.lib.common.AuthenticatedActivity;

import java.util.ArrayList;

public class CnPoiSearchResultsActivity extends AuthenticatedActivity {
    public static Intent createIntent(
            Context context,
            String keyword,
            ArrayList<DestinationTip> results) {

        Intent intent = new Intent(context, CnPoiSearchResultsActivity.class);

        // The extra keys "keyword" and "data_list" must match those read in showResultsFragment.
        // The results travel as parcelables.
        intent.putExtra("keyword", keyword);
        intent.putParcelableArrayListExtra("data_list", results);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutIds.activity_destination_search_results);
        ButterKnife.bind(this);

        showResultsFragment();
    }

    private void showResultsFragment() {
        if (this.getIntent() != null) {
            CnPoiSearchResultsFragment fragment = CnPoiSearchResultsFragment.newInstance(
                    this.getIntent().getStringExtra("keyword"),
                    this.getIntent().getParcelableArrayListExtra("data_list"));

            // replace swaps out any fragment already in the container for this one.
            getSupportFragmentManager().beginTransaction().replace(
                    AppResources.IdRes.destination_search_results_container, fragment).commit();
        }
    }
}
