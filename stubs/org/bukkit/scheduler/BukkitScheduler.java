// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	// Each task's next tick, period (0 runs once) and id.
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	/**
	 * Ticks advance only when Server.play handles a tick line, not on a clock as in Bukkit.
	 */
	private long now;
	private int ids;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {now + delay, period, ++ids});
		return ids;
	}

	public void cancelTask(int id) {
		tasks.values().removeIf(timing -> timing[2] == id);
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public void tick() {
		now++;
		for (Runnable task : new ArrayList<>(tasks.keySet())) {
			long[] timing = tasks.get(task);
			if (timing[0] == now) {
				task.run();
				timing[0] += timing[1];
				if (timing[1] == 0) {
					tasks.remove(task);
				}
			}
		}
	}
}
