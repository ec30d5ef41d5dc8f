package com.tornevo.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.R
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.LiveVideoModel
import com.tornevo.core.model.QualityModel

/** Gets the quality chosen in a quality popup, for a record or a live video. */
interface QualityClickListener {
    fun qualityButtonOnClick(qualityModel: QualityModel, model: AllRecordModel)

    fun qualityButtonOnClick(qualityModel: QualityModel, model: LiveVideoModel)
}

/** One row of a quality popup. */
class QualityRow(val text: TextView) : RecyclerView.ViewHolder(text) {
    companion object {
        fun inflate(parent: ViewGroup) =
            QualityRow(LayoutInflater.from(parent.context).inflate(R.layout.item_quality, parent, false) as TextView)
    }
}

/** The qualities of a record (extra) or a live video (key), one row each; a tap reports it to the listener. */
class QualityAdapter(
    @JvmField val items: List<@JvmWildcard QualityModel>,
    @JvmField val extra: AllRecordModel?,
    @JvmField val listener: QualityClickListener,
) : RecyclerView.Adapter<QualityRow>() {
    @JvmField
    var key: LiveVideoModel? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = QualityRow.inflate(parent)

    override fun onBindViewHolder(holder: QualityRow, position: Int) {
        holder.text.text = items[position].quality
        holder.text.setOnClickListener(ItemClickListener(position, 11, this))
    }
}
