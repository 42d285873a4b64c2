/*
 * Declares one callback that receives the editor item that was selected.
 */
package app.editor.click;

import app.editor.item.EditorItem;

/**
 * 编辑器回调接口
 */
public interface EditorCallback {
    void onItemSelected(EditorItem editorItem);
}
