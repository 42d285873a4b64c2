package app.doodle;

import java.util.ArrayList;

/**
 * Stand-in for the hzw doodle library's item-changed listener: told the undo and redo stacks
 * after each stroke, undo or redo.
 */
public interface CropCallbacks {
    void onSelectionChanged(ArrayList undoItems, ArrayList redoItems);
}
