package callbacks

import com.tornevo.core.model.StudyPassDataModel

/** Receives one page of study-pass stacks; an empty page when there are no more. */
interface StackDataListener {
    fun showStackList(stackList: ArrayList<StudyPassDataModel>)
}
