/*
 * Checks the interface 34556 and its legend 35556 against one client that is started once for the
 * whole class in a temporary home. It covers the built widget trees and child positions, the hover
 * highlight of an icon's group, and where child 34543 sits as the local player moves. The client
 * keeps running while the tests change its fields, so each check after a change polls with
 * TestClient.waitFor.
 */
package rs.lodestone;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Robot;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import game.Client;
import game.Player;
import game.TestClient;
import rs.cache.widget.Widget;

class LodestoneNetworkTest {

	@TempDir
	static Path home;
	static Client client;

	@BeforeAll
	static void start() throws Exception {
		client = TestClient.start(home);
	}

	@AfterEach
	void closeTheMap() {
		// Closes the map after each test, so the hover test can first see no highlight while the
		// map is shut.
		client.openInterfaceId = -1;
	}

	@Test
	void theClientBuildsTheMapAndItsLegend() {
		Widget map = Widget.interfaceCache[34556];
		Widget legend = Widget.interfaceCache[35556];
		assertEquals(155, map.children.length);
		assertEquals(76, legend.children.length);
		assertTrue(Arrays.stream(map.children).allMatch(id -> Widget.interfaceCache[id] != null));
		assertTrue(Arrays.stream(legend.children).allMatch(id -> Widget.interfaceCache[id] != null));
		// getChildPosition gives the {x, y} of a child inside its parent: 47484 and 47485 share
		// one spot, and an id that is not a child gives null.
		assertArrayEquals(new int[]{18, 21}, map.getChildPosition(34557));
		assertArrayEquals(new int[]{369, 259}, map.getChildPosition(34563));
		assertArrayEquals(new int[]{305, 255}, map.getChildPosition(47484));
		assertArrayEquals(new int[]{305, 255}, map.getChildPosition(47485));
		assertArrayEquals(new int[]{357, 266}, map.getChildPosition(34543));
		assertArrayEquals(new int[]{-10, 195}, legend.getChildPosition(35562));
		assertArrayEquals(new int[]{23, 5}, legend.getChildPosition(35569));
		assertArrayEquals(new int[]{103, 9}, legend.getChildPosition(35566 + 12 * 4));
		assertEquals(null, legend.getChildPosition(34557));
		assertTrue(Widget.interfaceCache[47485].hidden);
		assertEquals(47486, Widget.interfaceCache[47485].children[0]);
	}

	@Test
	void theMouseOverAnIconHighlightsItsGroupWhileTheMapIsOpen() throws Exception {
		// icon 4 stands at widgets 47484 and 47577 on the map and 35566 + 8 * 4 in the legend
		int[] group = {47484, 47577, 35566 + 8 * 4};
		Robot robot = new Robot();
		Point window = client.window.getLocationOnScreen();
		// The frame insets are added so that the cursor lands at client point 310, 260, which is 5
		// pixels right of and below 47484 at 305, 255.
		robot.mouseMove(window.x + client.getFrameInsets().left + 310, window.y + client.getFrameInsets().top + 260);
		assertTrue(TestClient.waitFor(() -> client.mouseX == 310 && client.mouseY == 260));
		// Gives the client time to handle the move while the map is still closed.
		Thread.sleep(200);
		assertFalse(Widget.interfaceCache[47484].highlighted, "the map is closed");

		client.openInterfaceId = 34556;
		assertTrue(TestClient.waitFor(() -> Arrays.stream(group).allMatch(id -> Widget.interfaceCache[id].highlighted)));
		assertFalse(Widget.interfaceCache[47487].highlighted);

		// Point 700, 480 is off every member of the group, so all three highlights must clear.
		robot.mouseMove(window.x + client.getFrameInsets().left + 700, window.y + client.getFrameInsets().top + 480);
		assertTrue(TestClient.waitFor(() -> Arrays.stream(group).noneMatch(id -> Widget.interfaceCache[id].highlighted)));
	}

	@Test
	void theMarkerFollowsTheLocalPlayerWithinItsBounds() throws Exception {
		client.x = 3200;
		client.y = 3200;
		Client.localPlayer = new Player();
		// A worldX and worldY of 6406 put the marker at 378, 244. Far positive coordinates pin it
		// at 465, 30, and turning worldY far negative moves only y, to 300, so the marker stays
		// within its bounds.
		Client.localPlayer.worldX = 50 * 128 + 6;
		Client.localPlayer.worldY = 50 * 128 + 6;
		Widget map = Widget.interfaceCache[34556];
		client.openInterfaceId = 34556;
		assertTrue(TestClient.waitFor(() -> Arrays.equals(new int[]{378, 244}, map.getChildPosition(34543))));

		Client.localPlayer.worldX = 1000 * 128;
		Client.localPlayer.worldY = 1000 * 128;
		assertTrue(TestClient.waitFor(() -> Arrays.equals(new int[]{465, 30}, map.getChildPosition(34543))));
		Client.localPlayer.worldY = -1000 * 128;
		assertTrue(TestClient.waitFor(() -> Arrays.equals(new int[]{465, 300}, map.getChildPosition(34543))));
	}
}
