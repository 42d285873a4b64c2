package template;

/**
 * Where app.callback5.BitmapSaveTask reports a template picture it saved: kind 1 after a rotation,
 * any other kind after a mirror; either way the holder's current item takes the new file.
 */
public final class TemplateSaveCallback {
    public final int kind;
    public final TemplateHolder holder;

    public TemplateSaveCallback(int kind, TemplateHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }
}
