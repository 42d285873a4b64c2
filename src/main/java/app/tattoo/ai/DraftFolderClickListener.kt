/*
 * Handles clicks on the draft folder screen: type 0 closes it, and any other type toggles the
 * activity's isEditing flag and copies it into the documents and saved-count fragments. Each
 * fragment that exists gets the flag on itself and its adapter, rebinds every row, and shows or
 * hides its constraintRoot. The activity's isEditing is the one source; the fragments only receive
 * copies.
 */
package app.tattoo.ai

import android.view.View
import com.pelvelix.newprint.R
import com.pelvelix.newprint.tattoo.TattooDraftFolderActivity

internal class DraftFolderClickListener(private val activity: TattooDraftFolderActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.finish()
            }

            else -> {
                // Flipped first because every later step reads the new value.
                activity.isEditing = !activity.isEditing
                if (activity.isEditing) {
                    // The plain icon shows while editing, the blue one once editing ends.
                    activity.viewBinding.moreImage.setImageResource(R.mipmap.icon_popup_more)
                } else {
                    activity.viewBinding.moreImage.setImageResource(R.mipmap.icon_popup_more_blue)
                }

                // Either fragment may be null; each is updated only when present.
                if (null != activity.documentsFragment) {
                    activity.documentsFragment?.isSelectionMode = activity.isEditing
                    activity.documentsFragment?.adapter?.editMode = activity.isEditing
                    // Rebinds rows 0 to data.size with a non-null payload, so the adapter's
                    // payload bind path runs instead of a full rebind.
                    activity.documentsFragment?.adapter?.notifyItemRangeChanged(
                        0,
                        activity.documentsFragment?.adapter!!.data.size,
                        ""
                    )

                    if (activity.isEditing) {
                        activity.documentsFragment?.viewBinding?.constraintRoot?.visibility = View.VISIBLE
                    } else {
                        // Leaving edit mode also hides emptyText; entering it does not show
                        // emptyText again.
                        activity.documentsFragment?.viewBinding?.emptyText?.visibility = View.GONE
                        activity.documentsFragment?.viewBinding?.constraintRoot?.visibility = View.GONE
                    }
                }

                // Same steps as for documentsFragment.
                if (null != activity.savedCountFragment) {
                    activity.savedCountFragment?.isSelectionMode = activity.isEditing
                    activity.savedCountFragment?.adapter?.editMode = activity.isEditing
                    activity.savedCountFragment?.adapter?.notifyItemRangeChanged(
                        0,
                        activity.savedCountFragment?.adapter!!.data.size,
                        ""
                    )

                    if (activity.isEditing) {
                        activity.savedCountFragment?.viewBinding?.constraintRoot?.visibility = View.VISIBLE
                    } else {
                        activity.savedCountFragment?.viewBinding?.emptyText?.visibility = View.GONE
                        activity.savedCountFragment?.viewBinding?.constraintRoot?.visibility = View.GONE
                    }
                }
            }
        }
    }
}
