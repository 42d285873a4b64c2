/*
 * Callback that receives the EvmeVelSceneData StickerIconPickerDialog takes from each
 * TemplateChangeEvent.
 */
package app.meldatix;

import com.dorvivia.api.bean.EvmeVelSceneData;

public interface SceneDataListener {
    void onSceneChanged(EvmeVelSceneData data);
}
