/*
 * Signs in through SignIn, opens InboxListActivity for the SYSTEM type, and waits until messages
 * have loaded. It checks they are all unread, then finishes and destroys the activity so its
 * leaving code sends the read mark. It then reopens the list and polls, reloading, until the
 * server lists every message read, and finally taps a row to check it opens InboxDetailActivity.
 */
package com.pelvelix.newprint.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.inbox.InboxMessageUi;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.profile.login.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 30: a signed-in user opens the system messages, which the server lists unread; leaving the
 * list marks them read on the server, so the next visit lists them read.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxListActivityTest {

    @Before
    public void setUp() {
        // Clears sign-in state before each test so a session from an earlier test does not carry
        // over.
        SignIn.reset();
    }

    private static ActivityController<InboxListActivity> openSystemMessages() throws InterruptedException {
        // The extra_inbox_type extra picks which category the list loads, here SYSTEM.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), InboxListActivity.class)
                .putExtra("extra_inbox_type", "SYSTEM");
        ActivityController<InboxListActivity> controller =
                Robolectric.buildActivity(InboxListActivity.class, intent).setup();
        InboxListActivity list = controller.get();
        // Returns only once messages are present and no request is still running, so callers see a
        // settled list.
        SignIn.await(() -> !list.getMessages().isEmpty() && !list.isRequesting());
        return controller;
    }

    @Test
    public void readingTheListMarksItsMessagesRead() throws InterruptedException {
        SignIn.phone("13800000003");

        ActivityController<InboxListActivity> first = openSystemMessages();
        assertFalse("the server lists the system messages", first.get().getMessages().isEmpty());
        assertTrue(first.get().getMessages().stream().allMatch(InboxMessageUi::getUnread));
        first.get().finish();
        // Driving the lifecycle through destroy runs the leaving code. The looper idle then runs
        // any work it posted before getReadMarkSent is checked.
        first.pause().stop().destroy();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.get().getReadMarkSent());

        ActivityController<InboxListActivity> second = openSystemMessages();
        // The read-all request runs in the background: the reload waits until it has been applied.
        SignIn.await(() -> {
            if (second.get().getMessages().stream().noneMatch(InboxMessageUi::getUnread)) {
                return true;
            }
            if (!second.get().isRequesting()) {
                second.get().loadNotices(true);
            }
            return false;
        });
        assertTrue("read on the server",
                second.get().getMessages().stream().noneMatch(InboxMessageUi::getUnread));
        // a tap on the notice opens it
        RecyclerView rows = second.get().findViewById(R.id.recycler_view);
        // Clicks the first row, the first child of the list.
        rows.getChildAt(0).performClick();
        assertEquals(InboxDetailActivity.class.getName(),
                Shadows.shadowOf(second.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
