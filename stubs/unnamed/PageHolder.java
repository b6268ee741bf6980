// Stand-in for the game's post effect chain: its passes.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PageHolder {
    private final List<Page> pages;

    public PageHolder() {
        this(new ArrayList<>());
    }

    public PageHolder(List<Page> pages) {
        this.pages = pages;
    }

    public List<Page> getPages() {
        return this.pages;
    }
}
