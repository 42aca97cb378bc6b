/*
 * Suggests completions for /mine: the first argument from the three action names, and the second
 * from the stored mine names only when the first is the refresh or manage action. Every other
 * position gets no suggestions. The options are then narrowed to those starting with the last
 * argument, compared case-sensitively.
 */
package de.sh99.refreshable_mines.TabCompleter;

import com.sun.istack.internal.NotNull;

import de.sh99.refreshable_mines.Command.MineCommand;
import de.sh99.refreshable_mines.Manager.MineManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.InvalidConfigurationException;

/**
 * Completes the action of "/mine", then the mine name after refresh and manage.
 */
public class MineTabCompleter implements TabCompleter {

    private MineManager mineManager;

    public MineTabCompleter(@NotNull MineManager mineManager) {
        this.mineManager = mineManager;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> options = new ArrayList<>();

        if (1 == args.length) {
            options = Arrays.asList(MineCommand.CREATE, MineCommand.REFRESH, MineCommand.MANAGE);
        } else if (2 == args.length && (MineCommand.REFRESH.equals(args[0]) || MineCommand.MANAGE.equals(args[0]))) {
            try {
                List<String> mineNames = mineManager.getMineNames();

                // A lookup error or a null list leaves options empty, so nothing is suggested.
                if (null != mineNames) {
                    options = mineNames;
                }
            } catch (IOException | InvalidConfigurationException e) {
                e.printStackTrace();
            }
        }

        List<String> completions = new ArrayList<>();

        for (String option : options) {
            // An empty last argument, as in "mine manage ", matches every option.
            if (option.startsWith(args[args.length - 1])) {
                completions.add(option);
            }
        }

        return completions;
    }
}
