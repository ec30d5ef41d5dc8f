package callbacks

import com.tornevo.core.model.StudyPassStackCategoryModel

/** Receives the study-pass stack categories. */
interface StackCategoryView {
    fun onStackCategories(stackCategories: List<StudyPassStackCategoryModel>)
}
