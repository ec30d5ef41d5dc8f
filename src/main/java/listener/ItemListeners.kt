package listener

import com.tornevo.core.model.DynamicLinkModel

/** Told of a tap on a category name. */
interface CategoryListener {
    fun categorizedOnClick(category: String?)
}

/** Shares a quiz test series, through an app link or by its title alone. */
interface ShareListener {
    fun generateDynamicLink(link: DynamicLinkModel)
    fun shareWithoutLink(title: String?)
}
