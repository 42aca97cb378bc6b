// Stand-in for the persistence library dev.strawhats.persist (stubs/): marks a storage.
package dev.strawhats.persist.storage;

public interface PersistenceStorage {
}
