// Stand-in for Brigadier.
package com.mojang.brigadier;

import java.util.*;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String line, S source) {
        LiteralArgumentBuilder<S> node = root;
        for (String word : line.split(" ")) node = node == null ? null : node.children.get(word);
        // Brigadier throws CommandSyntaxException here, but this stub throws
        // IllegalArgumentException, which Main catches and prints.
        if (node == null || node.command == null) throw new IllegalArgumentException("Unknown command: " + line);
        return node.command.run(new CommandContext<>(source));
    }

    public static class LiteralArgumentBuilder<S> {
        final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
        final String literal;
        Command<S> command;

        public LiteralArgumentBuilder(String literal) { this.literal = literal; }

        public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
            children.put(child.literal, child);
            return this;
        }

        public LiteralArgumentBuilder<S> executes(Command<S> command) {
            this.command = command;
            return this;
        }
    }

    public interface Command<S> {
        int run(CommandContext<S> context);
    }

    public record CommandContext<S>(S getSource) {
    }
}
