package com.zenderio.firetv.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderio.firetv.databinding.ItemAvailableDeviceBinding
import com.zenderio.firetv.remote.model.Device

/**
 * Lists the TVs a scan found by name; a tap on one hands it to onPick.
 */
class AvailableDevicesAdapter(
    private val context: Context,
    private val devices: List<Device>,
    private val onPick: (Device) -> Unit
) : RecyclerView.Adapter<AvailableDevicesAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemAvailableDeviceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemAvailableDeviceBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = devices[position]
        holder.binding.txtName.text = device.userDeviceName
        holder.binding.root.setOnClickListener { onPick(device) }
    }

    override fun getItemCount(): Int = devices.size
}
