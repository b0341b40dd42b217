// Helper of the ML Kit stand-ins (not an ML Kit class): runs Debian commands off the main thread.
package com.google.mlkit.common.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors

internal object SystemCommand {
    private val executor = Executors.newCachedThreadPool { r ->
        Thread(r, "mlkit-stand-in").apply { isDaemon = true }
    }

    /** A Task completed on a background thread with [work]'s value, or failed with what it threw. */
    fun <T> task(work: () -> T): Task<T> {
        val source = TaskCompletionSource<T>()
        executor.execute {
            try {
                source.setResult(work())
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    /** Runs [command] with [input] on stdin; its whole stdout, or IOException on a non-zero exit. */
    fun run(command: List<String>, input: String? = null): String {
        val errors = File.createTempFile("command", ".err")
        try {
            val process = ProcessBuilder(command).redirectError(errors).start()
            process.outputStream.use { out -> input?.let { out.write(it.toByteArray()) } }
            val output = process.inputStream.use { String(it.readBytes()) }
            val code = process.waitFor()
            if (code != 0) {
                throw IOException("${command.joinToString(" ")} exited with $code: ${errors.readText().trim()}")
            }
            return output
        } finally {
            errors.delete()
        }
    }
}
