/*
 * Builds two client interfaces from tables set up in the constructor: a world map (interface
 * 34556) with teleport buttons, place labels, quest-start and activity icons and a player marker,
 * and a legend (35556) listing icon types. buildMap and buildLegend create widgets through Widget
 * and HoverButton and record in the static iconGroups map which widget ids show each icon type.
 * While the map is open, updateHighlights uses those groups to light every widget of the type
 * under the mouse, and clears them once the mouse leaves. buildMap also stores the marker's child
 * slot, which updateLocationMarker needs before it can move the marker.
 */
package rs.lodestone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import game.Client;
import rs.cache.widget.HoverButton;
import rs.cache.widget.Widget;
import rs.graphics.GameFont;
import rs.graphics.Sprite;

public final class LodestoneNetwork {
   // Map labels: name, x, y
   private Object[][] locationLabels = {{"Lumbridge", 365, 175}, {"Falador", 285, 123}, {"Al Kharid", 442, 235},
         {"Karamja", 235, 226}, {"Camelot", 194, 81}, {"Port Sarim", 293, 187}, {"Edgeville", 330, 102},
         {"Rellekka", 153, -4}, {"Wilderness", 378, 55}, {"Varrock", 387, 112}, {"Yanille", 81, 245},
         {"Canifis", 462, 100}, {"Burthrope", 219, 35}, {"Entrana", 214, 139}, {"Mort'ton", 472, 150},
         {"Gnome Stronghold", 93, 100}, {"Ardougne", 125, 157}};
   // Legend entries: icon id, label
   private Object[][] legendEntries = {{30, "Your location"}, {29, "Cave"}, {28, "Monsters"}, {15, "Quest start"},
         {17, "Mini-game"}, {6, "Mining"}, {1, "Cooking"}, {3, "Woodcutting"}, {4, "Low Fishing"},
         {21, "High Fishing"}, {5, "Crafting"}, {7, "Runecraft"}, {8, "Farming"}, {10, "Anvil"}, {12, "Herblore"},
         {13, "Thieving"}, {22, "Pk area"}, {23, "Dueling"}, {24, "Make-over"}, {33, "Gem shop"}, {34, "Gem craft"},
         {35, "Agility"}, {36, "Slayer"}, {37, "Shantay"}};
   /**
    * Parallel to teleportNames, with 18 entries each: row i is the map position of the button
    * whose menu text is "Teleport-to " + teleportNames[i]. buildMap shifts each position 15 left
    * and 50 down.
    */
   private int[][] teleportPositions = {{384, 209}, {301, 201}, {267, 139}, {320, 87}, {241, 75}, {173, 95}, {145, 34}, {195, 223},
         {109, 239}, {465, 87}, {472, 175}, {136, 243}, {442, 180}, {65, 87}, {168, 230}, {81, -4}, {107, 125},
         {122, 172}};
   private String[] teleportNames = {"Lumbridge", "Port Sarim", "Falador", "Edgeville", "Burthrope", "Camelot", "Rellekka",
         "TzHaar", "Yanille", "Canifis", "Mort'ton", "Pest Control", "Duel Arena", "Gnome Stronghold",
         "Brimhaven Dungeon", "Waterbirth Island", "Fishing Guild", "Ardougne"};
   /**
    * Parallel to questStartTooltips, 3 entries each. Every one of these buttons uses icon 15 and
    * joins the same highlight group as the legend's quest-start entry.
    */
   private int[][] questStartPositions = {{373, 209}, {73, 35}, {310, 51}};
   private String[] questStartTooltips = {"Recipe for Disaster (Lumbridge Basement)", "Horror from the Deep (West of Rellekka)",
         "Rune Mysteries (Mage of Zamorak)"};
   // Map icons: icon id, x, y
   private int[][] iconData;
   /**
    * Indexed by icon id, with 39 entries for ids 0 to 38. Every icon id in iconData and
    * legendEntries must stay below that length, or the lookups in buildMap and buildLegend throw.
    */
   private String[] iconNames;
   /**
    * Also indexed by icon id, with three lines per row. Only [1] and [2] are read, and they go
    * into the descriptions map together with the name.
    */
   private String[][] iconDescriptions;
   // Widget id -> name and description lines
   private static final Map<Integer, String[]> descriptions = new HashMap<>();
   // Icon id -> widget ids showing that icon
   private static Map<Integer, ArrayList<Integer>> iconGroups = new HashMap<>();
   /**
    * Icon id of the group updateHighlights currently has lit, or -1 when none is.
    */
   private static int highlightedIcon = -1;
   /**
    * Child slot of the location marker in interface 34556. It stays -1 until buildMap sets it, and
    * updateLocationMarker indexes childX/childY with it, so buildMap must run first.
    */
   private static int locationChildIndex = -1;

