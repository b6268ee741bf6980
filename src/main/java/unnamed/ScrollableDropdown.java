/*
 * Shows a header bar with an icon and label that, after hovering for a timed delay, expands into a
 * scrollable list of the parent's items and reports clicks on them to the parent by label.
 * drawPanel keeps the first height it receives as the header height and recomputes the list height
 * and scrollbar bounds from the item count. drawList draws the header, advances the hover timer,
 * grows the panel by the animated fraction and, while expanded, draws the items inside a scissor
 * region between the scrollbar's beginScroll and endScroll. mouseClicked repeats the same row
 * geometry, so the row that is hit is the row that was drawn. init should run once the bounds are
 * set, because that first call fixes headerHeight.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

public class ScrollableDropdown extends UiElement {
  private ResourceLocation icon;
  private String label;

  /**
   * Each tint holds two colors and returns one by the hover flag given to getColor.
   */
  private final TintState borderColor;
  private final TintState fillColor;
  private final TintState hoverFillColor;

  /**
   * The 300 ms timer supplies the expansion factor and gates clicks through isReady.
   */
  private final HoverTimer hoverTimer;
  /**
   * Zero means not yet captured; later drawPanel calls with the grown height leave it unchanged.
   */
  private float headerHeight;
  private boolean expanded;

  private final DropdownParent parent;
  private final Scrollbar scrollbar;
  private float listHeight;

  public ScrollableDropdown(DropdownParent parent, String label, ResourceLocation icon) {
    this.parent = parent;
    this.icon = icon;
    this.label = label;
    this.scrollbar = new Scrollbar(this);
    borderColor = new TintState(0x4FFFFFFF, 0xAF50A05C);
    fillColor = new TintState(0x1A858585, 0x3F64B96E);
    hoverFillColor = new TintState(0x1A858585, 0x3F55A562);
    hoverTimer = new HoverTimer(300L);
  }

  public void init() {
    this.drawPanel(x, y, width, height);
  }

  @Override
  protected void drawPanel(float x, float y, float width, float height) {
    super.drawPanel(x, y, width, height);

    // The first height seen is kept as the collapsed header height
    if (this.headerHeight == 0) {
      this.headerHeight = height;
    }

    // 16 pixels per item plus 12, capped at 120: three items give 60, eight items would give 140
    // and are clamped to 120.
    this.listHeight = Math.min(parent.getItems().size() * 16 + 12, 120);

    // A 4-pixel track at the right edge, starting 6 below the header and 7 shorter than the list.
    this.scrollbar.setBounds(x + width - 5, y + headerHeight + 6, 4, listHeight - 7);
    // Content is 16 per item plus 4; when it is taller than the track, the extra height is what
    // can be scrolled.
    this.scrollbar.setContentHeight(parent.getItems().size() * 16 + 4);
  }

  @Override
  public void updateScreen() {
    this.scrollbar.update();
  }

  @Override
  protected void drawList(float mouseX, float mouseY, boolean canDraw) {
    boolean isHovered = canDraw && this.isHovered(mouseX, mouseY);

    Canvas.drawRect(
        this.x,
        this.y,
        this.x + this.width,
        this.y + headerHeight,
        this.borderColor.getColor(isHovered).getRGB(),
        this.fillColor.getColor(isHovered).getRGB(),
        this.hoverFillColor.getColor(isHovered).getRGB());

    float size = 6f;
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    // The icon is placed 6 pixels above the header's vertical centre.
    Canvas.drawIcon(this.icon, size, this.x + 4, this.y + headerHeight / 2f - size);
    this.clientInstance
        .getGame()
        .fontRenderer
        .drawString(this.label, this.x + 22, this.y + 1.56F * 2.8846154F, 0xAFFFFFFF);
    // The timer advances every frame; factor scales how much of the list is shown.
    float factor = this.hoverTimer.update(this.isHovered(mouseX, mouseY) && canDraw);

    if (this.hoverTimer.isComplete()) {
      // Grow to the header plus the animated list height
      this.drawPanel(this.x, this.y, this.width, this.headerHeight + this.listHeight * factor);
      this.expanded = true;
    } else if (!this.hoverTimer.isComplete() && !this.isHovered(mouseX, mouseY)) {
      this.expanded = false;
    }

    if (this.expanded) {
      float depth = 0.6122449F * 0.81666666F;
      float begin = this.y + 5 + this.headerHeight;
      // The gradient runs from 5 below the header to the current bottom and is skipped until the
      // panel has grown past its start.
      float end = this.y + this.height + depth;

      if (end > begin) {
        GuiComponent.fillGradient(
            this.x + 1, begin, this.x + this.width - 1, end, depth, 0x4FFFFFFF, 0x1A858585);
      }

      GL11.glPushMatrix();
      GL11.glEnable(GL11.GL_SCISSOR_TEST);

      // The clip's lower edge grows with factor, so rows appear progressively as the panel opens.
      Canvas.scissor(
          (int) this.x,
          (int) (this.y + this.headerHeight),
          (int) (this.x + this.width),
          (int)
              (this.y
                  + this.headerHeight
                  + 7
                  + (this.height - this.headerHeight - 6) * factor),
          (float) ((int) (this.parent.getWindow().getScale() * this.parent.getHeight())),
          (int) this.parent.getViewHeight());
      this.scrollbar.beginScroll(mouseX, mouseY, canDraw);

      // Starting at 1 puts the first row from header+8 to header+24 and the second from header+24
      // to header+40.
      int index = 1;
      for (DropdownItem item : (List<DropdownItem>) this.parent.getItems()) {
        float minX = this.x;
        float maxX = this.x + this.width;
        float minY = this.y + headerHeight + index * 16 - 8;
        float maxY = minY + 16;

        // Subtracting the scroll offset maps the mouse into list space; hover is suppressed while
        // the pointer is on the scrollbar or the bar is being dragged.
        boolean isItemHovered =
            !(mouseX <= minX
                || mouseX >= maxX
                || mouseY - this.scrollbar.getScrollOffset() <= minY
                || mouseY - this.scrollbar.getScrollOffset() >= maxY)
                && canDraw
                && !this.scrollbar.isHovered(mouseX, mouseY)
                && !this.scrollbar.isDragging();

        // Unhovered rows are drawn at roughly 0.7 alpha.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, isItemHovered ? 1.0F : 0.8148148F * 0.8590909F);
        Canvas.drawIcon(item.getIcon(), size, this.x + 4, minY + 8 - size);
        this.clientInstance
            .getGame()
            .fontRenderer
            .drawString(item.getLabel(), this.x + 22, minY + 4, isItemHovered ? 0xffffffff : 0xAFFFFFFF);
        index++;
      }

      this.scrollbar.endScroll(mouseX, mouseY, canDraw);
      GL11.glDisable(GL11.GL_SCISSOR_TEST);
      GL11.glPopMatrix();
    }
  }

  public float computeHeight(float width) {
    // The result is the width plus 32, for example 100 gives 132.
    return 22 + width + 10;
  }

  @Override
  public boolean mouseClicked(float mouseX, float mouseY, int button, boolean canClick) {
    // Every path returns false, so a click is never reported as consumed.
    if (!canClick) return false;
    // Clicks are ignored until the hover timer reports ready.
    if (!this.hoverTimer.isReady()) return false;
    // The scrollbar sees the click first, so a drag it starts disables row hits through
    // isDragging.
    this.scrollbar.mouseClicked(mouseX, mouseY, button, canClick);

    int index = 1;
    for (DropdownItem item : (List<DropdownItem>) this.parent.getItems()) {
      float minX = this.x;
      float maxX = this.x + this.width;
      float minY = this.y + headerHeight + index * 16 - 8;
      float maxY = minY + 16;

      boolean isItemHovered =
          !(mouseX <= minX
              || mouseX >= maxX
              || mouseY - this.scrollbar.getScrollOffset() <= minY
              || mouseY - this.scrollbar.getScrollOffset() >= maxY)
              && canClick
              && !this.scrollbar.isHovered(mouseX, mouseY)
              && !this.scrollbar.isDragging();

      if (isItemHovered) {
        Minecraft.getInstance().getSoundManager().play(SoundHelper.create(new ResourceLocation("gui.button.press"), 1.0F));
        // Bounds are strict, so a click exactly on the line between two rows selects neither.
        parent.select(item.getLabel());
      }
      index++;
    }
    return false;
  }

  public void setIcon(ResourceLocation icon) {
    this.icon = icon;
  }

  public void setLabel(String label) {
    this.label = label;
  }
}
