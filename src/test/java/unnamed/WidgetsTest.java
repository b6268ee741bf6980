/*
 * Renders and clicks GUI widgets against recording stubs, then checks what they drew: texts from
 * the FontRenderer of a fresh Minecraft, rectangles from the static GuiComponent.drawn, and sounds
 * from the sound handler. Timed hover animations are waited out with Thread.sleep between renders,
 * so these tests depend on real time passing.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WidgetsTest {
    @TempDir
    Path dir;
    Minecraft mc;

    @BeforeEach
    void start() throws Exception {
        mc = new Minecraft(dir.toFile());
        new ClientInstance();
        // A one-byte file named after the press sound is placed in the game dir; the dropdown test
        // expects that sound to play.
        Files.write(dir.resolve("gui.button.press"), new byte[1]);
        GuiComponent.drawn.clear();
    }

    private List<String> texts() {
        return mc.fontRenderer.drawn.stream().map(FontRenderer.Text::text).collect(Collectors.toList());
    }

    @Test
    void uppercaseButtonDrawsItsTextAndUnderline() {
        UppercaseButton button = new UppercaseButton(new Setting("Label").setValue("play"), 1.0F);
        button.x = 10;
        button.y = 20;
        button.width = 100;
        // The value is drawn uppercased at (x + 2, y + 2) = (12, 22), with a one-pixel underline
        // from y 31 to 32.
        button.render(0, 0, 0.0F);

        FontRenderer.Text text = mc.fontRenderer.drawn.get(0);
        assertEquals("PLAY", text.text());
        assertEquals(12.0F, text.x());
        assertEquals(22.0F, text.y());
        GuiComponent.Rect underline = GuiComponent.drawn.get(0);
        assertEquals(31.0F, underline.y1());
        assertEquals(32.0F, underline.y2());
    }

    @Test
    void themedLabelTintsOnHoverAndTakesQueuedStylesOnceSettled() throws Exception {
        ThemedLabel label = new ThemedLabel("Options");
        label.width = 100;
        label.height = 20;
        label.render(5, 5, true);
        assertEquals(-14277082, GuiComponent.drawn.get(0).color());
        assertEquals(new FontRenderer.Text("Options", 50.0F - 21.0F, 2.0F, -1), mc.fontRenderer.drawn.get(0));

        // Still hovered after 200 ms, the tint is expected to have moved from the first colour to
        // a second one.
        Thread.sleep(200);
        GuiComponent.drawn.clear();
        label.render(5, 5, true);
        assertEquals(-11493284, GuiComponent.drawn.get(0).color());

        label.render(500, 5, true);
        // Off the label, a queued hover style does not show at once: the next settled render gives
        // the base colour, and only the one after that gives the queued style's colour.
        label.applyHoverStyle();
        Thread.sleep(200);
        GuiComponent.drawn.clear();
        label.render(500, 5, true);
        assertEquals(-14277082, GuiComponent.drawn.get(0).color());
        label.render(500, 5, true);
        Thread.sleep(200);
        GuiComponent.drawn.clear();
        label.render(500, 5, true);
        assertEquals(-11119018, GuiComponent.drawn.get(0).color());
        assertFalse(label.handleTouch(5, 5, 0, true));
    }

    @Test
    void dropdownOpensAfterHoveringAndSelectsAClickedRow() throws Exception {
        DropdownParent parent = new DropdownParent(240, 240);
        parent.getItems().add(new DropdownItem(new ResourceLocation("icons/sword.png"), "Sword"));
        parent.getItems().add(new DropdownItem(new ResourceLocation("icons/bow.png"), "Bow"));
        ScrollableDropdown dropdown = new ScrollableDropdown(parent, "Weapon", new ResourceLocation("icons/weapon.png"));
        dropdown.width = 100;
        dropdown.height = 22;
        dropdown.init();

        // Hover has not lasted long enough yet, so the list stays shut at 22 high and a click on a
        // row selects nothing.
        dropdown.draw(50, 10, true);
        assertEquals(22.0F, dropdown.height);
        assertFalse(dropdown.mouseClicked(50, 38, 0, true));
        assertNull(parent.getSelected());

        Thread.sleep(310);
        dropdown.draw(50, 10, true);
        // After 310 ms it opens to 22 + 2 * 16 + 12 = 66: two rows 16 high plus 12 more.
        assertEquals(22.0F + 2 * 16 + 12, dropdown.height);
        dropdown.mouseClicked(50, 38, 0, true);
        assertEquals("Sword", parent.getSelected());
        assertEquals(List.of("gui.button.press"), mc.soundHandler.played);

        mc.fontRenderer.drawn.clear();
        dropdown.draw(300, 300, true);
        assertEquals(List.of("Weapon"), texts());
    }

    @Test
    void blockGridTogglesTheClickedItem() {
        PageButtonList grid = new PageButtonList(null, "Blocks", 1.0F);
        // Clicks store the selection on mc.currentScreen, so a screen is set first.
        mc.currentScreen = new GuiScreen();
        // Counted from the live static state list, whose size depends on which block classes are
        // loaded; one rectangle per cell plus one more is expected.
        long cells = BlockState.states.stream().filter(s -> s.itemId > 0).count();

        grid.drawScreen(20, 20, 0.0F);
        assertEquals("BLOCKS", texts().get(0));
        assertEquals(cells + 1, GuiComponent.drawn.size());
        assertEquals(0x4F0000FF, GuiComponent.drawn.get(0).color());

        grid.mouseClicked(20, 20, 0);
        // The first click is expected to select the first block that has an item.
        int id = BlockState.states.stream().filter(s -> s.itemId > 0).findFirst().get().itemId;
        assertEquals(List.of(id), mc.currentScreen.selected.getIds());
        GuiComponent.drawn.clear();
        grid.drawScreen(100, 100, 0.0F);
        assertEquals(0x7F00FF00, GuiComponent.drawn.get(0).color());

        // A second click deselects it, stopping one sound and playing a second.
        grid.mouseClicked(20, 20, 0);
        assertTrue(mc.currentScreen.selected.isEmpty());
        assertEquals(1, mc.soundHandler.stops);
        assertEquals(2, mc.soundHandler.played.size());
    }
}
