package com.android.best.trans.plug.ocr

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

class CameraX(val context: Context) {
    var camera: Camera? = null

    /***
     * 停止前台的拍摄
     */
    fun stopCamera() {
        val cameraProvider = ProcessCameraProvider.getInstance(context)
        // The provider future may not be ready yet; the listener runs on the main thread once it
        // is, then unbindAll releases every bound use case.
        cameraProvider.addListener({
            try {//  添加error的处理
                // Camera provider is now guaranteed to be available
                cameraProvider.get().unbindAll() //停止分析
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 解绑相机
        }, ContextCompat.getMainExecutor(context))
    }



}
