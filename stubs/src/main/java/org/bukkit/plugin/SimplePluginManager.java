// Stand-in for the Bukkit API (1.6.2): loads plugin jars and passes events to @EventHandler methods by priority.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class SimplePluginManager implements PluginManager {
    private final Server server;
    private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
    private final List<Handler> handlers = new ArrayList<Handler>();

    private static final class Handler {
        final Plugin plugin;
        final Listener listener;
        final Method method;
        final EventHandler annotation;

        Handler(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.annotation = method.getAnnotation(EventHandler.class);
        }
    }

    public SimplePluginManager(Server server) {
        this.server = server;
    }

    /** Loads every *.jar of the folder by the plugin.yml inside it. */
    public void loadPlugins(File directory) {
        File[] files = directory.listFiles();
        if (files == null) return;
        // Jars load in the folder's listing order, unlike Bukkit, which orders plugins by their
        // depend and softdepend entries.
        for (File file : files) {
            if (!file.getName().endsWith(".jar")) continue;
            try {
                JarFile jar = new JarFile(file);
                PluginDescriptionFile description;
                InputStream in = jar.getInputStream(jar.getEntry("plugin.yml"));
                try {
                    description = new PluginDescriptionFile(in);
                } finally {
                    in.close();
                    jar.close();
                }
                server.getLogger().info("Loading " + description.getFullName());
                ClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
                JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).newInstance();
                plugin.initialize(server, description, new File(directory, description.getName()));
                plugins.put(description.getName(), plugin);
            } catch (Exception e) {
                server.getLogger().log(Level.SEVERE, "Could not load '" + file.getPath() + "': " + e);
            }
        }
    }

    public void setEnabled(Plugin plugin, boolean enabled) {
        try {
            ((JavaPlugin) plugin).setEnabled(enabled);
        } catch (Throwable e) {
            server.getLogger().log(Level.SEVERE, "Error occurred while " + (enabled ? "enabling " : "disabling ") + plugin.getName(), e);
        }
    }

    public Plugin getPlugin(String name) { return plugins.get(name); }
    public Plugin[] getPlugins() { return plugins.values().toArray(new Plugin[0]); }

    /**
     * No check that the plugin is enabled, unlike Bukkit, which throws
     * IllegalPluginAccessException for a disabled plugin.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        List<Method> methods = new ArrayList<Method>();
        for (Method method : listener.getClass().getMethods()) methods.add(method);
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (!methods.contains(method)) methods.add(method);
        }
        for (Method method : methods) {
            if (method.getAnnotation(EventHandler.class) == null || method.getParameterTypes().length != 1
                    || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
            method.setAccessible(true);
            handlers.add(new Handler(plugin, listener, method));
        }
    }

    /** Calls each handler of the event, lowest priority first, in the order they were registered. */
    public void callEvent(Event event) {
        for (int slot = 0; slot <= 5; slot++) {
            for (Handler handler : new ArrayList<Handler>(handlers)) {
                // The annotation's ignoreCancelled is not checked here, unlike Bukkit, which skips
                // such handlers for a cancelled event.
                if (handler.annotation.priority().getSlot() != slot || !handler.method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (InvocationTargetException e) {
                    // Only the message and the first stack frame are logged, unlike Bukkit, which
                    // logs the full stack trace.
                    report(Logger.getLogger("Minecraft"), "Could not pass event " + event.getEventName() + " to " + handler.plugin.getName(), e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Logs an error of plugin code on one line: the message, the exception and where it was thrown. */
    public static void report(Logger logger, String message, Throwable e) {
        StackTraceElement[] trace = e.getStackTrace();
        logger.severe(message + ": " + e + (trace.length > 0 ? " at " + trace[0] : ""));
    }
}
