/*
 * Deferred call that, when run, passes value to callback. type only decides which fragment class's
 * Companion field is read first. Type 0 reads the graphic fragment, type 1 the original, and any
 * other value the remove-note one. Reading a static Companion field initializes that fragment
 * class if it has not yet been loaded. A null callback makes run do nothing beyond that read.
 */
package app.mistakes2;

import com.pelvelix.newprint.mistakes.fragment.MistakeGraphicFragment;
import com.pelvelix.newprint.mistakes.fragment.MistakeOriginalFragment;
import com.pelvelix.newprint.mistakes.fragment.MistakeRemoveNoteFragment;

public final class FragmentCallbackRunnable implements Runnable {
    public final int type;
    public final kotlin.jvm.functions.Function1 callback;
    public final String value;

    public FragmentCallbackRunnable(int type, String value, kotlin.jvm.functions.Function1 callback) {
        this.type = type;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        String value = this.value;
        kotlin.jvm.functions.Function1 function1 = this.callback;
        // Every branch does the same call, callback.invoke(value). Any type other than 0 or 1,
        // such as 7 or -1, falls to the remove-note branch.
        switch (this.type) {
            case 0:
                MistakeGraphicFragment.Companion graphicCompanion = MistakeGraphicFragment.Companion;
                if (function1 != null) {
                    function1.invoke(value);
                    break;
                }
                break;
            case 1:
                MistakeOriginalFragment.Companion originalCompanion = MistakeOriginalFragment.Companion;
                if (function1 != null) {
                    function1.invoke(value);
                    break;
                }
                break;
            default:
                MistakeRemoveNoteFragment.Companion removeNoteCompanion = MistakeRemoveNoteFragment.Companion;
                if (function1 != null) {
                    function1.invoke(value);
                    break;
                }
                break;
        }
    }
}
