package templateload;

import android.graphics.RectF;

import com.dorvivia.api.bean.EvmeVelSceneData;
import com.dorvivia.sticker.panel.view.BasePanelView;
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity;

import kotlin.jvm.internal.Ref;

import listener.OnStickerPanelLoadListener;

/**
 * Applies a continuous label's template as soon as its panel has laid out the label area; the
 * flag it shares with the activity's posted runnable makes sure only one of them applies it.
 */
public final class TemplateLoadListener implements OnStickerPanelLoadListener {
    private final Ref.BooleanRef loaded;
    private final ContinuousLabelEditActivity activity;
    private final EvmeVelSceneData template;

    public TemplateLoadListener(Ref.BooleanRef loaded, ContinuousLabelEditActivity activity, EvmeVelSceneData template) {
        this.loaded = loaded;
        this.activity = activity;
        this.template = template;
    }

    @Override
    public void onStickerPanelLoaded(BasePanelView view, RectF contentRect, RectF panelRect, int[] size) {
        activity.applyTemplateWhenReady(loaded, template);
    }

    @Override
    public void onStickerPanelChanged(BasePanelView view, RectF contentRect, RectF panelRect, int[] size) {
        activity.applyTemplateWhenReady(loaded, template);
    }
}
