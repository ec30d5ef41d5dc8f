package com.tornevo.core.model

import java.io.Serializable

/** One test of a test series, with the user's state of it. */
class TestTitleModel(
    val id: String?,
    val title: String?,
    val testQuestionUrl: String?,
    val freeFlag: String?,
    val isAttempted: Boolean,
    val isCompleted: Boolean,
    val showResult: String?,
    val attemptMandatory: String?,
    /** The test is open now. */
    val isActive: Boolean = false,
) : Serializable
