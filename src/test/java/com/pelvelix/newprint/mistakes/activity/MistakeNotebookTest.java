package com.pelvelix.newprint.mistakes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dorvivia.api.bean.MistakeDetail;
import com.dorvivia.api.bean.MistakeNotebook;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.exampaper.AiTestSupport;
import com.pelvelix.newprint.mistakes.fragment.MistakeOriginalFragment;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 20: a notebook is created on the server, a photographed mistake is saved into it, printed and listed. */
@RunWith(RobolectricTestRunner.class)
public class MistakeNotebookTest {

    @Test
    public void job20_notebookThenAMistakeSavedAndListed() throws Exception {
        AiTestSupport.signIn("13800002001");
        MistakeNotebookListActivity books = Robolectric.buildActivity(MistakeNotebookListActivity.class).setup().get();
        books.binding.firstTextView.performClick();
        ((EditText) books.getDialog().findViewById(R.id.input)).setText("Maths");
        books.getDialog().findViewById(R.id.ok).performClick();
        AiTestSupport.await(() -> books.getAdapter().getData().size() == 1);
        // the notebook is the server's: the list screen opened again shows it
        MistakeNotebookListActivity again = Robolectric.buildActivity(MistakeNotebookListActivity.class).setup().get();
        AiTestSupport.await(() -> again.getAdapter().getData().size() == 1);
        MistakeNotebook book = again.getAdapter().getData().get(0);
        assertEquals("Maths", book.getName());

        File photo = AiTestSupport.photo("mistake.jpg", 200, 120);
        Intent cropped = new Intent(books, MistakeEditActivity.class).putExtra("path", photo.getPath());
        MistakeEditActivity edit = Robolectric.buildActivity(MistakeEditActivity.class, cropped).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((MistakeOriginalFragment) edit.getFragments().get(0)).viewBind.firstButton.performClick();
        AiTestSupport.await(() -> edit.getLabelDialog() != null && edit.getLabelDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // the dialog has chosen the only notebook; confirm
        edit.getLabelDialog().getBinding().titleText.performClick();
        AiTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(edit.getString(R.string.tip_update_success), ShadowToast.getTextOfLatestToast());
        edit.getViewBind().imageView.performClick();
        assertTrue(AiTestSupport.printedPage(edit).length() > 0);

        Intent open = new Intent(books, MistakeListActivity.class).putExtra("id", book.getId()).putExtra("title", book.getName());
        MistakeListActivity list = Robolectric.buildActivity(MistakeListActivity.class, open).setup().get();
        AiTestSupport.await(() -> list.getAdapter().getData().size() == 1);
        MistakeDetail saved = list.getAdapter().getData().get(0);
        assertEquals(book.getId(), saved.getWrongTopicNotebookId());
        assertTrue(saved.getPreviewImg(), saved.getPreviewImg().startsWith("http"));
    }
}
