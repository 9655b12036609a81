// Stand-in for Bukkit's command type.
package org.bukkit.command;

/**
 * Empty here, while Bukkit's Command keeps a name, description, usage and aliases.
 */
public abstract class Command {
}
