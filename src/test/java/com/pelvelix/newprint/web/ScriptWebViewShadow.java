/*
 * Runs the inline scripts of a page loaded as data in Rhino on a thread of its own, and prints the
 * text those scripts leave in the page. loadDataWithBaseURL keeps the HTML and clears earlier
 * script output. run then builds one scope holding a Page object, each bridge registered so far
 * and the BROWSER prelude, evaluates the script tags in order and drains the timer queue. Page
 * writes element contents into the shared filled map, and text splices them back into the body.
 * The print adapter's onLayout must come before onWrite, because onLayout sets the paper, type
 * size and line lists that onWrite draws.
 */
package com.pelvelix.newprint.web;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.typedarrays.NativeTypedArrayView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the browser engine's script and print parts, which Robolectric lacks: a page
 * loaded as data with JavaScript on runs its scripts in Rhino (ES6), on a thread of its own as a
 * browser does, with the few browser objects such a page touches (document's getElementById,
 * innerHTML and querySelectorAll, atob, TextDecoder, timers, animation frames) and the objects
 * handed to addJavascriptInterface. Its print adapter lays the page's text out on the paper it is
 * given (16 px type with line height 1.5 at the WebView's text zoom, a paragraph's 12 px gap, no
 * margins) and writes those pages as a PDF with PDFBox.
 */
@Implements(WebView.class)
public class ScriptWebViewShadow extends PageWebViewShadow {
    /**
     * Evaluated before any page script. getElementById hands back one memoised object per id,
     * whose innerHTML reads and writes through __page.html. querySelectorAll returns one
     * {complete: true} per tag counted in the body, so code that checks complete on each match
     * finds it true. Timers run on a virtual clock: setTimeout queues an entry due at __now + ms.
     * __next sorts by due time, then by id, advances the clock without moving it back, and runs
     * one entry. Example: setTimeout(a, 100) then setTimeout(b, 0) runs b first at 0, then a, with
     * __now at 100. requestAnimationFrame is a 16 ms timer given the clock.
     */
    private static final String BROWSER = ""
            + "var __elements = {};\n"
            + "function __element(id) {\n"
            + "  if (!__elements[id]) {\n"
            + "    var e = {};\n"
            + "    Object.defineProperty(e, 'innerHTML', {get: function () { return String(__page.html(id)); },\n"
            + "      set: function (v) { __page.html(id, String(v)); }});\n"
            + "    __elements[id] = e;\n"
            + "  }\n"
            + "  return __elements[id];\n"
            + "}\n"
            + "var document = {\n"
            + "  getElementById: function (id) { return __page.has(id) ? __element(id) : null; },\n"
            + "  querySelectorAll: function (tag) {\n"
            + "    var found = [];\n"
            + "    for (var i = __page.count(tag); i > 0; i--) found.push({complete: true});\n"
            + "    return found;\n"
            + "  }\n"
            + "};\n"
            + "function atob(s) { return String(__page.atob(s)); }\n"
            + "function TextDecoder(label) { this.encoding = label || 'utf-8'; }\n"
            + "TextDecoder.prototype.decode = function (bytes) { return String(__page.decode(bytes, this.encoding)); };\n"
            + "var __timers = [], __timerId = 0, __now = 0;\n"
            + "function setTimeout(fn, ms) {\n"
            + "  var args = Array.prototype.slice.call(arguments, 2);\n"
            + "  __timers.push({id: ++__timerId, at: __now + (ms || 0), run: function () { fn.apply(null, args); }});\n"
            + "  return __timerId;\n"
            + "}\n"
            + "function requestAnimationFrame(fn) { return setTimeout(function () { fn(__now); }, 16); }\n"
            + "function __next() {\n"
            + "  if (!__timers.length) return false;\n"
            + "  __timers.sort(function (a, b) { return a.at - b.at || a.id - b.id; });\n"
            + "  var t = __timers.shift();\n"
            + "  __now = Math.max(__now, t.at);\n"
            + "  t.run();\n"
            + "  return true;\n"
            + "}\n";
    /**
     * The lazy body and DOTALL capture each script's source separately, even across lines.
     * Attributes are skipped, so a script tag with an empty body yields empty source.
     */
    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*>(.*?)</script>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

    /** The loaded page's HTML; each element a script filled, by id; the objects scripts reach by name. */
    private volatile String page = "";
    /**
     * Read by Page.html on the script thread and by text on whichever thread prints, hence the
     * concurrent map; an id never written reads as "".
     */
    private final Map<String, String> filled = new ConcurrentHashMap<>();
    /**
     * Copied into a scope only when run starts, so a bridge added after a load is not seen by that
     * load's scripts.
     */
    private final Map<String, Object> bridges = new ConcurrentHashMap<>();