   public LodestoneNetwork() {
	  // Rows are {icon id, x, y} in map pixels before buildMap's shift. The icon id picks the
	  // sprite, the name and the description.
	  int[][] data = new int[46][];
	  data[0] = new int[]{4, 320, 205};
	  data[1] = new int[]{6, 417, 182};
	  data[2] = new int[]{10, 261, 156};
	  data[3] = new int[]{3, 342, 205};
      data[4] = new int[]{17, 215, 65};
	  data[5] = new int[]{7, 320, 50};
	  data[6] = new int[]{21, 210, 117};
	  data[7] = new int[]{8, 198, 96};
	  data[8] = new int[]{3, 153, 85};
	  data[9] = new int[]{6, 298, 151};
	  data[10] = new int[]{12, 242, 100};
	  data[11] = new int[]{22, 323, 72};
	  data[12] = new int[]{22, 274, 46};
	  data[13] = new int[]{5, 408, 219};
	  data[14] = new int[]{23, 431, 199};
	  data[15] = new int[]{20, 249, 124};
	  data[16] = new int[]{24, 250, 140};
	  data[17] = new int[]{13, 332, 196};
	  data[18] = new int[]{26, 246, 110};
	  data[19] = new int[]{13, 240, 58};
	  data[20] = new int[]{17, 125, 248};
	  data[21] = new int[]{13, 124, 21};
	  data[22] = new int[]{29, 380, 250};
	  data[23] = new int[]{29, 160, 13};
	  data[24] = new int[]{29, 230, 125};
	  data[25] = new int[]{8, 285, 138};
	  data[26] = new int[]{28, 459, 69};
	  data[27] = new int[]{29, 231, 8};
	  data[28] = new int[]{29, 370, 227};
	  data[29] = new int[]{29, 268, -20};
	  data[30] = new int[]{17, 486, 172};
	  data[31] = new int[]{4, 387, 191};
	  data[32] = new int[]{3, 45, 85};
	  data[33] = new int[]{0, 390, 224};
	  data[34] = new int[]{33, 411, 208};
	  data[35] = new int[]{29, 480, 69};
	  data[36] = new int[]{34, 400, 210};
	  data[37] = new int[]{35, 57, 73};
	  data[38] = new int[]{35, 57, 73};
	  data[39] = new int[]{36, 483, 83};
	  data[40] = new int[]{29, 425, 13};
	  data[41] = new int[]{29, 464, 250};
	  data[42] = new int[]{37, 404, 239};
	  data[43] = new int[]{21, 117, 115};
	  data[44] = new int[]{29, 100, 254};
	  data[45] = new int[]{13, 105, 175};
	  this.iconData = data;
      this.iconNames = new String[]{"Bob's Armour repair and Axes", "Cooking area", "3", "Woodcutting area",
            "Low-level Fishing area", "Crafting area", "Mining area", "Runecrafting area", "Farming area",
            "Hunting area", "Smithing area", "? area", "Herblore area", "Thieving area", "2",
            "Quest start location", "Firemaking area", "Activity", "Chickens", "Golbins", "Pet store",
            "High-level Fishing", "Player-killing area", "Duel arena", "Make-over mage", "Shops", "Summoning area",
            "Mages' Guild", "Monsters", "Cave", "You are here!", "Teleport", "Bob's Armour repair and Axes",
            "Gem Shop", "Jewelry Creation", "Agility area", "Slayer Master", "Shantay Pass", "Slayer Master"};
      this.iconDescriptions = new String[][]{{"", "You will find Bob here, he can repair", "your equipment and sell you axes."},
            {"", "You can cook things here.", ""}, {"", "", ""},
            {"", "There are trees to cut", "at this location."}, {"", "Low-level fish can be caught here.", ""},
            {"", "You can craft items at this location.", ""}, {"", "There are mines available near here.", ""},
            {"", "You can access Runecraft", "altars from here."},
            {"", "There are farming patches", "in this location."}, {"", "Hunting can be trained here.", ""},
            {"", "There is an anvil in this location.", ""}, {"", "", ""},
            {"", "You can buy herblore", "ingredients here."},
            {"", "You can thieve for items", "here or near here."}, {"", "", ""},
            {"", "You can start a quest here.", ""}, {"", "", ""}, {"", "A mini-game is located here.", ""},
            {"", "", ""}, {"", "", ""}, {"", "", ""}, {"", "High level fish are caught here.", ""},
            {"", "This is a popular pking area.", ""}, {"", "You can stake items here.", ""},
            {"", "The Make-over mage is located here.", ""}, {"", "", ""},
            {"", "There is a Summoning shop and item creation here.", ""}, {"", "", ""},
            {"", "Monsters are on the surface here.", ""},
            {"", "Monsters are in a dungeon located", "near this location."}, {"", "I am here!", ""},
            {"", "You can teleport using this button.", ""}, {"", "", ""}, {"", "There is a Gem trader here.", ""},
            {"", "You can create jewelry near here.", ""}, {"", "There is an Agility", "obstacle course here."},
            {"", "A Slayer master is in this area.", ""}, {"", "The Shantay Pass is located here.", ""},
            {"", "A Slayer master is here.", ""}};
   }

