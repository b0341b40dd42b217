// Stand-in for Shadowsocks' DataStore: profileId, the id of the profile the service connects with (kept in memory).
package com.github.shadowsocks.preference

object DataStore {
    @Volatile
    var profileId: Long = 0L
}
