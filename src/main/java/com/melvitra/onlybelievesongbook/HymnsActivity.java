/*
 * Shows the bundled hymns as a searchable, numbered list. onCreate loads the title and lyrics
 * arrays from resources into Song objects, then builds the RecyclerView with a HymnsAdapter over
 * that same list. The toolbar search box sends each text change to the adapter's filter, which
 * rewrites that list in place. Leaving through the up arrow or the back key finishes the activity
 * and shows an interstitial ad if one has finished loading.
 */
package com.melvitra.onlybelievesongbook;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class HymnsActivity extends AppCompatActivity {

    private HymnsAdapter adapter;
    private List<Song> hymnList;
    private FirebaseAnalytics mFirebaseAnalytics;
    private InterstitialAd mInterstitialAd;
    private String[] hymnTitles;
    public String[] hymnLyrics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songs);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //MOBILE ADS
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        //INTERSTITIAL AD
        mInterstitialAd = new InterstitialAd(this);
        // Loading starts here so the ad has time to load before the user leaves; onBackPressed
        // shows it only if isLoaded reports true by then.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.toolbar_title);

        // Order matters: HymnsAdapter copies hymnList when it is built in setUpRecyclerView, so
        // the list must already be filled or searches would find nothing.
        fillHymnList();
        setUpRecyclerView();
    }

    //LIST OF HYMNS
    private void fillHymnList(){
        hymnList = new ArrayList<>();
        //fill the array with values from strings.xml
        hymnTitles = getResources().getStringArray(R.array.hymns_title);
        hymnLyrics = getResources().getStringArray(R.array.hymns_lyrics);
        // Titles and lyrics are paired by index, so hymns_lyrics needs at least as many entries as
        // hymns_title; numbers are 1-based, e.g. index 0 becomes hymn 1.
        for(int i = 0; i < hymnTitles.length; i++){
            hymnList.add(new Song(hymnTitles[i], hymnLyrics[i], i + 1));
        }
    }

    //RECYCLERVIEW
    private void setUpRecyclerView(){
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Lets RecyclerView skip measuring itself again when items change, because its size
        // depends on the layout rather than on the content.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new HymnsAdapter(hymnList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, 36));
        recyclerView.setAdapter(adapter);
    }

    //TOOLBAR MENU
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        //set imeOptions to search button
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default action; the list
                // already follows each keystroke through onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // adapter is always set here because onCreate builds it before the options menu is
                // created; filtering runs off the main thread and publishes into the adapter's
                // list.
                adapter.getFilter().filter(s);
                return false;
            }
        });
        return true;
    }

    //BACK BUTTON FUNCTION
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate is sent down the same path as the back key, so the ad
        // check below runs for both.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //ON BACK PRSSED
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

        //DISPLAY INTERSTITIAL AD
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }


}
