/*
 * Robolectric tests of posting meetings through the form and browsing them in the list, all backed
 * by the in-memory FirebaseDatabase. Helpers open the form from MainActivity, fill its nine fields
 * in order, submit, and follow to the list. Tests then read rows, search by theme, open a meeting,
 * and check that the list listens to the database only while started. Because other tests'
 * meetings remain, assertions look for each test's own themes rather than fixed positions or
 * counts.
 */
package com.melvitra.onlybelievesongbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// The posted meetings stay for the whole run, as in one life of the app: a tall screen shows them all.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MeetingsTest {

    /**
     * The form's field ids in the order fill expects its values.
     */
    private static final int[] FORM = {R.id.church_name, R.id.location, R.id.meeting_theme, R.id.date_from,
            R.id.date_to, R.id.meeting_venue, R.id.host_pastor, R.id.contact_info, R.id.meeting_desc};

    private static PostMeetingActivity openForm() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btn_post_meeting).performClick();
        return Screens.follow(main);
    }

    /** Fills the form in its order: church, location, theme, dates, venue, host, contact, details. */
    private static void fill(PostMeetingActivity form, String... values) {
        // values needs at least FORM.length entries, or values[i] throws.
        for (int i = 0; i < FORM.length; i++) {
            ((TextView) form.findViewById(FORM[i])).setText(values[i]);
        }
    }

    private static MeetingListActivity post(String church, String theme) throws Exception {
        PostMeetingActivity form = openForm();
        // Every post shares these field values, so only church and theme tell meetings apart.
        // tappedRowOpensThatMeeting expects exactly these texts.
        fill(form, church, "Kumasi", theme, "1 May", "3 May", "Central Hall", "Pastor Mensah", "024 555", "Prayer");
        form.findViewById(R.id.btn_submit_meeting).performClick();
        return Screens.follow(form);
    }

    private static List<String> themes(Activity list) {
        // Themes of the rows laid out, in list order.
        return Screens.rows((RecyclerView) list.findViewById(R.id.meeting_recycler_view), R.id.theme_of_meeting);
    }

    @Test
    public void formReportsAnEmptyFieldThenPostsAndOpensTheList() throws Exception {
        PostMeetingActivity form = openForm();
        // The venue is a single space, so the form must treat blank text as empty and refuse to
        // post.
        fill(form, "Grace Chapel", "Accra", "Posted Theme", "1 May", "3 May", " ", "Pastor Ade", "0244", "Three nights");
        form.findViewById(R.id.btn_submit_meeting).performClick();
        assertEquals("Enter Venue of Meeting!", ShadowToast.getTextOfLatestToast());
        // No screen may start while a field is empty.
        assertNull(shadowOf(form).getNextStartedActivity());

        ((TextView) form.findViewById(R.id.meeting_venue)).setText("Town Hall");
        form.findViewById(R.id.btn_submit_meeting).performClick();
        assertEquals("Meeting Added!", ShadowToast.getTextOfLatestToast());
        // A successful post closes the form and starts the list.
        assertTrue(form.isFinishing());
        MeetingListActivity list = Screens.follow(form);
        // Counting rather than contains checks the theme was stored once, despite the earlier
        // refused submit.
        assertEquals(1, Collections.frequency(themes(list), "Posted Theme"));
    }

    @Test
    public void listShowsEachMeetingsThemeAndChurch() throws Exception {
        post("First Church", "Listed One");
        MeetingListActivity list = post("Second Church", "Listed Two");

        RecyclerView rows = list.findViewById(R.id.meeting_recycler_view);
        List<String> themes = themes(list);
        // Earlier meetings may come first, so positions are relative: the second post must follow
        // the first directly, since its push key sorts later.
        int first = themes.indexOf("Listed One");
        assertEquals(first + 1, themes.indexOf("Listed Two"));
        assertEquals(Arrays.asList("First Church", "Second Church"),
                Screens.rows(rows, R.id.name_of_church).subList(first, first + 2));
    }

    @Test
    public void searchNarrowsTheListByTheme() throws Exception {
        post("Hope Church", "Harvest Crusade");
        MeetingListActivity list = post("Faith Church", "Youth Camp");

        // A leading space and lower case must still match "Harvest Crusade", and every other
        // theme, "Youth Camp" included, must drop out.
        Screens.search(list, " harvest", (RecyclerView) list.findViewById(R.id.meeting_recycler_view), 1);
        assertEquals(Arrays.asList("Harvest Crusade"), themes(list));
    }

    @Test
    public void tappedRowOpensThatMeeting() throws Exception {
        MeetingListActivity list = post("Bethel Church", "Light Conference");
        RecyclerView rows = list.findViewById(R.id.meeting_recycler_view);
        // Searching by the full theme leaves this meeting as row 0 to tap.
        Screens.search(list, "light conference", rows, 1);
        rows.getChildAt(0).performClick();
        MeetingsDisplayActivity display = Screens.follow(list);

        int[] views = {R.id.tvChurchName, R.id.tvChurchLocation, R.id.tv_meeting_theme, R.id.tvMeetingDesc,
                R.id.tvArrivalDate, R.id.tvDeparture, R.id.tvVenue, R.id.tvHost, R.id.tvInfo};
        // Expected texts for the values post writes, including the labels the display adds.
        String[] texts = {"Bethel Church", "Kumasi", "INVITATION TO Light Conference", "Prayer", "Arrival Date: 1 May",
                "Departure Date: 3 May", "Venue: Central Hall", "Pastor Mensah", "Contact Info: 024 555"};
        for (int i = 0; i < views.length; i++) {
            assertEquals(texts[i], ((TextView) display.findViewById(views[i])).getText().toString());
        }
        assertEquals("Bethel Church", display.getSupportActionBar().getTitle());
    }

    @Test
    public void listFollowsTheDatabaseOnlyWhileShown() throws Exception {
        // setup runs create through resume, so the list is listening when it is grabbed.
        ActivityController<MeetingListActivity> shown = Robolectric.buildActivity(MeetingListActivity.class).setup();
        RecyclerView rows = shown.get().findViewById(R.id.meeting_recycler_view);
        shown.pause().stop();
        RecyclerView.Adapter<?> stopped = rows.getAdapter();
        post("Zion Church", "While Stopped");
        // The list takes new data by getting a new adapter, so an unchanged adapter shows the
        // write after stop did not reach it.
        assertSame(stopped, rows.getAdapter());

        // After restarting, the list must listen again and show the meeting posted while it was
        // stopped.
        shown.start().resume();
        assertTrue(themes(shown.get()).contains("While Stopped"));
    }

    @Test
    public void searchTypedBeforeTheFirstSnapshotLeavesTheListToCome() {
        ActivityController<MeetingListActivity> opening = Robolectric.buildActivity(MeetingListActivity.class)
                .create().start();
        MenuBuilder menu = new MenuBuilder(opening.get());
        // The menu is built by hand so its SearchView exists and takes a query before resume.
        opening.get().onCreateOptionsMenu(menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery("camp", false);

        opening.postCreate(null).resume().visible();
        // A query typed before any data arrives must not keep the list from getting an adapter.
        assertNotNull(((RecyclerView) opening.get().findViewById(R.id.meeting_recycler_view)).getAdapter());
    }
}
