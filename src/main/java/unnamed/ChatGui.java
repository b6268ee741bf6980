/*
 * Keeps a chat history and draws it on screen. Each incoming component is word-wrapped to the chat
 * width and added as display lines, newest first. render paints those lines bottom-up, fades them
 * by age and adds a scroll bar. chatLines holds the unwrapped messages and drawnChatLines the
 * wrapped lines, each capped at 100. render, scroll and getChatComponent all index drawnChatLines
 * offset by scrollPos. refreshChat rebuilds drawnChatLines from chatLines using the current width
 * and scale.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class ChatGui extends GuiComponent {
    private static final Logger logger = LogManager.getLogger();
    private final Minecraft mc;
    /**
     * Typed input history filled by addToSentMessages; getSentMessages hands out this same list,
     * so callers can change it.
     */
    private final List sentMessages = new ArrayList();
    /**
     * Unwrapped messages with their ids and counters, newest at index 0; refreshChat re-wraps from
     * these.
     */
    private final List chatLines = new ArrayList();
    /**
     * Wrapped display lines, newest at index 0, which is the bottom line on screen.
     */
    private final List drawnChatLines = new ArrayList();
    /**
     * Display lines skipped from the newest end; scroll keeps it between 0 and the size minus
     * getLineCount.
     */
    private int scrollPos;
    /**
     * Set when lines arrive while scrolled up, cleared once back at the bottom; picks the scroll
     * bar colour.
     */
    private boolean isScrolled;

    public ChatGui(Minecraft mc) {
        this.mc = mc;
    }

    public void render(int updateCounter) {
        if (this.mc.gameSettings.chatVisibility != ChatVisibility.HIDDEN) {
            Minecraft minecraft = Minecraft.getInstance();
            ScaledResolution resolution = new ScaledResolution(minecraft, minecraft.displayWidth, minecraft.displayHeight);
            int scaledWidth = resolution.getScaledWidth();
            int scaledHeight = resolution.getScaledHeight();
            GuiScreen currentScreen = Minecraft.getInstance().currentScreen;
            // Mouse pixels (origin bottom-left) are turned into scaled GUI coordinates with a
            // top-left origin; while the pointer is over the GuiChat's chat, nothing is drawn.
            if (currentScreen instanceof GuiChat && ((GuiChat)currentScreen).chatGui.isMouseOver(Mouse.getX() * scaledWidth / minecraft.displayWidth, scaledHeight - Mouse.getY() * scaledHeight / minecraft.displayHeight - 1)) {
                return;
            }

            int lineCount = this.getLineCount();
            int chatOpenFlag = 0;
            int visibleLines = 0;
            int size = this.drawnChatLines.size();
            // Opacity is a fixed linear mapping of the chatOpacity setting.
            float opacity = this.mc.gameSettings.chatOpacity * (0.8105263F * 1.1103896F) + 0.014117647F * 7.0833335F;
            if (size > 0) {
                if (this.isChatOpen()) {
                    chatOpenFlag = 1;
                }

                float scale = this.getScale();
                // Width in unscaled font units, rounded up, so the background still spans the chat
                // width after glScalef.
                int floorWidth = MathHelper.ceil((float)this.getChatWidth() / scale);
                GL11.glPushMatrix();
                // Lines are drawn upward from this origin, since y below is negative.
                GL11.glTranslatef(2.0F, 20, 0.0F);
                GL11.glScalef(scale, scale, 1.0F);

                // Starts at scrollPos and stops at the end of the list or after lineCount lines,
                // whichever comes first.
                for(int lineIndex = 0; lineIndex + this.scrollPos < this.drawnChatLines.size() && lineIndex < lineCount; ++lineIndex) {
                    ChatLine chatLine = (ChatLine)this.drawnChatLines.get(lineIndex + this.scrollPos);
                    if (chatLine != null) {
                        int age = updateCounter - chatLine.getUpdatedCounter();
                        if (age < 200 || chatOpenFlag != 0) {
                            // Example: age 0 gives 10, clamped to 1 (alpha 255); age 190 gives
                            // 0.5, so alpha is 255*0.25 = 63; from age 200 on the line is skipped
                            // unless the chat is open.
                            double fade = (1.0D - (double)age / 200.0D) * 10.0D;
                            if (fade < 0.0D) {
                                fade = 0.0D;
                            }

                            if (fade > 1.0D) {
                                fade = 1.0D;
                            }

                            int alpha = (int)(255.0D * (fade * fade));
                            if (chatOpenFlag != 0) {
                                alpha = 255;
                            }
                        
                           int scaledAlpha  = (int) (alpha * opacity);

                            // Counted even when too faint to draw, because the scroll bar sizes
                            // itself from this count.
                            ++visibleLines;

                            if (scaledAlpha > 3) {
                                int x = 0;
                                // Each line takes 9 units going up from the origin.
                                int y = -lineIndex * 9;
                                if (Minecraft.getInstance().currentScreen instanceof GuiMultiplayer || ClientInstance.getInstance().getSettings().getOptions().debugOptions.isEnabled()) {
                                    // Background alpha is half the text alpha, placed in the top
                                    // byte of the ARGB colour.
                                    drawRect(x, y - 9, x + floorWidth + 4, y, scaledAlpha / 2 << 24);
                                }

                                String text = chatLine.getChatComponent().getFormattedText();
                                // The computed alpha is shifted into the top byte of the colour.
                                this.mc.fontRenderer.drawString(text, (float)x, (float)(y - 8), 16777215 + (scaledAlpha << 24));
                                GL11.glDisable(GL11.GL_ALPHA_TEST);
                            }
                        }
                    }
                }

                if (chatOpenFlag != 0) {
                    int fontHeight = this.mc.fontRenderer.fontHeight;
                    GL11.glTranslatef(-3, 0.0F, 0.0F);
                    // Heights count one spacing unit per line on top of the font height.
                    int totalHeight = size * fontHeight + size;
                    int visibleHeight = visibleLines * fontHeight + visibleLines;
                    // Example: size 40, visibleLines 10, fontHeight 8 gives visibleHeight 90 and
                    // totalHeight 360; scrollPos 10 gives offset 22 and barHeight 90*90/360 = 22.
                    int scrollOffset = this.scrollPos * visibleHeight / size;
                    int barHeight = visibleHeight * visibleHeight / totalHeight;
                    // The bar is drawn only when not every line fits.
                    if (totalHeight != visibleHeight) {
                        // The bar is brighter once scrolled away from the bottom.
                        int barAlpha = scrollOffset > 0 ? 170 : 96;
                        int fadeAlpha = this.isScrolled ? 13382451 : 3355562;
                        drawRectF(0.0F, -scrollOffset, 2.0F, -scrollOffset - barHeight, fadeAlpha + (barAlpha << 24));
                        drawRectF(2.0F, -scrollOffset, 1.0F, -scrollOffset - barHeight, 13421772 + (barAlpha << 24));
                    }
                }

                GL11.glPopMatrix();
            }

        }
    }

    public void clear() {
        this.drawnChatLines.clear();
        this.chatLines.clear();
        this.sentMessages.clear();
    }

    public void printChatMessage(IChatComponent component) {
        printChatMessageWithId(component, 0);
    }

    public void printChatMessageWithId(IChatComponent component, int chatLineId) {
        this.setChatLine(component, chatLineId, this.mc.ingameGui.getUpdateCounter(), false);
        // Also echoes the plain text to standard output.
        System.out.println("[CHAT] " + component.getUnformattedText());
    }

    private String filterAllowed(String text) {
        // With chatColours on, text passes unchanged; otherwise disallowed characters are
        // stripped.
        return this.mc.gameSettings.chatColours ? text : ChatAllowedCharacters.filterAllowedCharacters(text);
    }

    private void setChatLine(IChatComponent component, int chatLineId, int updateCounter, boolean refresh) {
        // An id of 0 means the line can't be replaced; a non-zero id first removes earlier lines
        // with the same id, except in a refresh, which re-wraps the stored message itself.
        if (chatLineId != 0 && !refresh) {
            this.deleteChatLine(chatLineId);
        }

        // Rounded down so wrapped text never exceeds the scaled chat width.
        int maxWidth = MathHelper.floor((float)this.getChatWidth() / this.getScale());
        int lineWidth = 0;
        ChatComponentText currentLine = new ChatComponentText("");
        ArrayList lines = Lists.newArrayList();
        // Works as a queue: an overflowing tail is inserted right after the current index, so it
        // is wrapped next.
        ArrayList parts = Lists.newArrayList(component);

        for(int index = 0; index < parts.size(); ++index) {
            IChatComponent part = (IChatComponent)parts.get(index);
            // The formatting code is prefixed so each piece keeps its style when drawn alone.
            String text = this.filterAllowed(part.getChatStyle().getFormattingCode() + part.getUnformattedTextForChat());
            int width = this.mc.fontRenderer.getStringWidth(text);
            ChatComponentText piece = new ChatComponentText(text);
            piece.setChatStyle(part.getChatStyle().copy());
            boolean split = false;
            boolean newLine = false;
            // Example: maxWidth 100, lineWidth 60 and a piece 70 wide: the head is trimmed to 40
            // units and the rest is queued.
            if (lineWidth + width > maxWidth) {
                String head = this.mc.fontRenderer.trimStringToWidth(text, maxWidth - lineWidth, false);
                String tail = head.length() < text.length() ? text.substring(head.length()) : null;
                // a line made only of dashes is not wrapped at a space or forced onto a new line
                boolean dashesOnly = ChatAllowedCharacters.filterAllowedCharacters(head).matches("^[-]+$") && ChatAllowedCharacters.filterAllowedCharacters(tail).matches("^[-]+$");

                if (!dashesOnly && tail != null && tail.length() > 0) {
                    int spaceIndex = head.lastIndexOf(" ");
                    // Breaks at the last space only if the text before it has visible width; the
                    // space stays at the start of the tail.
                    if (spaceIndex >= 0 && this.mc.fontRenderer.getStringWidth(text.substring(0, spaceIndex)) > 0) {
                        head = text.substring(0, spaceIndex);
                        tail = text.substring(spaceIndex);
                    }

                    ChatComponentText rest = new ChatComponentText(tail);
                    rest.setChatStyle(part.getChatStyle().copy());
                    parts.add(index + 1, rest);
                }

                width = this.mc.fontRenderer.getStringWidth(head);
                piece = new ChatComponentText(head);
                piece.setChatStyle(part.getChatStyle().copy());
                // Dashes-only pieces stay on the current line instead of closing it.
                newLine = !dashesOnly;
            }

            if (lineWidth + width <= maxWidth) {
                lineWidth += width;
                currentLine.appendSibling(piece);
            } else {
                newLine = true;
            }

            if (newLine) {
                lines.add(currentLine);
                lineWidth = 0;
                currentLine = new ChatComponentText("");
            }
        }

        // The last line is always added, even when empty.
        lines.add(currentLine);
        boolean chatOpen = this.isChatOpen();

        // Lines are inserted at index 0 in reading order, so the final wrapped line ends up at the
        // bottom.
        for(IChatComponent line : (ArrayList<IChatComponent>) lines) {
            // While scrolled up with the chat open, each new line shifts scrollPos by one so the
            // same lines stay in view.
            if (chatOpen && this.scrollPos > 0) {
                this.isScrolled = true;
                this.scroll(1);
            }

            this.drawnChatLines.add(0, new ChatLine(updateCounter, line, chatLineId));
        }

        // Drops the oldest display lines from the end.
        while(this.drawnChatLines.size() > 100) {
            this.drawnChatLines.remove(this.drawnChatLines.size() - 1);
        }

        // A refresh re-wraps a message already stored, so it is not stored again.
        if (!refresh) {
            this.chatLines.add(0, new ChatLine(updateCounter, component, chatLineId));

            while(this.chatLines.size() > 100) {
                this.chatLines.remove(this.chatLines.size() - 1);
            }
        }

    }

    /**
     * Walks from the oldest stored message to the newest, so inserting each at index 0 leaves the
     * newest at the bottom.
     */
    public void refreshChat() {
        this.drawnChatLines.clear();
        this.resetScroll();

        for(int i = this.chatLines.size() - 1; i >= 0; --i) {
            ChatLine chatline = (ChatLine)this.chatLines.get(i);
            this.setChatLine(chatline.getChatComponent(), chatline.getChatLineID(), chatline.getUpdatedCounter(), true);
        }

    }

    public List getSentMessages() {
        return this.sentMessages;
    }

    public void addToSentMessages(String message) {
        // Only a repeat of the last entry is skipped; the same text after a different message is
        // added again.
        if (this.sentMessages.isEmpty() || !((String)this.sentMessages.get(this.sentMessages.size() - 1)).equals(message)) {
            this.sentMessages.add(message);
        }

    }

    public void resetScroll() {
        this.scrollPos = 0;
        this.isScrolled = false;
    }

    public void scroll(int amount) {
        this.scrollPos += amount;
        int size = this.drawnChatLines.size();
        // Example: 30 lines, lineCount 10, scrollPos 25 is capped to 20; with fewer lines than
        // lineCount the cap goes negative, and the next check sets it to 0.
        if (this.scrollPos > size - this.getLineCount()) {
            this.scrollPos = size - this.getLineCount();
        }

        if (this.scrollPos <= 0) {
            this.scrollPos = 0;
            this.isScrolled = false;
        }

    }

    /**
     * Returns the text component under the mouse, or null when the chat is closed or the point
     * misses every line.
     */
    public IChatComponent getChatComponent(int mouseX, int mouseY) {
        if (!this.isChatOpen()) {
            return null;
        } else {
            int scaleFactor = new ScaledResolution(this.mc, this.mc.displayWidth, this.mc.displayHeight).getScaleFactor();
            float scale = this.getScale();
            // Fixed offsets shift scaled coordinates into chat-local space; then dividing by scale
            // gives font units.
            int x = mouseX / scaleFactor - 3;
            int y = mouseY / scaleFactor - 27;
            int column = MathHelper.floor((float) x / scale);
            int row = MathHelper.floor((float) y / scale);
            if (column >= 0 && row >= 0) {
                int min = Math.min(this.getLineCount(), this.drawnChatLines.size());
                if (column <= MathHelper.floor((float) this.getChatWidth() / this.getScale()) && row < this.mc.fontRenderer.fontHeight * min + min) {
                    // Row 0 maps to index scrollPos, the bottom visible line, so rows count
                    // upward.
                    int lineIndex = row / this.mc.fontRenderer.fontHeight + this.scrollPos;
                    if (lineIndex >= 0 && lineIndex < this.drawnChatLines.size()) {
                        ChatLine chatline = (ChatLine)this.drawnChatLines.get(lineIndex);
                        int width = 0;

                        // Adds up piece widths from the left and returns the first piece whose
                        // right edge passes the column.
                        for(IChatComponent part : (Iterable<IChatComponent>) chatline.getChatComponent()) {
                            if (part instanceof ChatComponentText) {
                                // Applies the same filtering as wrapping, so the measured widths
                                // match.
                                width += this.mc.fontRenderer.getStringWidth(this.filterAllowed(((ChatComponentText)part).getText()));
                                if (width > column) {
                                    return part;
                                }
                            }
                        }
                    }

                    return null;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    public boolean isChatOpen() {
        // True only while a GuiMultiplayer screen is current; this gives full alpha, the scroll
        // bar, the focused height and scroll holding.
        return this.mc.currentScreen instanceof GuiMultiplayer;
    }

    public void deleteChatLine(int id) {
        // Every display line with this id is removed.
        for(Iterator iterator = this.drawnChatLines.iterator(); iterator.hasNext(); ) {
            ChatLine chatline = (ChatLine)iterator.next();
            if (chatline.getChatLineID() == id) {
                iterator.remove();
            }
        }

        // Only the first (newest) stored message with this id is removed.
        for(Iterator iterator = this.chatLines.iterator(); iterator.hasNext(); ) {
            ChatLine chatline = (ChatLine)iterator.next();
            if (chatline.getChatLineID() == id) {
                iterator.remove();
                break;
            }
        }

    }

    public int getChatWidth() {
        return calcChatWidth(this.mc.gameSettings.chatWidth);
    }

    public int getChatHeight() {
        return calcChatHeight(this.isChatOpen() ? this.mc.gameSettings.chatHeightFocused : this.mc.gameSettings.chatHeightUnfocused);
    }

    public float getScale() {
        return this.mc.gameSettings.chatScale;
    }

    /**
     * Maps a fraction to 40..320 units: 0.5 gives floor(0.5*280+40) = 180.
     */
    public static int calcChatWidth(float fraction) {
        int max = 320;
        int min = 40;
        return MathHelper.floor(fraction * (float) (max - min) + (float) min);
    }

    /**
     * Maps a fraction to 20..180 units: 0.5 gives 100.
     */
    public static int calcChatHeight(float fraction) {
        int max = 180;
        int min = 20;
        return MathHelper.floor(fraction * (float) (max - min) + (float) min);
    }

    public int getLineCount() {
        // Each line takes 9 units, so a height of 180 shows 20 lines.
        return this.getChatHeight() / 9;
    }
}
