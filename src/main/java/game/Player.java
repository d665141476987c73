package game;

// The local player's position in the world, 128 units to a tile
public final class Player {
	public int worldX;
	public int worldY;
}
