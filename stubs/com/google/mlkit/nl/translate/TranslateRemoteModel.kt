// Stand-in for ML Kit's TranslateRemoteModel: the translation model of one language code.
package com.google.mlkit.nl.translate

import com.google.mlkit.common.model.RemoteModel

class TranslateRemoteModel(val language: String) : RemoteModel(language)
