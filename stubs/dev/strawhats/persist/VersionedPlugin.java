// Stand-in for the persistence library dev.strawhats.persist (stubs/): a plug-in with a part that
// runs on supported server versions only.
package dev.strawhats.persist;

public interface VersionedPlugin {
    void versionDeclarations();

    void onVersionedEnable();
}
