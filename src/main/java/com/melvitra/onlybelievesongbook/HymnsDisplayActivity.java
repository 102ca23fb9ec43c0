/*
 * Shows one hymn received through intent extras: the number as a "HYMN n" heading, the lyrics
 * below it, and the title in the action bar. onCreate reads the extras, and only when all three
 * keys are present does it apply the Raleway fonts and fill the views. Otherwise the layout stays
 * as inflated, and the action bar keeps its default title with no up arrow.
 */
package com.melvitra.onlybelievesongbook;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

public class HymnsDisplayActivity extends AppCompatActivity {
    private static final String TAG = "HymnsDisplayActivity";
    TextView hymns_title, hymns_lyrics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hymns_display);

        getIncomingIntent();
    }

    //grabbing data from the Intent
    private void getIncomingIntent(){
        Log.d(TAG, "getIncomingIntent: checking for incoming intents.");

        // If any of the three keys is missing, setHymns never runs and the views keep their layout
        // defaults.
        if(getIntent().hasExtra("hymnTitle") && getIntent().hasExtra("hymnLyrics") && getIntent().hasExtra("hymnNum")){
            Log.d(TAG, "getIncomingIntent: found intent extras.");

            String incomingTitle = getIntent().getExtras().getString("hymnTitle");
            String incomingLyrics = getIntent().getExtras().getString("hymnLyrics");
            // getInt gives 0 when the value is absent or not an int; HymnsAdapter puts the number
            // as an int.
            int incomingNum = getIntent().getExtras().getInt("hymnNum");

            setHymns(incomingTitle, incomingLyrics, incomingNum);
        }
    }

    //setting the data on the hymns display activity
    private void setHymns(String incomingTitle, String incomingLyrics, int incomingNum){
        //Load customized Font//
        hymns_title = findViewById(R.id.songTitle);
        hymns_lyrics = findViewById(R.id.songLyrics);

        // Both fonts are created from assets each time a hymn is shown, from the same files the
        // Constants helpers use.
        Typeface regularFace = Typeface.createFromAsset(getAssets(),
                "font/raleway.regular.ttf");

        Typeface boldFace = Typeface.createFromAsset(getAssets(),
                "font/raleway.bold.ttf");

        hymns_lyrics.setTypeface(regularFace);

        hymns_title.setTypeface(boldFace);
        //Load customized Font//

        String hymn_title_num = "HYMN " + incomingNum;
        // e.g. incomingNum 12 gives the heading "HYMN 12", while the song title goes to the action
        // bar below.
        hymns_title.setText(hymn_title_num);
        hymns_lyrics.setText(incomingLyrics);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(incomingTitle);
    }

    //BACK BUTTON FUNCTION
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back key and simply closes this screen.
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
    }

}
