package com.pelvelix.newprint.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppUtil;

import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.PrinterModels;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.home.fragment.AI50HomeFragment;
import com.pelvelix.newprint.image.ImageHomeActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.exampaper.AiTestSupport;
import com.pelvelix.newprint.wifi.adapter.WifiPrintHistoryAdapter;

import java.time.Duration;

import printer.standin.StandInPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 5: a typed prompt becomes a picture the server queues for the Wi-Fi printer's SN, listed in its history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceToPatternTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job5_typedPromptIsQueuedForThePrinterAndListed() {
        AiTestSupport.signIn("13800000501");
        // the AI50 picked in the model screen and its printer connected: the home keeps the printer's SN
        HomeActivity home = PrinterModels.homeOf("AI50");
        StandInPrinter printer = AiTestSupport.connectAi50(home);
        String sn = printer.sn;
        AiTestSupport.await(() -> sn.equals(AppUtil.getPrefString(home, null, "device_sn", "")));
        AI50HomeFragment ai50 = (AI50HomeFragment) home.getSupportFragmentManager().getFragments().get(0);

        VoiceToPatternActivity voice = Robolectric.buildActivity(VoiceToPatternActivity.class,
                tapMenu(ai50, R.string.ai50_print_text, VoiceToPatternActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // hold to talk stands inside the window
        assertTrue(voice.binding.ivVoice.isShown() && StandInPrinting.inWindow(voice.binding.ivVoice));
        voice.binding.ivKeyboard.performClick();
        voice.binding.etVoiceContent.setText("a cat on the moon");
        voice.binding.ivVoiceContentSend.performClick();
        Intent next = shadowOf(voice).getNextStartedActivity();
        assertNotNull("the result screen was not started", next);

        VoiceToPatternResultActivity result = Robolectric.buildActivity(VoiceToPatternResultActivity.class, next).setup().get();
        AiTestSupport.await(() -> result.getPlaceholderText() != null && !result.getPlaceholderText().isEmpty());
        assertNotNull("no picture came back", result.getPlaceholderText());
        // the picture shows across the window, inside it
        View picture = result.findViewById(R.id.iv_content);
        assertTrue(picture.getWidth() >= 300 && StandInPrinting.inWindow(picture));
        // the wait and its Cancel give way to the result and its Try again / Regenerate
        assertFalse(result.findViewById(R.id.tv_tip1).isShown() || result.findViewById(R.id.tv_cancel).isShown());
        assertTrue(result.findViewById(R.id.tv_regenerate).isShown());
        // each button does what it says: Download saves the picture to the phone
        result.findViewById(R.id.tv_download).performClick();
        AiTestSupport.await(() -> result.getString(R.string.tip_pic_download_done).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(result.getString(R.string.tip_pic_download_done), ShadowToast.getTextOfLatestToast());
        // Edit opens the picture editor
        result.findViewById(R.id.tv_edit).performClick();
        assertEquals(ImageHomeActivity.class.getName(), StandInPrinting.nextStarted(result, 10000).getComponent().getClassName());
        // Print prints the picture: the page's ink stands where the picture's is
        result.findViewById(R.id.tv_print).performClick();
        Intent print = StandInPrinting.nextStarted(result, 10000);
        // its preview shows the picture across the screen
        PrintActivity preview = Robolectric.buildActivity(PrintActivity.class, print).setup().get();
        ImageView shown = preview.findViewById(R.id.iv_content);
        StandInPrinting.await(() -> shown.getDrawable() instanceof BitmapDrawable, 15000);
        assertTrue(shown.getWidth() >= 300);
        Bitmap page = StandInPrinting.printOn(print, printer, 1).get(0).toBitmap();
        assertTrue(StandInPrinting.printsPicture(page, BitmapFactory.decodeFile(print.getStringExtra("image")), 200));
        // Cancel closes the screen and opens none
        result.findViewById(R.id.tv_cancel).performClick();
        assertTrue(result.isFinishing());
        assertNull(shadowOf(result).getNextStartedActivity());
        // Regenerate goes back to ask for a new picture
        result.findViewById(R.id.tv_regenerate).performClick();
        assertEquals(VoiceToPatternActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        WifiPrintHistoryActivity history = Robolectric.buildActivity(WifiPrintHistoryActivity.class,
                tapMenu(ai50, R.string.template_print, WifiPrintHistoryActivity.class)).setup().get();
        WifiPrintHistoryAdapter rows = history.adapter;
        AiTestSupport.await(() -> !rows.getData().isEmpty());
        assertEquals(1, rows.getData().size());
        assertEquals(sn, rows.getData().get(0).getSn());
        assertEquals("a cat on the moon", rows.getData().get(0).getTranslatedPrompt());
        // the list is the pull-to-refresh's content and shows the row
        assertTrue(StandInPrinting.shows(history, R.string.label_edit));
        assertSame(history.viewBind.refreshLayout, history.viewBind.historyList.getParent());
        assertTrue(history.viewBind.historyList.isShown() && history.viewBind.historyList.getHeight() > 0);
    }

    /** Taps the AI50 menu's cell titled title, which opens screen. */
    private static Intent tapMenu(AI50HomeFragment home, int title, Class<?> screen) {
        RecyclerView menu = home.viewBind.recyclerView;
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 2000);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (home.getString(title).contentEquals(((TextView) menu.getChildAt(i).findViewById(R.id.tv_title)).getText())) {
                menu.getChildAt(i).findViewById(R.id.clk_root_view).performClick();
            }
        }
        Intent open = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return open;
    }

    /** An empty prompt only shows the tip: no picture is asked for and the screen stays. */
    @Test
    public void emptyPromptStaysWithATip() {
        AiTestSupport.signIn("13800000502");
        VoiceToPatternActivity voice = Robolectric.buildActivity(VoiceToPatternActivity.class).setup().get();
        voice.binding.ivKeyboard.performClick();
        voice.binding.ivVoiceContentSend.performClick();
        assertNull(shadowOf(voice).getNextStartedActivity());
        assertFalse(voice.isFinishing());
        assertEquals(voice.getString(R.string.voice_to_pattern_result_tip), ShadowToast.getTextOfLatestToast());
    }

    /** Speech: with no on-device recogniser the held mic records, the server's recogniser answers the text, the picture screen gets it. */
    @Test
    public void spokenPromptGoesThroughTheServerRecogniser() throws InterruptedException {
        AiTestSupport.signIn("13800000503");
        System.setProperty("newprint.asr.text", "a dog with a hat");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceToPatternActivity voice = Robolectric.buildActivity(VoiceToPatternActivity.class).setup().get();
        voice.binding.ivVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Thread.sleep(300); // the mic is held while the recording thread takes sound
        voice.binding.ivVoice.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent[] next = new Intent[1];
        AiTestSupport.await(() -> (next[0] = shadowOf(voice).getNextStartedActivity()) != null);
        System.clearProperty("newprint.asr.text");
        assertNotNull("the result screen was not started", next[0]);
        assertEquals("a dog with a hat", next[0].getStringExtra("text"));
    }

    /** A press that takes no sound: the empty recording is dropped, not uploaded (no wait for an answer). */
    @Test
    public void silentPressUploadsNothing() {
        AiTestSupport.signIn("13800000505");
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                return 0;
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceToPatternActivity voice = Robolectric.buildActivity(VoiceToPatternActivity.class).setup().get();
        voice.binding.ivVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        voice.binding.ivVoice.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 0, 0, 0));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("an empty recording went up", shown == null || !shown.isShowing());
    }

    /** History edit: the selected pictures are deleted on the server and leave the list. */
    @Test
    public void selectedHistoryIsDeleted() {
        AiTestSupport.signIn("13800000504");
        AppUtil.putPrefString(RuntimeEnvironment.getApplication(), null, "device_sn", "AI50-SN-0504");
        picture("a boat");
        WifiPrintHistoryActivity history = Robolectric.buildActivity(WifiPrintHistoryActivity.class).setup().get();
        AiTestSupport.await(() -> !history.adapter.getData().isEmpty());
        history.viewBind.shareImage.performClick();
        history.viewBind.clearButton.performClick();
        history.viewBind.emptyText.performClick();
        AiTestSupport.await(() -> history.adapter.getData().isEmpty());
        assertTrue(history.adapter.getData().isEmpty());

        picture("a car");
        WifiPrintHistoryActivity reopened = Robolectric.buildActivity(WifiPrintHistoryActivity.class).setup().get();
        AiTestSupport.await(() -> !reopened.adapter.getData().isEmpty());
        assertEquals(1, reopened.adapter.getData().size());
        assertEquals("a car", reopened.adapter.getData().get(0).getTranslatedPrompt());
    }

    /** Asks for a picture as the voice screen does, and waits for it. */
    private static void picture(String prompt) {
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), VoiceToPatternResultActivity.class)
                .putExtra("text", prompt).putExtra("style", "").putExtra("proportion", "1:1");
        VoiceToPatternResultActivity result = Robolectric.buildActivity(VoiceToPatternResultActivity.class, ask).setup().get();
        AiTestSupport.await(() -> result.getPlaceholderText() != null && !result.getPlaceholderText().isEmpty());
    }
}
