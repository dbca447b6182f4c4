package com.zenderio.firetv.remote_ecp.request

import com.zenderio.firetv.ft_apis.FireTvDevice
import com.zenderio.firetv.remote_ecp.core.ECPRequest
import com.zenderio.firetv.remote_ecp.core.ECPResponse
import com.zenderio.firetv.remote_ecp.model.Device
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * Discovers Fire TV devices with an SSDP search over UDP multicast.
 */

class DiscoveryRequest : ECPRequest<List<Device>>() {
    companion object {
        /** The SSDP group; the system property "firetv.ssdp.address" points the search elsewhere. */
        private val SSDP_ADDRESS: String = System.getProperty("firetv.ssdp.address", "239.255.255.250")
        private const val SSDP_PORT: Int = 1900
        private const val SSDP_SEARCH_MESSAGE = "M-SEARCH * HTTP/1.1\nHOST: 239.255.255.250:1900\nMAN: \"ssdp:discover\"\nST: urn:dial-multiscreen-org:service:dial:1"
    }

    @Throws(IOException::class)
    override fun send(): ECPResponse<List<Device>> {
        val devices = mutableListOf<Device>()
        val sock = DatagramSocket()
        sock.soTimeout = 1000

        val sendData = SSDP_SEARCH_MESSAGE.toByteArray()
        try {
            val broadcastAddress = InetAddress.getByName(SSDP_ADDRESS)
            val sendPacket = DatagramPacket(sendData, sendData.size, broadcastAddress, SSDP_PORT)
            sock.send(sendPacket)
        } catch (e: IOException) {
            sock.close()
            throw e
        }

        val receiveData = ByteArray(1024)
        val pkt = DatagramPacket(receiveData, receiveData.size)
        val startTime = System.currentTimeMillis()
        // Listens for five seconds in total; each receive blocks for at most one second, so
        // replies from several devices are collected.
        while (System.currentTimeMillis() - startTime < 5000) {
            try {
                // The same buffer and packet are reused, so each reply is read from pkt.length and
                // replies past 1024 bytes are cut off.
                sock.receive(pkt)
                val str = String(pkt.data, 0, pkt.length)
                val locationRegex = "LOCATION: (.*)".toRegex()
                // Takes the rest of the LOCATION header line, trimmed; replies without one are
                // skipped.
                val location = locationRegex.find(str)?.groups?.get(1)?.value?.trim()
                if (location != null) {
                    // A device answering more than once is added more than once.
                    devices.add(FireTvDevice.fromLocation(location).device)
                }
            } catch (e: Exception) {
                // Just continue if UDP receive times out or there's issues.
            }
        }
        // A failed lookup or send closes the socket above before its exception goes on.
        sock.close()
        return ECPResponse(devices)
    }
}
