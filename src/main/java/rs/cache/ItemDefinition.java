package rs.cache;

import java.util.HashMap;
import java.util.Map;

import rs.cache.tweak.ItemTweaks;

// An item's definition; the game's item data is not part of this client, so each starts from defaults
public final class ItemDefinition {

	private static final Map<Integer, ItemDefinition> cache = new HashMap<>();

	public int id;
	public String name;
	public byte[] examine;
	public String[] options = new String[5];
	public String[] groundOptions = new String[5];
	public int[] stackIds;
	public int[] stackCounts;
	public int notedId = -1;
	public int cost;
	public boolean members;
	public int inventoryModel;
	public int modelZoom;
	public int modelRotation1;
	public int modelRotation2;
	public int modelOffsetX;
	public int modelOffsetY;
	public int offsetX;
	public int offsetY;
	public int shadow;
	public int shadeOffset;
	public int shadeScale;
	public int maleModel = -1;
	public int femaleModel = -1;
	public int maleHeadModel = -1;
	public int femaleHeadModel = -1;
	public int maleHeadModel2 = -1;
	public int femaleHeadModel2 = -1;

	public static ItemDefinition getDefinition(int id) {
		ItemDefinition def = cache.get(id);
		if (def == null) {
			def = new ItemDefinition();
			def.id = id;
			cache.put(id, def);
			ItemTweaks.applyTweaks(def, id);
		}
		return def;
	}

	// Makes this definition the bank note of the item notedId names
	public void makeNoted() {
		ItemDefinition item = getDefinition(this.notedId);
		this.name = item.name;
		this.cost = item.cost;
		this.members = item.members;
		this.examine = ("Swap this note at any bank for " + item.name + ".").getBytes();
	}
}
