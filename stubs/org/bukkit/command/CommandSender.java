// Stand-in for the Bukkit API (stubs/): whoever sends a command; here the console, which prints
// every message on a line of its own with the colour codes removed.
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {
    protected final PrintStream out;

    public CommandSender(PrintStream out) {
        this.out = out;
    }

    public void sendMessage(String message) {
        out.println(message.replaceAll("\u00A7.", ""));
    }
}
