/*
 * Example host for the game, the loader and Mixin's weaving: starts the entrypoint that
 * fabric.mod.json names and calls the mixins' handlers where the game methods would return.
 */
package io.beldemex.minecraft.containertooltips;

import com.google.gson.*;
import io.beldemex.minecraft.containertooltips.mixin.client.*;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.*;
import org.spongepowered.asm.mixin.injection.callback.*;

import static net.minecraft.class_239.class_240.*;

public class ExampleHost {
    /**
     * world fills CHEST with a chest. NOTHING gets no block entity, so a hit there finds no
     * inventory and resets the context.
     */
    static final class_2338 CHEST = new class_2338(0, 64, 0), NOTHING = new class_2338(1, 64, 0);

    /**
     * Like the loader, builds the first client entrypoint from fabric.mod.json with its
     * no-argument constructor and calls onInitializeClient. A second call would register every
     * listener again.
     */
    static ClientModInitializer start() throws Exception {
        JsonObject mod = (JsonObject) new JsonParser().parse(new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json")));
        String name = mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
        var client = (ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance();
        client.onInitializeClient();
        return client;
    }

    static class_1937 world(String... stacks) {
        class_1937 world = new class_1937();
        // Each argument is count:name, so "3:Stone" becomes a stack of 3 Stone. An argument
        // without a colon throws ArrayIndexOutOfBoundsException, and a count that is not a number
        // throws NumberFormatException.
        world.blockEntities.put(CHEST, new class_2595(Arrays.stream(stacks).map(s -> s.split(":")).map(s -> new class_1799(Integer.parseInt(s[0]), s[1])).toList()));
        return world;
    }

    static PlayerRayCastClientMixin player(class_1297 entity) {
        return new PlayerRayCastClientMixin() {
            public class_1937 method_73183() { return entity.method_73183(); }
        };
    }

    /**
     * Walks from the runtime class up through its superclasses, so a handler declared on the mixin
     * is found from an anonymous subclass. The first method with a matching name runs whatever its
     * parameters are, and its exceptions arrive wrapped in InvocationTargetException.
     */
    static void call(Object mixin, String handler, Object... args) throws Exception {
        for (Class<?> type = mixin.getClass(); type != null; type = type.getSuperclass())
            for (Method method : type.getDeclaredMethods())
                if (method.getName().equals(handler)) {
                    method.setAccessible(true);
                    method.invoke(mixin, args);
                    return;
                }
        throw new NoSuchMethodException(handler);
    }

    static class_3965 hit(class_239.class_240 type, class_2338 pos) { return new class_3965(type, pos); }

    static void rayCast(PlayerRayCastClientMixin player, class_239 result) throws Exception {
        // Hands the handler the given hit as the return value. Because cancellable is false, a
        // handler that tried to cancel or replace the result would throw.
        call(player, "onRayCast", new CallbackInfoReturnable<>("method_5745", false, result));
    }

    static void attackRange(AttackRangeComponentMixin component, class_1297 entity, class_239 result) throws Exception {
        call(component, "getHitResult", entity, 1.0f, null, new CallbackInfoReturnable<>("method_76733", false, result));
    }

    static void openScreen() throws Exception { call(new ScreenMixin(), "init", 854, 480, new CallbackInfo("method_25423", false)); }

    static void closeScreen() throws Exception { call(new ScreenMixin(), "close", new CallbackInfo("method_25419", false)); }

    /**
     * The tests expect this handler to fire SCREEN_CLOSED, reopening the HUD output.
     */
    static void chatClose() throws Exception { call(new ChatHudMixin(), "removeScreen", new CallbackInfoReturnable<>("method_73206", false, null)); }

    /**
     * Marks each scenario in the output, where the HUD messages also appear.
     */
    static void step(String text) { System.out.println("> " + text); }

    /**
     * The arguments fill the chest, and with none the chest hits print empty lines. The second
     * chest look prints nothing, and so does the look while the screen is open.
     */
    public static void main(String[] args) throws Exception {
        start();
        class_1297 entity = new class_1297(world(args));
        PlayerRayCastClientMixin player = player(entity);
        AttackRangeComponentMixin component = new AttackRangeComponentMixin() {};
        class_3965 chest = hit(field_1332, CHEST);
        step("look at the chest, twice");
        rayCast(player, chest);
        rayCast(player, chest);
        step("attack range finds the chest");
        attackRange(component, entity, chest);
        step("attack range gets a miss");
        attackRange(component, entity, hit(field_1333, NOTHING));
        step("look at a block with no container");
        rayCast(player, hit(field_1332, NOTHING));
        step("open a screen, look at the chest");
        openScreen();
        rayCast(player, chest);
        step("the chat HUD closes the screen, look at the chest");
        chatClose();
        rayCast(player, chest);
    }
}
