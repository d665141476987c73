/*
 * Holds a sortable entry made of group, order and alpha, and also places a fixed list of world
 * objects through Client.instance. registerSprites is the only public way to place them. It calls
 * two private helpers that pass their arguments on to spawnObject, so Client.instance must be set
 * before it runs. Most tiles get object 2376 with face 0 and type 10 through addSprite. The others
 * give their own object, type and face through addSpriteFull.
 */
package game;

public class IconTable {
	public int group;
	/**
	 * ValueComparator sorts entries by this field in ascending order.
	 */
	public int order;
	public int alpha;

	/**
	 * The client argument is not kept, and alpha always starts at 256.
	 */
	public IconTable(Client client, int order, int group) {
		this.order = order;
		this.group = group;
		this.alpha = 256;
	}

	/**
	 * Reorders its arguments into spawnObject's order of x, y, objectId, face, type and plane. For
	 * example, addSpriteFull(882, 3105, 3955, 0, 10, 2) spawns object 882 at 3105,3955 on plane 0
	 * with type 10 and face 2.
	 */
	private static void addSpriteFull(int objectId, int x, int y, int plane, int type, int face) {
		Client.instance.spawnObject(x, y, objectId, face, type, plane);		
	}

	/**
	 * Fixes the object to 2376 with face 0 and type 10, so the caller gives only the tile and the
	 * plane.
	 */
	private static void addSprite(int x, int y, int plane) {
		Client.instance.spawnObject(x, y, 2376, 0, 10, plane);	
	}