   /**
    * Always returns false.
    */
   public static boolean isActive() {
      return false;
   }

   // Highlights every icon of the group under the mouse while the map is open
   public static void updateHighlights() {
      // Outside the map interface nothing is hit-tested and the lit group is forgotten.
      if (Client.instance.openInterfaceId != 34556) {
         highlightedIcon = -1;
         return;
      }
      int mouseX = Client.instance.mouseX;
      int mouseY = Client.instance.mouseY;
      // A lit group is kept while the mouse is over any of its widgets, on the map or on the
      // legend. Otherwise every group is cleared, and the same call falls through to search for a
      // new group.
      if (highlightedIcon != -1) {
         ArrayList<Integer> list = iconGroups.get(highlightedIcon);
         // A lit id with no group cannot be kept, so every widget is reset to unlit at
         // transparency 175 and the call ends without searching.
         if (list == null) {
            for (ArrayList<Integer> group : iconGroups.values()) {
               for (int id : group) {
                  Widget.interfaceCache[id].highlighted = false;
                  Widget.interfaceCache[id].transparency = 175;
               }
            }
            highlightedIcon = -1;
            return;
         }
         for (int id : list) {
            if (isWithinBounds(mouseX, mouseY, Widget.interfaceCache[id])) {
               return;
            }
         }
         highlightedIcon = -1;
         for (ArrayList<Integer> group : iconGroups.values()) {
            for (int id : group) {
               Widget.interfaceCache[id].highlighted = false;
               Widget.interfaceCache[id].transparency = 175;
            }
         }
      }
      // Takes the first widget under the mouse in HashMap order, which decides the winner when
      // widgets of two groups overlap. Each non-null member of that group is flagged and gets
      // highlightTimer 30, so hovering one Cave icon lights all Cave icons and the legend's Cave
      // entry.
      if (highlightedIcon == -1) {
         for (Map.Entry<Integer, ArrayList<Integer>> entry : iconGroups.entrySet()) {
            ArrayList<Integer> value = entry.getValue();
            for (int index = 0; index < value.size(); index++) {
               int id = value.get(index);
               if (isWithinBounds(mouseX, mouseY, Widget.interfaceCache[id])) {
                  System.out.println("here?");
                  int iconId = entry.getKey();
                  ArrayList<Integer> list = iconGroups.get(iconId);
                  if (list == null) {
                     System.out.println("null??? Lodestone.java");
                     return;
                  }
                  for (int memberId : list) {
                     if (Widget.interfaceCache[memberId] != null) {
                        Widget.interfaceCache[memberId].highlighted = true;
                        Widget.interfaceCache[memberId].highlightTimer = 30;
                     }
                  }
                  highlightedIcon = iconId;
                  return;
               }
            }
         }
      }
   }

