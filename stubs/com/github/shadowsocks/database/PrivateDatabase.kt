// Stand-in for Shadowsocks' PrivateDatabase: profileDao keeps the profiles in memory for this process.
package com.github.shadowsocks.database

object PrivateDatabase {

    val profileDao = ProfileDao()

    class ProfileDao internal constructor() {
        private val profiles = linkedMapOf<Long, Profile>()

        /** Stores [profile] under a new id and returns that id. */
        @Synchronized
        fun create(profile: Profile): Long {
            val id = (profiles.keys.maxOrNull() ?: 0L) + 1
            profiles[id] = profile
            return id
        }

        /** The order after the last profile's, or null when there are none. */
        @Synchronized
        fun nextOrder(): Long? = profiles.values.maxOfOrNull { it.userOrder }?.plus(1)

        @Synchronized
        fun getById(id: Long): Profile? = profiles[id]
    }
}
