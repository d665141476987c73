package game;

import java.util.Comparator;

// Orders icon entries by ascending order value
final class ValueComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		if(((IconTable)o1).order < ((IconTable)o2).order)
			return -1;
		return ((IconTable)o1).order == ((IconTable)o2).order ? 0 : 1;
	}

	ValueComparator(Client client) {
		super();
	}
}
