/*
 * Keeps the client's ordered server list. load fills it with built-in legacy entries marked local,
 * then appends the entries from servers.dat in the game directory. save writes back only the
 * non-local entries under the same "servers" key. Errors in either method are logged, not thrown.
 * updateServer builds a fresh list, replaces the first entry that matches on both name and ip, and
 * saves.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerList {

	private static final Logger logger = LogManager.getLogger();
	private final Minecraft client;
	private final List servers = new ArrayList<>();

	public ServerList(Minecraft client) {
		this.client = client;
		this.load();
	}


	public void load() {
		try {
			// Clearing first lets load be called again without duplicating entries.
			this.servers.clear();
			// built-in servers come first and are marked local, so save() skips them
			for (String[] entry : (List<String[]>) ClientInstance.getInstance().getFavorites().getLegacyServers().getEntries()) {
				this.servers.add(new ServerData(true, entry[0], entry[1]));
			}
			CompoundTag file = NbtIo.read(new File(this.client.gameDir, "servers.dat"));
			// A missing file leaves the built-in entries alone in the list.
			if (file == null) {
				return;
			}

			// Type id 10 selects compound tags in the NBT list, one per saved server.
			ListTag servers = file.getList("servers", 10);
			for (int i = 0; i < servers.size(); i++) {
				this.servers.add(ServerData.fromTag(servers.get(i)));
			}

		} catch (Exception e) {
			logger.error("Couldn't load server list", e);
		}
	}


	public void save() {
		try {
			ListTag tagList = new ListTag();
			for (ServerData server : (List<ServerData>) this.servers) {
				if (!server.local) {
					tagList.add(server.toTag());
				}
			}

			CompoundTag tag = new CompoundTag();
			tag.put("servers", tagList);
			NbtIo.write(tag, new File(this.client.gameDir, "servers.dat"));
		} catch (Exception e) {
			logger.error("Couldn't save server list", e);
		}
	}


	public ServerData getServer(int i) {
		return (ServerData) this.servers.get(i);
	}


	/**
	 * An out-of-range index is caught and its stack trace printed rather than thrown to the
	 * caller.
	 */
	public void remove(int i) {
		try {
			this.servers.remove(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void add(ServerData serverData) {
		this.servers.add(serverData);
	}


	public int size() {
		return this.servers.size();
	}


	public void swap(int i1, int i2) {
		ServerData serverData1 = this.getServer(i2);
		ServerData serverData2 = this.getServer(i1);
		// Nothing moves if either entry is local, so built-in servers keep their places. A swap
		// that succeeds is saved at once, so swap(0, 2) exchanges the entries at 0 and 2 and
		// rewrites servers.dat.
		if (!serverData1.local && !serverData2.local) {
			this.servers.set(i1, serverData1);
			this.servers.set(i2, serverData2);
			this.save();
		}
	}


	public void set(int i, ServerData serverData) {
		this.servers.set(i, serverData);
	}


	public static void updateServer(ServerData serverData) {
		ServerList serverList = new ServerList(Minecraft.getInstance());
		serverList.load();

		for (int i = 0; i < serverList.size(); i++) {
			ServerData s = serverList.getServer(i);
			// A match needs both name and ip to be equal, and only the first match is replaced. If
			// nothing matches, the list is still saved unchanged.
			if (s.name.equals(serverData.name) && s.ip.equals(serverData.ip)) {
				serverList.set(i, serverData);
				break;
			}
		}

		serverList.save();
	}
}
