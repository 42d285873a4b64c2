/*
 * Configures rendering in one of two modes held in field a. Mode 0 comes from the no-argument
 * constructor: it pairs the m6 node classes with a renderers and S4.a factories, and manages the
 * link movement method and T4 spans on the TextView. Mode 1 comes from the theme constructor and
 * handles the h6 node types and V4.f_2 spans. The hooks b, e and f act in one mode only and return
 * at once in the other, and the static i writes both kinds of code block for a.
 */
package R4;

import I3.i_2;

import Q4.k;

import T4.h;
import T4.j;

import V4.f_2;
import V4.g_2;

import Z1.n;
import Z1.p_2;
import Z1.q;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import io.noties.markwon.ext.tables.R$id;

import java.util.ArrayList;
import java.util.Collections;

import m6.m;
import m6.o;
import m6.r;
import m6.t_2;
import m6.u;
import m6.v;
import m6.w_2;
import m6.x_2;
import m6.y;

public final class b_2 extends Q4.a {
    public final int a;
    /**
     * Mode 0 keeps an empty ArrayList here, and mode 1 keeps the V4.c_2 shared by every V4.b_2
     * that g registers, so each cast of b must match the mode.
     */
    public final Object b;

    public b_2() {
        super();
        a = 0;
        b = new ArrayList<>(0);
    }

    /**
     * Creates a mode-1 instance whose i_2 values scale with screen density, rounded by adding 0.5
     * before truncating. At density 2.0, b is 8 and c is 2; at 1.5, b is 6 (from 6.5) and c is 2.
     */
    public static b_2 h(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        i_2 builder = new i_2(2);
        builder.c = -1;
        builder.b = (int) (4 * density + 0.5F);
        builder.c = (int) (1 * density + 0.5F);
        return new b_2(new i_2(builder));
    }

    /**
     * The output is a non-breaking space and a newline, then the code, then visitor.b() and a
     * closing non-breaking space. info may be null, as case 11 of a passes.
     */
    public static void i(q visitor, String info, String code, m6.a node) {
        visitor.b();
        int length = visitor.d();
        k builder = (k) visitor.c;
        StringBuilder text = builder.a;
        text.append('\u00a0');
        text.append('\n');
        ((B6.c_2) ((p_2) visitor.a).b).getClass();
        // builder.b gets the offset where the code is about to start, so it has to come before the
        // append that moves the end.
        builder.b(text.length(), code);
        text.append((CharSequence) code);
        visitor.b();
        builder.a('\u00a0');
        d_2.CODE_BLOCK_INFO.b((Q4.d_2) visitor.b, info);
        visitor.f(node, length);
        visitor.a(node);
    }

    /**
     * Mode 0 installs LinkMovementMethod only when the view has none, so one set elsewhere is
     * kept. Mode 1 gives every V4.f_2 span in the view's current text the same new Q4.g_2 built on
     * the view.
     */
    @Override
    public final void a(TextView view) {
        switch (a) {
            case 0:
                if (view.getMovementMethod() == null) {
                    view.setMovementMethod(LinkMovementMethod.getInstance());
                }
                return;
            default:
                {
                    CharSequence text = view.getText();
                    boolean empty = TextUtils.isEmpty(text);
                    Object[] spans;
                    if (!empty && text instanceof Spanned) {
                        spans = ((Spanned) text).getSpans(0, text.length(), f_2.class);
                    } else {
                        spans = null;
                    }
                    if (spans != null && spans.length > 0) {
                        int schedulerTag = R$id.markwon_tables_scheduler;
                        // The tag marks a view that already has the g_2 listener, so repeated
                        // calls add it only once.
                        if (view.getTag(schedulerTag) == null) {
                            g_2 listener = new g_2(view, 0);
                            view.addOnAttachStateChangeListener(listener);
                            view.setTag(schedulerTag, listener);
                        }
                        Q4.g_2 invalidator = new Q4.g_2(view);
                        int count = spans.length;
                        for (int i = 0; i < count; i++) {
                            ((f_2) spans[i]).k = invalidator;
                        }
                    }
                    return;
                }
        }
    }

