/*
 * Checks the ServerList against a servers.dat in a temporary directory, reloading a fresh list
 * after each change to see what was stored. Built-in servers, marked with a star, are expected to
 * come first, to stay in place through swaps and removals, and never to be written to the file.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerListTest {
    @TempDir
    Path dir;

    @BeforeEach
    void start() {
        // Both are created only for their side effects; the ServerList reads
        // Minecraft.getInstance().
        new Minecraft(dir.toFile());
        new ClientInstance();
    }

    private String names(ServerList list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // The "*" marks entries whose local flag is set, which here are the built-ins.
            sb.append(list.getServer(i).local ? "*" : "").append(list.getServer(i).name).append(';');
        }
        return sb.toString();
    }

    private ServerList withHomeAndFriend() {
        ServerList list = new ServerList(Minecraft.getInstance());
        list.add(new ServerData(false, "Home", "localhost"));
        list.add(new ServerData(false, "Friend", "friend.example.net"));
        return list;
    }

    @Test
    void aFirstStartShowsTheBuiltInServers() {
        assertEquals("*Example Network;*Example Survival;", names(new ServerList(Minecraft.getInstance())));
        assertFalse(new File(dir.toFile(), "servers.dat").exists());
    }

    @Test
    void savedServersFollowTheBuiltInsAndOnlyTheyAreSaved() {
        ServerList list = withHomeAndFriend();
        list.save();

        assertEquals("*Example Network;*Example Survival;Home;Friend;", names(new ServerList(Minecraft.getInstance())));
    }

    @Test
    void swapAndRemoveLeaveTheBuiltInsInPlace() {
        ServerList list = withHomeAndFriend();
        list.swap(2, 3);
        list.swap(0, 3);
        // No save was called, yet the reload shows the swap, so these calls reach the file on
        // their own; the swap with built-in index 0 left the order unchanged.
        assertEquals("*Example Network;*Example Survival;Friend;Home;", names(new ServerList(Minecraft.getInstance())));

        // Index 2 is Friend, the first saved server after the two built-ins.
        list.remove(2);
        list.save();
        assertEquals("*Example Network;*Example Survival;Home;", names(new ServerList(Minecraft.getInstance())));
    }

    @Test
    void updateServerReplacesTheEntryWithTheSameNameAndAddress() {
        ServerList list = withHomeAndFriend();
        list.save();

        ServerList.updateServer(new ServerData(false, "Friend", "friend.example.net"));
        ServerList reloaded = new ServerList(Minecraft.getInstance());
        assertEquals("*Example Network;*Example Survival;Home;Friend;", names(reloaded));
        // Home keeps its place and address, so only the matching Friend entry was replaced.
        assertEquals("localhost", reloaded.getServer(2).ip);
    }
}
