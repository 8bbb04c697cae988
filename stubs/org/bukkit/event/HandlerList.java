// Stand-in for Bukkit's HandlerList: a marker, as the stand-in's PluginManager keeps the handlers.
package org.bukkit.event;

public class HandlerList {
}
