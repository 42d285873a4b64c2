/*
 * Applies an EvmeVelSceneData template to ContinuousLabelEditActivity through loadTemplateScene
 * when run, so the load can be posted to a queue. Both mode branches make the same call, so the
 * mode does not change the result.
 */
package app.evmevel;

import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity;
import com.dorvivia.api.bean.EvmeVelSceneData;

public final class SceneApplyRunnable implements Runnable {
    public final int mode;
    public final ContinuousLabelEditActivity activity;
    public final EvmeVelSceneData data;

    public SceneApplyRunnable(ContinuousLabelEditActivity continuousLabelEditActivity, EvmeVelSceneData evmeVelSceneData, int mode) {
        this.mode = mode;
        this.activity = continuousLabelEditActivity;
        this.data = evmeVelSceneData;
    }

    @Override
    public final void run() {
        EvmeVelSceneData data = this.data;
        ContinuousLabelEditActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.loadTemplateScene(data);
                return;
            default:
                activity.loadTemplateScene(data);
                return;
        }
    }
}
