// Stand-in for a Forge server with TaCZ, and the Mixin service: loads the gun data below a folder,
// then runs console lines: "reload", or a command ("/..." from the player Steve).
package net.minecraft.server;

import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;
import com.tacz.guns.resource.index.CommonGunIndex;
import com.tacz.guns.resource.manager.CommonDataManager;
import com.tacz.guns.resource.pojo.GunIndexPOJO;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.torsarel.just_enough_tacz.*;

public class Main extends MixinServiceAbstract implements IClassBytecodeProvider {
    private static IMixinTransformer transformer;

    /**
     * Minecraft's server entry point starts a dedicated server from server.properties. This one
     * boots Mixin, applies just_enough_tacz.mixins.json and calls run(Path) inside a class loader
     * that weaves the classes it loads, with args[0] as the gun folder.
     */
    public static void main(String[] args) throws Exception {
        MixinBootstrap.init();
        Mixins.addConfiguration("just_enough_tacz.mixins.json");
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = ((Main) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        Class.forName(Main.class.getName(), true, new GameClassLoader()).getMethod("run", Path.class).invoke(null, Path.of(args[0]));
    }

    public static void run(Path guns) throws IOException {
        new Just_enough_tacz();
        var modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new ModConfigEvent.Loading());
        var dispatcher = new CommandDispatcher<CommandSourceStack>();
        DevCommands.registerCommand(new RegisterCommandsEvent(dispatcher));
        loadGuns(guns);
        for (Scanner console = new Scanner(System.in); console.hasNextLine(); ) {
            String line = console.nextLine();
            boolean player = line.startsWith("/");
            // Minecraft's reload command reloads data packs. Here, reload reads each registered
            // TOML file again and posts Reloading before loading the guns again.
            if (line.equals("reload")) {
                ForgeConfigSpec.FILES.forEach(file -> file.load());
                modBus.post(new ModConfigEvent.Reloading());
                loadGuns(guns);
            } else try {
                dispatcher.execute(line.substring(player ? 1 : 0), new CommandSourceStack(player ? new ServerPlayer("Steve") : null));
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    private static void loadGuns(Path folder) throws IOException {
        var data = new LinkedHashMap<ResourceLocation, JsonElement>();
        var indexed = new ArrayList<ResourceLocation>();
        try (var files = Files.walk(folder)) {
            for (Path file : files.filter(Files::isRegularFile).sorted().toList()) {
                // <namespace>/<path>.json
                var id = ResourceLocation.parse(folder.relativize(file).toString().replaceFirst("/", ":").replace(".json", ""));
                data.put(id, new JsonParser().parse(Files.readString(file)));
                if (CommonGunIndex.getInstance(new GunIndexPOJO(id)) != null) indexed.add(id);
            }
        }
        var manager = new CommonDataManager();
        manager.apply(data, null, null);
        System.out.println("Loaded: " + manager.data.keySet() + "\nIndexed: " + indexed);
    }

    public String getName() { return "server"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    /**
     * runTransformers is dropped and true is passed in its place, and the three-argument form
     * never reads the flag either. Callers therefore always get the class exactly as ClassReader
     * reads it, even though IClassBytecodeProvider lets them ask for transformed bytes.
     */
    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, true, 0); }

    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(name).accept(node, readerFlags);
        return node;
    }

    /** Defines the game's classes (those in folders), woven by Mixin; Main.run runs here. */
    static class GameClassLoader extends ClassLoader {
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            var url = getResource(name.replace('.', '/') + ".class");
            if (!String.valueOf(url).startsWith("file:")) return super.loadClass(name, resolve);
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            try (InputStream in = url.openStream()) {
                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}