   /**
    * Hit-tests a widget through its child position, looked up first in the map interface and then
    * in the legend. A null widget, or one placed in neither, never matches. Both edges are
    * inclusive: a widget at left 100 with width 10 matches x from 100 to 110, eleven pixels.
    */
   private static boolean isWithinBounds(int x, int y, Widget widget) {
      if (widget == null) {
         return false;
      }
      int[] position;
      if ((position = Widget.interfaceCache[34556].getChildPosition(widget.id)) == null
            && (position = Widget.interfaceCache[35556].getChildPosition(widget.id)) == null) {
         return false;
      }
      int left = position[0];
      int top = position[1];
      return x >= left && y >= top && x <= left + widget.width && y <= top + widget.height;
   }

   // Builds the legend interface listing every icon type
   public final void buildLegend() {
      // Clearing the lit group here makes the next updateHighlights search afresh.
      highlightedIcon = -1;
      Widget legend = Widget.createInterface(35556);
      GameFont[] fonts = {Client.instance.smallFont, Client.instance.regularFont, Client.instance.boldFont,
            Client.instance.fancyFont};
      // Four fixed children (the background sprite and three text lines) plus three per entry:
      // icon button, hovered button and label. 24 entries give 76.
      legend.setChildCount(this.legendEntries.length * 3 + 3 + 1);
      Widget.addSprite(35562, "lodestone/map 10");
      // Each entry takes four widget ids: the button, the hovered button, the id handed to
      // addHoveredButton after it, and the label. The first entry therefore uses 35566 to 35569.
      int id = 35563;
      Widget.addText(35563, "Click an icon for a short description", fonts, 0, Integer.MAX_VALUE, true, true);
      id++;
      Widget.addText(35564, "and to identify other locations.", fonts, 0, Integer.MAX_VALUE, true, true);
      id++;
      Widget.addText(35565, "", fonts, 0, Integer.MAX_VALUE, true, true);
      id++;
      for (int entry = 0; entry < this.legendEntries.length; entry++) {
         int iconId = (Integer) this.legendEntries[entry][0];
         // Adding to the static group links this legend icon with every map icon of the same id.
         // Groups are appended to, never replaced, so calling buildLegend again adds its ids a
         // second time.
         if (iconGroups.containsKey(iconId)) {
            iconGroups.get(iconId).add(id);
         } else {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(id);
            iconGroups.put(iconId, list);
         }
         Sprite sprite = new Sprite("lodestone/mapicons/icon " + iconId);
         int width = sprite.width;
         // The extra pixel only enlarges the button; the layout loop below steps by the bare
         // sprite height.
         int height = sprite.height + 1;
         HoverButton.addHoverButton(id, "lodestone/mapicons/icon", iconId, width, height, iconNames[iconId], -1, id + 1, 1);
         // Starts at the same transparency, 175, that updateHighlights restores when it clears a
         // group.
         Widget.interfaceCache[id].transparency = 175;
         descriptions.put(id, new String[]{iconNames[iconId], this.iconDescriptions[iconId][1],
               this.iconDescriptions[iconId][2]});
         id++;
         HoverButton.addHoveredButton(id, "lodestone/mapicons/icon", iconId, width, height, id + 1);
         id += 2;
         Widget.addText(id, (String) this.legendEntries[entry][1], fonts, 1, 16579836, false, false);
         id++;
      }
      // childId advances alongside child, so after the four fixed slots it points at 35566, the
      // first entry's button, matching the ids assigned above.
      int childId = 35563;
      int child = 0;
      legend.setChild(0, 35562, -10, 195);
      child++;
      legend.setChild(1, 35563, 94, 204);
      child++;
      childId++;
      legend.setChild(2, 35564, 94, 221);
      child++;
      childId++;
      legend.setChild(3, 35565, 94, 234);
      child++;
      childId++;
      // y accumulates over all entries. Entries from index 12 on move 100 right and 186 up, so the
      // second column starts back near the top.
      int y = 3;
      for (int entry = 0; entry < this.legendEntries.length; entry++) {
         int yOffset = 0;
         int xOffset = 0;
         // Second column
         if (entry >= 12) {
            yOffset = -186;
            xOffset = 100;
         }
         int iconId = (Integer) this.legendEntries[entry][0];
         if (iconId == 31) {
            Widget.interfaceCache[childId].hidden = true;
         }
         Sprite sprite = new Sprite("lodestone/mapicons/icon " + iconId);
         int height = sprite.height;
         int width = sprite.width;
         // Icons are centred on x = 10: a sprite 12 pixels wide goes at 4, or at 104 in the second
         // column. The hovered button shares the same spot, and childId then skips the extra id.
         legend.setChild(child, childId, 10 - width / 2 + xOffset, y + yOffset);
         childId++;
         child++;
         if (iconId == 31) {
            Widget.interfaceCache[childId].hidden = true;
            Widget.interfaceCache[childId + 1].hidden = true;
         }
         legend.setChild(child, childId, 10 - width / 2 + xOffset, y + yOffset);
         childId += 2;
         child++;
         // Quest-start and mini-game labels move up 2 pixels. The your-location label is set to 2
         // down; that assignment replaces the column offset, which holds only while icon 30 stays
         // in the first column.
         if (iconId == 15 || iconId == 17) {
            yOffset -= 2;
         }
         if (iconId == 30) {
            yOffset = 2;
         }
         legend.setChild(child, childId, xOffset + 23, y + yOffset);
         childId++;
         child++;
         // Steps down by this entry's sprite height plus a 2-pixel gap.
         y += height + 2;
      }
   }

