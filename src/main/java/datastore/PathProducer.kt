package datastore

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

/** A store's path producer (kind 0: the file [producer] gives, as an okio path). */
class PathProducer(@JvmField val kind: Int, @JvmField val producer: () -> File) : () -> Path {
    override fun invoke(): Path = producer().absoluteFile.toOkioPath()
}
