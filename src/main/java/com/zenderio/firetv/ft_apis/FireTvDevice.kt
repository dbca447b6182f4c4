/*
 * Builds a FireTvDevice by downloading the XML description at a discovery location URL and pulling
 * friendlyName, modelName and UDN out of it with regexes. Any exception from the request or the
 * parsing is swallowed. The caller still gets a device, holding only the fields that were set
 * before the failure.
 */
package com.zenderio.firetv.ft_apis

import com.zenderio.firetv.remote_ecp.model.Device
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

data class FireTvDevice(
    val device: Device
) {

    companion object {
        fun fromLocation(locationUrl: String): FireTvDevice {

            var ip = ""
            var id = ""
            var model = ""
            var name = ""

            try {

                val url = URL(locationUrl)
                val con: HttpURLConnection = url.openConnection() as HttpURLConnection

                con.requestMethod = "GET"
                val inputStream: InputStream = con.inputStream

                val content = inputStream.bufferedReader().use { it.readText() }

                val friendlyNamePattern = "<friendlyName>(.*?)</friendlyName>".toRegex()
                // The lazy (.*?) stops at the first closing tag, and the first match in the text
                // wins. Since "." does not match newlines, a value split across lines is not
                // found.
                name = friendlyNamePattern.find(content)?.groups?.get(1)?.value ?: ""

                val modelNamePattern = "<modelName>(.*?)</modelName>".toRegex()
                // Only modelName has a fallback, and if the request fails before this point model
                // stays empty.
                model = modelNamePattern.find(content)?.groups?.get(1)?.value ?: "Unknown Device"

                val udnPattern = "<UDN>(.*?)</UDN>".toRegex()
                id = udnPattern.find(content)?.groups?.get(1)?.value ?: ""

                // Reduce the location URL to its host part
                if (locationUrl.contains("/")) {
                    ip = url.host
                }

                inputStream.close()
            } catch (e: Exception) { }

            return FireTvDevice(
                device = Device(
                    id = id,
                    modelName = model,
                    friendlyName = name,
                    ip = ip
                )
            )
        }
    }
}
