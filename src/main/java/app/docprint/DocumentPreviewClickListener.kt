package app.docprint

import android.view.View
import app.callback.CallbackDispatcher
import com.pelvelix.newprint.R
import com.pelvelix.newprint.docprint.DocumentPreviewActivity
import kotlin.jvm.internal.Ref
import newprint.home.dialog.NumberPickerDialog

/**
 * Click listener for the document preview screen.
 *
 * Handles:
 *  - Back button
 *  - Print button (with loading dialog)
 *  - Font size increase/decrease
 *  - Page navigation (previous/next)
 *  - Page select checkbox toggle
 *  - Font size panel toggle
 *  - Page picker dialog
 *
 * Each action is identified by an integer constant (mode/action param).
 */
class DocumentPreviewClickListener(
  private val action: Int,
  private val activity: DocumentPreviewActivity,
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (action) {
      // The font step is 50 either way; the else branch is the decrease.
      0 -> {
        // Increase font size by 50
        activity.changeFontSize(50)
      }
      1 -> {
        // Back button — finish the activity
        activity.finish()
      }
      2 -> {
        // Print button
        if (activity.pageCount > 0 && activity.ready) {
          // Collect which pages are checked
          val flags = activity.checkedFlags
          val checkedPages = flags.indices.filter { flags[it] }

          if (checkedPages.isEmpty()) {
            activity.showToast(R.string.hint_select_page)
          } else {
            // Request rendering for checked pages that are not rendered yet
            val gen = activity.renderGeneration
            val pagesToRender = mutableListOf<Int>()

            for (pageNum in checkedPages) {
              val rendered = activity.renderedFlags
              // Pages past the end of renderedFlags count as not rendered.
              if (pageNum >= rendered.size || !rendered[pageNum]) {
                pagesToRender.add(pageNum)
              }
            }

            if (pagesToRender.isEmpty()) {
              // All checked pages already rendered
              activity.printCachedPages(ArrayList<Number>(checkedPages))
            } else {
              // Need to render some pages first — show loading and queue requests
              activity.showLoadingDialog()
              // Shared countdown starting at the number of pages requested; the callback holds the
              // same box.
              val remaining = Ref.IntRef()
              remaining.element = pagesToRender.size

              // One callback serves all requests and gets the full checked list; e.g. checked
              // [0,2,3] with page 2 rendered requests 0 and 3, starting the countdown at 2.
              val callback = TaskDispatcher(gen, activity, remaining, ArrayList<Number>(checkedPages))
              for (pageNum in pagesToRender) {
                activity.requestPage(pageNum, gen, callback)
              }
            }
          }
        } else {
          activity.showToast(R.string.hint_select_page)
        }
      }
      3 -> {
        // Previous page button
        val page = activity.currentPage
        // Bounds keep the pager within 0 to pageCount - 1; the move is animated.
        if (page > 0) {
          activity.viewPager.setCurrentItem(page - 1, true)
        }
      }
      4 -> {
        // Next page button
        val page = activity.currentPage
        if (page < activity.pageCount - 1) {
          activity.viewPager.setCurrentItem(page + 1, true)
        }
      }
      5 -> {
        // Toggle page checked state
        if (activity.pageCount > 0) {
          val page = activity.currentPage
          val flags = activity.checkedFlags
          // Guards against checkedFlags being shorter than the page count.
          if (page < flags.size) {
            val isChecked = flags[page]
            flags[page] = !isChecked
            // The icon follows the new state, which is the opposite of isChecked.
            val iconRes = if (!isChecked) R.drawable.ic_file_selected else R.drawable.ic_file_unselect
            activity.pageCheckIcon.setImageResource(iconRes)
          }
        }
      }
      6 -> {
        // Toggle the font size panel
        activity.fontPanelShown = !activity.fontPanelShown
        activity.updateFontPanel()
        // Sync the font size icon
        val iconRes = if (activity.fontPanelShown) R.drawable.ic_arrow_up_focus else R.drawable.ic_arrow_down_unfocus
        activity.actionIcon.setImageResource(iconRes)
        // Sync the label color
        val colorRes = if (activity.fontPanelShown) R.color.theme else R.color.color_font_default
        activity.titleLabel.setTextColor(activity.getColor(colorRes))
      }
      7 -> {
        // Show the page picker dialog
        if (activity.pageCount > 1) {
          if (activity.helper == null) {
            val picker = NumberPickerDialog(activity)
            activity.helper = picker
            picker.callback = CallbackDispatcher(activity, 17)
          }
          activity.helper?.show(activity.pageCount)
        }
      }
      else -> {
        // Decrease font size by 50
        activity.changeFontSize(-50)
      }
    }
  }
}
