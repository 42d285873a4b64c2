/*
 * Groups string constants for the label editor; the singleton instance holds no state, so the
 * constants are read statically.
 */
package app.flutter.print;

/**
 * 标签编辑器相关的键名常量。
 */
public final class LabelEditorKeys {
    public static final LabelEditorKeys INSTANCE = new LabelEditorKeys();

    public static final String EDITOR_TYPE = "editorType";
    public static final String EDITOR_TYPE_FLUTTER_LABEL = "flutter_label";
    public static final String KEY_LOCAL_LABEL_ID = "localLabelId";
}
