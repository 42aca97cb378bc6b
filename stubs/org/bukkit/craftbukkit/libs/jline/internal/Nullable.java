// Stand-in for CraftBukkit's shaded jline annotation Nullable.
package org.bukkit.craftbukkit.libs.jline.internal;

public @interface Nullable {
}
