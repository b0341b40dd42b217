/*
 * Pings a list of candidate servers in parallel and turns the first one that answers into a new
 * shadowsocks profile, which becomes the active profile. Each server gets its own coroutine, which
 * runs a system ping, reads the average delay from the output and reports the outcome as events.
 * The waiting continuation is resumed with 6 if no server answered, or with 4 after the profile is
 * stored and currentServer is set.
 */
package com.android.best.trans.plug.vpn

import com.android.best.trans.plug.data.Server
import com.android.best.trans.utils.InstallReferHelper
import com.android.best.trans.utils.ValueStore
import com.android.best.trans.utils.log
import com.android.best.trans.utils.paramWithPoint
import com.android.best.trans.utils.point
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.preference.DataStore
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object ServerManager {

    /**
     * Starts with an empty ip and is replaced only after a server has been chosen and its profile
     * created.
     */
    var currentServer: Server = Server("", "Smart Server")
    val serverList = arrayListOf<Server>()

    suspend fun filterServer(callback: CancellableContinuation<Int>, serverList: List<Server>) {
        // Each coroutine adds its server's list index here once its ping succeeds; insertion order
        // is kept, so the first entry is the first server to succeed, not the lowest index.
        val validList = mutableSetOf<Int>()
        // coroutineScope returns only after every launched ping has finished, so the code from
        // vpnPageLink1 onwards sees the final set.
        coroutineScope {
            serverList.forEachIndexed { index, server ->
                launch {
                    "PingServer".log("ping server start ------------> ip: ${server.ip} name: ${server.name}")
                    paramWithPoint("vpnPageP") { putString("be", server.ip) }
                    val currentIp = server.ip
                    // The address reported in events; the ping itself always targets the server's own address
                    val ip = if ("vpnPageP2" == "vpnPageG2") currentServer.ip else currentIp
                    val avg = try {
                        val process =
                            Runtime.getRuntime().exec("ping -c 3 -w 2 $currentIp")
                        process.waitFor()
                        val inputStream = process.inputStream
                        val output = try {
                            // The buffer is sized by available() after the process has exited, so
                            // it holds whatever output is buffered at that point.
                            val bytes = ByteArray(inputStream.available())
                            inputStream.read(bytes)
                            String(bytes)
                        } catch (e: Throwable) {
                            "PingServer".log(e.message ?: "")
                            inputStream.close()
                            null
                        }
                        // Ends the finished ping and closes its streams.
                        process.destroy()
                        if (output == null || !output.contains("avg")) {
                            paramWithPoint("vpnPageP2") { putString("be", ip) }
                            -1
                        } else {
                            // Uses the second line of the ping output; if the output has only one
                            // line, indexing throws and the outer catch gives -1. The text is cut
                            // to 100 characters.
                            val ipStr = (ip + ":" + output.split("\n")[1]).let {
                                if (it.length > 100) {
                                    it.substring(0, 100)
                                } else it
                            }
                            paramWithPoint("vpnPageP2") { putString("be", ipStr) }
                            (("/[0-9]+".toRegex().find(output))?.value?.substring(1)
                                ?: "-1").toInt()
                        }
                    } catch (e: Throwable) {
                        val ipStr = (ip + ":" + (e.message ?: "no error message")).let {
                            if (it.length > 100) {
                                it.substring(0, 100)
                            } else it
                        }
                        paramWithPoint("vpnPageP2") { putString("be", ipStr) }
                        -1
                    }
                    "PingServer".log("ping server end ------------> ip: ${server.ip} name: ${server.name} delay: $avg")
                    // -1 marks failure, so a parsed delay of 0 still counts as valid.
                    if (avg >= 0) {
                        validList.add(index)
                        paramWithPoint("vpnPageP1") { putString("be", server.ip) }
                    }
                }
            }
        }
        point("vpnPageLink1")
        if (validList.isEmpty()) {
            callback.resume(6)
            return
        }
        val index = validList.first()
        val server = serverList[index]
        "PingServer".log("choose server ------------> ip: ${server.ip} name: ${server.name}")
        // 更新profile
        DataStore.profileId =
            Profile(
                name = server.name,
                host = server.ip,
                remotePort = 3128,
                password = "YOUR_SERVER_PASSWORD",
                method = "chacha20-ietf-poly1305",
            ).let { profile ->
                var isBypassProxy =
                    InstallReferHelper.referResult || run {
                        // "2.6.7" becomes "267", which is 267. On the first run the stored value
                        // is 0, so 267 is saved and the result is false; a stored value of 266
                        // would give true.
                        val version = "2.6.7".replace(".", "").toInt()
                        if (ValueStore.versionName == 0) {
                            ValueStore.saveInt("version_name", version)
                            ValueStore.versionName = version
                            false
                        } else version > ValueStore.versionName
                    }
                // Without bypass, the profile proxies apps individually with bypass set, listing
                // only com.google.android.gms.
                if (!isBypassProxy) {
                    profile.proxyApps = true
                    profile.bypass = true
                    profile.individual = "com.google.android.gms"
                }
                // The id is set to 0 and then replaced with the id returned by create; userOrder
                // falls back to 0 when nextOrder returns null.
                profile.id = 0
                profile.userOrder = PrivateDatabase.profileDao.nextOrder() ?: 0
                profile.id = PrivateDatabase.profileDao.create(profile)
                profile
            }.id
        currentServer = server
        callback.resume(4)
    }
}
