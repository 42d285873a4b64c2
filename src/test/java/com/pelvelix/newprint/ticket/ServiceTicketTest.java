package com.pelvelix.newprint.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.preview.CountdownDialog;
import app.preview.ResultDialog;
import app.ticket.model.TicketReply;

import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.profile.login.SignIn;
import com.pelvelix.newprint.ticket.dialog.TicketMediaPickDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 31: a signed-in user submits a ticket with a picture; the detail screen opens on the new
 * ticket, the list shows it, and a message added in the detail joins the thread on the server. A
 * form without a valid email or a description is not sent. The detail greets a new ticket with
 * the success note; "Solved", once confirmed, closes the ticket.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ServiceTicketTest {

    @Before
    public void setUp() {
        SignIn.reset();
    }

    @Test
    public void submitListAndReply() throws InterruptedException, IOException {
        SignIn.phone("13800000031");
        ServiceTicketSubmitActivity submit = Robolectric.buildActivity(ServiceTicketSubmitActivity.class).setup().visible().get();
        // the description's counter and the close picture's word
        assertEquals("0/500", submit.ticketSubmitBinding().textView1.getText().toString());
        assertTrue(StandInPrinting.shows(submit, R.string.label_iv_close));
        File picture = new File(submit.getCacheDir(), "print.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the add tile, as laid out on a phone, opens the media sheet; its album row opens the system photo picker
        View add = submit.ticketSubmitBinding().recyclerView.getChildAt(0);
        assertTrue("the add tile can be seen", add.getHeight() > 0 && add.isShown());
        add.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof TicketMediaPickDialog && sheet.isShowing());
        sheet.findViewById(R.id.pick_photo_album).performClick();
        assertNotNull(Shadows.shadowOf(submit).getNextStartedActivityForResult());
        // What the system photo picker answers.
        submit.mediaPicker.handlePickedUri(Uri.fromFile(picture));
        SignIn.await(() -> submit.mediaList.size() == 1);
        assertEquals(1, submit.mediaList.size());
        // the picture's tile and its delete stand inside the window
        View delete = submit.ticketSubmitBinding().recyclerView.getChildAt(0).findViewById(R.id.iv_delete);
        assertTrue(delete.isShown() && StandInPrinting.inWindow(delete));

        submit.ticketSubmitBinding().editText3.setText("user31@example.com");
        submit.ticketSubmitBinding().editText2.setText("The printer feeds two labels at once.");
        submit.ticketSubmitBinding().textView2.performClick();
        SignIn.await(submit::isFinishing);
        Intent detail = Shadows.shadowOf(submit).getNextStartedActivity();
        assertEquals(ServiceTicketDetailActivity.class.getName(), detail.getComponent().getClassName());
        long id = detail.getLongExtra("extra_ticket_id", 0);
        assertTrue(id > 0);

        ServiceTicketListActivity list = Robolectric.buildActivity(ServiceTicketListActivity.class).setup().get();
        SignIn.await(() -> list.getAdapter().getData().size() == 1);
        assertEquals(1, list.getAdapter().getData().size());

        ServiceTicketDetailActivity screen = Robolectric.buildActivity(ServiceTicketDetailActivity.class, detail).setup().get();
        SignIn.await(() -> screen.ticketDetail != null);
        // a ticket just sent is greeted with the counting success note, not the close question
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue(note instanceof CountdownDialog && note.isShowing());
        note.findViewById(R.id.tv_ok).performClick();
        assertEquals(1, screen.ticketDetail.getFaultImageUrls().size());
        // a picture is a thumbnail in its sideways list, leaving room for the next beside it
        RecyclerView pictures = screen.findViewById(R.id.rv_fault_images);
        assertTrue(pictures.getChildAt(0).getWidth() < pictures.getWidth() / 2);
        int replies = screen.ticketDetail.getReplies().size();
        assertTrue("support's answer is in the thread", replies > 0 && !screen.ticketDetail.getReplies().get(0).getFromUser());
        screen.ticketDetailBinding().etReply.setText("It also happens with new paper.");
        screen.ticketDetailBinding().tvSend.performClick();
        SignIn.await(() -> screen.ticketDetail.getReplies().size() > replies);
        TicketReply sent = screen.ticketDetail.getReplies().get(replies);
        assertEquals("It also happens with new paper.", sent.getContent());
        assertTrue(sent.getFromUser());
        // support's answer is labelled Support, the user's own reply is not
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = screen.findViewById(R.id.rv_replies);
        assertEquals(screen.getString(R.string.app_ticket_admin), role(rows, 0));
        assertFalse(screen.getString(R.string.app_ticket_admin).contentEquals(role(rows, replies)));

        // "Solved" asks first; confirming closes the ticket and the reply bar goes
        screen.ticketDetailBinding().tvResolved.performClick();
        Dialog close = ShadowDialog.getLatestDialog();
        assertTrue(close instanceof ResultDialog && close.isShowing());
        close.findViewById(R.id.tv_confirm).performClick();
        SignIn.await(() -> screen.ticketDetail.getStatus().isClosed());
        assertTrue(screen.ticketDetail.getStatus().isClosed());
        assertEquals(View.GONE, screen.ticketDetailBinding().llBottomBar.getVisibility());
    }

    private static CharSequence role(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_role)).getText();
    }

    @Test
    public void anIncompleteFormIsNotSent() throws InterruptedException {
        SignIn.phone("13800000131");
        ServiceTicketSubmitActivity submit = Robolectric.buildActivity(ServiceTicketSubmitActivity.class).setup().get();
        String[][] forms = {{"", "Paper jams."}, {"user31", "Paper jams."}, {"user31@example.com", ""}};
        int[] messages = {R.string.msg_email_required, R.string.msg_email_invalid, R.string.p_msg_machine_name};
        for (int k = 0; k < forms.length; k++) {
            submit.ticketSubmitBinding().editText3.setText(forms[k][0]);
            submit.ticketSubmitBinding().editText2.setText(forms[k][1]);
            submit.ticketSubmitBinding().textView2.performClick();
            assertEquals(submit.getString(messages[k]), ShadowToast.getTextOfLatestToast());
            assertFalse(submit.getSubmitting());
        }
        assertFalse(submit.isFinishing());
    }
}
