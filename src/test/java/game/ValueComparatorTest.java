/*
 * Checks that ValueComparator orders IconTable entries by their order field, ascending.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ValueComparatorTest {

	@Test
	@SuppressWarnings("unchecked")
	void sortsIconEntriesByTheirOrder() {
		Client client = new Client();
		List<IconTable> entries = new ArrayList<>(List.of(new IconTable(client, 3, 0), new IconTable(client, 1, 5),
				new IconTable(client, 2, 9)));
		entries.sort(new ValueComparator(client));
		assertEquals(List.of(1, 2, 3), entries.stream().map(entry -> entry.order).toList());
	}
}
