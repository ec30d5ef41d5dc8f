package com.tornevo.core.model

/** One banner of the study-pass slider. */
class SliderModel(val title: String?, val image: String?)

/** One study-pass stack. */
class StudyPassDataModel(val id: String?, val title: String?, val apiUrl: String?, val picture: String = "")

/** A category of study-pass stacks. */
class StudyPassStackCategoryModel(val name: String?)
