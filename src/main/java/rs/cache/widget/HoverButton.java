package rs.cache.widget;

// Buttons that show another widget while the mouse is over them
public final class HoverButton {

	public static void addHoverButton(int id, String spriteName, int spriteIndex, int width, int height, String tooltip,
			int contentType, int hoverId, int actionType) {
		Widget button = Widget.addIndexedSprite(id, spriteIndex, spriteName);
		button.width = width;
		button.height = height;
		button.tooltip = tooltip;
		button.contentType = contentType;
		button.hoverId = hoverId;
		button.actionType = actionType;
	}

	// The hover widget, hidden until hovered, with the image widget imageId as its one child
	public static void addHoveredButton(int id, String spriteName, int spriteIndex, int width, int height, int imageId) {
		Widget hover = Widget.createInterface(id);
		hover.width = width;
		hover.height = height;
		hover.hidden = true;
		hover.setChildCount(1);
		hover.setChild(0, imageId, 0, 0);
		Widget.addIndexedSprite(imageId, spriteIndex, spriteName);
	}
}
