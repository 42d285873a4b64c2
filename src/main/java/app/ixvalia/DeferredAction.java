package app.ixvalia;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

import com.pelvelix.newprint.recharge.IxvaLiaActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import org.apache.tika.parser.AbstractExternalProcessParser;
import org.apache.tika.utils.ProcessUtils;

/**
 * Runnable whose kind chooses one static call; kind 0 does nothing.
 */
public final class DeferredAction implements Runnable {
    public final int kind;

    public DeferredAction(int kind) {
        this.kind = kind;
    }

    private final void reserved() {
    }

    @Override
    public final void run() {
        int action = this.kind;
        if (action == 0) {
            // The activity-bound instance has nothing to run.
            return;
        } else if (action == 1) {
            DefaultSurfaceProcessor.j();
        } else if (action == 2) {
            DualSurfaceProcessor.b();
        } else if (action == 3) {
            AlarmManagerSchedulerBroadcastReceiver.a();
        } else if (action == 4) {
            AbstractExternalProcessParser.a();
        } else {
            ProcessUtils.a();
        }
    }

    /**
     * The activity is ignored; this instance always has kind 0.
     */
    public DeferredAction(IxvaLiaActivity ixvaLiaActivity) {
        this.kind = 0;
    }
}
