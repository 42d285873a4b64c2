/*
 * No-argument supplier bound to one UseCaseCameraImpl that returns UseCaseCameraImpl.a, c or b
 * applied to it, for kind 0, kind 1 and any other kind respectively.
 */
package androidx.camera.camera2.impl;

public final class UseCaseCameraSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final UseCaseCameraImpl impl;

    public UseCaseCameraSupplier(UseCaseCameraImpl impl, int kind) {
        this.kind = kind;
        this.impl = impl;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return UseCaseCameraImpl.a(impl);
            case 1:
                return UseCaseCameraImpl.c(impl);
            default:
                return UseCaseCameraImpl.b(impl);
        }
    }
}
