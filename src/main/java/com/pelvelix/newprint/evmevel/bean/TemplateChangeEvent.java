package com.pelvelix.newprint.evmevel.bean;

import com.dorvivia.api.bean.EvmeVelSceneData;

/**
 * EventBus payload. SelectEvmeVelTemplateFragment receives it and moves its grid selection to
 * getData().
 */
public class TemplateChangeEvent {

    private GridButtonData<EvmeVelSceneData> data;

    public TemplateChangeEvent(GridButtonData<EvmeVelSceneData> data) {
        this.data = data;
    }

    public GridButtonData<EvmeVelSceneData> getData() {
        return data;
    }

    public void setData(GridButtonData<EvmeVelSceneData> data) {
        this.data = data;
    }
}
