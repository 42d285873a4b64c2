/*
 * Builds Firebase components through a single factory class, where kind decides which builder
 * runs. Kind 0 passes tag and payload, cast to Component, to ComponentMonitor.a. Every other kind
 * passes the payload cast to a VersionExtractor to LibraryVersionComponent.a. The payload's
 * runtime type must match the kind, or create throws ClassCastException.
 */
package firebase.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class FirebaseComponentFactory implements ComponentFactory {
    public final int kind;
    public final String tag;
    public final Object payload;

    public FirebaseComponentFactory(int n, String tag, Object payload) {
        this.kind = n;
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0: {
                return ComponentMonitor.a(this.tag, (Component)this.payload, componentContainer);
            }
            default: {
                return LibraryVersionComponent.a(this.tag, (LibraryVersionComponent.VersionExtractor)this.payload, componentContainer);
            }
        }
    }
}
