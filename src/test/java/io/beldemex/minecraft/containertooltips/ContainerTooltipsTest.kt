/*
 * One test a job, through the mod's entrypoint and mixins as ExampleHost runs them.
 */
package io.beldemex.minecraft.containertooltips

import com.google.gson.*
import io.beldemex.minecraft.containertooltips.ExampleHost.*
import io.beldemex.minecraft.containertooltips.mixin.client.AttackRangeComponentMixin
import java.io.*
import net.minecraft.*
import net.minecraft.class_239.class_240.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.*
import org.objectweb.asm.ClassReader
import org.objectweb.asm.tree.ClassNode

class ContainerTooltipsTest {
    companion object {
        /**
         * The entrypoint starts once for the whole class. Its listeners, and any a test registers,
         * stay on the events for later tests. The other fields are rebuilt for each test instance.
         */
        val client = start()
    }

    private val other = class_2338(2, 64, 0)
    /**
     * Besides the three-stack chest that world puts at CHEST, a one-stack chest sits at other, so
     * a hit there prints "2 Dirt".
     */
    private val entity = class_1297(world("3:Stone", "0:Air", "1:Diamond").also { it.blockEntities[other] = class_2595(listOf(class_1799(2, "Dirt"))) })
    private val player = player(entity)
    private val component = object : AttackRangeComponentMixin() {}
    private val chest = hit(field_1332, CHEST)
    private val items = "3 Stone, 1 Diamond"

    /**
     * Swaps System.out for a buffer because the HUD prints its messages there. The finally
     * restores the stream even if step throws, and trim drops the trailing newline.
     */
    private fun shown(step: () -> Unit): String {
        val screen = System.out
        val buffer = ByteArrayOutputStream()
        System.setOut(PrintStream(buffer))
        try { step() } finally { System.setOut(screen) }
        return buffer.toString().trim()
    }

    @Test fun `start creates the entrypoint, and each configured mixin carries @Mixin`() {
        assertInstanceOf(ContainerTooltipsClient::class.java, client)
        val config = JsonParser().parse(javaClass.getResource("/containertooltips.mixins.json")!!.readText()) as JsonObject
        for (name in config.getAsJsonArray("client")) {
            val node = ClassNode()
            // Reads the bytecode of each class listed under client. @Mixin has class retention, so
            // it appears in invisibleAnnotations and not through reflection.
            ClassReader(Class.forName(config.get("package").asString + "." + name.asString).name).accept(node, 0)
            assertTrue(node.invisibleAnnotations.any { it.desc == "Lorg/spongepowered/asm/mixin/Mixin;" }, name.asString)
        }
    }

    @Test fun `screen handlers fire the events with the client, listeners in order`() {
        val calls = mutableListOf<Any>()
        SCREEN_OPENED.register(ScreenOpenedEvent { calls += it; calls += 1 })
        SCREEN_OPENED.register(ScreenOpenedEvent { calls += 2 })
        SCREEN_CLOSED.register(ScreenClosedEvent { calls += it })
        // chatClose also fires SCREEN_CLOSED, which supplies the last client in the expected list.
        // The open gives the client, then 1, then 2.
        openScreen(); closeScreen(); chatClose()
        val game = class_310.method_1551()
        assertEquals(listOf(game, 1, 2, game, game), calls)
    }

    @Test fun `ray-cast on a chest shows its stacks`() = assertEquals(items, shown { rayCast(player, chest) })

    @Test fun `attack range on a chest shows its stacks`() = assertEquals(items, shown { attackRange(component, entity, chest) })

    @Test fun `nothing shows while a screen is open`() {
        openScreen()
        assertEquals("", shown { rayCast(player, chest) })
        closeScreen()
        assertEquals(items, shown { rayCast(player, chest) })
    }

    @Test fun `the same target shows nothing new, a new one or no container resets`() {
        // The repeated hit returns the kept context and prints nothing. A block with no inventory
        // at NOTHING resets it, so the chest prints again.
        assertEquals(items, shown { rayCast(player, chest); rayCast(player, chest) })
        assertEquals("2 Dirt", shown { rayCast(player, hit(field_1332, other)) })
        rayCast(player, chest)
        rayCast(player, hit(field_1332, NOTHING))
        assertEquals(items, shown { rayCast(player, chest) })
    }

    @Test fun `a miss leaves the attack range context, the ray-cast passes it on`() {
        attackRange(component, entity, chest)
        // The miss points at other, which holds a chest, yet the attack-range handler prints
        // nothing and the next chest hit counts as repeated. The ray-cast handler prints 2 Dirt
        // for the same miss.
        assertEquals("", shown { attackRange(component, entity, hit(field_1333, other)); attackRange(component, entity, chest) })
        assertEquals("2 Dirt", shown { rayCast(player, hit(field_1333, other)) })
    }
}
