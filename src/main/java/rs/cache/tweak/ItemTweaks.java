/*
 * Rewrites one ItemDefinition in place for a fixed set of item ids, changing names, menu options,
 * examine text, stack arrays, models and icon placement. applyTweaks first makes sure the stack
 * arrays are filled, then applies edits per id, some keyed on the id argument and some on def.id.
 * A few items copy fields from other definitions through ItemDefinition.getDefinition, so those
 * lookups must already work while tweaks run. The two last steps read the final options and name
 * to set offsetX and offsetY, so they have to stay after every per-id edit.
 */
package rs.cache.tweak;

import java.util.ArrayList;

import rs.cache.ItemDefinition;

/**
 * Holds only static code, so nothing here needs an instance; callers pass the definition to
 * change.
 */
public final class ItemTweaks {

    private static ArrayList<Integer> doubledItems = new ArrayList<>();

    /**
     * Changes def directly and returns nothing, so the caller sees the tweaked object. The id
     * argument drives the first blocks and the switch, while the middle blocks test def.id, so
     * both must name the same item for every edit to apply. Later assignments win: an edit further
     * down replaces any value an earlier step wrote to the same field.
     */
    public static void applyTweaks(ItemDefinition def, int id) {
        // make sure every stack variant has a count, or give the item a single default one
        if (def.stackIds != null) {
            // stackCounts is read at the same index as stackIds, so it must be at least as long; a
            // count of 0 at any index becomes 1, and other counts are kept as they are.
            for (int i = 0; i < def.stackIds.length; i++) {
                if (def.stackCounts[i] == 0) {
                    def.stackCounts[i] = 1;
                }
            }
        } else {
            // With no stack variants at all, the item gets one entry, id 0 with count 1, so code
            // below and later readers always find both arrays non-null.
            def.stackIds = new int[1];
            def.stackCounts = new int[1];
            def.stackIds[0] = 0;
            def.stackCounts[0] = 1;
        }

        // Only slot 0 of the existing options array is overwritten here; the other slots keep
        // their values, so the array must already exist and have at least one element.
        if (id == 15467) {
            def.name = "Free Skip Slayer Task";
            def.options[0] = "Redeem";
            def.examine = "Let's you skip your Slayer task for free!".getBytes();
        }

        // Each of these five helms takes a clone of item 3753's options, so the helm gets its own
        // array and later writes to it do not reach 3753's array.
        if (id == 12673) {
            def.name = "Archer helm (i)";
            def.options = ItemDefinition.getDefinition(3753).options.clone();
        }
        if (id == 12675) {
            def.name = "Berserker helm (i)";
            def.options = ItemDefinition.getDefinition(3753).options.clone();
        }
        if (id == 12667) {
            def.name = "Warrior helm (i)";
            def.options = ItemDefinition.getDefinition(3753).options.clone();
        }
        if (id == 12679) {
            def.name = "Farseer helm (i)";
            def.options = ItemDefinition.getDefinition(3753).options.clone();
        }
        if (id == 12681) {
            def.name = "Helm of neitiznot (i)";
            def.options = ItemDefinition.getDefinition(3753).options.clone();
        }

        // Any notedId other than -1 triggers makeNoted. It runs before the def.id edits below, so
        // those edits overwrite whatever makeNoted left in the same fields.
        if (def.notedId != -1)
            def.makeNoted();

        if (def.id == 8013)
            def.name = "Teleport home";

        if (def.id == 6951)
            def.name = "Ring imbuement orb";

        if (def.id == 1765)
            def.name = "Yellow whip dye";

        if (def.id == 1767)
            def.name = "Blue whip dye";

        if (def.id == 1771)
            def.name = "Green whip dye";

        // The new options array puts "Open" in slot 0 and leaves the other four slots null, so
        // every earlier option is dropped.
        if (def.id == 11872) {
            def.name = "Void knight set";
            def.options = new String[]{"Open", null, null, null, null};
        }

        // The range is inclusive at both ends, so 17 ids, 11846 through 11862, get the single
        // "Open" option; 11872 above lies outside it and has its own block.
        if (def.id >= 11846 && def.id <= 11862)
            def.options = new String[]{"Open", null, null, null, null};

        if (def.id == 5020) {
            def.name = "150 Dungeoneering points";
            def.options = new String[]{"Open", null, null, null, null};
        }

        if (def.id == 13663) {
            def.name = "Premium ticket (30 days)";
            def.options = new String[]{"Redeem", null, null, null, null};
        }

        // Six separate getDefinition(13663) calls copy the inventory model and the five placement
        // fields, so this ticket draws with the same icon and framing as 13663's definition.
        if (def.id == 13664) {
            def.name = "Donator Rank Ticket";
            def.inventoryModel = ItemDefinition.getDefinition(13663).inventoryModel;
            def.modelOffsetX = ItemDefinition.getDefinition(13663).modelOffsetX;
            def.modelOffsetY = ItemDefinition.getDefinition(13663).modelOffsetY;
            def.modelRotation1 = ItemDefinition.getDefinition(13663).modelRotation1;
            def.modelRotation2 = ItemDefinition.getDefinition(13663).modelRotation2;
            def.modelZoom = ItemDefinition.getDefinition(13663).modelZoom;
            def.options = new String[]{"Redeem", null, null, null, null};
        }

        // New one-entry arrays replace the stack arrays built at the top of the method, so the
        // normalisation above has no effect for this item; the single variant is id 9999 with
        // count 100.
        if (def.id == 1769) {
            def.name = "White whip dye";
            def.stackCounts = new int[1];
            def.stackIds = new int[1];

            def.stackCounts[0] = 100;
            def.stackIds[0] = 9999;
        }

        // options gets only "Wear" in slot 1, so the Wield check at the end does not change this
        // item's offsets. Its stack arrays are replaced in the same way as item 1769's, with id
        // 926 and count 6073.
        if (def.id == 12046) {
            def.options = new String[5];
            def.options[1] = "Wear";

            def.stackCounts = new int[1];
            def.stackIds = new int[1];
            def.stackCounts[0] = 6073;
            def.stackIds[0] = 926;

            def.inventoryModel = 2635;
            def.modelZoom = 440;
            def.modelRotation1 = 76;
            def.modelRotation2 = 1850;
            def.shadow = 0;
            def.modelOffsetX = 1;
            def.modelOffsetY = 0;
            def.maleModel = 187;
            def.femaleModel = 363;
            // Setting all four head model fields to -1 clears whatever values the definition held
            // before.
            def.maleHeadModel = -1;
            def.femaleHeadModel = -1;
            def.maleHeadModel2 = -1;
            def.femaleHeadModel2 = -1;

            def.name = "Lava partyhat";
            def.examine = "It's a Lava partyhat.".getBytes();
        }

        // The switch tests the id argument, not def.id, and each case ends in break, so exactly
        // one case body runs for a matching id.
        switch (id) {
            case 4447:
                def.name = "Agility XP lamp";
                break;
            // In this switch, only this case and 18643 put "Wield" in the options, so these two
            // items get the wield offsets at the end of the method.
            case 18653:
                // Dragon Defender
                def.inventoryModel = 56988;
                def.name = "Dragon defender";
                def.modelZoom = 592;
                def.modelRotation1 = 323;
                def.modelRotation2 = 1845;
                def.modelOffsetX = -16;
                def.modelOffsetY = -3;
                def.maleModel = 56989;// man
                def.femaleModel = 56989;// woman
                // A fresh five-slot array with only slot 2 set discards any earlier ground
                // options; 18658 to 18660 below skip this step and keep the ground options they
                // already had.
                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wield";
                def.options[4] = "Drop";
                break;
            // The four capes 18654 to 18657 share zoom 1385, offsets 0 and 24, and rotations 279
            // and 948, differing only in models and text; their menus have "Wear" and no "Drop"
            // slot.
            case 18654:
                // Max Cape
                def.inventoryModel = 56990;
                def.name = "Max Cape";
                def.examine = "For the masters of Eldmoor only.".getBytes();
                def.modelZoom = 1385;
                def.modelOffsetX = 0;
                def.modelOffsetY = 24;
                def.modelRotation1 = 279;
                def.modelRotation2 = 948;
                def.maleModel = 56991;// man
                def.femaleModel = 56992;// woman
                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wear";
                break;
            case 18655:
                // Veteran Cape
                def.inventoryModel = 56993;
                def.name = "Veteran Cape";
                def.examine = "For the veterans of Eldmoor".getBytes();
                def.modelZoom = 1385;
                def.modelOffsetX = 0;
                def.modelOffsetY = 24;
                def.modelRotation1 = 279;
                def.modelRotation2 = 948;
                def.maleModel = 56994;// man
                def.femaleModel = 56995;// woman
                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wear";
                break;
            case 18656:
                // Completionist Cape
                def.inventoryModel = 56996;
                def.name = "Completionist Cape";
                def.examine = "For the masters of Eldmoor".getBytes();
                def.modelZoom = 1385;
                def.modelOffsetX = 0;
                def.modelOffsetY = 24;
                def.modelRotation1 = 279;
                def.modelRotation2 = 948;
                def.maleModel = 56997;// man
                def.femaleModel = 56709;// woman
                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wear";
                break;
            case 18657:
                // Classic Cape
                def.inventoryModel = 56998;
                def.name = "Classic Cape";
                def.examine = "Very old fashioned...".getBytes();
                def.modelZoom = 1385;
                def.modelOffsetX = 0;
                def.modelOffsetY = 24;
                def.modelRotation1 = 279;
                def.modelRotation2 = 948;
                def.maleModel = 56999;// man
                def.femaleModel = 56700;// woman
                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wear";
                break;
            // The three boots 18658 to 18660 share one placement (zoom 900, rotations 165 and 99,
            // offsets 3 and -7) and use a single model for both wearer fields.
            case 18658:
                // ragefire boots
                def.name = "Ragefire boots";
                def.inventoryModel = 56701;
                def.modelZoom = 900;
                def.modelRotation1 = 165;
                def.modelRotation2 = 99;
                def.modelOffsetX = 3;
                def.modelOffsetY = -7;
                def.maleModel = 56702;// man
                def.femaleModel = 56702;// woman

                def.options = new String[5];
                def.options[1] = "Wear";
                def.examine = "Some Ragefire boots.".getBytes();
                break;
            case 18659:
                // Steadfast Boots
                def.name = "Steadfast Boots";
                def.inventoryModel = 56703;
                def.modelZoom = 900;
                def.modelRotation1 = 165;
                def.modelRotation2 = 99;
                def.modelOffsetX = 3;
                def.modelOffsetY = -7;
                def.maleModel = 56704;// man
                def.femaleModel = 56704;// woman

                def.options = new String[5];
                def.options[1] = "Wear";
                def.examine = "Some Steadfast boots.".getBytes();
                break;
            case 18660:
                // Glaiven boots
                def.name = "Glaiven boots";
                def.inventoryModel = 56705;
                def.modelZoom = 900;
                def.modelRotation1 = 165;
                def.modelRotation2 = 99;
                def.modelOffsetX = 3;
                def.modelOffsetY = -7;
                def.maleModel = 56706;// man
                def.femaleModel = 56706;// woman

                def.options = new String[5];
                def.options[1] = "Wear";
                def.examine = "Some Glaiven boots.".getBytes();
                break;
            // The four "(or)" pieces 18639 to 18642 and the shield 18643 put "Split" in slot 2
            // next to the wear or wield option in slot 1 and "Drop" in slot 4.
            case 18639:
                // Dragon full helm
                def.inventoryModel = 56930;
                def.name = "Dragon full helm (or)";
                def.modelZoom = 789;
                def.modelRotation1 = 135;
                def.modelRotation2 = 123;
                def.modelOffsetX = -1;
                def.modelOffsetY = 0;
                def.maleModel = 56931;// man
                def.femaleModel = 56932;// woman

                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wear";
                def.options[2] = "Split";
                def.options[4] = "Drop";

                // Only some cases set the second head model fields; the rest keep the values the
                // definition already had.
                def.maleHeadModel2 = 56933;
                def.femaleHeadModel2 = 56933;
                break;
            // Only this case also sets shadeOffset and shadeScale; its name contains "platebody",
            // so the last step of the method sets offsetX to 0 for it.
            case 18640:
                // Dragon platebody
                def.inventoryModel = 56934;
                def.name = "Dragon platebody (or)";
                def.modelZoom = 1360;
                def.modelRotation1 = 443;
                def.modelRotation2 = 2047;
                def.modelOffsetX = -1;
                def.modelOffsetY = 11;
                def.maleModel = 56935;// man
                def.femaleModel = 56936;// woman

                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wear";
                def.options[2] = "Split";
                def.options[4] = "Drop";
                def.shadeOffset = 15;
                def.shadeScale = 75;
                break;
            case 18641:
                // Dragon platelegs
                def.inventoryModel = 56937;
                def.name = "Dragon platelegs (or)";
                def.modelZoom = 1740;
                def.modelRotation1 = 444;
                def.modelRotation2 = 0;
                def.modelOffsetX = 0;
                def.modelOffsetY = -8;
                def.maleModel = 56938;// man
                def.femaleModel = 56939;// woman

                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wear";
                def.options[2] = "Split";
                def.options[4] = "Drop";
                break;
            case 18642:
                // Dragon plateskirt
                def.inventoryModel = 56940;
                def.name = "Dragon plateskirt (or)";
                def.modelZoom = 1230;
                def.modelRotation1 = 584;
                def.modelRotation2 = 0;
                def.modelOffsetX = 4;
                def.modelOffsetY = 15;
                def.maleModel = 56941;// man
                def.femaleModel = 56942;// woman

                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wear";
                def.options[2] = "Split";
                def.options[4] = "Drop";
                break;
            case 18643:
                // Dragon square shield
                def.inventoryModel = 56943;
                def.name = "Dragon square shield (or)";
                def.modelZoom = 1730;
                def.modelRotation1 = 352;
                def.modelRotation2 = 120;
                def.modelOffsetX = 1;
                def.modelOffsetY = 10;
                def.maleModel = 56944;// man
                def.femaleModel = 56944;// woman

                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wield";
                def.options[2] = "Split";
                def.options[4] = "Drop";
                break;
            // The eight dragon masks 18644 to 18652 share zoom 811, rotations 500 and 221 and
            // offsets 1 and 3, and each also sets both second head model fields.
            case 18644:
                // Green dragon mask
                def.inventoryModel = 56945;
                def.name = "Green dragon mask";
                def.modelZoom = 811;
                def.modelRotation1 = 500;
                def.modelRotation2 = 221;
                def.modelOffsetX = 1;
                def.modelOffsetY = 3;
                def.maleModel = 56946;// man
                def.femaleModel = 56947;// woman

                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wear";
                def.options[4] = "Drop";

                def.maleHeadModel2 = 56948;
                def.femaleHeadModel2 = 56949;
                break;
            case 18645:
                // Blue dragon mask
                def.inventoryModel = 56950;
                def.name = "Blue dragon mask";
                def.modelZoom = 811;
                def.modelRotation1 = 500;
                def.modelRotation2 = 221;
                def.modelOffsetX = 1;
                def.modelOffsetY = 3;
                def.maleModel = 56951;// man
                def.femaleModel = 56952;// woman

                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wear";
                def.options[4] = "Drop";

                def.maleHeadModel2 = 56953;
                def.femaleHeadModel2 = 56954;
                break;
            case 18646:
                // Red dragon mask
                def.inventoryModel = 56955;
                def.name = "Red dragon mask";
                def.modelZoom = 811;
                def.modelRotation1 = 500;
                def.modelRotation2 = 221;
                def.modelOffsetX = 1;
                def.modelOffsetY = 3;
                def.maleModel = 56707;// man
                def.femaleModel = 56708;// woman

                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wear";
                def.options[4] = "Drop";

                def.maleHeadModel2 = 56956;
                def.femaleHeadModel2 = 56957;
                break;
            case 18647:
                // Black dragon mask
                def.inventoryModel = 56958;
                def.name = "Black dragon mask";
                def.modelZoom = 811;
                def.modelRotation1 = 500;
                def.modelRotation2 = 221;
                def.modelOffsetX = 1;
                def.modelOffsetY = 3;
                def.maleModel = 56959;// man
                def.femaleModel = 56960;// woman

                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wear";
                def.options[4] = "Drop";

                def.maleHeadModel2 = 56961;
                def.femaleHeadModel2 = 56962;
                break;
            case 18648:
                // Frost dragon mask
                def.inventoryModel = 56963;
                def.name = "Frost dragon mask";
                def.modelZoom = 811;
                def.modelRotation1 = 500;
                def.modelRotation2 = 221;
                def.modelOffsetX = 1;
                def.modelOffsetY = 3;
                def.maleModel = 56964;// man
                def.femaleModel = 56965;// woman

                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wear";
                def.options[4] = "Drop";

                def.maleHeadModel2 = 56966;
                def.femaleHeadModel2 = 56967;
                break;
            case 18649:
                // Bronze dragon mask
                def.inventoryModel = 56968;
                def.name = "Bronze dragon mask";
                def.modelZoom = 811;
                def.modelRotation1 = 500;
                def.modelRotation2 = 221;
                def.modelOffsetX = 1;
                def.modelOffsetY = 3;
                def.maleModel = 56969;// man
                def.femaleModel = 56970;// woman

                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wear";
                def.options[4] = "Drop";

                def.maleHeadModel2 = 56971;
                def.femaleHeadModel2 = 56972;
                break;
            case 18650:
                // Iron dragon mask
                def.inventoryModel = 56973;
                def.name = "Iron dragon mask";
                def.modelZoom = 811;
                def.modelRotation1 = 500;
                def.modelRotation2 = 221;
                def.modelOffsetX = 1;
                def.modelOffsetY = 3;
                def.maleModel = 56974;// man
                def.femaleModel = 56975;// woman

                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wear";
                def.options[4] = "Drop";

                def.maleHeadModel2 = 56976;
                def.femaleHeadModel2 = 56977;
                break;
            case 18651:
                // Steel dragon mask
                def.inventoryModel = 56978;
                def.name = "Steel dragon mask";
                def.modelZoom = 811;
                def.modelRotation1 = 500;
                def.modelRotation2 = 221;
                def.modelOffsetX = 1;
                def.modelOffsetY = 3;
                def.maleModel = 56979;// man
                def.femaleModel = 56980;// woman

                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wear";
                def.options[4] = "Drop";

                def.maleHeadModel2 = 56981;
                def.femaleHeadModel2 = 56982;
                break;
            case 18652:
                // Mithril dragon mask
                def.inventoryModel = 56983;
                def.name = "Mithril dragon mask";
                def.modelZoom = 811;
                def.modelRotation1 = 500;
                def.modelRotation2 = 221;
                def.modelOffsetX = 1;
                def.modelOffsetY = 3;
                def.maleModel = 56984;// man
                def.femaleModel = 56985;// woman

                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";

                def.options = new String[5];
                def.options[1] = "Wear";
                def.options[4] = "Drop";

                def.maleHeadModel2 = 56986;
                def.femaleHeadModel2 = 56987;
                break;
            // Besides the usual fields, this case sets cost to 60000 and members to false.
            case 19111:
                // TokHaar-Kal
                def.name = "TokHaar-Kal";
                def.femaleModel = 0;
                def.cost = 60000;
                def.maleModel = 62575;
                def.femaleModel = 62582;
                def.groundOptions = new String[5];
                def.groundOptions[2] = "Take";
                def.modelOffsetX = -4;
                def.inventoryModel = 62592;
                def.members = false;
                def.examine = "A cape made of ancient, enchanted obsidian.".getBytes();
                def.modelZoom = 2086;
                def.options = new String[5];
                def.options[1] = "Wear";
                def.options[4] = "Drop";
                def.modelRotation1 = 533;
                def.modelRotation2 = 333;
                break;
        }

        // wieldable items get a fixed offset
        boolean found = false;
        // The loop reads def.options directly, so the array must be non-null by now. It skips null
        // and empty entries, compares the rest with "Wield" ignoring case and does not stop at the
        // first match. Options {null, "Wield", null, null, "Drop"} set found to true, while {null,
        // "Wear", null, null, "Drop"} leave it false.
        for (String s : def.options) {
            if (s == null) {
                continue;
            }
            if (s.length() == 0) {
                continue;
            }
            if (!s.equalsIgnoreCase("Wield")) {
                continue;
            }
            found = true;
        }
        // Items without a Wield option keep whatever offsetX and offsetY they already had; nothing
        // is reset here.
        if (found) {
            def.offsetX = -4;
            def.offsetY = 3;
        }

        // This runs after the Wield step, so it overrides only offsetX. A wieldable item whose
        // name contains "body" ends with offsetX 0 and offsetY 3. The match is case-sensitive, so
        // "Dragon platebody (or)" matches but a name written only with "Body" does not. A null
        // name skips the step.
        String name = def.name;
        if (name != null
                && (name.contains("chestplate") || name.contains("platebody") || name.contains("body") || name.contains("shirt"))) {
            def.offsetX = 0;
        }
    }
}
