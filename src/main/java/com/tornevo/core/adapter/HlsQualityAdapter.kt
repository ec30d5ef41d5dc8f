package com.tornevo.core.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.model.HlsQualityModel

/** Gets the HLS quality chosen in a quality popup. */
interface HlsQualityClickListener {
    fun qualityButtonOnClick(model: HlsQualityModel)
}

/** The HLS qualities of a video, one row each; a tap reports it to the listener. */
class HlsQualityAdapter(private val items: List<HlsQualityModel>, private val listener: HlsQualityClickListener) :
    RecyclerView.Adapter<QualityRow>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = QualityRow.inflate(parent)

    override fun onBindViewHolder(holder: QualityRow, position: Int) {
        holder.text.text = items[position].quality
        holder.text.setOnClickListener { listener.qualityButtonOnClick(items[position]) }
    }
}
