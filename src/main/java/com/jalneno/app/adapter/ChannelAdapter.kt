/*
 * Shows live channels as a carousel, binding each LiveChannel's name, one-based index, logo and
 * favorite badge into a card. Items are diffed by id, so a new list only rebinds rows whose
 * content changed. A long press toggles the favorite through FavoriteManager, calls
 * onFavoriteToggle, then asks for a payload rebind that refreshes only the badge. Focus changes
 * restyle the card border and the name.
 */
package com.jalneno.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalneno.app.R
import com.jalneno.app.databinding.ItemChannelCarouselBinding
import com.jalneno.app.model.LiveChannel

class ChannelAdapter(
    private var currentChannelId: String? = null,
    private val onItemClick: (LiveChannel) -> Unit,
    private val onFavoriteToggle: (LiveChannel) -> Unit = {}
) : ListAdapter<LiveChannel, ChannelAdapter.ViewHolder>(DiffCallback) {

    fun updateCurrentChannelId(currentChannelId: String?) {
        this.currentChannelId = currentChannelId
        notifyDataSetChanged()
    }

    // Rows count as the same item when their ids match; contents are compared with equals, so any
    // changed field rebinds that row.
    companion object DiffCallback : DiffUtil.ItemCallback<LiveChannel>() {
        override fun areItemsTheSame(oldItem: LiveChannel, newItem: LiveChannel): Boolean {
            return oldItem.id == newItem.id
        }
        override fun areContentsTheSame(oldItem: LiveChannel, newItem: LiveChannel): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(val binding: ItemChannelCarouselBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChannelCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    // A FAV_UPDATE payload only re-reads the favorite state for the badge, leaving logo, text and
    // listeners as they are. An empty payload list, or any other payload, falls through to the
    // full bind below.
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains("FAV_UPDATE")) {
            // Only the favorite badge needs refreshing
            val channel = getItem(position)
            val context = holder.itemView.context
            val manager = com.jalneno.app.util.FavoriteManager.getInstance(context)
            val isFav = manager.isFavorite(channel)
            holder.binding.ivFavoriteBadge.visibility = if (isFav) View.VISIBLE else View.GONE
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val context = holder.itemView.context
    val manager = com.jalneno.app.util.FavoriteManager.getInstance(context)
    // A null or blank channel name is shown as "Channel <id>", so id 7 gives "Channel 7".
    val channel = getItem(position)

    // UI Data Bindings
    holder.binding.tvName.text = if (channel.name.isNullOrBlank()) "Channel ${channel.id}" else channel.name
    // The index is one-based: position 0 displays "1".
    holder.binding.tvIndex.text = (position + 1).toString()

    val isFav = manager.isFavorite(channel)
    holder.binding.ivFavoriteBadge.visibility = if (isFav) View.VISIBLE else View.GONE

    // The app logo is shown while the channel logo loads and stays if loading fails.
    Glide.with(context).load(channel.logoUrl)
        .placeholder(R.drawable.applogo).error(R.drawable.applogo)
        .into(holder.binding.ivLogo)


    holder.itemView.setOnClickListener {
        onItemClick(channel)
    }

    // Returning true consumes the long press, so onItemClick does not also fire.
    holder.itemView.setOnLongClickListener {
        val wasFavorite = manager.isFavorite(channel)

        // Toggles the channel captured at bind time; the payload rebind then reads the new state
        // back from the manager.
        manager.toggleFavorite(channel)

        // 1. Notify parent adapter
        onFavoriteToggle(channel)

        // 2. UI Refresh with Payload
        notifyItemChanged(holder.bindingAdapterPosition, "FAV_UPDATE")

        // 3. The message reflects the state before the toggle
        val message = if (wasFavorite) "Removed from Favorites" else "Added to Favorites"
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()

        true
    }

    // Highlight the item while it has focus
    holder.itemView.setOnFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            // A focused card gets a 6 border and accent red on both border and name; the else
            // branch restores 2, the card stroke colour and white.
            holder.binding.cvLogoContainer.strokeWidth = 6
            holder.binding.cvLogoContainer.strokeColor = view.context.getColor(R.color.accent_red)
            holder.binding.tvName.setTextColor(view.context.getColor(R.color.accent_red))
            holder.binding.tvName.setTypeface(null, android.graphics.Typeface.BOLD)
        } else {
            holder.binding.cvLogoContainer.strokeWidth = 2
            holder.binding.cvLogoContainer.strokeColor = view.context.getColor(R.color.auth_card_stroke)
            holder.binding.tvName.setTextColor(view.context.getColor(R.color.white))
            holder.binding.tvName.setTypeface(null, android.graphics.Typeface.NORMAL)
        }
    }
}
}
