/*
 * Builds interface widgets and registers each by id in a shared array: a plain interface with
 * positioned children, a sprite image, or a text with a font and colour. Every factory goes
 * through createInterface, so registering an id again replaces the earlier widget.
 */
package rs.cache.widget;

import rs.graphics.GameFont;
import rs.graphics.Sprite;

// An interface widget: an interface with its children, a sprite or a text
public class Widget {

	/**
	 * Indexed by widget id, so ids must be 0 to 49999.
	 */
	public static final Widget[] interfaceCache = new Widget[50000];

	public int id;
	public int width;
	public int height;
	public boolean hidden;
	public boolean highlighted;
	public int highlightTimer;
	public int transparency;
	public int[] children;
	public int[] childX;
	public int[] childY;
	public Sprite disabledSprite;
	public Sprite enabledSprite;
	public String text;
	public GameFont font;
	public int textColour;
	public boolean centered;
	public boolean shadowed;
	public String tooltip;
	public int contentType;
	public int hoverId;
	public int actionType;

	public static Widget createInterface(int id) {
		Widget widget = new Widget();
		widget.id = id;
		interfaceCache[id] = widget;
		return widget;
	}

	public void setChildCount(int count) {
		// Allocates fresh arrays and drops any earlier children; setChild indexes must stay below
		// count.
		this.children = new int[count];
		this.childX = new int[count];
		this.childY = new int[count];
	}

	public void setChild(int index, int id, int x, int y) {
		this.children[index] = id;
		this.childX[index] = x;
		this.childY[index] = y;
	}

	// The child's x and y in this interface, or null when it is not a child
	public int[] getChildPosition(int id) {
		// With no children set the loop never runs and null is returned; with duplicate ids the
		// first match wins.
		for (int index = 0; this.children != null && index < this.children.length; index++) {
			if (this.children[index] == id) {
				return new int[]{this.childX[index], this.childY[index]};
			}
		}
		return null;
	}

	public static Widget addSprite(int id, String name) {
		Widget widget = createInterface(id);
		// The two sprites are read separately, so each has its own pixel array.
		widget.disabledSprite = new Sprite(name);
		widget.enabledSprite = new Sprite(name);
		// The widget's size is taken from the sprite's image.
		widget.width = widget.disabledSprite.width;
		widget.height = widget.disabledSprite.height;
		return widget;
	}

	public static Widget addIndexedSprite(int id, int index, String name) {
		// For example, name "tabs" and index 3 read "tabs 3".
		return addSprite(id, name + " " + index);
	}

	public static void addText(int id, String text, GameFont[] fonts, int fontIndex, int colour, boolean centered,
			boolean shadowed) {
		Widget widget = createInterface(id);
		widget.text = text;
		widget.font = fonts[fontIndex];
		widget.textColour = colour;
		widget.centered = centered;
		widget.shadowed = shadowed;
	}
}
