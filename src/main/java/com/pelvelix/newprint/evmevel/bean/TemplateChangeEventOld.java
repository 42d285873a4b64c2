package com.pelvelix.newprint.evmevel.bean;

/**
 * Same shape as TemplateChangeEvent, but it carries EvmeVelTemplate instead of
 * EvmeVelSceneData.
 */
@Deprecated
public class TemplateChangeEventOld {

    private GridButtonData<EvmeVelTemplate> data;

    public TemplateChangeEventOld(GridButtonData<EvmeVelTemplate> data) {
        this.data = data;
    }

    public GridButtonData<EvmeVelTemplate> getData() {
        return data;
    }

    public void setData(GridButtonData<EvmeVelTemplate> data) {
        this.data = data;
    }
}
