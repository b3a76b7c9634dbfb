/*
 * Stand-in for Fabric Loader's side markers and client entrypoint type (see the README).
 */
package net.fabricmc.api

enum class EnvType { CLIENT, SERVER }

@Target(AnnotationTarget.FILE, AnnotationTarget.CLASS)
annotation class Environment(val value: EnvType)

fun interface ClientModInitializer {
    fun onInitializeClient()
}
