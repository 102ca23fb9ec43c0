/*
 * Robolectric tests of the hymn list as a user reaches it: each test opens a fresh MainActivity,
 * clicks the hymns button and starts the requested screen through Screens.follow. The tests cover
 * row numbering, title search, opening a hymn from a row and the Up button.
 */
package com.melvitra.onlybelievesongbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HymnsTest {

    private HymnsActivity hymns;
    private RecyclerView list;
    private String[] titles;

    @Before
    public void openHymns() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btn_hymns).performClick();
        hymns = Screens.follow(main);
        list = hymns.findViewById(R.id.recycler_view);
        titles = hymns.getResources().getStringArray(R.array.hymns_title);
    }

    @Test
    public void rowsAreNumberedFromOne() {
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            expected.add((i + 1) + ". " + titles[i]);
        }
        // Screens.rows reads only the rows laid out, so this equality needs every title to fit on
        // the default screen.
        assertEquals(expected, Screens.rows(list, R.id.hymnsTitle));
    }

    @Test
    public void searchMatchesTitlesWhateverTheCaseAndSpaces() throws Exception {
        // Case and surrounding spaces must not stop the match, and the call waits until exactly
        // one row is left.
        Screens.search(hymns, "  GRACE ", list, 1);
        assertEquals(Arrays.asList("1. Amazing Grace"), Screens.rows(list, R.id.hymnsTitle));

        // An empty query must bring every title back.
        Screens.search(hymns, "", list, titles.length);
        assertEquals(titles.length, Screens.rows(list, R.id.hymnsTitle).size());
    }

    @Test
    public void tappedRowOpensThatHymn() throws Exception {
        Screens.search(hymns, "holy", list, 1);
        list.getChildAt(0).performClick();
        HymnsDisplayActivity display = Screens.follow(hymns);

        // The display is given the position in the full array, not the filtered row 0, so the
        // title is "HYMN 3" and the lyrics come from index 2.
        assertEquals("HYMN 3", ((TextView) display.findViewById(R.id.songTitle)).getText().toString());
        assertEquals(hymns.getResources().getStringArray(R.array.hymns_lyrics)[2],
                ((TextView) display.findViewById(R.id.songLyrics)).getText().toString());
        assertEquals("Holy, Holy, Holy", display.getSupportActionBar().getTitle());
    }

    @Test
    public void upClosesTheListWithNoAdLoaded() {
        // Up must finish the screen without starting another one.
        shadowOf(hymns).clickMenuItem(android.R.id.home);

        assertTrue(hymns.isFinishing());
        assertNull(shadowOf(hymns).getNextStartedActivity());
    }
}
