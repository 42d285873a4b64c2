package com.pelvelix.newprint.exampaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chat.message.ChatMessage;
import chat.message.ChatMessageItem;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.camera.TakePhotosActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.tattoo.TattooGraffitiToImgActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 22: a typed question streams an answer that is shown as markdown, then saved to the history list, reopened and printed. */
@RunWith(RobolectricTestRunner.class)
public class AiAssistantTest {

    @Test
    public void job22_questionStreamsAnAnswerThatIsSaved() {
        AiTestSupport.signIn("13800002201");
        // the A4 home's AI item (offered to every printer: the server's list is empty)
        Intent open = AiTestSupport.tapMenu(AiTestSupport.a4Home(), R.string.print_home_ai_title);
        AiAssistantActivity activity = Robolectric.buildActivity(AiAssistantActivity.class, open).setup().get();
        activity.binding.keywordInputEdit.setText("What is a prime number?");
        activity.binding.moreImage.performClick();
        List<ChatMessageItem> items = activity.chatAdapter.getData();
        AiTestSupport.await(() -> answered(activity));

        ChatMessageItem answer = items.get(items.size() - 1);
        assertEquals(ChatMessageItem.MSG_TYPE_TEXT_LEFT, answer.itemType);
        assertTrue(answer.id, answer.id.contains("What is a prime number?"));
        RecyclerView list = activity.binding.messageList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        View row = list.getLayoutManager().findViewByPosition(items.size() - 1);
        TextView shown = row.findViewById(R.id.contentText);
        assertTrue("markdown rendered: " + shown.getText(), shown.getText().toString().startsWith("Answer:"));

        row.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AiAssistantRecordActivity records = Robolectric.buildActivity(AiAssistantRecordActivity.class).setup().get();
        // the history says what it is, Back has its word, and the tabs name what each lists: the server's
        // type 0 (photo questions) and type 1 (typed questions), where they read Example / Saved to history
        assertTrue(StandInPrinting.shows(records, R.string.aiscreens_ai_history) && StandInPrinting.shows(records, R.string.label_back));
        assertEquals("Photo questions", records.binding.tagTabLayout.getTabAt(0).getText().toString());
        assertEquals("Typed questions", records.binding.tagTabLayout.getTabAt(1).getText().toString());
        records.binding.tagTabLayout.getTabAt(1).select();
        AiTestSupport.await(() -> !records.adapter.getData().isEmpty());
        ChatMessage saved = records.adapter.getData().get(0);
        assertEquals("What is a prime number?", saved.getUserMassage());
        assertEquals(answer.id, saved.getSystemMassage());

        // reopened from the record list, the answer goes to the print screen as a page
        records.binding.tagList.measure(0, 0);
        records.binding.tagList.layout(0, 0, 1080, 2000);
        records.binding.tagList.getLayoutManager().findViewByPosition(0).findViewById(R.id.contentLayout).performClick();
        AiAssistantRecordDetailActivity detail = Robolectric.buildActivity(AiAssistantRecordDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        detail.viewBind.moreImage.performClick();
        assertTrue(AiTestSupport.printedPage(detail).length() > 0);
    }

    /** Photo Q&A: the photo is uploaded and the answer to it streams in after the picture row. */
    @Test
    public void photoQuestionStreamsAnAnswer() throws Exception {
        AiTestSupport.signIn("13800002203");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AiAssistantActivity.class)
                .putExtra("type", 1).putExtra("content", AiTestSupport.photo("question.jpg", 300, 200).getPath());
        AiAssistantActivity activity = Robolectric.buildActivity(AiAssistantActivity.class, start).setup().get();
        AiTestSupport.await(() -> answered(activity));

        List<ChatMessageItem> items = activity.chatAdapter.getData();
        assertEquals(ChatMessageItem.MSG_TYPE_IMAGE_RIGHT, items.get(items.size() - 2).itemType);
        ChatMessageItem answer = items.get(items.size() - 1);
        assertEquals(ChatMessageItem.MSG_TYPE_TEXT_LEFT, answer.itemType);
        assertTrue(answer.id, answer.id.contains("/stand-in/files/"));

        // the next photo question: with the camera held, the "AI search" entry opens the camera,
        // and the "AI image" entry the picture-making screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.view_ai_search).performClick();
        assertEquals(TakePhotosActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.view_ai_image).performClick();
        assertEquals(TattooGraffitiToImgActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The stream's error path: a refused question (HTTP 400) adds no answer and frees the assistant for the next one. */
    @Test
    public void refusedQuestionLeavesNoAnswerAndFreesTheAssistant() {
        AiTestSupport.signIn("13800002202");
        AiAssistantActivity activity = Robolectric.buildActivity(AiAssistantActivity.class).setup().get();
        activity.binding.keywordInputEdit.setText(" ");
        activity.binding.moreImage.performClick();
        AiTestSupport.await(() -> !activity.isRequesting());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertFalse(activity.isRequesting());
        List<ChatMessageItem> items = activity.chatAdapter.getData();
        assertEquals(ChatMessageItem.MSG_TYPE_TEXT_RIGHT, items.get(items.size() - 1).itemType);
    }

    /** Hold-to-talk ended by a cancel (another view takes the touch) stops listening, as a release does. */
    @Test
    public void cancelledHoldToTalkStopsListening() {
        AiTestSupport.signIn("13800002203");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AiAssistantActivity activity = Robolectric.buildActivity(AiAssistantActivity.class).setup().get();
        activity.binding.keywordImage.performClick();
        View talk = activity.getVoiceHelper().voiceButton;
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(activity.isListening);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        assertFalse(activity.isListening);
    }

    /** The stream has ended and the finished answer row is marked (it is then rendered as markdown). */
    private static boolean answered(AiAssistantActivity activity) {
        List<ChatMessageItem> items = activity.chatAdapter.getData();
        ChatMessageItem last = items.get(items.size() - 1);
        return !activity.isRequesting() && last.itemType == ChatMessageItem.MSG_TYPE_TEXT_LEFT && last.selected;
    }

    /** Exporting a record as a PDF goes into its own folder under Documents; the user's other files there stay. */
    @Test
    public void exportLeavesTheOtherDocuments() throws Exception {
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        documents.mkdirs();
        File letter = new File(documents, "letter.txt");
        Files.write(letter.toPath(), "Dear Anna".getBytes());
        StandInPrinting.connect();
        ChatMessage record = new ChatMessage(1, "1", "2026-12-01 10:00", "What is a prime number?", "A number with exactly two divisors.", null);
        AiAssistantRecordDetailActivity detail = Robolectric.buildActivity(AiAssistantRecordDetailActivity.class,
                new Intent().putExtra("data", record)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // the Export button (tv_export)
        detail.viewBind.deleteButton.performClick();
        assertTrue("the user's file in Documents was deleted", letter.exists());
        assertTrue(new File(documents, "Example Print").isDirectory());
    }
}
