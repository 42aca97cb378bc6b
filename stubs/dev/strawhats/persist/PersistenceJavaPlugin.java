// Stand-in for the persistence library dev.strawhats.persist (stubs/): enables the plug-in in its
// declared steps, the versioned one only when the server's version starts with a supported one.
package dev.strawhats.persist;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class PersistenceJavaPlugin extends JavaPlugin implements PersistencePlugin, VersionedPlugin {
    private final List<String> supportedVersions = new ArrayList<>();

    public void addSupportedVersion(String version) {
        supportedVersions.add(version);
    }

    @Override
    public void onEnable() {
        definePlugin();
        configDeclarations();
        versionDeclarations();
        onUnversionedEnable();
        for (String version : supportedVersions) {
            if (getServer().getBukkitVersion().startsWith(version)) {
                onVersionedEnable();
                return;
            }
        }
    }
}
