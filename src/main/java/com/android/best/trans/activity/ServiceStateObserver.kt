/*
 * Adapts a plain function into a LiveData Observer for BaseService.State, so each state change the
 * observer receives is passed straight to that function.
 */
package com.android.best.trans.activity

import androidx.lifecycle.Observer
import com.github.shadowsocks.bg.BaseService

class ServiceStateObserver(private val function: (BaseService.State) -> Unit, private val classId: Int) : Observer<BaseService.State> {
    override fun onChanged(state: BaseService.State) {
        when (classId) {
            0 -> {
                this.function.invoke(state)
                return
            }
            else -> {
                this.function.invoke(state)
                return
            }
        }
    }
}
