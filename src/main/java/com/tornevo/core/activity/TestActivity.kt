package com.tornevo.core.activity

import com.tornevo.core.model.TestTitleModel

/** A test being taken: its title model and the question shown, which the question palette moves. */
class TestActivity : CustomAppCompatActivity() {
    lateinit var currentTestTitle: TestTitleModel
    var sectionId: String? = null
        private set
    var questionId: String? = null
        private set
    var questionNumber = 0
        private set

    /** Moves to the given question; [questionNumber] counts from 1. */
    fun navClick(sectionId: String?, questionId: String?, questionNumber: Int) {
        this.sectionId = sectionId
        this.questionId = questionId
        this.questionNumber = questionNumber
    }
}
