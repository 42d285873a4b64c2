/*
 * Exercises the label editor's method channel by calling it the way the Dart side would. Answer
 * records what a call sends back and holds itself until a reply arrives; call sends one method
 * with its arguments on the label_editor channel. Each test first stores a printer model in the
 * prefs, which shapes what the editor reports and prints. The tests then check the init data and
 * the printing of a drawn label at its physical size. They also check a login request answered
 * only when the login screen returns, paper chosen by the paperType argument, and hold-to-speak
 * returning recognised text while level events flow.
 */
package com.pelvelix.newprint.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.print.bean.PrintParamData;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.home.fragment.LabelHomeFragment;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.profile.login.LJLoginActivity;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.prefs.AppUtil;
import printer.standin.StandInPrinter;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

/** Job 15: the label editor, opened from the label home, answers the Dart side's channel calls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlutterLabelEditorTest {
    /**
     * The editor's handlers answer on this channel; speech levels come on the same name with
     * /speech_level appended.
     */
    private static final String CHANNEL = "com.cyvonor/label_editor";

    /** What the Dart side gets back from one call. */
    static final class Answer implements MethodChannel.Result {
        /**
         * Starts as this object, a value no reply can produce, so value == answer means no reply
         * yet; this tells a null success apart from silence.
         */
        Object value = this;

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            // Only the error code is kept, so an error compares equal to its code string.
            value = errorCode;
        }

        @Override
        public void notImplemented() {
            value = "notImplemented";
        }
    }

    /**
     * callFromDart delivers the message to the Java handler as if Dart had sent it. The answer may
     * be filled in later, as with requestLogin.
     */
    private static Answer call(DartExecutor dart, String method, Object args) {
        Answer answer = new Answer();
        dart.callFromDart(CHANNEL, method, args, answer);
        return answer;
    }

    /**
     * Builds one labelSizes entry in the shape the editor reports it, for comparison with its init
     * data.
     */
    private static Map<String, Integer> size(int width, int height) {
        Map<String, Integer> size = new HashMap<>();
        size.put("width", width);
        size.put("height", height);
        return size;
    }

    @Test
    public void job15_editorFromTheLabelHomeAnswersDart() throws Exception {
        StandInServer.startForApp();
        // the label printer model chosen, stored as the model picker stores it
        AppUtil.putPrefInt(RuntimeEnvironment.getApplication(), 5, "printer_category_value");
        AppUtil.putPrefString(RuntimeEnvironment.getApplication(), null, "select_printer_model",
            "{\"id\":3,\"name\":\"L1\",\"model\":\"L1\",\"printerCategorys\":5,"
                + "\"paperConfig\":{\"supportPaperTypes\":[\"normal_label\"],\"labelPaperSize\":\"40*30,50*30\"}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LabelHomeFragment labels = (LabelHomeFragment) home.scanResults.get(0);
        RecyclerView menu = labels.viewBind.recyclerView;
        // measure then layout makes the menu bind its rows, so the first row's holder exists to
        // click.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clk_root_view).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FlutterLabelEditorActivity.class.getName(), open.getComponent().getClassName());

        FlutterLabelEditorActivity editor = Robolectric.buildActivity(FlutterLabelEditorActivity.class, open).setup().get();
        DartExecutor dart = editor.getFlutterEngine().getDartExecutor();

        Map<?, ?> init = (Map<?, ?>) call(dart, "getInitData", null).value;
        assertEquals("L1", init.get("deviceModel"));
        // The stored 40*30,50*30 string comes back as width and height maps, in the same order.
        assertEquals(Arrays.asList(size(40, 30), size(50, 30)), init.get("labelSizes"));

        File page = new File(editor.getCacheDir(), "label0.png");
        try (FileOutputStream out = new FileOutputStream(page)) {
            // the editor draws its 40 x 30 mm page at screen size
            Bitmap drawn = Bitmap.createBitmap(1080, 810, Bitmap.Config.ARGB_8888);
            drawn.eraseColor(Color.BLACK);
            drawn.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Map<String, Object> printed = new HashMap<>();
        printed.put("imagePaths", Arrays.asList(page.getPath()));
        printed.put("width", 40);
        printed.put("height", 30);
        // printComplete answers null and starts the common print screen with the drawn page's
        // path.
        assertEquals(null, call(dart, "printComplete", printed).value);
        Intent print = shadowOf(editor).getNextStartedActivity();
        assertEquals(CommonPrintActivity.class.getName(), print.getComponent().getClassName());
        assertEquals(Arrays.asList(page.getPath()), print.getStringArrayListExtra("imageList"));
        // the label prints at its size on the 48 mm printer: 40 mm wide, 8 dots a millimetre
        StandInPrinter printer = StandInPrinting.connect();
        CommonPrintActivity printing = Robolectric.buildActivity(CommonPrintActivity.class, print).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        printing.findViewById(R.id.iv_print).performClick();
        StandInPrinting.await(() -> printer.pages.size() == 1 && printing.findViewById(R.id.iv_print).isEnabled(), 15000);
        // 40 mm at 8 dots per mm is 320 dots (widthBytes times 8), and 30 mm gives 240 rows. So
        // the 1080 x 810 drawing is scaled to the label's size.
        assertEquals(320, printer.pages.get(0).widthBytes * 8);
        assertEquals(240, printer.pages.get(0).height);

        // With isLogin false, requestLogin opens the login screen and holds back its answer.
        AppState.isLogin = false;
        Answer login = call(dart, "requestLogin", null);
        Intent toLogin = shadowOf(editor).getNextStartedActivity();
        assertEquals(LJLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The answer still holds itself: no reply is sent until the login screen returns.
        assertEquals("answered when the login screen returns", login, login.value);
        // A cancelled login makes the held answer false.
        shadowOf(editor).receiveResult(toLogin, Activity.RESULT_CANCELED, null);
        assertEquals(false, login.value);
    }

    @Test
    public void notesPrintTakesThePaperTheDartSideNames() throws Exception {
        StandInServer.startForApp();
        // Category 2 with an A4 model that supports fold and roll paper at 210 mm.
        AppUtil.putPrefInt(RuntimeEnvironment.getApplication(), 2, "printer_category_value");
        AppUtil.putPrefString(RuntimeEnvironment.getApplication(), null, "select_printer_model",
            "{\"id\":2,\"name\":\"A4\",\"model\":\"A4\",\"printerCategorys\":2,"
                + "\"paperConfig\":{\"supportPaperTypes\":[\"fold\",\"roll\"],\"paperWidthSize\":\"210\"}}");
        FlutterLabelEditorActivity.startNotesEditor(RuntimeEnvironment.getApplication(), true);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FlutterLabelEditorActivity editor = Robolectric.buildActivity(FlutterLabelEditorActivity.class, open).setup().get();
        DartExecutor dart = editor.getFlutterEngine().getDartExecutor();
        File page = new File(editor.getCacheDir(), "note0.png");
        // An empty file is enough here, since the checks read only the paper settings and the path
        // list from the print intent.
        assertTrue(page.createNewFile());

        // "continuous" prints on roll paper whose height follows the page; "gap" on folded sheets
        String[][] cases = {{"continuous", "roll", "true"}, {"gap", "fold", "false"}};
        // Each case sends paperType c[0] and expects paper type c[1] and auto height c[2]; c[0]
        // also labels each assertion.
        for (String[] c : cases) {
            Map<String, Object> printed = new HashMap<>();
            printed.put("imagePaths", Arrays.asList(page.getPath()));
            printed.put("paperType", c[0]);
            call(dart, "printComplete", printed);
            Intent print = shadowOf(editor).getNextStartedActivity();
            PrintParamData param = (PrintParamData) print.getSerializableExtra("printParam");
            assertEquals(c[0], c[1], param.getAttribute().getPaperType());
            assertEquals(c[0], Boolean.parseBoolean(c[2]), param.getAttribute().isPaperAutoHeight());
            assertEquals(Arrays.asList(page.getPath()), print.getStringArrayListExtra("imageList"));
        }
    }

    @Test
    public void holdToSpeakSendsLevelsAndAnswersTheRecognisedText() throws Exception {
        StandInServer.startForApp();
        // The property gives the text this run's recogniser answers with; finally clears it so
        // later tests are not affected.
        System.setProperty("newprint.asr.text", "milk and eggs");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FlutterLabelEditorActivity.startNotesEditor(RuntimeEnvironment.getApplication(), false);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FlutterLabelEditorActivity editor = Robolectric.buildActivity(FlutterLabelEditorActivity.class, open).setup().get();
        DartExecutor dart = editor.getFlutterEngine().getDartExecutor();
        List<Object> levels = new ArrayList<>();
        // Listens on the speech level channel before recording starts, so no level event is
        // missed.
        dart.listenFromDart(CHANNEL + "/speech_level", null, new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                levels.add(event);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
            }

            @Override
            public void endOfStream() {
            }
        });
        try {
            assertEquals(true, call(dart, "startHoldSpeech", null).value);
            // 300 ms of recording gives level events time to arrive.
            Thread.sleep(300);
            Answer text = call(dart, "stopHoldSpeech", null);
            // Polls up to 100 times at 30 ms, about 3 seconds, idling the main looper, until the
            // answer stops holding itself.
            for (int i = 0; i < 100 && text.value == text; i++) {
                Thread.sleep(30);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(Collections.singletonMap("text", "milk and eggs"), text.value);
            assertFalse("levels reached the Dart side", levels.isEmpty());
        } finally {
            System.clearProperty("newprint.asr.text");
        }
    }
}
