package callbacks

/** Told when the study-pass slider data has arrived. */
interface StudyPassView {
    fun setupSlider()
}
