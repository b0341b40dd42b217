// Stand-in for Shadowsocks' IShadowsocksService: the bound service handle ShadowsocksConnection.Callback receives (no members are called).
package com.github.shadowsocks.aidl

interface IShadowsocksService