   // Moves the "you are here" marker to the local player's position
   public static void updateLocationMarker() {
      // The position minus 6 is divided by 128 through the shift and added to Client.instance.x.
      // The offset from 3200 is then divided by 2.3 (2.24 for y) and truncated toward zero. With
      // no local player both offsets are 0 and the marker sits at (357, 266).
      int x = Client.localPlayer == null ? 0
            : (int) ((Client.instance.x + (Client.localPlayer.worldX - 6 >> 7) - 3200) / 2.3);
      int y = Client.localPlayer == null ? 0
            : (int) ((Client.instance.y + (Client.localPlayer.worldY - 6 >> 7) - 3200) / 2.24);
      // Map y grows downward, so the y offset is subtracted. Example: totals of 3223 and 3218 give
      // 23 / 2.3 = 10 and 18 / 2.24 = 8, putting the marker at (367, 258).
      int markerX = x + 357;
      int markerY = 266 - y;
      // x is clamped only on the right, at 465; y is held between 30 and 300.
      if (markerX > 465) {
         markerX = 465;
      }
      if (markerY > 300) {
         markerY = 300;
      }
      if (markerY < 30) {
         markerY = 30;
      }
      // Writes straight into the map's child arrays, so buildMap must have set locationChildIndex
      // first.
      Widget.interfaceCache[34556].childX[locationChildIndex] = markerX;
      Widget.interfaceCache[34556].childY[locationChildIndex] = markerY;
   }

