// Stand-in for the Bukkit API: knows the enabled plugins and calls each listener method whose parameter fits an event.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Set<String> enabled = new HashSet<String>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();

	public void setEnabled(String plugin, boolean enable) {
		if (enable) enabled.add(plugin);
		else enabled.remove(plugin);
	}

	public boolean isPluginEnabled(String plugin) {
		return enabled.contains(plugin);
	}

	/**
	 * The plugin argument is ignored, so a plugin that is not enabled can still register, which
	 * Bukkit refuses with an exception.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (!method.isAnnotationPresent(EventHandler.class)) continue;
			listeners.add(listener);
			handlers.add(method);
		}
	}

	public void callEvent(Object event) {
		for (int i = 0; i < handlers.size(); i++) {
			if (!handlers.get(i).getParameterTypes()[0].isInstance(event)) continue;
			try {
				handlers.get(i).invoke(listeners.get(i), event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}
}
