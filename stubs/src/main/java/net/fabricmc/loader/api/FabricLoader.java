package net.fabricmc.loader.api;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Fabric Loader: config/ under the working directory, and the entrypoints named in fabric.mod.json. */
public final class FabricLoader {
    public static FabricLoader getInstance() {
        return new FabricLoader();
    }

    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
                // Unlike Fabric Loader, a mod file lacking this key throws rather than adding
                // nothing, and entries must be plain class-name strings.
                var names = JsonParser.parseReader(new InputStreamReader(url.openStream()))
                        .getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key);
                for (var name : names) {
                    entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return entrypoints;
    }
}
