package compat

import kotlin.SinceKotlin as Since

object VersionMarker {
    // Empty method that only carries the version annotation.
    @JvmStatic
    @Since(version = "1.6")
    public fun mark() {
    }
}
