// Stand-in for ML Kit's RemoteModel: a model that can be downloaded, named by its model name.
package com.google.mlkit.common.model

abstract class RemoteModel(val modelName: String) {
    override fun equals(other: Any?) =
        other != null && other.javaClass == javaClass && (other as RemoteModel).modelName == modelName

    override fun hashCode() = modelName.hashCode()
}
