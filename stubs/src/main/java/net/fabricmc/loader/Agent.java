// Stand-in for Fabric Loader: a Java agent that boots the real Mixin for every fabric.mod.json and runs the entrypoints.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.extensibility.IMixinErrorHandler;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Agent implements IMixinErrorHandler {
    private static final List<String> MAIN = new ArrayList<>();
    private static final List<String> CLIENT = new ArrayList<>();
    private static boolean started;

    /**
     * Mixin runs only on net/minecraft/ classes with the side fixed to CLIENT, unlike Fabric
     * Loader, which uses its own class loader and the real side.
     */
    public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Mixins.registerErrorHandlerClass(Agent.class.getName());
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            JsonObject mod;
            try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mod = new Gson().fromJson(reader, JsonObject.class);
            }
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null) {
                add(entrypoints.get("main"), MAIN);
                add(entrypoints.get("client"), CLIENT);
            }
            List<String> configs = new ArrayList<>();
            add(mod.get("mixins"), configs);
            configs.forEach(Mixins::addConfiguration);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((AgentMixinService) MixinService.getService()).transformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                try {
                    String dotted = name.replace('/', '.');
                    return transformer.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable failure) {
                    System.err.println("Mixin failed on " + name + ":");
                    failure.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    private static void add(JsonElement element, List<String> into) {
        // Entries must be strings; Fabric Loader also accepts objects, such as an entrypoint with
        // an adapter, which fail here.
        if (element != null) element.getAsJsonArray().forEach(entry -> into.add(entry.getAsString()));
    }

    /** Creates every entrypoint by name and runs main, then client, once per JVM. */
    public static synchronized void runEntrypoints() throws ReflectiveOperationException {
        if (started) return;
        started = true;
        for (String name : MAIN) ((ModInitializer) create(name)).onInitialize();
        for (String name : CLIENT) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    private static Object create(String name) throws ReflectiveOperationException {
        // Needs a no-argument constructor, unlike Fabric's default adapter, which also takes
        // static field and method references.
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }

    @Override
    public ErrorAction onPrepareError(IMixinConfig config, Throwable failure, IMixinInfo mixin, ErrorAction action) {
        return ErrorAction.ERROR;
    }

    @Override
    public ErrorAction onApplyError(String target, Throwable failure, IMixinInfo mixin, ErrorAction action) {
        return ErrorAction.ERROR;
    }
}
