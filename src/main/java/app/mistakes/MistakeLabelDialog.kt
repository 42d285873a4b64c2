/*
 * A bottom dialog where the user picks one notebook, grade, proficiency and error source from the
 * lists in label. initViews builds four adapters, each in a Flexbox layout, and wires each one to
 * a MistakeLabelClickListener whose type number matches its list. initData fills those adapters
 * from label. Because of the ?. calls, a list whose adapter has not been built yet is skipped
 * silently. The id and text fields hold the current selection: they start empty and are written by
 * the click listener.
 */
package app.mistakes

import android.content.Context
import android.os.Handler
import android.view.Gravity
import app.dispatch.RunnableDispatcher
import app.popup.BaseDialog
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.DialogChooseMistakeLabelBinding
import com.pelvelix.newprint.dialog.InputDialog
import com.pelvelix.newprint.mistakes.adapter.MistakeLabelErrorSourceAdapter
import com.pelvelix.newprint.mistakes.adapter.MistakeLabelGradeAdapter
import com.pelvelix.newprint.mistakes.adapter.MistakeLabelNotebookAdapter
import com.pelvelix.newprint.mistakes.adapter.MistakeLabelProficiencyAdapter
import com.dorvivia.api.bean.MistakeLabel
import com.google.android.flexbox.FlexboxLayoutManager
import app.generated.SwitchAction

class MistakeLabelDialog(context: Context) : BaseDialog(context, false) {
    /**
     * The binding is built lazily on the first getBinding call. getBinding casts the lazy value,
     * so a value of any other type throws a ClassCastException.
     */
    private val binding = lazy(SwitchAction(this,6))
    fun getBinding(): DialogChooseMistakeLabelBinding = binding.value as DialogChooseMistakeLabelBinding

    override fun getBindingLayoutId(): Int = R.layout.dialog_choose_mistake_label
    /**
     * Must be set before initData runs. A null label passes null to every setList call.
     */
    var label: MistakeLabel? = null
    @JvmField
    var selectionListener: OnSettingsConfirmedListener? = null

    @JvmField
    var notebookId : String = ""
    @JvmField
    var gradeId : String = ""
    @JvmField
    var proficiencyId : String = ""
    @JvmField
    var errorSourceId : String = ""

    var notebookName : String = ""
    /**
     * Display texts that the click listener copies from the clicked item along with its id.
     */
    var proficiencyLevel : String = ""
    var errorSourceText : String = ""
    var gradeName : String = ""

    var notebookAdapter: MistakeLabelNotebookAdapter? = null
    var gradeAdapter: MistakeLabelGradeAdapter? = null
    var proficiencyAdapter: MistakeLabelProficiencyAdapter? = null
    var errorSourceAdapter: MistakeLabelErrorSourceAdapter? = null

    @JvmField
    var inputDialog: InputDialog? = null

    override fun initData() {
        super.initData()
        setGravity(Gravity.BOTTOM)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        notebookAdapter?.setList(label?.notebook)
        gradeAdapter?.setList(label?.grade)
        errorSourceAdapter?.setList(label?.errorSource)
        proficiencyAdapter?.setList(label?.proficiency)
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread. The runnable then runs on that thread about 100 ms later.
        val handler = Handler()

        val runnable = RunnableDispatcher(this@MistakeLabelDialog, 11)

        handler.postDelayed(runnable, 100L)
    }

    override fun initViews() {
        super.initViews()
        //设置RecycleView
        notebookAdapter = MistakeLabelNotebookAdapter()
        getBinding().thirdList.layoutManager = FlexboxLayoutManager(this.context)
        getBinding().thirdList.adapter = notebookAdapter
        // These type numbers must match the branches in MistakeLabelClickListener: 0 is notebook
        // in thirdList, 1 grade in secondList, 2 proficiency in fourthList, and 3 error source in
        // firstList.
        notebookAdapter?.setOnItemChildClickListener(MistakeLabelClickListener(this@MistakeLabelDialog,0))

        gradeAdapter = MistakeLabelGradeAdapter()
        getBinding().secondList.layoutManager = FlexboxLayoutManager(this.context)
        getBinding().secondList.adapter = gradeAdapter
        gradeAdapter?.setOnItemChildClickListener(MistakeLabelClickListener(this@MistakeLabelDialog,1))

        proficiencyAdapter = MistakeLabelProficiencyAdapter()
        getBinding().fourthList.layoutManager = FlexboxLayoutManager(this.context)
        getBinding().fourthList.adapter = proficiencyAdapter
        proficiencyAdapter?.setOnItemChildClickListener(MistakeLabelClickListener(this@MistakeLabelDialog,2))

        errorSourceAdapter = MistakeLabelErrorSourceAdapter()
        getBinding().firstList.layoutManager = FlexboxLayoutManager(this.context)
        getBinding().firstList.adapter = errorSourceAdapter
        errorSourceAdapter?.setOnItemChildClickListener(MistakeLabelClickListener(this@MistakeLabelDialog,3))

        // The close icon, hint text and title share one listener class, and the type numbers 0, 1
        // and 2 tell them apart.
        getBinding().closeIcon.setOnClickListener(DialogClickListener(this@MistakeLabelDialog,0))
        getBinding().hintText.setOnClickListener(DialogClickListener(this@MistakeLabelDialog,1))
        getBinding().titleText.setOnClickListener(DialogClickListener(this@MistakeLabelDialog,2))

    }

}
