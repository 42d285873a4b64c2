package com.pelvelix.newprint.inbox;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import app.inbox.InboxMessageUi;

import com.dorvivia.api.Api;
import com.pelvelix.newprint.profile.login.LJLoginActivity;
import com.pelvelix.newprint.stub.server.StandInServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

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
    public void setUp() throws ReflectiveOperationException {
        // The view-model factory keeps the first test's Application in a static: an
        // AndroidViewModel made later in this JVM would read and write that test's prefs.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Signs in by phone on the login screen with the code the server sent. */
    private static void signIn(String phone) throws InterruptedException {
        LJLoginActivity login = Robolectric.buildActivity(LJLoginActivity.class).setup().get();
        login.ljLoginBinding().cbAgree.performClick();
        login.ljLoginBinding().etPhone.setText(phone);
        login.ljLoginBinding().tvSendCode.performClick();
        await(() -> StandInServer.ACCOUNTS.lastCode(phone) != null);
        login.ljLoginBinding().etCode.setText(StandInServer.ACCOUNTS.lastCode(phone));
        login.ljLoginBinding().tvLogin.performClick();
        await(login::isFinishing);
    }

    private static ActivityController<InboxListActivity> openSystemMessages() throws InterruptedException {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), InboxListActivity.class)
                .putExtra("extra_inbox_type", "SYSTEM");
        ActivityController<InboxListActivity> controller =
                Robolectric.buildActivity(InboxListActivity.class, intent).setup();
        InboxListActivity list = controller.get();
        await(() -> !list.getMessages().isEmpty() && !list.isRequesting());
        return controller;
    }

    @Test
    public void readingTheListMarksItsMessagesRead() throws InterruptedException {
        signIn("13800000003");

        ActivityController<InboxListActivity> first = openSystemMessages();
        assertFalse("the server lists the system messages", first.get().getMessages().isEmpty());
        assertTrue(first.get().getMessages().stream().allMatch(InboxMessageUi::getUnread));
        first.get().finish();
        first.pause().stop().destroy();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.get().getReadMarkSent());

        ActivityController<InboxListActivity> second = openSystemMessages();
        // The read-all request runs in the background: the reload waits until it has been applied.
        await(() -> {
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
    }
}