	/**
	 * Places the fixed objects at their hard-coded tile positions.
	 */
	public static void registerSprites() {

		// Loop bounds are inclusive, so this places five objects at x 3092 to 3096 on row 3957.
		for(int i = 3092; i <= 3096; i++)
			addSprite(i, 3957, 0);

		// Fills a 5 by 5 block, x 2813 to 2817 and y 3450 to 3454, which makes 25 calls.
		for(int i = 2813; i <= 2817; i++)
			for(int j = 3450; j <= 3454; j++)
				addSprite(i, j, 0);
		
		addSprite(2806, 3439, 0);
		addSprite(2812, 3450, 0);
		addSprite(2812, 3449, 0);
		addSprite(2817, 3442, 0);
		addSprite(2817, 3441, 0);
		addSprite(2817, 3440, 0);
		
		addSprite(3093, 3488, 0);
		addSprite(3092, 3488, 0);
		addSprite(3090, 3494, 0);
		addSprite(3090, 3495, 0);
		addSprite(3090, 3496, 0);
		
		addSprite(2886, 10195, 0);
		addSprite(2887, 10192, 0);
		addSprite(2888, 10191, 0);
		addSprite(2889, 10190, 0);
		addSprite(2890, 10201, 0);
		addSprite(2889, 10202, 0);
		addSprite(2890, 10202, 0);
		addSprite(2889, 10203, 0);
		addSprite(2890, 10203, 0);
		addSprite(2891, 10203, 0);
		addSprite(2894, 10209, 0);
		addSprite(2886, 10201, 0);
		addSprite(2894, 10211, 0);
		addSprite(2885, 10200, 0);
		addSprite(2885, 10197, 0);
		addSprite(2885, 10204, 0);
		addSprite(2895, 10205, 0);
		addSprite(2895, 10204, 0);
		addSprite(2890, 10204, 0);
		addSprite(2896, 10190, 0);
		addSprite(2894, 10195, 0);
		
		addSprite(3241, 9911, 0);
		addSprite(3241, 9910, 0);
		addSprite(3210, 9899, 0);
		addSprite(3210, 9898, 0);
		addSprite(3085, 3468, 0);
		addSprite(3096, 3470, 0);
		addSprite(3097, 3468, 0);
		addSprite(3085, 3480, 0);
		
		addSprite(2763, 9316, 0);
		addSprite(2762, 9316, 0);
		addSprite(2763, 9315, 0);
		addSprite(2762, 9315, 0);
		
		addSprite(3090, 3476, 0);
		addSprite(3090, 3479, 0);
		
		// Each pass fills two tiles of one row, so five passes cover x 3091 and 3092 from y 3493
		// to 3497, ten objects in all.
		for(int i = 0; i < 5; i ++) {
			addSprite(3092, 3493 + i, 0);
			addSprite(3091, 3493 + i, 0);
		}
		// Fills an 8 by 12 block, x 2959 to 2966 and y 9628 to 9639, which makes 96 objects.
		for(int i = 2959; i <= 2966; i ++)
			for(int j = 9628; j <= 9639; j ++)
				addSprite(i, j, 0);
		
		
		// Here the outer variable is y and the inner one is x, because addSprite receives (j, i).
		// The block is x 2979 to 2994 by y 9630 to 9645, which makes 256 objects.
		for(int i = 9630; i <= 9645; i ++)
			for(int j = 2979; j <= 2994; j ++)
				addSprite(j, i, 0);

		addSprite(1832, 5215, 0);

		// Fills a 9 by 8 block of 72 objects. The next loop adds a 6 by 4 block of 24 that shares
		// column 1838 with this one but no tile, since their y ranges do not meet.
		for(int i = 1838; i <= 1846; i ++)
			for(int j = 5218; j <= 5225; j ++)
				addSprite(i, j, 0);
		for(int i = 1833; i <= 1838; i ++)
			for(int j = 5213; j <= 5216; j ++)
				addSprite(i, j, 0);

		addSprite(3090, 3476, 0);

		addSprite(3096, 3476, 0);
		addSprite(2575, 9631, 0);
		addSprite(2576, 9631, 0);
		addSprite(2840, 10213, 0);
		addSprite(2841, 10214, 0);
		addSprite(2837, 10214, 0);
		addSprite(2838, 10215, 0);
		addSprite(2834, 10213, 0);
		addSprite(2835, 10212, 0);
		addSprite(2886, 10198, 0);
		addSprite(2897, 10201, 0);
		addSprite(2894, 10188, 0);
		addSprite(2871, 10174, 0);
		addSprite(3095, 3498, 0);
		addSprite(3095, 3499, 0);
		addSprite(3248, 9364, 0);
		addSprite(2921, 10218, 0);
		// These two tiles are on plane 2, and the four below at x 3426 and 3427 are on plane 1;
		// nearly every other call uses plane 0.
		addSprite(3445, 3554, 2);
		addSprite(3445, 3555, 2);
		addSprite(2891, 10195, 0);
		addSprite(2890, 10195, 0);
		addSprite(2890, 10194, 0);

		addSprite(3096, 3479, 0);
		addSprite(3104, 3494, 0);
		
		addSprite(3426, 3555, 1);
		addSprite(3427, 3555, 1);
		addSprite(3426, 3556, 1);
		addSprite(3427, 3556, 1);
		
		addSprite(3042, 4974, 1);
		
		addSprite(2812, 3439, 0);
		addSprite(2601, 3093, 0);
		addSprite(2601, 3094, 0);
		addSprite(2602, 3092, 0);
		addSprite(2600, 3094, 0);
		addSprite(2601, 3096, 0);
		addSpriteFull(38698, 2600, 3091, 0, 10, 1);

		addSpriteFull(26323, 2928, 3760, 0, 22, 0);
		addSprite(2604, 3104, 0);
		addSprite(2606, 3104, 0);
		addSprite(2608, 3104, 0);

		addSpriteFull(882, 2488, 10150, 0, 10, 1);
		addSpriteFull(882, 3331, 3653, 0, 10, 1);
		addSpriteFull(1752, 1989, 5189, 0, 10, 1);
		addSpriteFull(882, 3404, 3089, 0, 10, 1);
 
		addSpriteFull(882, 2600, 3096, 0, 10, 0);
		addSpriteFull(1750, 3161, 4236, 0, 10, 0);
		addSpriteFull(5947, 3244, 3191, 0, 10, 0);

		addSprite(2612, 3097, 0);
		addSprite(2611, 3097, 0);
		addSprite(2611, 3096, 0);
		addSprite(2611, 3095, 0);
		addSprite(2611, 3088, 0);

		addSpriteFull(13627, 2605, 3086, 0, 10, 0);
		
		addSpriteFull(409, 2609, 3098, 0, 10, 0);
		addSpriteFull(6552, 2614, 3098, 0, 10, 0);
		addSpriteFull(410, 2609, 3103, 0, 10, 0);
		
		addSpriteFull(11601, 3276, 3188, 0, 10, 1);
		addSprite(3070, 3275, 0);
		addSprite(3070, 3278, 0);
		addSprite(3070, 3277, 0);
		
		addSpriteFull(8987, 2878, 3546, 0, 10, 0);
		addSpriteFull(8987, 2858, 3544, 0, 10, 0);

		addSpriteFull(13628, 2603, 3099, 0, 10, 0);

		addSpriteFull(4309, 2713, 3472, 0, 10, 3);

		addSprite(3106, 3958, 0);
		addSprite(3105, 3958, 0);
		addSprite(3106, 3958, 0);

		// Places object 2552 with type 0, not 10, on the two tiles that addSprite was given just
		// above.
		addSpriteFull(2552, 3106, 3958, 0, 0, 1);
		addSpriteFull(2552, 3105, 3958, 0, 0, 1);

		addSpriteFull(882, 3105, 3955, 0, 10, 2);

		addSpriteFull(29954, 3085, 3506, 0, 10, 0);

		addSpriteFull(2191, 2609, 3090, 0, 10, 1);

		addSpriteFull(6096, 2591, 3414, 0, 10, 0);
		addSpriteFull(2191, 3091, 3492, 0, 10, 1);
		addSpriteFull(873, 2806, 3438, 0, 10, 2);
		addSpriteFull(45070, 3024, 9738, 0, 10, 0);

		addSpriteFull(45070, 3025, 9737, 0, 10, 0);
		addSpriteFull(45070, 3025, 9741, 0, 10, 0);
		addSpriteFull(45070, 3026, 9741, 0, 10, 0);
		addSpriteFull(45070, 3027, 9741, 0, 10, 0);
		addSpriteFull(45070, 3028, 9741, 0, 10, 0);
		addSpriteFull(45070, 3030, 9741, 0, 10, 0);
		addSpriteFull(31085, 3036, 9743, 0, 10, 0);
		addSpriteFull(31085, 3037, 9744, 0, 10, 1);
		addSpriteFull(31085, 3037, 9746, 0, 10, 3);
		addSpriteFull(31085, 3037, 9747, 0, 10, 2);
		addSpriteFull(31085, 3039, 9749, 0, 10, 2);
		addSpriteFull(31085, 3040, 9750, 0, 10, 1);
		addSpriteFull(31085, 3051, 9750, 0, 10, 1);
		addSpriteFull(31085, 3052, 9749, 0, 10, 2);
		addSpriteFull(31085, 3053, 9748, 0, 10, 0);
		addSpriteFull(31085, 3054, 9747, 0, 10, 3);
		// These calls and the four after them place objects on plane 1 around x 3039 to 3043 and y
		// 4964 to 4972.
		addSpriteFull(6163, 3043, 4964, 1, 10, 0);
		addSpriteFull(17031, 3041, 4964, 1, 10, 0);
		
		addSpriteFull(6166, 3039, 4965, 1, 10, 1);
		addSpriteFull(6165, 3039, 4967, 1, 10, 1);
		addSpriteFull(6164, 3040, 4970, 1, 10, 1);
		addSpriteFull(6162, 3040, 4972, 1, 10, 1);
		
		// The four loops each place object 2646 on seven tiles. Columns x 2813 and 2814 cover y
		// 3439 to 3445, and columns x 2801 and 2802 cover y 3447 to 3453, 28 objects in all.
		for(int i = 3439; i <= 3445; i++)
			addSpriteFull(2646, 2814, i, 0, 10, 0);

		for(int i = 3439; i <= 3445; i++)
			addSpriteFull(2646, 2813, i, 0, 10, 0);

		for(int i = 3447; i <= 3453; i++)
			addSpriteFull(2646, 2802, i, 0, 10, 0);

		for(int i = 3447; i <= 3453; i++)
			addSpriteFull(2646, 2801, i, 0, 10, 0);
		
		addSpriteFull(4309, 2806, 3440, 0, 10, 3);
		addSpriteFull(4309, 2806, 3441, 0, 10, 3);
		addSpriteFull(6096, 2806, 3435, 0, 10, 2);

		addSpriteFull(11601, 2818, 3440, 0, 10, 2);

		addSpriteFull(3044, 3054, 9771, 0, 10, 2);
		addSpriteFull(4306, 3049, 9771, 0, 10, 0);
		
		addSpriteFull(4306, 3049, 9773, 0, 10, 0);
		addSpriteFull(1738, 2853, 3535, 0, 10, 0);

		addSpriteFull(2213, 2850, 3544, 0, 10, 1);
		addSpriteFull(13405, 3209, 9622, 0, 10, 0);
		addSpriteFull(12309, 3219, 9623, 0, 10, 3);
		
		addSpriteFull(6164, 2886, 10191, 0, 10, 1);
		addSpriteFull(17031, 2894, 10210, 0, 10, 0);
		addSpriteFull(6096, 2890, 10190, 0, 10, 1);

		addSpriteFull(2640, 3091, 3506, 0, 10, 2);

		addSpriteFull(13627, 3084, 3496, 0, 10, 1);

		addSpriteFull(47120, 2613, 3102, 0, 10, 0);

		// The last placement puts object 4469 with type 0 on 1832,5215, a tile that addSprite was
		// also given earlier.
		addSpriteFull(4469, 1832, 5215, 0, 0, 0);	
	}
}
