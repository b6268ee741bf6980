/*
 * Checks that starting the client writes each module's settings to config.txt. It also checks that
 * the CPS overlay, once enabled, counts two posted left clicks and draws "2 CPS" on the next
 * render event.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientStartTest {
    @TempDir
    Path dir;

    @Test
    void theStartSavesEveryModuleAndTwoClicksAndAFrameDrawTwoCps() throws Exception {
        Minecraft mc = new Minecraft(dir.toFile());
        ClientInstance client = new ClientInstance();
        assertTrue(Files.readAllLines(dir.resolve("config.txt")).containsAll(List.of("CPS.Show Background=true", "Motion Blur.Color=-1")));
        client.cpsOverlay.setEnabled(true);

        // The clicks and the frame go through the bus, reaching only the handlers the modules
        // registered.
        client.getEventBus().post(new ClickEvent(0));
        client.getEventBus().post(new ClickEvent(0));
        client.getEventBus().post(new RenderEvent(mc, 1.0F));

        assertTrue(mc.fontRenderer.drawn.stream().anyMatch(t -> t.text().equals("2 CPS")));
    }
}
