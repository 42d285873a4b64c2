/*
 * Handles child clicks in the four selection lists of MistakeLabelDialog, and the text result of
 * an input dialog. The type given at construction picks the list it serves, and so the bean type
 * each clicked item is cast to. A click on the tv_content child copies that item's id into the
 * dialog. For grade, proficiency and error source it also copies the item's text, then tells that
 * list's adapter which id is now selected. The dialog's fields hold the selection, and the
 * adapters only show it.
 */
package app.mistakes

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.dialog.InputResultListener
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.MistakeNotebook
import com.dorvivia.api.bean.MistakeNotebookGrade
import com.dorvivia.api.bean.MistakeNotebookLabel
import app.callback.CallbackAdapter

class MistakeLabelClickListener(
    private val dialog: MistakeLabelDialog  // 外部类引用
    , private  val type:Int
): OnItemChildClickListener, InputResultListener {
    /**
     * Passes the entered text, with the dialog's context, to addMistakeNotebook. A null result
     * throws at the !! before any request is made.
     */
    override fun onResult3(`object`: Any?, result: String?) {
        ApiHelper.getInstance().addMistakeNotebook(dialog.context,result!!, CallbackAdapter(dialog,28))
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // Type 0 is the notebook list, 1 grade, 2 proficiency. Any other value, such as the 3 the
        // dialog passes, is treated as error source. A mismatched type and adapter therefore fails
        // at the cast with a ClassCastException.
        when(type){
            0->{
                val item = adapter.getItem(position) as MistakeNotebook
                // Only the tv_content child changes the selection. Other child clicks are
                // ignored.
                if (v.id==R.id.tv_content){
                    dialog.notebookId=item.id
                    dialog.notebookAdapter?.updateSelectedId(item.id)
                }
            }
            1->{
                val item = adapter.getItem(position) as MistakeNotebookGrade
                if (v.id==R.id.tv_content){
                    dialog.gradeId=item.id
                    dialog.gradeName= item.gradeName
                    dialog.gradeAdapter?.updateSelectedId(item.id)
                }
            }
            2->{
                val item = adapter.getItem(position) as MistakeNotebookLabel.Proficiency
                if (v.id==R.id.tv_content){
                    dialog.proficiencyId=item.id
                    dialog.proficiencyAdapter?.updateSelectedId(item.id)
                    dialog.proficiencyLevel=item.proficiencyLevel

                }
            }
            else->{
                val item = adapter.getItem(position) as MistakeNotebookLabel.ErrorSource
                if (v.id==R.id.tv_content){
                    dialog.errorSourceId=item.id
                    dialog.errorSourceAdapter?.updateSelectedId(item.id)
                    dialog.errorSourceText=item.errorSource
                }
            }
        }


    }
}
