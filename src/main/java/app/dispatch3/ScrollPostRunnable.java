package app.dispatch3;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.home.fragment.TinyGapLabelHomeFragment;
import com.pelvelix.newprint.home.fragment.EvmeVelHomeFragment;

/**
 * Modes come in pairs. Modes 0 and 1 center through TinyGapLabelHomeFragment, and 2 and any other
 * value center through EvmeVelHomeFragment. The even mode may defer once; the odd mode centers
 * without checking again.
 */
public final class ScrollPostRunnable implements Runnable {

    public final int mode;

    public final LinearLayoutManager layoutManager;
    public final int position;
    public final RecyclerView recyclerView;

    public ScrollPostRunnable(LinearLayoutManager layoutManager, int position, RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.layoutManager = layoutManager;
        this.position = position;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        RecyclerView view = this.recyclerView;
        int position = this.position;
        LinearLayoutManager manager = this.layoutManager;
        switch (mode) {
            case 0:
                // If the item is not laid out yet, scroll to it first and retry on the next frame.
                if (manager.findViewByPosition(position) != null) {
                    TinyGapLabelHomeFragment.scrollToCenter(manager, position, view);
                    return;
                }
                manager.scrollToPosition(position);
                // Re-posting as mode 1 gives layout a frame to create the item view. Mode 1 never
                // re-posts, so this cannot loop.
                view.post(new ScrollPostRunnable(manager, position, view, 1));
                return;
            case 1:
                TinyGapLabelHomeFragment.scrollToCenter(layoutManager, position, recyclerView);
                return;
            case 2:
                if (manager.findViewByPosition(position) != null) {
                    EvmeVelHomeFragment.scrollToCenter(manager, position, view);
                    return;
                }
                manager.scrollToPosition(position);
                // This is the same deferral for the EvmeVel pair. Mode 3 is handled by the
                // default branch.
                view.post(new ScrollPostRunnable(manager, position, view, 3));
                return;
            default:
                EvmeVelHomeFragment.scrollToCenter(layoutManager, position, recyclerView);
                return;
        }
    }
}
