package com.belberel.specialline.account;

import android.app.Activity;
import android.content.Intent;

import com.belberel.specialline.AppTestCase;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the start, home, login and account jobs: popups, taps on shown texts and the
 * screens the app asked for.
 */
public abstract class AccountTestCase extends AppTestCase {

    /** The latest screen the app asked for, forgetting the earlier ones; null when none. */
    protected static Intent lastStarted() {
        Intent last = null;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            last = next;
        }
        return last;
    }

    /** Asserts that the latest screen asked for is of this class and returns its intent. */
    protected static Intent assertStarted(Class<? extends Activity> type) {
        Intent intent = lastStarted();
        assertNotNull("nothing was started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Asserts that the latest screen is X5WebActivity with this title and url. */
    protected static void assertWebPage(String title, String url) {
        Intent intent = assertStarted(com.belberel.specialline.controller.activity.web.X5WebActivity.class);
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }
}
