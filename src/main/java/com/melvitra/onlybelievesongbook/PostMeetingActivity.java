/*
 * Lets a user fill in a meeting form and save it to the Firebase Realtime Database under the
 * "meeting" node. onCreate sets up the database reference and the action bar, and wires the submit
 * button to getMeetingInfo. getMeetingInfo reads and trims the nine fields and stops at the first
 * empty one with a toast. Otherwise it writes a Meeting object under a new push key. After saving,
 * it opens MeetingListActivity and finishes itself, so back does not return to the filled form.
 */
package com.melvitra.onlybelievesongbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class PostMeetingActivity extends AppCompatActivity {

    private FirebaseAnalytics mFirebaseAnalytics;
    EditText churchName, churchLocation, meetingTheme, arrivalDate,
            departureDate, meetingVenue, hostPastor, contactInfo, meetingDesc;

    Button postMeeting;

    DatabaseReference databaseMeeting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_meeting);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // All meetings are stored as children of this one node; getMeetingInfo writes each under
        // its own generated key.
        databaseMeeting = FirebaseDatabase.getInstance().getReference("meeting");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_activity_meeting);

        postMeeting = findViewById(R.id.btn_submit_meeting);
        postMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMeetingInfo();
            }
        });

    }

    /**
     * Runs on each submit tap; the EditText fields are assigned here rather than in onCreate, so
     * they are null until the first tap.
     */
    public void getMeetingInfo() {
        churchName = findViewById(R.id.church_name);
        churchLocation = findViewById(R.id.location);
        meetingTheme = findViewById(R.id.meeting_theme);
        arrivalDate = findViewById(R.id.date_from);
        departureDate = findViewById(R.id.date_to);
        meetingVenue = findViewById(R.id.meeting_venue);
        hostPastor = findViewById(R.id.host_pastor);
        contactInfo = findViewById(R.id.contact_info);
        meetingDesc = findViewById(R.id.meeting_desc);

        // Trimming makes a field containing only spaces count as empty in the checks below.
        String churchNameSt = churchName.getText().toString().trim();
        String churchLocationSt = churchLocation.getText().toString().trim();
        String meetingThemeSt = meetingTheme.getText().toString().trim();
        String arrivalDateSt = arrivalDate.getText().toString().trim();
        String departureDateSt = departureDate.getText().toString().trim();
        String meetingVenueSt = meetingVenue.getText().toString().trim();
        String hostPastorSt = hostPastor.getText().toString().trim();
        String contactInfoSt = contactInfo.getText().toString().trim();
        String meetingDescSt = meetingDesc.getText().toString().trim();



        // Checks run in this order and report only the first empty field per tap. For example, if
        // both name and venue are blank, only "Enter Name of Church!" shows. The description is
        // checked before the contact info.
        if (TextUtils.isEmpty(churchNameSt)) {
            Toast.makeText(getApplicationContext(), "Enter Name of Church!", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(churchLocationSt)) {
            Toast.makeText(getApplicationContext(), "Enter Location of Church!", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(meetingThemeSt)) {
            Toast.makeText(getApplicationContext(), "Enter Theme of Convention!", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(arrivalDateSt)) {
            Toast.makeText(getApplicationContext(), "Enter Date of Arrival!", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(departureDateSt)) {
            Toast.makeText(getApplicationContext(), "Enter Date of Departure!", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(meetingVenueSt)) {
            Toast.makeText(getApplicationContext(), "Enter Venue of Meeting!", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(hostPastorSt)) {
            Toast.makeText(getApplicationContext(), "Enter Name of Host Pastor!", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(meetingDescSt)) {
            Toast.makeText(getApplicationContext(), "Enter Details About Meeting!", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(contactInfoSt)) {
            Toast.makeText(getApplicationContext(), "Enter Contact Info!", Toast.LENGTH_LONG).show();
        }else {
            // push() creates a new child location with a unique, time-ordered key generated on the
            // device, without writing anything yet. The key becomes both the Meeting's id and the
            // child name used for the write.
            String meetingId = databaseMeeting.push().getKey();
            //the id passed into the Meeting Object helps to identify each uploaded mmeeting
            Meeting meeting = new Meeting(meetingId, churchNameSt, churchLocationSt, meetingThemeSt,
                    arrivalDateSt, departureDateSt, meetingVenueSt, hostPastorSt, contactInfoSt, meetingDescSt);
            //this saves the meeting each time a user enters a meeting info, into each tags given in the Meeting Class.
            databaseMeeting.child(meetingId).setValue(meeting);
            // The toast is shown as soon as setValue is issued, without waiting for the write to
            // complete.
            Toast.makeText(getApplicationContext(), "Meeting Added!", Toast.LENGTH_LONG).show();

            Intent intent = new Intent(this, MeetingListActivity.class);
            startActivity(intent);
            // Finishing removes the form from the back stack, so pressing back from the list does
            // not reopen it.
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Up goes through onBackPressed, so it acts like the system back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
