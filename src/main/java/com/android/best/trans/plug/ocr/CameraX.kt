package com.android.best.trans.plug.ocr

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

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

    /**
     * Binds a preview of the back camera to previewView for the activity's lifecycle.
     */
    fun initCamera(previewView: PreviewView) {
        val cameraProvider = ProcessCameraProvider.getInstance(context)
        cameraProvider.addListener({
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            cameraProvider.get().unbindAll()
            camera = cameraProvider.get().bindToLifecycle(
                context as LifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview
            )
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Focuses and meters at the touched point of a view of the given size.
     */
    fun showFocusPoint(x: Float, width: Float, y: Float, height: Float) {
        val point = SurfaceOrientedMeteringPointFactory(width, height).createPoint(x, y)
        camera?.cameraControl?.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
    }
}
