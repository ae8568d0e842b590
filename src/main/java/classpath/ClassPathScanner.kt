// SwitchedFunction0 kind 25 (a library internal nothing constructs): okio's class path roots.
package classpath

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.openZip

/** A class loader's resources, read through an okio file system; ROOT is a zip's root. */
interface ClassPathScanner {
    val classLoader: ClassLoader
    val fileSystem: FileSystem

    companion object {
        val ROOT: Path = "/".toPath()
    }
}

/** okio's zip file system over a jar (the filter's entries are all kept). */
object ZipFileSystems {
    fun open(zipPath: Path, fileSystem: FileSystem, filter: (Any?) -> Boolean): FileSystem = fileSystem.openZip(zipPath)
}