   // Builds the map interface with teleports, labels and icons
   public final void buildMap() {
      // Any exception is printed and swallowed, leaving the interface built only up to the failing
      // step.
      try {
         GameFont[] fonts = {Client.instance.smallFont, Client.instance.regularFont, Client.instance.boldFont,
               Client.instance.fancyFont};
         Widget map = Widget.createInterface(34556);
         // Slots are 3 fixed (map, close button, hovered close), 2 per teleport, 1 per label, 2
         // per quest start, 2 per icon, and the marker. With 18, 17, 3 and 46 entries that totals
         // 155, and the last slot, 154, holds the marker.
         map.setChildCount(2 + (teleportPositions.length << 1) + (questStartPositions.length << 1)
               + (iconData.length << 1) + locationLabels.length + 2);
         Widget.addIndexedSprite(34557, 2, "lodestone/map");
         HoverButton.addHoverButton(34558, "Bank/BANK", 1, 15, 15, "Close", -1, 34559, 1);
         HoverButton.addHoveredButton(34559, "Bank/BANK", 2, 15, 15, 34560);
         // The marker widget uses the icon 30 sprite, flagged highlighted and sized 10 by 10.
         Widget.addIndexedSprite(34543, 30, "lodestone/mapicons/icon");
         Widget.interfaceCache[34543].highlighted = true;
         Widget.interfaceCache[34543].height = 10;
         Widget.interfaceCache[34543].width = 10;
         Widget.interfaceCache[34543].disabledSprite.tint(255, 255, 255);
         Widget.interfaceCache[34543].enabledSprite.tint(255, 255, 255);
         // Widget ids from 34563 run three per teleport (to 34616), one per label (to 34633) and
         // three per quest start (to 34642).
         int id = 34563;
         for (int index = 0; index < teleportPositions.length; index++) {
            HoverButton.addHoverButton(id, "lodestone/map", 8, 14, 14, "Teleport-to " + teleportNames[index], -1,
                  id + 1, 1);
            // Each teleport button, its hovered button and the extra id are created hidden.
            Widget.interfaceCache[id].hidden = true;
            id++;
            HoverButton.addHoveredButton(id, "lodestone/map", 6, 14, 14, id + 1);
            Widget.interfaceCache[id].hidden = true;
            Widget.interfaceCache[id + 1].hidden = true;
            id += 2;
         }
         for (int index = 0; index < locationLabels.length; index++) {
            // Labels use fonts[1], the regular font, unless a label row has a fourth element,
            // which selects fonts[0].
            Widget.addText(id, (String) locationLabels[index][0], fonts, locationLabels[index].length == 4 ? 0 : 1,
                  16579836, true, true);
            id++;
         }
         for (int index = 0; index < questStartPositions.length; index++) {
            if (iconGroups.containsKey(15)) {
               iconGroups.get(15).add(id);
            } else {
               ArrayList<Integer> list = new ArrayList<>();
               list.add(id);
               iconGroups.put(15, list);
            }
            HoverButton.addHoverButton(id, "lodestone/mapicons/icon", 15, 9, 9, questStartTooltips[index], -1, id + 1, 1);
            Widget.interfaceCache[id].transparency = 175;
            id++;
            HoverButton.addHoveredButton(id, "lodestone/mapicons/icon", 15, 9, 9, id + 1);
            id += 2;
         }
         // Map icons use their own id range from 47484, three ids per icon, while id keeps
         // counting in step.
         int iconWidgetId = 47484;
         for (int index = 0; index < iconData.length; index++) {
            int iconId = iconData[index][0];
            Sprite sprite = new Sprite("lodestone/mapicons/icon " + iconId);
            // Padding each side by 3 enlarges the area isWithinBounds tests.
            int width = sprite.width + 3;
            int height = sprite.height + 3;
            HoverButton.addHoverButton(iconWidgetId, "lodestone/mapicons/icon", iconId, width, height, iconNames[iconId],
                  -1, iconWidgetId + 1, 1);
            // Map icons start at transparency 155; clearing a highlight sets them to 175.
            Widget.interfaceCache[iconWidgetId].transparency = 155;
            if (iconGroups.containsKey(iconId)) {
               iconGroups.get(iconId).add(iconWidgetId);
            } else {
               ArrayList<Integer> list = new ArrayList<>();
               list.add(iconWidgetId);
               iconGroups.put(iconId, list);
            }
            descriptions.put(id, new String[]{iconNames[iconId], this.iconDescriptions[iconId][1],
                  this.iconDescriptions[iconId][2]});
            id++;
            iconWidgetId++;
            HoverButton.addHoveredButton(iconWidgetId, "lodestone/mapicons/icon", iconId, width, height,
                  iconWidgetId + 1);
            iconWidgetId += 2;
            id += 2;
         }
         // The close button and its hovered form share (469, 28).
         map.setChild(0, 34557, 18, 21);
         map.setChild(1, 34558, 469, 28);
         map.setChild(2, 34559, 469, 28);
         int childId = 34563;
         // Child slots follow the widget ids in creation order, so childId must advance by the
         // same steps id did above.
         int child = 3;
         for (int index = 0; index < teleportPositions.length; index++) {
            // Every table position is placed 15 left and 50 down from its listed value.
            map.setChild(child, childId, teleportPositions[index][0] - 15, teleportPositions[index][1] + 50);
            childId++;
            child++;
            map.setChild(child, childId, teleportPositions[index][0] - 15, teleportPositions[index][1] + 50);
            childId += 2;
            child++;
         }
         for (int index = 0; index < locationLabels.length; index++) {
            map.setChild(child, childId, (Integer) locationLabels[index][1] - 15,
                  (Integer) locationLabels[index][2] + 50);
            childId++;
            child++;
         }
         for (int index = 0; index < questStartPositions.length; index++) {
            map.setChild(child, childId, questStartPositions[index][0] - 15, questStartPositions[index][1] + 50);
            childId++;
            child++;
            map.setChild(child, childId, questStartPositions[index][0] - 15, questStartPositions[index][1] + 50);
            childId += 2;
            child++;
         }
         // Normal icons fill slots 62 to 107, and the hovered icons take the 46 slots after them,
         // 108 to 153.
         int iconChildId = 47484;
         for (int index = 0; index < iconData.length; index++) {
            map.setChild(child, iconChildId, iconData[index][1] - 15, iconData[index][2] + 50);
            iconChildId++;
            // Hovered icons are placed after all normal icons
            map.setChild(child + iconData.length, iconChildId, iconData[index][1] - 15, iconData[index][2] + 50);
            child++;
            iconChildId += 2;
         }
         // The slot after the hovered icons, 154, belongs to the marker; it is the last one
         // setChildCount reserved.
         locationChildIndex = child + iconData.length;
         // Same conversion and clamping as updateLocationMarker, so the marker starts at the
         // player's position.
         int x = Client.localPlayer == null ? 0
               : (int) ((Client.instance.x + (Client.localPlayer.worldX - 6 >> 7) - 3200) / 2.3);
         int y = Client.localPlayer == null ? 0
               : (int) ((Client.instance.y + (Client.localPlayer.worldY - 6 >> 7) - 3200) / 2.24);
         int markerX = x + 357;
         int markerY = 266 - y;
         if (markerX > 465) {
            markerX = 465;
         }
         if (markerY > 300) {
            markerY = 300;
         }
         if (markerY < 30) {
            markerY = 30;
         }
         map.setChild(locationChildIndex, 34543, markerX, markerY);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
