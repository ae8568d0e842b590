@file:JvmName("LifecycleOwnerAlias") // U_2.kt's facade would take the same JVM name

package androidx.lifecycle

typealias u_2 = LifecycleOwner
