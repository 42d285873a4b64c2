/*
 * Runs a supplied Function0 when a view is tapped. Before the call, kind selects one of eight
 * fragment classes and reads its Companion or $stable static field. Reading a static field makes
 * the JVM initialize that class if it has not been initialized yet. The value read is discarded,
 * so the callback is the only visible effect. Kinds 0 to 6 each name a fixed class, and any other
 * value uses L12ProHomeFragment.
 */
package app.dispatch3;

import android.view.View;

import com.pelvelix.newprint.home.fragment.C50XPocketHomeFragment;
import com.pelvelix.newprint.home.paper.C50CustomizedLabelFragment;
import com.pelvelix.newprint.home.paper.C50CustomizedTattooFragment;
import com.pelvelix.newprint.home.paper.C50LabelFragment;
import com.pelvelix.newprint.home.paper.C50TattooFragment;
import com.pelvelix.newprint.home.paper.C50TattooRollFragment;
import com.pelvelix.newprint.home.paper.C50LannoRexFragment;
import com.pelvelix.newprint.home.paper.L12ProHomeFragment;


public final class FragmentLaunchClickListener implements View.OnClickListener {
    /**
     * Invoked on every click whatever kind is, so a null here throws on the first tap.
     */
    public final kotlin.jvm.functions.Function0 callback;
    /**
     * 0 to 6 pick specific fragment classes; anything else takes the default branch.
     */
    public final int kind;

    public FragmentLaunchClickListener(int kind, kotlin.jvm.functions.Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        kotlin.jvm.functions.Function0 function0 = this.callback;
        // Each kind touches its fragment's companion before running the callback
        switch (i) {
            case 0:
                C50XPocketHomeFragment.Companion companion = C50XPocketHomeFragment.Companion;
                function0.invoke();
                return;
            case 1:
                // Kinds 1 and 3 read $stable instead of a Companion, but the effect is the same:
                // the class is initialized, then the callback runs.
                int i2 = C50CustomizedLabelFragment.$stable;
                function0.invoke();
                return;
            case 2:
                C50CustomizedTattooFragment.Companion companion2 = C50CustomizedTattooFragment.Companion;
                function0.invoke();
                return;
            case 3:
                int i3 = C50LabelFragment.$stable;
                function0.invoke();
                return;
            case 4:
                C50TattooFragment.Companion companion3 = C50TattooFragment.Companion;
                function0.invoke();
                return;
            case 5:
                C50TattooRollFragment.Companion companion4 = C50TattooRollFragment.Companion;
                function0.invoke();
                return;
            case 6:
                C50LannoRexFragment.Companion companion5 = C50LannoRexFragment.Companion;
                function0.invoke();
                return;
            // Reached for kind 7 or any other value outside 0 to 6, including negatives.
            default:
                L12ProHomeFragment.Companion companion6 = L12ProHomeFragment.Companion;
                function0.invoke();
                return;
        }
    }
}
