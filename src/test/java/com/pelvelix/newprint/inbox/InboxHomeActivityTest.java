package com.pelvelix.newprint.inbox;

import static org.junit.Assert.assertEquals;

import app.inbox.InboxCategoryUi;
import app.inbox.InboxMessageType;
import app.inbox.InboxReadCache;
import app.inbox.InboxUiMapper;

import com.dorvivia.api.bean.InboxCategoryBean;

import com.pelvelix.newprint.profile.login.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.TimeZone;

/**
 * Job 30: the inbox home counts each category's unread notices from the server's summary;
 * marking all read clears them on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxHomeActivityTest {

    @Before
    public void setUp() {
        SignIn.reset();
        // Categories read in an earlier test of this JVM.
        InboxReadCache.INSTANCE.getReadTypes().clear();
    }

    private static InboxCategoryUi category(InboxHomeActivity home, InboxMessageType type) {
        for (InboxCategoryUi c : home.getCategories()) {
            if (c.getType() == type) {
                return c;
            }
        }
        return null;
    }

    private static int unread(InboxHomeActivity home, InboxMessageType type) {
        return category(home, type).getUnreadCount();
    }

    /** Opens the home and waits for the summary (the system category's latest notice). */
    private static InboxHomeActivity open() throws InterruptedException {
        InboxHomeActivity home = Robolectric.buildActivity(InboxHomeActivity.class).setup().get();
        SignIn.await(() -> !category(home, InboxMessageType.SYSTEM).getLastPreview().isEmpty());
        return home;
    }

    @Test
    public void summaryCountsUnreadUntilAllAreMarkedRead() throws InterruptedException {
        SignIn.phone("13800000030");
        InboxHomeActivity home = open();
        assertEquals("Keep the print head clean for sharp prints.",
                category(home, InboxMessageType.SYSTEM).getLastPreview());
        assertEquals(1, unread(home, InboxMessageType.SYSTEM));
        assertEquals(1, unread(home, InboxMessageType.ANNOUNCEMENT));

        home.binding.rightIcon.performClick();
        SignIn.await(() -> unread(home, InboxMessageType.SYSTEM) == 0);
        InboxReadCache.INSTANCE.getReadTypes().clear();
        InboxHomeActivity again = open();
        assertEquals("read on the server", 0, unread(again, InboxMessageType.SYSTEM));
        assertEquals(0, unread(again, InboxMessageType.ANNOUNCEMENT));
    }

    /** A summary time in ISO form with an offset shows at that moment in the device's zone. */
    @Test
    public void offsetTimeShowsInTheDeviceZone() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            InboxCategoryBean bean = new InboxCategoryBean();
            bean.type = "system";
            bean.latestTime = "2020-03-04T10:00:00+08:00";
            assertEquals("2020.03.04 02:00", InboxUiMapper.INSTANCE.buildCategories(List.of(bean)).stream()
                    .filter(c -> c.getType() == InboxMessageType.SYSTEM).findFirst().get().getLastTime());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
