/*
 * Holds one subjective test result decoded from JSON by Gson, with each property bound to its JSON
 * key through a SerializedName annotation instead of its Kotlin name.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * Every value, including marks, rank, total and datetimes, is kept as a String, so callers must
 * parse them before comparing or summing. Sections come as five fixed pairs of name and marks.
 * Keys are snake_case except highestMarks, which is matched exactly as written. A property can be
 * renamed freely, but each annotation string must match its JSON key.
 */
data class TestSubjectiveResultModel(
    @SerializedName("attempt_datetime")
    var attemptDatetime: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("marks_obtained")
    var marksObtained: String,
    @SerializedName("response_pdf_link")
    var responsePdfLink: String,
    @SerializedName("solution_pdf_link")
    var solutionPdfLink: String,
    @SerializedName("solution_pdf_link_2")
    var solutionPdfLink2: String,
    @SerializedName("result_datetime")
    var resultDatetime: String,
    @SerializedName("result_pdf_link")
    var resultPdfLink: String,
    @SerializedName("result_status")
    var resultStatus: String,
    @SerializedName("section_1_marks")
    var section1Marks: String,
    @SerializedName("section_1_name")
    var section1Name: String,
    @SerializedName("section_2_marks")
    var section2Marks: String,
    @SerializedName("section_2_name")
    var section2Name: String,
    @SerializedName("section_3_marks")
    var section3Marks: String,
    @SerializedName("section_3_name")
    var section3Name: String,
    @SerializedName("section_4_marks")
    var section4Marks: String,
    @SerializedName("section_4_name")
    var section4Name: String,
    @SerializedName("section_5_marks")
    var section5Marks: String,
    @SerializedName("section_5_name")
    var section5Name: String,
    @SerializedName("test_id")
    var testId: String,
    @SerializedName("remark")
    var remark: String,
    @SerializedName("user_id")
    var userId: String,
    @SerializedName("highestMarks")
    var highestMarks: String,
    @SerializedName("rank")
    var rank: String,
    @SerializedName("total")
    var total: String
)