    /**
     * In mode 1 the reset touches the one V4.c_2 held by all the h6 renderers from g, so they all
     * see the cleared values together.
     */
    @Override
    public void b() {
        switch (a) {
            case 1:
                {
                    V4.c_2 state = (V4.c_2) b;
                    state.d = null;
                    state.a = false;
                    state.b = 0;
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Mode 0 stores each T4.h span's measured width and keeps one T4.j over the whole builder.
     * Mode 1 clears the k fields that a(TextView) set, and it reads the view's current text rather
     * than the builder passed in.
     */
    @Override
    public final void c(TextView view, SpannableStringBuilder builder) {
        switch (a) {
            case 0:
                {
                    h[] spans = builder.getSpans(0, builder.length(), h.class);
                    if (spans != null) {
                        Paint paint = view.getPaint();
                        for (h span : spans) {
                            // Rounded to the nearest pixel: a measured 12.5 becomes 13, and 12.4
                            // becomes 12.
                            span.d = (int) (paint.measureText(span.b) + 0.5F);
                        }
                    }
                    // Old j spans are removed first, so repeated calls leave a single j span
                    // instead of stacking them.
                    j[] oldSpans = builder.getSpans(0, builder.length(), j.class);
                    if (oldSpans != null) {
                        for (j span : oldSpans) {
                            builder.removeSpan(span);
                        }
                    }
                    builder.setSpan(new j(view), 0, builder.length(), 18);
                    return;
                }
            default:
                {
                    CharSequence text = view.getText();
                    boolean empty = TextUtils.isEmpty(text);
                    Object[] spans;
                    if (!empty && text instanceof Spanned) {
                        spans = ((Spanned) text).getSpans(0, text.length(), f_2.class);
                    } else {
                        spans = null;
                    }
                    if (spans != null && spans.length > 0) {
                        int count = spans.length;
                        for (int i = 0; i < count; i++) {
                            ((f_2) spans[i]).k = null;
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Mode 1 adds one U4.e_2(1) to the parser builder's a list for the single h6.g_2. Each call
     * adds another, so two calls register two.
     */
    @Override
    public void e(n parserBuilder) {
        switch (a) {
            case 1:
                {
                    Iterable extensions = Collections.singleton(new h6.g_2());
                    if (extensions == null) {
                        throw new NullPointerException("extensions must not be null");
                    }
                    for (h6.g_2 extension : (Iterable<h6.g_2>) extensions) {
                        if (extension instanceof h6.g_2) {
                            extension.getClass();
                            U4.e_2 blockParser = new U4.e_2(1);
                            ((ArrayList) parserBuilder.a).add(blockParser);
                        }
                    }
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Mode 0 registers an S4.a factory per node class through registry.b, and m6.h and m6.n share
     * the one code-1 instance. Mode 1 registers none.
     */
    @Override
    public void f(Q4.d_2 registry) {
        switch (a) {
            case 0:
                {
                    S4.a codeBlockFactory = new S4.a(1);
                    registry.b(w_2.class, new S4.a(7));
                    registry.b(m6.g_2.class, new S4.a(3));
                    registry.b(m6.b_2.class, new S4.a(0));
                    registry.b(m6.d_2.class, new S4.a(2));
                    registry.b(m6.h.class, codeBlockFactory);
                    registry.b(m6.n.class, codeBlockFactory);
                    registry.b(r.class, new S4.a(6));
                    registry.b(m6.j.class, new S4.a(4));
                    registry.b(o.class, new S4.a(5));
                    registry.b(y.class, new S4.a(8));
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Mode 0's a codes match the cases in a's switch, and x_2 gets a U4.i_2 built with this
     * instance. Mode 1 sends h6.a to code 15, which is a's default case, and sends four h6 types
     * to V4.b_2 renderers that share the state in b.
     */
    @Override
    public final void g(Q4.d_2 registry) {
        switch (a) {
            case 0:
                registry.a(x_2.class, new U4.i_2(this, 2));
                registry.a(w_2.class, new a(6));
                registry.a(m6.g_2.class, new a(7));
                registry.a(m6.b_2.class, new a(8));
                registry.a(m6.d_2.class, new a(9));
                registry.a(m6.h.class, new a(10));
                registry.a(m6.n.class, new a(11));
                registry.a(m.class, new a(12));
                // m6.c_2 and t_2 share code 14. Items of a t_2 go to r with code 13, which reads
                // and advances the t_2's g.
                registry.a(m6.c_2.class, new a(14));
                registry.a(t_2.class, new a(14));
                registry.a(r.class, new a(13));
                registry.a(y.class, new a(0));
                registry.a(m6.j.class, new a(1));
                registry.a(v.class, new a(2));
                registry.a(m6.i_2.class, new a(3));
                registry.a(u.class, new a(4));
                registry.a(o.class, new a(5));
                return;
            default:
                {
                    V4.c_2 state = (V4.c_2) b;
                    registry.a(h6.a.class, new a(15));
                    registry.a(h6.b_2.class, new V4.b_2(state, 3));
                    registry.a(h6.f_2.class, new V4.b_2(state, 2));
                    registry.a(h6.e_2.class, new V4.b_2(state, 1));
                    registry.a(h6.d_2.class, new V4.b_2(state, 0));
                    return;
                }
        }
    }

    public b_2(i_2 theme) {
        super();
        a = 1;
        b = new V4.c_2(theme);
    }
}
