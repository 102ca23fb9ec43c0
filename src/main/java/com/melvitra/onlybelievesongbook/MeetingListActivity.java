/*
 * Shows meetings stored under the "meeting" node of Firebase Realtime Database as a searchable
 * list. onCreate sets up the database reference and an empty list. onStart attaches a listener
 * whose every callback reloads that list from the snapshot and installs a fresh MeetingAdapter,
 * and onStop detaches it, so updates arrive only while the screen is visible. The toolbar search
 * forwards text to whichever adapter is current and does nothing before the first snapshot
 * arrives.
 */
package com.melvitra.onlybelievesongbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class MeetingListActivity extends AppCompatActivity {

    private MeetingAdapter adapter;
    private FirebaseAnalytics mFirebaseAnalytics;

    DatabaseReference databaseMeeting;
    List<Meeting> meetingList;
    /**
     * Handle returned by addValueEventListener, kept so onStop removes exactly the listener that
     * onStart added.
     */
    ValueEventListener meetingListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_list);

        //TOOLBAR
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_activity_conventions);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        databaseMeeting = FirebaseDatabase.getInstance().getReference("meeting");
        // Created once; each snapshot clears and refills this same list instead of replacing it.
        meetingList = new ArrayList<>();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is added on every onStart and removed in onStop. It fires once with the
        // current data and again after each change on the server.
        meetingListener = databaseMeeting.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Clearing first prevents duplicates when the listener fires again after a server
                // change or a new onStart.
                meetingList.clear();
                for(DataSnapshot postSnapshot : dataSnapshot.getChildren()){
                    // Each child of "meeting" becomes one Meeting, built through the class's
                    // no-argument constructor.
                    Meeting meeting = postSnapshot.getValue(Meeting.class);
                    meetingList.add(meeting);
                }
                RecyclerView recyclerView = findViewById(R.id.meeting_recycler_view);
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(MeetingListActivity.this);
                // A new adapter for each snapshot so its full-list copy matches the reloaded data;
                // this also resets the rows to the unfiltered list even if search text remains.
                adapter = new MeetingAdapter(meetingList);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                // This callback can run many times on the same RecyclerView, and each
                // addItemDecoration call would stack another divider, so it is added only once.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new MyDividerItemDecoration(MeetingListActivity.this,
                            DividerItemDecoration.VERTICAL, 36));
                }
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Called when the read fails or is refused, for example by database rules; the
                // list keeps whatever it last showed.
                Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the listener that onStart added, so the next onStart can attach a new one
        // without callbacks doubling.
        databaseMeeting.removeEventListener(meetingListener);
    }

    //SearchView Menu in Toolbar//
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        //inflate the menu
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        //set imeOptions to search button
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                //query of search submitted
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                //invoke recycler view filter method once the first snapshot has built the adapter
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
                return false;
            }
        });
        return true;
    }
    //SearchView Menu in Toolbar//

    //Toolbar back arrow button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up opens MainActivity with a plain intent instead of finishing this screen, unlike
            // the back key below.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The back key closes this screen and returns to the previous one.
        super.onBackPressed();
        finish();
    }
}
