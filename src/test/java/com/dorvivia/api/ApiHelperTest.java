/*
 * Calls ApiHelper.getFaq against a local StandInServer whose base URL replaces the API's for each
 * test, and records whichever callback fires in an Outcome. The public/qa route normally answers
 * one FAQ entry. When nextError is set, the route throws it instead, so a test chooses the answer
 * before calling. faq() pumps the main looper until a result arrives or ten seconds pass. After
 * each test the server stops and the token-invalid callback is cleared, so no listener carries
 * over.
 */
package com.dorvivia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.dorvivia.api.bean.FaqItemBean;
import com.pelvelix.newprint.stub.server.StandInServer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The answer envelope and the error paths every screen's call goes through: data, an error
 * code in the envelope, a token-invalid answer (HTTP 401) and a call that gets no answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiHelperTest {

    /** What the server answers to public/qa in the current test (the test's own route answers before the areas'). */
    private StandInServer.ApiError nextError;
    private StandInServer server;
    private final Context context = ApplicationProvider.getApplicationContext();

    /** Records the one outcome a call delivers. */
    private static final class Outcome implements OnResultCallback<Object> {
        /**
         * Stays null until a callback fires, which is how faq() knows an answer arrived. It is
         * boxed so that a zero code cannot look like no answer.
         */
        Integer code;
        String message;
        Object data;

        @Override
        public void onError(int i, String str) {
            code = i;
            message = str;
        }

        @Override
        public void onResult(int i, Object o) {
            code = i;
            data = o;
        }
    }

    @Before
    public void setUp() {
        server = new StandInServer();
        // The handler reads nextError on every request, so a value set before faq() decides that
        // call's answer.
        server.route("GET", "public/qa", request -> {
            if (nextError != null) {
                throw nextError;
            }
            Map<String, Object> faq = new HashMap<>();
            faq.put("problem", "How to load paper");
            return Collections.singletonList(faq);
        });
        server.start();
        // Both base URLs the API takes are pointed at the local server.
        Api.resetUrl(server.baseUrl(), server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        // The token-invalid callback is set through a static call, so clearing it here keeps one
        // test's counter from seeing another test's calls.
        ApiUtil.setTokenInvalidCallback(null);
    }

    private Outcome faq() {
        Outcome outcome = new Outcome();
        ApiHelper.getInstance().getFaq(context, outcome);
        // The answer arrives on OkHttp's thread and is handed to the main looper.
        long end = System.currentTimeMillis() + 10000;
        // Sleeping between idles gives the network thread time to post. The loop stops at the
        // first callback, so any later one is not observed.
        while (outcome.code == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no answer", outcome.code);
        return outcome;
    }

    @Test
    public void dataOfTheEnvelopeReachesOnResult() {
        Outcome outcome = faq();
        assertEquals(200, (int) outcome.code);
        // The route's list is unwrapped from the envelope and turned into FaqItemBean items, so
        // the first item carries the problem text.
        List<?> faqs = (List<?>) outcome.data;
        assertEquals("How to load paper", ((FaqItemBean) faqs.get(0)).getProblem());
    }

    @Test
    public void errorCodeInTheEnvelopeReachesOnError() {
        AtomicInteger invalid = new AtomicInteger();
        ApiUtil.setTokenInvalidCallback(invalid::incrementAndGet);
        nextError = new StandInServer.ApiError(403, "not allowed");
        Outcome outcome = faq();
        assertEquals(403, (int) outcome.code);
        assertEquals("not allowed", outcome.message);
        // A 403 reaches onError with the server's code and message but leaves the token-invalid
        // counter at 0; only the 401 in the next test raises it.
        assertEquals(0, invalid.get());
    }

    @Test
    public void tokenInvalidAnswerFiresTheCallback() {
        AtomicInteger invalid = new AtomicInteger();
        ApiUtil.setTokenInvalidCallback(invalid::incrementAndGet);
        nextError = new StandInServer.ApiError(401, "token expired");
        Outcome outcome = faq();
        assertEquals(401, (int) outcome.code);
        assertEquals("token expired", outcome.message);
        assertEquals(1, invalid.get());
    }

    @Test
    public void failedCallReportsMaxValue() {
        // With the server stopped the request fails, and the helper reports Integer.MAX_VALUE with
        // a message instead of any HTTP code.
        server.stop();
        Outcome outcome = faq();
        assertEquals(Integer.MAX_VALUE, (int) outcome.code);
        assertNotNull(outcome.message);
    }

    @Test
    public void emptyAnswerReportsAnError() {
        // A Raw answer writes the exchange by hand. Status 204 with a length of -1 sends no body,
        // and that empty answer is reported with MAX_VALUE as well.
        server.route("GET", "public/qa", request -> (StandInServer.Raw) exchange -> {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        Outcome outcome = faq();
        assertEquals(Integer.MAX_VALUE, (int) outcome.code);
    }
}
