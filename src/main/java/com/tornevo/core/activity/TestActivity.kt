package com.tornevo.core.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.tornevo.core.R
import com.tornevo.core.adapter.ClickHolder
import com.tornevo.core.adapter.TestNavHolder
import com.tornevo.core.model.TestNavModel
import com.tornevo.core.model.TestTitleModel
import network.ApiClient

/**
 * A test being taken (the "test" extra): its questions, from the test's question URL, in the
 * question strip and the palette; a tap on either moves to that question.
 */
class TestActivity : CustomAppCompatActivity() {
    lateinit var currentTestTitle: TestTitleModel
    var sectionId: String? = null
        private set
    var questionId: String? = null
        private set
    var questionNumber = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        currentTestTitle = intent.getSerializableExtra("test") as TestTitleModel
        ApiClient.get<List<TestNavModel>>(currentTestTitle.testQuestionUrl!!, object : TypeToken<List<TestNavModel>>() {}.type) { data, _ ->
            val questions = data ?: emptyList()
            findViewById<RecyclerView>(R.id.question_nav).adapter = TestNavHolder(this, questions)
            findViewById<RecyclerView>(R.id.question_palette).adapter = ClickHolder(questions, null, this)
        }
    }

    /** Moves to the given question; [questionNumber] counts from 1. */
    fun navClick(sectionId: String?, questionId: String?, questionNumber: Int) {
        this.sectionId = sectionId
        this.questionId = questionId
        this.questionNumber = questionNumber
    }
}
