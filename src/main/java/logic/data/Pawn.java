/*
 * Builds the units of a sheep-versus-wolf battle as Role objects, each with combat stats, a
 * health-bar offset, a sprite and a spawn position. createHero makes the single sheep hero and
 * adds bonuses from the UpgradeHp, UpgradeDamage and UpgradeSelfHeal tables. createSheep maps a
 * small sheep number to one of the per-kind builders and passes it that kind's upgrade level from
 * GameRecord.upgrades. Each per-kind builder then selects a hard-coded stat row for levels 0 to 4.
 * createWolf builds enemies from the WOLF_* codes and scales their health when GameRecord.hardcore
 * is set. The type codes stored in Role.type come from the constants at the top, and the builders
 * read the shared GameRecord state without changing it.
 */
package logic.data;

import logic.Role;

import shell.GameRecord;
import shell.Reso.ImageHandle;
import shell.Utility;
import shell.cSprite;

/**
 * Holds no instance state; every member is static, and callers use the factory methods to get a
 * new Role for each spawned unit.
 */
public class Pawn
{
    /**
     * Wolf codes run 0 to 7 with no gaps, so they serve directly as the case labels in createWolf
     * and as the values written to Role.type for wolves.
     */
    static public final int    WOLF_LANG = 0;

    static public final int    WOLF_DOU  = 1;

    static public final int    WOLF_ZHUANG        = 2;

    static public final int    WOLF_PAO           = 3;

    static public final int    WOLF_BANG          = 4;

    static public final int    WOLF_HERO          = 5;
    static public final int    WOLF_NEWA          = 6;
    static public final int    WOLF_NEWB          = 7;

    /**
     * Sheep codes start at 10, which keeps them apart from the wolf codes in Role.type;
     * createSheep does not take these codes, it takes its own numbers 1 to 8.
     */
    static public final int    SHEEP_YANG         = 10;
    static public final int    SHEEP_FENG         = 11;
    static public final int    SHEEP_ZHUANG       = 12;
    static public final int    SHEEP_ZHI          = 13;
    static public final int    SHEEP_NAI          = 14;
    static public final int    SHEEP_HERO         = 15;
    static public final int    SHEEP_TY1          = 16;
    static public final int    SHEEP_TY2          = 17;
    static public final int    SHEEP_TSC          = 18;


    // hero bonuses per upgrade level (index = level - 1)
    public final static int[] UpgradeHp         = { 30, 60, 90, 120 };
    /**
     * Flat attack bonus for the sheep hero; at upgrade level 3 the hero's base attack of 25
     * becomes 25 + 13 = 38.
     */
    public final static int[] UpgradeDamage     = { 4, 8, 13, 17 };
    /**
     * Added to the hero's base selfheal of 2, so the value reaches 10 at upgrade level 4.
     */
    public final static int[] UpgradeSelfHeal   = { 2, 4, 6, 8 };


    /**
     * Builds the player's sheep hero from fixed base stats and then applies the permanent upgrade
     * bonuses stored in GameRecord.upgrades[0].
     */
    public static Role createHero()
    {
        Role ret = new Role();

        ret.attack = 25;
        ret.cd = 1;
        ret.hp = 200;
        // hpmax is copied from hp before the upgrade step runs, and that step raises both by the
        // same amount, so the hero always starts at full health.
        ret.hpmax = ret.hp;

        ret.movespeed = 192;
        ret.offsetx = 0;
        ret.offsety = 0;
        // hpoffx and hpoffy place the health bar relative to the unit; the hero's -128 sets it a
        // little higher than the regular sheep's -120 or -125.
        ret.hpoffx = -23;
        ret.hpoffy = -128;
        ret.range = 400;

        // Sheep sprites are built from ImageHandle.sheephero even when the .aspr file differs, so
        // the image handle alone does not tell the unit kinds apart.
        ret.sp = cSprite.createSprite("/sheephero.aspr", new int[]
        { ImageHandle.sheephero });
        ret.sp.setAnimation(5, 1000, true);

        ret.type = SHEEP_HERO;
        ret.selfheal = 2;

        // The hero starts at a fixed point; regular sheep instead enter at x = -100 with a varying
        // y.
        ret.x = 400;
        ret.y = 285;

        // Level 0 means no upgrade and skips the tables, and a negative value also skips them
        // because of the > 0 test; levels 1 to 4 read entry level - 1, so a value above 4 would
        // index past the four-entry arrays.
        if (GameRecord.upgrades[0] > 0)
        {
            // Example at upgrade level 2: hp and hpmax become 200 + 60 = 260, attack becomes 25 +
            // 8 = 33 and selfheal becomes 2 + 4 = 6.
            ret.hp += UpgradeHp[GameRecord.upgrades[0] - 1];
            ret.hpmax += UpgradeHp[GameRecord.upgrades[0] - 1];
            ret.attack += UpgradeDamage[GameRecord.upgrades[0] - 1];
            ret.selfheal += UpgradeSelfHeal[GameRecord.upgrades[0] - 1];
        }

        return ret;
    }


