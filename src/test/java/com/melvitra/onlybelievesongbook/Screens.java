package com.melvitra.onlybelievesongbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Moves through the app's screens as a person would. */
final class Screens {

    /** Starts the screen that the last action of {@code from} asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Types the query into the toolbar's SearchView and waits until the list has that many rows. */
    static void search(Activity activity, String query, RecyclerView list, int rows) throws InterruptedException {
        activity.findViewById(R.id.action_search).performClick();
        ((TextView) activity.findViewById(R.id.search_src_text)).setText(query);
        // Filter works on a thread of its own and posts its results to the main looper.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() != rows; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The text of the given view in each row that the list shows. */
    static List<String> rows(RecyclerView list, int textViewId) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textViewId)).getText().toString());
        }
        return texts;
    }
}
