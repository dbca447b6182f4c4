package com.zenderio.firetv.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenderio.firetv.Model.Channels
import com.zenderio.firetv.databinding.ItemChannelBinding
import com.zenderio.firetv.remote.utils.CommandHelper

/**
 * Shows the TV's apps by name and, where the catalogue has one, icon; a tap hands the app to
 * onPick.
 */
class ChannelsAdapter(
    private val context: Context,
    private val commandHelper: CommandHelper,
    private var channels: List<Channels>,
    private val onPick: (Channels) -> Unit
) : RecyclerView.Adapter<ChannelsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemChannelBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setNewList(list: List<Channels>) {
        channels = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemChannelBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val channel = channels[position]
        holder.binding.txtName.text = channel.name
        if (!channel.icon.isNullOrEmpty()) {
            Glide.with(context).load(channel.icon).into(holder.binding.imgChannel)
        } else {
            holder.binding.imgChannel.setImageDrawable(null)
        }
        holder.binding.root.setOnClickListener { onPick(channel) }
    }

    override fun getItemCount(): Int = channels.size
}