    /**
     * Turns a sheep number from 1 to 8 into a Role by calling the matching builder with that
     * kind's upgrade level from GameRecord.upgrades, which uses slots 4 to 10 here.
     */
    public static Role createSheep(int type)
    {
        Role ret = null;
        switch (type)
        {
            case 1:
                // Number 1 builds a SHEEP_YANG unit using upgrade slot 4; the numbers that follow
                // step through slots 5, 6, 7 and 8 in the same order.
                ret = createYang(GameRecord.upgrades[4]);
                break;

            case 2:
                ret = createFeng(GameRecord.upgrades[5]);
                break;

            case 3:
                ret = createZhuang(GameRecord.upgrades[6]);
                break;

            case 4:
                ret = createZhi(GameRecord.upgrades[7]);
                break;

            case 5:
                ret = createNai(GameRecord.upgrades[8]);
                break;
            // Numbers 6 and 7 both read upgrades[9], so the two fixed-position units always share
            // one upgrade level.
            case 6:
                ret = createTY1(GameRecord.upgrades[9]);
                break;
            case 7:
                ret = createTY2(GameRecord.upgrades[9]);
                break;
            // Number 8 is the last mapped value and builds the falling-stone unit from slot 10.
            case 8:
                ret = createTSC(GameRecord.upgrades[10]);
                break;
        }

        // Any number outside 1 to 8 matches no case and returns null, as does a valid number whose
        // upgrade level falls outside 0 to 4, so callers must check for null.
        return ret;
    }


