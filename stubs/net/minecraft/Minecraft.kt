/*
 * Plain stand-in for the Minecraft client (the host), with only what the mod and its example host
 * call. The HUD prints its overlay message on standard output, which stands for the screen.
 */
package net.minecraft

object class_310 {
    @JvmField val field_1705 = class_329()
    @JvmStatic fun method_1551() = this
}

class class_329 {
    fun method_1758(message: class_2561, tinted: Boolean) = println(message.getString())
}

class class_2561(private val text: String) {
    fun getString() = text

    companion object {
        @JvmStatic fun method_43470(text: String) = class_2561(text)
    }
}

open class class_437
class class_408 : class_437()
class class_338
class class_12392

open class class_1297(private val world: class_1937) {
    fun method_73183() = world
}

class class_1937 {
    @JvmField val blockEntities = HashMap<class_2338, class_2586>()
    fun method_8321(pos: class_2338) = blockEntities[pos]
}

data class class_2338(val x: Int, val y: Int, val z: Int)

open class class_2586

interface class_1263 {
    fun method_5439(): Int
    fun method_5438(slot: Int): class_1799
}

class class_2595(private val stacks: List<class_1799>) : class_2586(), class_1263 {
    override fun method_5439() = stacks.size
    override fun method_5438(slot: Int) = stacks[slot]
}

class class_1799(private val count: Int, private val name: String) {
    fun method_7960() = count <= 0
    fun method_7947() = count
    fun method_7964() = class_2561(name)
}

open class class_239(private val type: class_240) {
    fun method_17783() = type

    enum class class_240 { field_1332, field_1333 }
}

class class_3965(type: class_240, private val pos: class_2338) : class_239(type) {
    fun method_17777() = pos
}
