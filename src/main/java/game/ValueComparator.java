package game;

import java.util.Comparator;

// Orders icon entries by ascending order value
final class ValueComparator implements Comparator<IconTable> {

	@Override
	public int compare(IconTable o1, IconTable o2) {
		if(o1.order < o2.order)
			return -1;
		return o1.order == o2.order ? 0 : 1;
	}

	ValueComparator(Client client) {
		super();
	}
}
