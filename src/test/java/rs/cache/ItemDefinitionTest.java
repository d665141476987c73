/*
 * Checks ItemDefinition's cache and the tweaks applied on first lookup: names, options and
 * offsets, values copied from another item, stack counts, and notes built from the item they name.
 */
package rs.cache;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import rs.cache.tweak.ItemTweaks;

class ItemDefinitionTest {

	@Test
	void theDragonDefenderIsTweakedOnceWithItsWieldOffset() {
		ItemDefinition defender = ItemDefinition.getDefinition(18653);
		// A second lookup returns the cached object, so the tweaks run once per id.
		assertSame(defender, ItemDefinition.getDefinition(18653));
		assertEquals("Dragon defender", defender.name);
		assertArrayEquals(new String[]{null, "Wield", null, null, "Drop"}, defender.options);
		assertEquals("Take", defender.groundOptions[2]);
		assertEquals(-4, defender.offsetX);
		assertEquals(3, defender.offsetY);
	}

	@Test
	void tweakedItemsTakeAnotherItemsValues() {
		ItemDefinition helm = ItemDefinition.getDefinition(3753);
		// Changed before the imbued item is first requested, so the imbued copy must reflect it.
		helm.options[1] = "Wear";
		ItemDefinition imbued = ItemDefinition.getDefinition(12673);
		assertEquals("Archer helm (i)", imbued.name);
		assertArrayEquals(helm.options, imbued.options);
		// Equal options but a separate array, so later changes to one do not reach the other.
		assertNotSame(helm.options, imbued.options);

		ItemDefinition premium = ItemDefinition.getDefinition(13663);
		// Set before the ticket is first requested, so its tweak copies these model values.
		premium.inventoryModel = 2400;
		premium.modelZoom = 700;
		premium.modelOffsetY = -5;
		ItemDefinition ticket = ItemDefinition.getDefinition(13664);
		assertEquals(2400, ticket.inventoryModel);
		assertEquals(700, ticket.modelZoom);
		assertEquals(-5, ticket.modelOffsetY);
		assertEquals("Redeem", ticket.options[0]);
	}

	@Test
	void bodyItemsKeepNoWieldOffsetX() {
		// Built directly rather than through getDefinition, so it is not cached.
		ItemDefinition body = new ItemDefinition();
		body.name = "Rune platebody";
		body.options[1] = "Wield";
		body.id = 1127;
		ItemTweaks.applyTweaks(body, 1127);
		// The platebody keeps an x offset of 0 but still gets the y offset of 3.
		assertEquals(0, body.offsetX);
		assertEquals(3, body.offsetY);
	}

	@Test
	void stackVariantsGetACount() {
		ItemDefinition plain = ItemDefinition.getDefinition(4151);
		// An item with no stack data gets one variant of id 0 and count 1.
		assertArrayEquals(new int[]{0}, plain.stackIds);
		assertArrayEquals(new int[]{1}, plain.stackCounts);

		ItemDefinition coins = new ItemDefinition();
		coins.stackIds = new int[]{996, 997};
		coins.stackCounts = new int[]{0, 5};
		ItemTweaks.applyTweaks(coins, 995);
		// A count of 0 becomes 1, and a count already set is kept.
		assertArrayEquals(new int[]{1, 5}, coins.stackCounts);
	}

	@Test
	void aDefinitionWithANotedIdBecomesThatItemsNote() {
		ItemDefinition defender = ItemDefinition.getDefinition(18653);
		defender.cost = 300000;
		defender.members = true;
		ItemDefinition note = new ItemDefinition();
		note.notedId = 18653;
		// A definition with a notedId becomes that item's note through makeNoted, taking its name,
		// cost and members flag.
		ItemTweaks.applyTweaks(note, 19653);
		assertEquals("Dragon defender", note.name);
		assertEquals(300000, note.cost);
		assertTrue(note.members);
		assertEquals("Swap this note at any bank for Dragon defender.", new String(note.examine));
	}
}