    /**
     * Returns the basic melee sheep for upgrade level 0 to 4; each level adds 2 attack and 7 hp
     * (10/35 up to 18/63), and range stays at 100.
     */
    public static Role createYang(int level)
    {
        // ret stays null for a level outside 0 to 4 because no case assigns it.
        Role ret = null;
        switch (level)
        {
            case 0:
                ret = new Role();

                ret.attack = 10;
                ret.cd = 0;
                ret.hp = 35;
                // hpmax mirrors the starting hp so the unit spawns at full health; later code can
                // compare the two to draw the health bar.
                ret.hpmax = ret.hp;

                ret.movespeed = 50;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -120;
                ret.range = 100;

                ret.sp = cSprite.createSprite("/sheep1.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_YANG;

                // Regular sheep enter from the left side at x = -100, the opposite edge from the
                // wolves' x = 1330.
                ret.x = -100;
                // The spawn row is 260 plus Utility.rndInt(50), so units of the same kind do not
                // all stand on one line.
                ret.y = Utility.rndInt(50) + 260;
                break;

            case 1:
                ret = new Role();

                ret.attack = 12;
                ret.cd = 0;
                ret.hp = 42;
                ret.hpmax = ret.hp;

                ret.movespeed = 50;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -120;
                ret.range = 100;

                ret.sp = cSprite.createSprite("/sheep1.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_YANG;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;
                break;

            // Level 2 shows the step pattern: attack 10 + 2*2 = 14 and hp 35 + 2*7 = 49.
            case 2:
                ret = new Role();

                ret.attack = 14;
                ret.cd = 0;
                ret.hp = 49;
                ret.hpmax = ret.hp;

                ret.movespeed = 50;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -120;
                ret.range = 100;

                ret.sp = cSprite.createSprite("/sheep1.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_YANG;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;

                break;

            case 3:
                ret = new Role();

                ret.attack = 16;
                ret.cd = 0;
                ret.hp = 56;
                ret.hpmax = ret.hp;

                ret.movespeed = 50;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                // From level 3 on the health bar sits at -125 instead of -120, which matches the
                // offset the other sheep kinds use at every level.
                ret.hpoffy = -125;
                ret.range = 100;

                ret.sp = cSprite.createSprite("/sheep1.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_YANG;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;

                break;

            case 4:
                ret = new Role();

                ret.attack = 18;
                ret.cd = 0;
                ret.hp = 63;
                ret.hpmax = ret.hp;

                ret.movespeed = 50;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 100;

                ret.sp = cSprite.createSprite("/sheep1.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_YANG;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;

                break;
        }

        // Returns the new Role built for the given level.
        return ret;
    }


    /**
     * Builds the ranged SHEEP_FENG sheep from the sheep2 sprite; attack rises unevenly (22, 26,
     * 31, 35, 40) while hp grows by 8 per level from 40 to 72.
     */
    public static Role createFeng(int level)
    {
        Role ret = null;
        switch (level)
        {
            case 0:
                ret = new Role();

                ret.attack = 22;
                ret.cd = 0;
                ret.hp = 40;
                ret.hpmax = ret.hp;

                // At 40 this kind moves more slowly than the basic sheep's 50, and its range of
                // 200 is twice as long.
                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 200;

                ret.sp = cSprite.createSprite("/sheep2.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_FENG;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;
                break;

            case 1:
                ret = new Role();

                ret.attack = 26;
                ret.cd = 0;
                ret.hp = 48;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 200;

                ret.sp = cSprite.createSprite("/sheep2.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_FENG;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;
                break;

            case 2:
                ret = new Role();

                // Level 2 breaks the even step: attack jumps 5 (26 to 31) where levels 1 and 3 add
                // 4.
                ret.attack = 31;
                ret.cd = 0;
                ret.hp = 56;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 200;

                ret.sp = cSprite.createSprite("/sheep2.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_FENG;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;

                break;

            case 3:
                ret = new Role();

                ret.attack = 35;
                ret.cd = 0;
                ret.hp = 64;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 200;

                ret.sp = cSprite.createSprite("/sheep2.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_FENG;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;

                break;

            case 4:
                ret = new Role();

                // Top level gives 40 attack and 72 hp; level 4 is the highest, and no case handles
                // 5 or above.
                ret.attack = 40;
                ret.cd = 0;
                ret.hp = 72;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 200;

                ret.sp = cSprite.createSprite("/sheep2.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_FENG;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;

                break;
        }

        // Null when the level matched no case.
        return ret;
    }


    /**
     * Builds SHEEP_ZHUANG, a unit with no attack and high health; hp starts at 200 and adds 40 per
     * level up to 360, while cd stays at 2 and range at 150 at every level.
     */
    public static Role createZhuang(int level)
    {
        Role ret = null;
        switch (level)
        {
            case 0:
                ret = new Role();

                // Attack is 0 at every level, so upgrades for this kind raise only hp.
                ret.attack = 0;
                ret.cd = 2;
                ret.hp = 200;
                ret.hpmax = ret.hp;

                ret.movespeed = 50;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 150;

                ret.sp = cSprite.createSprite("/sheep3.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_ZHUANG;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;
                break;

            case 1:
                ret = new Role();

                ret.attack = 0;
                ret.cd = 2;
                ret.hp = 240;
                ret.hpmax = ret.hp;

                ret.movespeed = 50;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 150;

                ret.sp = cSprite.createSprite("/sheep3.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_ZHUANG;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;
                break;

            case 2:
                ret = new Role();

                ret.attack = 0;
                ret.cd = 2;
                // Level 2 example: 200 + 2*40 = 280 hp, with the other fields the same as level 0.
                ret.hp = 280;
                ret.hpmax = ret.hp;

                ret.movespeed = 50;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 150;

                ret.sp = cSprite.createSprite("/sheep3.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_ZHUANG;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;

                break;

            case 3:
                ret = new Role();

                ret.attack = 0;
                ret.cd = 2;
                ret.hp = 320;
                ret.hpmax = ret.hp;

                ret.movespeed = 50;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 150;

                ret.sp = cSprite.createSprite("/sheep3.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_ZHUANG;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;

                break;

            case 4:
                ret = new Role();

                ret.attack = 0;
                ret.cd = 2;
                ret.hp = 360;
                ret.hpmax = ret.hp;

                ret.movespeed = 50;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 150;

                ret.sp = cSprite.createSprite("/sheep3.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_ZHUANG;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;

                break;
        }

        // Null for levels outside 0 to 4.
        return ret;
    }


    /**
     * Builds SHEEP_ZHI, with the longest range of the walking sheep at 240 and low hp; attack
     * climbs 14, 17, 20, 22, 25 and hp adds 6 per level from 30.
     */
    public static Role createZhi(int level)
    {
        Role ret = null;
        switch (level)
        {
            case 0:
                ret = new Role();

                ret.attack = 14;
                ret.cd = 0;
                ret.hp = 30;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                // The range of 240 is the same at every level; only attack and hp change with the
                // upgrade.
                ret.range = 240;

                ret.sp = cSprite.createSprite("/sheep4.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_ZHI;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;
                break;

            case 1:
                ret = new Role();

                ret.attack = 17;
                ret.cd = 0;
                ret.hp = 36;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 240;

                ret.sp = cSprite.createSprite("/sheep4.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_ZHI;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;
                break;

            case 2:
                ret = new Role();

                // Level 2 example: hp is 30 + 2*6 = 42, and attack reaches 20 after steps of 3.
                ret.attack = 20;
                ret.cd = 0;
                ret.hp = 42;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 240;

                ret.sp = cSprite.createSprite("/sheep4.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_ZHI;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;

                break;

            case 3:
                ret = new Role();

                ret.attack = 22;
                ret.cd = 0;
                ret.hp = 48;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 240;

                ret.sp = cSprite.createSprite("/sheep4.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_ZHI;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;

                break;

            case 4:
                ret = new Role();

                ret.attack = 25;
                ret.cd = 0;
                ret.hp = 54;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 240;

                ret.sp = cSprite.createSprite("/sheep4.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_ZHI;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;

                break;
        }

        // Null for levels outside 0 to 4.
        return ret;
    }


    /**
     * Builds SHEEP_TY1, a unit placed at a fixed spot with range 500; attack grows by 7 per level
     * from 35 and hp by 6 from 30.
     */
    public static Role createTY1(int level)
    {
        Role ret = null;
        switch (level)
        {
            case 0:
                ret = new Role();

                ret.attack = 35;
                // cd is 2 only at level 0 and becomes 4 at levels 1 to 4, so the first upgrade
                // raises attack and doubles cd together.
                ret.cd = 2;
                ret.hp = 30;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 500;

                ret.sp = cSprite.createSprite("/sheep6.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_TY1;

                // TY1 does not enter from the left; it is placed directly at (335, 165) at every
                // level.
                ret.x = 335;
                ret.y = 165;
                break;

            case 1:
                ret = new Role();

                ret.attack = 42;
                ret.cd = 4;
                ret.hp = 36;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 500;

                ret.sp = cSprite.createSprite("/sheep6.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_TY1;

                ret.x = 335;
                ret.y = 165;
                break;

            case 2:
                ret = new Role();

                // Level 2 example: attack 35 + 2*7 = 49 and hp 30 + 2*6 = 42, the same stat row as
                // TY2 level 2.
                ret.attack = 49;
                ret.cd = 4;
                ret.hp = 42;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 500;

                ret.sp = cSprite.createSprite("/sheep6.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_TY1;

                ret.x = 335;
                ret.y = 165;
                break;

            case 3:
                ret = new Role();

                ret.attack = 56;
                ret.cd = 4;
                ret.hp = 48;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 500;

                ret.sp = cSprite.createSprite("/sheep6.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_TY1;

                ret.x = 335;
                ret.y = 165;
                break;

            case 4:
                ret = new Role();

                ret.attack = 63;
                ret.cd = 4;
                ret.hp = 54;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 500;

                ret.sp = cSprite.createSprite("/sheep6.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_TY1;

                ret.x = 335;
                ret.y = 165;
                break;

        }

        // Null for levels outside 0 to 4; createSheep passes upgrades[9] here.
        return ret;
    }


    /**
     * Builds SHEEP_TY2 with stat rows identical to TY1 at every level; it differs in its type code
     * and its fixed position.
     */
    public static Role createTY2(int level)
    {
        Role ret = null;
        switch (level)
        {
            case 0:
                ret = new Role();

                ret.attack = 35;
                // As with TY1, cd is 2 at level 0 and 4 from level 1 upward.
                ret.cd = 2;
                ret.hp = 30;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 500;

                ret.sp = cSprite.createSprite("/sheep6.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_TY2;

                // Levels 0 to 3 place TY2 at (170, 135), away from TY1's (335, 165), so a caller
                // that spawns both does not stack them.
                ret.x = 170;
                ret.y = 135;
                break;

            case 1:
                ret = new Role();

                ret.attack = 42;
                ret.cd = 4;
                ret.hp = 36;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 500;

                ret.sp = cSprite.createSprite("/sheep6.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_TY2;

                ret.x = 170;
                ret.y = 135;
                break;

            case 2:
                ret = new Role();

                ret.attack = 49;
                ret.cd = 4;
                ret.hp = 42;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 500;

                ret.sp = cSprite.createSprite("/sheep6.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_TY2;

                ret.x = 170;
                ret.y = 135;
                break;

            case 3:
                ret = new Role();

                ret.attack = 56;
                ret.cd = 4;
                ret.hp = 48;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 500;

                ret.sp = cSprite.createSprite("/sheep6.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_TY2;

                ret.x = 170;
                ret.y = 135;
                break;

            case 4:
                ret = new Role();

                ret.attack = 63;
                ret.cd = 4;
                ret.hp = 54;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 500;

                ret.sp = cSprite.createSprite("/sheep6.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_TY2;

                // At level 4 the position moves to (210, 158); code that depends on this unit's
                // location must allow for the two different spots.
                ret.x = 210;
                ret.y = 158;
                break;

        }

        // Null for levels outside 0 to 4; createSheep feeds this builder the same upgrades[9] as
        // TY1.
        return ret;
    }


    /**
     * Builds SHEEP_TSC from the stonefall sprite and image handle rather than sheephero, with cd
     * fixed at 3; attack rises 32, 38, 44, 50, 63 and hp 30, 36, 42, 48, 57.
     */
    public static Role createTSC(int level)
    {
        Role ret = null;
        switch (level)
        {
            case 0:
                ret = new Role();

                ret.attack = 32;
                ret.cd = 3;
                ret.hp = 30;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 400;

                ret.sp = cSprite.createSprite("/stonefall.aspr", new int[]
                { ImageHandle.stonefall });
                // The third argument to setAnimation is false here, while the other sprites in
                // this file pass true; all TSC levels also start at animation index 2 instead of
                // 0.
                ret.sp.setAnimation(2, 1000, false);

                ret.type = SHEEP_TSC;

                // Levels 0 to 2 place the unit at (530, 240); levels 3 and 4 use other positions.
                ret.x = 530;
                ret.y = 240;
                break;

            case 1:
                ret = new Role();

                ret.attack = 38;
                ret.cd = 3;
                ret.hp = 36;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 400;

                ret.sp = cSprite.createSprite("/stonefall.aspr", new int[]{ImageHandle.stonefall });
                ret.sp.setAnimation(2, 1000, false);

                ret.type = SHEEP_TSC;

                ret.x = 530;
                ret.y = 240;
                break;

            case 2:
                ret = new Role();

                ret.attack = 44;
                ret.cd = 3;
                ret.hp = 42;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                // Range rises from 400 to 500 starting at level 2; it is the only kind in this
                // file whose range changes with level.
                ret.range = 500;

                ret.sp = cSprite.createSprite("/stonefall.aspr", new int[]
                { ImageHandle.stonefall });
                ret.sp.setAnimation(2, 1000, false);

                ret.type = SHEEP_TSC;

                ret.x = 530;
                ret.y = 240;
                break;

            case 3:
                ret = new Role();

                ret.attack = 50;
                ret.cd = 3;
                ret.hp = 48;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 500;

                ret.sp = cSprite.createSprite("/stonefall.aspr", new int[]{ImageHandle.stonefall });
                ret.sp.setAnimation(2, 1000, false);

                ret.type = SHEEP_TSC;

                // Level 3 shifts the spawn to (600, 250).
                ret.x = 600;
                ret.y = 250;
                break;

            case 4:
                ret = new Role();

                // Level 4 adds 13 attack over level 3 (50 to 63) and 9 hp (48 to 57), larger jumps
                // than the earlier steps of 6.
                ret.attack = 63;
                ret.cd = 3;
                ret.hp = 57;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 500;

                ret.sp = cSprite.createSprite("/stonefall.aspr", new int[]
                { ImageHandle.stonefall });
                ret.sp.setAnimation(2, 1000, false);

                ret.type = SHEEP_TSC;

                // Level 4 uses (500, 250), so each of the three upper level bands has its own
                // position.
                ret.x = 500;
                ret.y = 250;
                break;

        }

        // Null for levels outside 0 to 4; the level comes from upgrades[10].
        return ret;
    }


    /**
     * Builds SHEEP_NAI, the slowest walking sheep at movespeed 30 with range 300; attack adds 5
     * per level from 25 and hp adds 9 from 45.
     */
    public static Role createNai(int level)
    {
        Role ret = null;
        switch (level)
        {
            case 0:
                ret = new Role();

                ret.attack = 25;
                // cd stays at 2 at every level; only attack and hp scale.
                ret.cd = 2;
                ret.hp = 45;
                ret.hpmax = ret.hp;

                ret.movespeed = 30;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 300;

                ret.sp = cSprite.createSprite("/sheep5.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_NAI;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;
                break;

            case 1:
                ret = new Role();

                ret.attack = 30;
                ret.cd = 2;
                ret.hp = 54;
                ret.hpmax = ret.hp;

                ret.movespeed = 30;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 300;

                ret.sp = cSprite.createSprite("/sheep5.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_NAI;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;
                break;

            case 2:
                ret = new Role();

                // Level 2 example: attack 25 + 2*5 = 35 and hp 45 + 2*9 = 63.
                ret.attack = 35;
                ret.cd = 2;
                ret.hp = 63;
                ret.hpmax = ret.hp;

                ret.movespeed = 30;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 300;

                ret.sp = cSprite.createSprite("/sheep5.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_NAI;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;

                break;

            case 3:
                ret = new Role();

                ret.attack = 40;
                ret.cd = 2;
                ret.hp = 72;
                ret.hpmax = ret.hp;

                ret.movespeed = 30;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 300;

                ret.sp = cSprite.createSprite("/sheep5.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_NAI;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;

                break;

            case 4:
                ret = new Role();

                ret.attack = 45;
                ret.cd = 2;
                // Top level gives 45 attack and 81 hp.
                ret.hp = 81;
                ret.hpmax = ret.hp;

                ret.movespeed = 30;
                ret.offsetx = 0;
                ret.offsety = 0;
                ret.hpoffx = -25;
                ret.hpoffy = -125;
                ret.range = 300;

                ret.sp = cSprite.createSprite("/sheep5.aspr", new int[]
                { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = SHEEP_NAI;

                ret.x = -100;
                ret.y = Utility.rndInt(50) + 260;

                break;
        }

        // Null for levels outside 0 to 4; the level comes from upgrades[8].
        return ret;
    }


    /**
     * Builds a wolf for a type code from WOLF_LANG to WOLF_NEWB. Every wolf spawns at x = 1330.
     */
    public static Role createWolf(int type)
    {
        // ret is only replaced inside a matching case, so it is returned as null when no case
        // matches.
        Role ret = null;
        // Any type outside 0 to 7 returns null.
        switch (type)
        {
            // The cases are listed in the order LANG, PAO, DOU, ZHUANG, BANG, HERO, NEWA, NEWB,
            // not in numeric order; switch matching does not depend on their order.
            case WOLF_LANG:
                ret = new Role();

                ret.attack = 12;
                ret.cd = 0;
                ret.hp = 45;
                ret.hpmax = ret.hp;

                ret.movespeed = 50;
                // Every wolf uses offsetx -35 and hpoffx -15, unlike the sheep's 0 and -25.
                ret.offsetx = -35;
                ret.offsety = 0;
                ret.hpoffx = -15;
                ret.hpoffy = -110;
                // Range gets a random amount added to a base of 100, so wolves of the same kind
                // stop at slightly different distances.
                ret.range = Utility.rndInt(20) + 100;

                ret.sp = cSprite.createSprite("/wolf1.aspr", new int[] { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = WOLF_LANG;

                ret.x = 1330;
                ret.y = Utility.rndInt(50) + 260;

                // In hardcore mode hp is multiplied by 15 and then divided by 10 in integer
                // arithmetic, which truncates: 45 becomes 675 / 10 = 67.
                if(GameRecord.hardcore > 0)
                {
                    ret.hp = ret.hp * 15 / 10;
                    // hpmax gets the same scaling as hp and starts equal to it, so the wolf still
                    // spawns at full health.
                    ret.hpmax = ret.hpmax * 15 / 10;
                }
                break;

            // WOLF_PAO has double the basic wolf's hp at 90 and range based at 240.
            case WOLF_PAO:
                ret = new Role();

                ret.attack = 14;
                ret.cd = 0;
                ret.hp = 90;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = -35;
                ret.offsety = 0;
                ret.hpoffx = -15;
                ret.hpoffy = -110;
                ret.range = Utility.rndInt(20) + 240;

                ret.sp = cSprite.createSprite("/wolf4.aspr", new int[] { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = WOLF_PAO;

                ret.x = 1330;
                ret.y = Utility.rndInt(50) + 260;
                if(GameRecord.hardcore > 0)
                {
                    // Hardcore example: 90 * 15 / 10 = 135 with no remainder lost.
                    ret.hp = ret.hp * 15 / 10;
                    ret.hpmax = ret.hpmax * 15 / 10;
                }
                break;

            case WOLF_DOU:
                ret = new Role();

                ret.attack = 16;
                ret.cd = 0;
                ret.hp = 45;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = -35;
                ret.offsety = 0;
                ret.hpoffx = -15;
                ret.hpoffy = -110;
                // The range base of 160 sits between LANG's 100 and PAO's 240.
                ret.range = Utility.rndInt(20) + 160;

                ret.sp = cSprite.createSprite("/wolf2.aspr", new int[] { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = WOLF_DOU;

                ret.x = 1330;
                ret.y = Utility.rndInt(50) + 260;
                if(GameRecord.hardcore > 0)
                {
                    // Same truncating scale as LANG: 45 becomes 67.
                    ret.hp = ret.hp * 15 / 10;
                    ret.hpmax = ret.hpmax * 15 / 10;
                }
                break;

            case WOLF_ZHUANG:
                ret = new Role();

                // Like the sheep ZHUANG, this wolf has 0 attack and a large health pool, with cd 4
                // and a fixed range of 150 instead of a random one.
                ret.attack = 0;
                ret.cd = 4;
                ret.hp = 250;
                ret.hpmax = ret.hp;

                ret.movespeed = 50;
                ret.offsetx = -35;
                ret.offsety = 0;
                ret.hpoffx = -15;
                ret.hpoffy = -110;
                ret.range = 150;

                ret.sp = cSprite.createSprite("/wolf3.aspr", new int[] { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = WOLF_ZHUANG;

                ret.x = 1330;
                ret.y = Utility.rndInt(50) + 260;

                if(GameRecord.hardcore > 0)
                {
                    // Hardcore example: 250 * 15 / 10 = 375.
                    ret.hp = ret.hp * 15 / 10;
                    ret.hpmax = ret.hpmax * 15 / 10;
                }

                break;

            case WOLF_BANG:
                ret = new Role();

                // WOLF_BANG is slow at movespeed 30 but has the highest attack of the regular
                // wolves at 30 and 180 hp.
                ret.attack = 30;
                ret.cd = 0;
                ret.hp = 180;
                ret.hpmax = ret.hp;

                ret.movespeed = 30;
                ret.offsetx = -35;
                ret.offsety = 0;
                ret.hpoffx = -15;
                ret.hpoffy = -110;
                ret.range = Utility.rndInt(20) + 200;

                ret.sp = cSprite.createSprite("/wolf5.aspr", new int[] { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = WOLF_BANG;

                ret.x = 1330;
                ret.y = Utility.rndInt(50) + 260;

                if(GameRecord.hardcore > 0)
                {
                    // Hardcore example: 180 * 15 / 10 = 270.
                    ret.hp = ret.hp * 15 / 10;
                    ret.hpmax = ret.hpmax * 15 / 10;
                }

                break;

            // The wolf hero has 9800 hp and spawns at the fixed y = 285 like the sheep hero, with
            // its health bar raised to -195.
            case WOLF_HERO:
                ret = new Role();

                ret.attack = 25;
                ret.cd = 0;
                ret.hp = 9800;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = -35;
                ret.offsety = 0;
                ret.hpoffx = -15;
                ret.hpoffy = -195;
                ret.range = Utility.rndInt(20) + 340;

                ret.sp = cSprite.createSprite("/wolfhero.aspr", new int[] { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                ret.type = WOLF_HERO;

                ret.x = 1330;
                // This case has no hardcore branch, so the wolf hero's 9800 hp is the same in both
                // modes.
                ret.y = 285;
                break;

            // WOLF_NEWA uses the wolf6 sprite with 16 attack and 60 hp, and the same range base of
            // 100 as LANG.
            case WOLF_NEWA:
                ret = new Role();
                ret.attack = 16;
                ret.cd = 0;
                ret.hp = 60;
                ret.hpmax = ret.hp;

                ret.movespeed = 50;
                ret.offsetx = -35;
                ret.offsety = 0;
                ret.hpoffx = -15;
                ret.hpoffy = -110;
                ret.range = Utility.rndInt(20) + 100;

                ret.sp = cSprite.createSprite("/wolf6.aspr", new int[] { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                // Role.type is set to WOLF_LANG, not WOLF_NEWA, so any code that reads type treats
                // this unit as a WOLF_LANG.
                ret.type = WOLF_LANG;

                ret.x = 1330;
                ret.y = Utility.rndInt(50) + 260;

                if(GameRecord.hardcore > 0)
                {
                    // Hardcore example: 60 * 15 / 10 = 90.
                    ret.hp = ret.hp * 15 / 10;
                    ret.hpmax = ret.hpmax * 15 / 10;
                }

                break;
            // WOLF_NEWB uses the wolf7 sprite and DOU's range base of 160, with 25 attack against
            // DOU's 16.
            case WOLF_NEWB:
                ret = new Role();

                ret.attack = 25;
                ret.cd = 0;
                ret.hp = 45;
                ret.hpmax = ret.hp;

                ret.movespeed = 40;
                ret.offsetx = -35;
                ret.offsety = 0;
                ret.hpoffx = -15;
                ret.hpoffy = -110;
                ret.range =  Utility.rndInt(20) + 160;

                ret.sp = cSprite.createSprite("/wolf7.aspr", new int[] { ImageHandle.sheephero });
                ret.sp.setAnimation(0, 1000, true);

                // Role.type is set to WOLF_DOU, so code that reads type cannot tell this unit
                // apart from a WOLF_DOU.
                ret.type = WOLF_DOU;

                ret.x = 1330;
                ret.y = Utility.rndInt(50) + 260;

                if(GameRecord.hardcore > 0)
                {
                    // Hardcore example: 45 becomes 67 after truncation, the same as LANG and DOU.
                    ret.hp = ret.hp * 15 / 10;
                    ret.hpmax = ret.hpmax * 15 / 10;
                }

                break;
        }

        // Returns the built wolf, or null for a code with no matching case.
        return ret;

    }
}
