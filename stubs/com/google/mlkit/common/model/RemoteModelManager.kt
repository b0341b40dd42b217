// Stand-in for ML Kit's RemoteModelManager: "downloaded" models are remembered in memory for the process.
package com.google.mlkit.common.model

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Collections

class RemoteModelManager private constructor() {
    private val downloaded: MutableSet<RemoteModel> = Collections.synchronizedSet(LinkedHashSet())

    /**
     * Only records the model in memory; ML Kit downloads model files to the device.
     */
    fun download(model: RemoteModel, conditions: DownloadConditions): Task<Void> {
        downloaded.add(model)
        return Tasks.forResult(null)
    }

    fun <T : RemoteModel> getDownloadedModels(type: Class<T>): Task<Set<T>> {
        val models = synchronized(downloaded) { downloaded.filterIsInstance(type).toSet() }
        return Tasks.forResult(models)
    }

    companion object {
        private val instance = RemoteModelManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
