/*
 * No-argument supplier whose invoke returns the result of one of six static factories chosen by
 * kind. Kinds 0 to 4 each pick one factory, and 5 or any other value falls to ReportDrawnKt.e.
 */
package androidx.activity.compose;

/**
 * CompositionLocal 等的默认值提供器。
 */
public final class DefaultValueSupplier implements kotlin.jvm.functions.Function0 {

    /**
     * kind is the only captured state and serves solely to select the factory.
     */
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return ComposeBackHandler.a();
            case 1:
                return ActivityResultRegistryKt.c();
            case 2:
                return LocalActivityResultRegistryOwner.a();
            case 3:
                return LocalFullyDrawnReporterOwner.a();
            case 4:
                return LocalOnBackPressedDispatcherOwner.a();
            default:
                return ReportDrawnKt.e();
        }
    }
}