    @Implementation
    @Override
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        bridges.put(name, object);
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        // The HTML is set and the old output cleared before the thread starts, so the scripts
        // never splice into the previous page.
        page = data;
        filled.clear();
        if (real.getSettings().getJavaScriptEnabled()) {
            // Each load starts its own thread and returns at once; callers have to wait for script
            // results.
            new Thread(() -> run(data), "page-script").start();
        }
    }

    private void run(String html) {
        // A Rhino Context is bound to the entering thread; the exit in finally releases it even
        // when a script throws out of run.
        Context cx = Context.enter();
        try {
            cx.setLanguageVersion(Context.VERSION_ES6);
            // the converter's bundle is too large for Rhino's class compiler
            cx.setInterpretedMode(true);
            Scriptable scope = cx.initStandardObjects();
            // A new Page per run, reading this shadow's page and filled fields.
            ScriptableObject.putProperty(scope, "__page", Context.javaToJS(new Page(), scope));
            for (Map.Entry<String, Object> bridge : bridges.entrySet()) {
                ScriptableObject.putProperty(scope, bridge.getKey(), Context.javaToJS(bridge.getValue(), scope));
            }
            // The prelude goes first so document, atob, TextDecoder and the timers exist before
            // page code runs.
            cx.evaluateString(scope, BROWSER, "browser", 1, null);
            Matcher script = SCRIPT.matcher(html);
            // Scripts run in document order; evaluate swallows each one's error, so a failing
            // script does not stop the later ones.
            while (script.find()) {
                evaluate(cx, scope, script.group(1));
            }
            Function next = (Function) scope.get("__next", scope);
            // Each __next call runs one timer, then flushes the promise reactions it queued before
            // the next timer. The loop ends only when the queue is empty, with no real time
            // passing.
            while (Context.toBoolean(next.call(cx, scope, scope, new Object[0]))) {
                cx.processMicrotasks();
            }
        } finally {
            Context.exit();
        }
    }

    /** A script's uncaught error goes to the console, as a browser's does, and the page goes on. */
    private static void evaluate(Context cx, Scriptable scope, String source) {
        try {
            cx.evaluateString(scope, source, "page", 1, null);
            // Promise callbacks queued by this script run before the next script starts.
            cx.processMicrotasks();
        } catch (RhinoException e) {
            System.err.println("page script: " + e.details() + "\n" + e.getScriptStackTrace());
        }
    }

    /** What the page's scripts reach of the browser, in Java. */
    public class Page {
        public boolean has(String id) {
            // Searches the loaded HTML as text, so an id that exists only inside script output is
            // not found. Both quote styles count: <h1 id="out"> and <h1 id='out'> both answer true
            // for "out".
            return page.contains("id=\"" + id + "\"") || page.contains("id='" + id + "'");
        }

        public String html(String id) {
            return filled.getOrDefault(id, "");
        }

        public void html(String id, String html) {
            filled.put(id, html);
        }

        public int count(String tag) {
            // Counts "<tag" followed by whitespace, ">" or "/", case-insensitively, in the body
            // with script output in place. "img" therefore matches <img src=...> and <img/> but
            // not <imgx>. The tag goes into the regex unquoted.
            Matcher found = Pattern.compile("<" + tag + "[\\s>/]", Pattern.CASE_INSENSITIVE).matcher(text(false));
            int count = 0;
            while (found.find()) {
                count++;
            }
            return count;
        }

        public String atob(String base64) {
            // ISO-8859-1 maps each decoded byte to one char from 0 to 255, giving the binary
            // string a browser's atob returns.
            return new String(Base64.getDecoder().decode(base64), Charset.forName("ISO-8859-1"));
        }

        public String decode(NativeTypedArrayView<?> bytes, String encoding) {
            // Decodes only the view's window of the backing buffer, so a subarray decodes its own
            // bytes and not the whole buffer.
            return new String(bytes.getBuffer().getBuffer(), bytes.getByteOffset(), bytes.getByteLength(), Charset.forName(encoding));
        }
    }

    /** The page's body as it stands now (its scripts' output in place), as HTML or as text, a line a paragraph. */
    private String text(boolean plain) {
        String html = page;
        int start = html.indexOf("<body");
        int end = html.lastIndexOf("</body>");
        // Takes what lies between the end of the first "<body" tag and the last "</body>". Without
        // a body tag, the whole page is used; without a closing tag, the text runs to the end.
        html = start < 0 ? html : html.substring(html.indexOf('>', start) + 1, end < 0 ? html.length() : end);
        // Script sources are dropped, so they are neither printed nor counted as tags.
        html = SCRIPT.matcher(html).replaceAll("");
        for (Map.Entry<String, String> element : filled.entrySet()) {
            // Replaces the content of the first element carrying that id, in either quote style,
            // up to the first closing tag of the same name. Example: <div id="out">x</div> with
            // "<p>Hi</p>" filled becomes <div id="out"><p>Hi</p></div>. Without DOTALL, .*? stops
            // at a line break, so only content on one line matches. The replacement is quoted, so
            // $ and \ in script output stay literal.
            html = html.replaceFirst("(<(\\w+)[^>]*\\bid=[\"']" + Pattern.quote(element.getKey()) + "[\"'][^>]*>).*?(</\\2>)",
                    "$1" + Matcher.quoteReplacement(element.getValue()) + "$3");
        }
        if (!plain) {
            return html;
        }
        // Whitespace collapses first, so source line breaks do not split paragraphs. Then br and
        // closing block tags become line breaks, other tags go, and entities are unescaped with
        // &amp; last, so "&amp;lt;" ends as "&lt;". Example: "<h1>Hello printer</h1>" becomes
        // "Hello printer\n".
        return html.replaceAll("\\s+", " ")
                .replaceAll("(?i)<br\\s*/?>|</(p|div|h[1-6]|li|tr|table|ul|ol)>", "\n")
                .replaceAll("<[^>]*>", "")
                .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'")
                .replace("&nbsp;", " ").replace("&amp;", "&");
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
        return new PrintDocumentAdapter() {
            private List<List<String>> pages;
            private float width;
            private float height;
            private float size;

            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes attributes, CancellationSignal signal,
                    LayoutResultCallback callback, Bundle extras) {
                // Mils are thousandths of an inch and a point is 1/72 inch: 8500 mils gives 612
                // pt.
                width = attributes.getMediaSize().getWidthMils() * 72f / 1000f;
                height = attributes.getMediaSize().getHeightMils() * 72f / 1000f;
                // 16 CSS px is 12 pt on paper
                size = 12f * real.getSettings().getTextZoom() / 100f;
                try {
                    // The lines are kept for onWrite, which draws from them without laying out
                    // again.
                    pages = paginate();
                } catch (IOException e) {
                    callback.onLayoutFailed(e.getMessage());
                    return;
                }
                // The page count is the number of line lists paginate made.
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(pages.size()).build(), true);
            }

            /** Each paragraph's words wrapped to the page width; a page holds the lines that fit its height. */
            private List<List<String>> paginate() throws IOException {
                // Helvetica widths come in thousandths of an em, so a line's width in points is
                // units / 1000 × size.
                PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
                List<List<String>> laid = new ArrayList<>();
                List<String> current = new ArrayList<>();
                float y = 0;
                for (String paragraph : text(true).split("\n")) {
                    if (paragraph.trim().isEmpty()) {
                        continue;
                    }
                    List<String> lines = new ArrayList<>();
                    String line = "";
                    // A word is only moved to a new line when the line already holds text. A
                    // single word wider than the page therefore stays whole on a line of its own.
                    for (String word : paragraph.trim().split(" ")) {
                        String longer = line.isEmpty() ? word : line + " " + word;
                        if (!line.isEmpty() && font.getStringWidth(longer) / 1000f * size > width) {
                            lines.add(line);
                            line = word;
                        } else {
                            line = longer;
                        }
                    }
                    lines.add(line);
                    for (String text : lines) {
                        // y counts points used down the page. A line of size × 1.5 that would pass
                        // the height opens a new page, unless the page is still empty. At 12 pt,
                        // lines are 18 pt, so one long paragraph puts 44 lines on a 792 pt page
                        // and starts the 45th on the next.
                        if (y + size * 1.5f > height && !current.isEmpty()) {
                            laid.add(current);
                            current = new ArrayList<>();
                            y = 0;
                        }
                        current.add(text);
                        y += size * 1.5f;
                    }
                    // the paragraph's 12 px gap; an empty line marks it on the page
                    current.add("");
                    // 12 CSS px is 9 pt, and this gap does not scale with text zoom. The gap never
                    // opens a page itself, so a page can end with one.
                    y += 9f;
                }
                // Text that ends in a paragraph always leaves a gap marker here. A page with no
                // text still yields one empty page, so the count is never zero.
                if (!current.isEmpty() || laid.isEmpty()) {
                    laid.add(current);
                }
                return laid;
            }

            @Override
            public void onWrite(PageRange[] ranges, ParcelFileDescriptor destination, CancellationSignal signal,
                    WriteResultCallback callback) {
                PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // The PDF is built in memory and copied to the destination in one write after
                // saving.
                try (PDDocument pdf = new PDDocument()) {
                    for (List<String> lines : pages) {
                        // Each page gets the size onLayout measured; the requested ranges are not
                        // consulted, and all pages are written.
                        PDPage page = new PDPage(new PDRectangle(width, height));
                        pdf.addPage(page);
                        try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                            // PDF y runs up from the bottom edge, so lines are placed downward
                            // from the page's height.
                            float top = height;
                            for (String line : lines) {
                                if (line.isEmpty()) {
                                    // The same 9 pt gap paginate counted, so the lines land where
                                    // pagination expected.
                                    top -= 9f;
                                    continue;
                                }
                                content.beginText();
                                content.setFont(font, size);
                                // the baseline sits where 1.5-high lines put it
                                content.newLineAtOffset(0, top - size * 1.1f);
                                content.showText(line);
                                content.endText();
                                top -= size * 1.5f;
                            }
                        }
                    }
                    pdf.save(bytes);
                    FileOutputStream out = new FileOutputStream(destination.getFileDescriptor());
                    out.write(bytes.toByteArray());
                    out.flush();
                } catch (IOException e) {
                    // On failure, onWriteFinished is not called.
                    callback.onWriteFailed(e.getMessage());
                    return;
                }
                // ALL_PAGES matches the fact that every laid-out page was written.
                callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
            }
        };
    }
}
