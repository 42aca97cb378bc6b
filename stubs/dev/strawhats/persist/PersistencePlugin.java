// Stand-in for the persistence library dev.strawhats.persist (stubs/): what a plug-in declares to it.
package dev.strawhats.persist;

public interface PersistencePlugin {
    boolean needSql();

    void configDeclarations();

    PersistenceJavaPlugin definePlugin();

    void onUnversionedEnable();
}
