package com.tornevo.core.adapter

import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.LiveStreamModel
import com.tornevo.core.model.TelegramModel

/** Told of a tap on a grid tile. */
interface GridListener {
    fun onGridItemClicked(itemID: String?)
}

/** Told of a tap on a live stream of a video record. */
interface LiveStreamListener {
    fun onStreamClicked(stream: LiveStreamModel, record: AllRecordModel)
}

/** Told of a tap on a Telegram entry. */
interface TelegramListener {
    fun onTelegramClicked(telegram: TelegramModel)
}

/** Told of a tap on a book category or a sub-category ([CategoryHolder]). */
interface CategoryClickListener {
    fun onCategoryClicked(category: String?)
    fun onSubCategoryClicked(subCategory: String?)
}
