/*
 * Collects the settings of an image request and turns them into a g_2 through a(). A builder
 * starts either empty from a context, with defaults taken from X.d_2.a, or from an existing
 * request, reusing that request's values. When starting from a request, it keeps that request's
 * lifecycle, resolver and scale only if the request was made for the same context object. In a(),
 * each unset value falls back in order: first the explicit value, then the value copied from the
 * source request, then one found from the context or view, and finally the defaults object.
 */
package image.request;

import D5.D;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.callbacks.E_2;
import app.callbacks.M_2;

import coil.request.GlobalLifecycle;

import java.util.LinkedHashMap;

import okhttp3.Headers;

import app.util2.e0_2;

public final class f_2 {
    public final Context a;
    public b_2 b;
    public Object c;
    public B1.b_2 d;
    public V.d_2 e;
    public final E_2 f;
    public final Headers.Builder g;
    public final LinkedHashMap h;
    public final boolean i;
    public final boolean j;
    public final L2.p_2 k;
    public V.j l;
    public V.g_2 m_2;
    public Lifecycle n;
    public V.j o;
    public V.g_2 p;

    public f_2(final Context context) {
        this.a = context;
        this.b = X.d_2.a;
        this.c = null;
        this.d = null;
        this.e = null;
        this.f = E_2.INSTANCE;
        this.g = null;
        this.h = null;
        this.i = true;
        this.j = true;
        this.k = null;
        this.l = null;
        this.m_2 = null;
        this.n = null;
        this.o = null;
        this.p = null;
    }

    public f_2(final g_2 request, final Context context) {
        this.a = context;
        this.b = request.z;
        this.c = request.b;
        this.d = request.c;
        final c_2 options = request.y;
        this.e = options.c;
        this.f = request.f;
        this.g = request.h.newBuilder();
        this.h = M_2.V(request.i.a);
        this.i = request.j;
        this.j = request.m;
        this.k = new L2.p_2(request.x);
        this.l = options.a;
        this.m_2 = options.b;
        // This is an identity comparison. With a different context these three values are cleared,
        // so a() derives them again from the new context.
        if (request.a == context) {
            this.n = request.u_2;
            this.o = request.v;
            this.p = request.w;
            return;
        }
        this.n = null;
        this.o = null;
        this.p = null;
    }

    public final g_2 a() {
        Object data = this.c;
        // Missing data becomes the shared NullRequestData instance, so the built request never
        // holds null data.
        if (data == null) {
            data = NullRequestData.INSTANCE;
        }
        final b_2 defaults = this.b;
        Headers headers = this.g != null ? this.g.build() : null;
        if (headers == null) {
            headers = X.f_2.b;
        }
        p_2 mapWrapper = this.h != null ? new p_2(e0_2.q(this.h)) : null;
        if (mapWrapper == null) {
            mapWrapper = p_2.EMPTY;
        }
        Lifecycle lifecycle = this.n;
        if (lifecycle == null) {
            Context context = this.a;
            // Unwraps ContextWrapper layers until a LifecycleOwner is found. A context that is
            // neither ends the loop with no lifecycle, which then falls back to the global one.
            while (true) {
                if (context instanceof LifecycleOwner) {
                    lifecycle = ((LifecycleOwner) context).getLifecycle();
                    break;
                }
                if (!(context instanceof ContextWrapper)) {
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (lifecycle == null) {
                lifecycle = GlobalLifecycle.INSTANCE;
            }
        }
        V.j resolver = this.l;
        if (resolver == null) {
            resolver = this.o;
            if (resolver == null) {
                resolver = new V.c_2(this.a);
            }
        }
        V.g_2 scale = this.m_2;
        if (scale == null) {
            scale = this.p;
            if (scale == null) {
                View view = null;
                // The view is looked up only from the explicitly set l, not from the copied o.
                if (this.l instanceof V.f_2) {
                    view = ((V.f_2) this.l).a_3;
                }
                if (view instanceof ImageView) {
                    final ImageView.ScaleType scaleType = ((ImageView) view).getScaleType();
                    int index;
                    if (scaleType == null) {
                        index = -1;
                    } else {
                        index = X.e_2.$EnumSwitchMapping$1[scaleType.ordinal()];
                    }
                    // Mapped indices 1 to 4 give FIT. Any other value, including -1 for a null
                    // scale type, gives FILL, and a missing or non-ImageView view gives FIT.
                    if (index != 1 && index != 2 && index != 3 && index != 4) {
                        scale = V.g_2.FILL;
                    } else {
                        scale = V.g_2.FIT;
                    }
                } else {
                    scale = V.g_2.FIT;
                }
            }
        }
        m builtWrapper = this.k != null ? new m(e0_2.q((LinkedHashMap) this.k.b)) : null;
        if (builtWrapper == null) {
            builtWrapper = m.EMPTY;
        }
        // The options record the raw l, m_2 and e, any of which may be null. The resolved
        // lifecycle, resolver and scale are passed separately.
        final c_2 options = new c_2(this.l, this.m_2, this.e);
        final D firstDispatcher = defaults.a_3;
        // A null e is replaced by the defaults' f, and values that have no builder field come
        // straight from the defaults object.
        return new g_2(this.a, data, this.d, defaults.g, this.e == null ? defaults.f : this.e, this.f, defaults.e,
                headers, mapWrapper, this.i, defaults.h, false, this.j, defaults.i, defaults.j, defaults.k,
                firstDispatcher, defaults.b, defaults.c, defaults.d, lifecycle, resolver, scale, builtWrapper,
                options, this.b);
    }
}
