// Stand-in for the JDK 8 internal annotation com.sun.istack.internal.NotNull.
package com.sun.istack.internal;

public @interface NotNull {
}
