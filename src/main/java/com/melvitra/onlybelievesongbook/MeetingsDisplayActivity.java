/*
 * Shows the details of one meeting passed in through the launching Intent's extras. onCreate
 * inflates the layout and then calls getIncomingIntent. When all seven required keys are present,
 * getIncomingIntent reads the extras and hands them to setMeeting. setMeeting looks up the
 * TextViews, sets their typefaces through Constants, writes the text and sets the action bar
 * title. Both the toolbar Up arrow and the system back key end in onBackPressed, which closes the
 * activity.
 */
package com.melvitra.onlybelievesongbook;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

public class MeetingsDisplayActivity extends AppCompatActivity {

    private static final String TAG = "MeetingsDisplayActivity";

    /**
     * These views are bound in setMeeting rather than onCreate, so they stay null when the
     * required extras are missing and setMeeting never runs.
     */
    TextView arrivalDate, departureDate, hostPastor, contactInfo, meetingVenue, meetingDesc, meetingTheme, churchName, churchLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before getIncomingIntent runs, because setMeeting calls
        // findViewById on it.
        setContentView(R.layout.activity_meetings_display);

        getIncomingIntent();
    }

    private void getIncomingIntent(){
        Log.d(TAG, "getIncomingIntent: checking for incoming intents.");

        // Seven keys are required. churchName and contactInfo are also read below but are not part
        // of this check, so their absence does not stop the screen from being filled. If any
        // required key is missing, nothing is written to the views and the action bar title is not
        // set.
        if(getIntent().hasExtra("arrivalDate")
                && getIntent().hasExtra("churchLocation")
                && getIntent().hasExtra("departureDate")
                && getIntent().hasExtra("hostPastor")
                && getIntent().hasExtra("meetingDesc")
                && getIntent().hasExtra("meetingTheme")
                && getIntent().hasExtra("meetingVenue")){

            Log.d(TAG, "getIncomingIntent: found intent extras.");

            String theArrivalDate = getIntent().getExtras().getString("arrivalDate");
            String theDepartureDate = getIntent().getExtras().getString("departureDate");
            String theHostPastor = getIntent().getExtras().getString("hostPastor");
            String theMeetingDesc = getIntent().getExtras().getString("meetingDesc");
            String theMeetingTheme = getIntent().getExtras().getString("meetingTheme");
            String theVenue = getIntent().getExtras().getString("meetingVenue");


            setMeeting( getIntent().getExtras().getString("churchName"),
                    getIntent().getExtras().getString("churchLocation"),
                    theArrivalDate, theDepartureDate, theHostPastor,
                    theMeetingDesc, theMeetingTheme, theVenue,
                    getIntent().getExtras().getString("contactInfo"));


        }
    }

    private void setMeeting( String churchNameText, String churchLocationText, String arrivalDateText,
                             String departureDateText, String hostPastorText, String meetingDescText,
                             String meetingThemeText, String venueText, String contactInfoText){

        arrivalDate = findViewById(R.id.tvArrivalDate);
        departureDate = findViewById(R.id.tvDeparture);
        hostPastor = findViewById(R.id.tvHost);
        meetingDesc = findViewById(R.id.tvMeetingDesc);
        meetingTheme = findViewById(R.id.tv_meeting_theme);
        meetingVenue = findViewById(R.id.tvVenue);
        churchName = findViewById(R.id.tvChurchName);
        churchLocation = findViewById(R.id.tvChurchLocation);
        contactInfo = findViewById(R.id.tvInfo);

        Constants.setBoldTypeFace(this, churchName);
        churchName.setText(churchNameText);

        Constants.setNormalTypeFace(this, churchLocation);
        churchLocation.setText(churchLocationText);

        Constants.setBoldTypeFace(this, meetingTheme);
        // The theme is shown with a fixed prefix, e.g. a theme of "Revival" displays as
        // "INVITATION TO Revival".
        meetingTheme.setText("INVITATION TO " + meetingThemeText);

        Constants.setNormalTypeFace(this, meetingDesc);
        meetingDesc.setText(meetingDescText);

        Constants.setNormalTypeFace(this, arrivalDate);
        arrivalDate.setText("Arrival Date: " + arrivalDateText);

        Constants.setNormalTypeFace(this, departureDate);
        departureDate.setText("Departure Date: " + departureDateText);

        Constants.setNormalTypeFace(this, meetingVenue);
        meetingVenue.setText("Venue: " + venueText);

        Constants.setBoldTypeFace(this, hostPastor);
        hostPastor.setText(hostPastorText);

        Constants.setBoldTypeFace(this, contactInfo);
        contactInfo.setText("Contact Info: " + contactInfoText);

        // The action bar title becomes the church name, and the Up arrow enabled here is handled
        // in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(churchNameText);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The Up arrow is routed through onBackPressed so it behaves the same as the system
            // back key.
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
