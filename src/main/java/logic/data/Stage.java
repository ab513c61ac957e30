/*
 * Holds fixed, timed batch schedules for stages 0 to 20 and walks one schedule forward as play
 * advances. getStage runs a per-index generator, which builds a new Stage, sets StageTime and
 * fills an exactly sized Batch array in rising order. A caller then reads ahead with
 * getNextBatchTime and isNextBatchClear and takes an entry with popBatch. All three share the
 * BatchIndex cursor, which only moves forward. getUnlock and getUnlockIcon are separate static
 * lookups keyed by the same stage index, and both answer -1 for every index except the odd ones
 * from 1 to 19.
 */
package logic.data;

import shell.Reso.ImageHandle;

/**
 * Each instance is a one-pass cursor. Nothing here resets BatchIndex or replaces Batches after a
 * generator returns, so replaying a stage means calling getStage again for a new object rather
 * than reusing the old one. The implicit constructor leaves Batches null, so the three query
 * methods only work on instances filled in by one of the generators below. Calling them on a bare
 * new Stage() would throw a NullPointerException on the length test.
 */
public class Stage {

    /**
     * Position of the next entry that popBatch has not yet taken. Java starts it at 0, and
     * popBatch is the only method that changes it. It grows by one per successful pop and stops at
     * Batches.length, never past it, which lets all three query methods use
     * BatchIndex<Batches.length as their shared test for entries that are left.
     */
    private int BatchIndex;
    /**
     * Set once by each generator and never read inside this class. In most generators it equals
     * the int passed second to the last Batch, for example 34 and 34 in genStage1 and 216 and 216
     * in genStage15. genStage0 pairs 5 with a single entry built with 1, and genStage20 pairs 240
     * with a last entry built with 233, so a caller cannot assume the two always match.
     */
    public int StageTime;

    /**
     * Consumed strictly by array position, and nothing here sorts it, so the order of the array is
     * the order of release. Each generator sizes it to exactly the number of slots it fills, and
     * every slot must be filled. getNextBatchTime and popBatch read a slot's fields without a null
     * test, so an unfilled trailing slot would throw a NullPointerException once the cursor
     * reached it. A slot written past the declared size throws ArrayIndexOutOfBoundsException when
     * the stage is built.
     */
    private Batch[] Batches;

    // 999999 once every batch has been popped
    public int getNextBatchTime(){
        // Reads ahead without moving the cursor, so repeated calls between two pops return the
        // same value. The bound test runs before the index is used, so an exhausted stage never
        // reads past the end. The fallback is far above every StageTime set here, the largest
        // being 247, so a caller's comparison of elapsed time against this value can no longer
        // come out true once the last entry is gone. On a fresh stage the result is
        // Batches[0].Time; after two pops it is Batches[2].Time.
        return BatchIndex<Batches.length?Batches[BatchIndex].Time:999999 ;
    }
    /**
     * Another read-ahead: it reports the Clear flag of the entry that popBatch would return next,
     * and false once nothing is left.
     */
    public boolean isNextBatchClear(){
        // The && chain short-circuits from left to right. The bound test guards the array read and
        // the null test guards the field read, so neither an exhausted cursor nor an empty slot
        // can throw here. Both simply give false, which a caller cannot tell apart from a live
        // entry whose flag is unset. In genStage5 this answers true before the first pop and again
        // when the cursor sits at index 8.
        return BatchIndex<Batches.length && Batches[BatchIndex] != null && Batches[BatchIndex].Clear;
    }
    /**
     * Takes one entry: it returns that entry's Wolves array and moves the cursor on, or returns
     * null and leaves the cursor at the end once every entry is used. A caller that reads ahead
     * should pop only after acting on what it read, because afterwards both read-ahead methods
     * describe the following entry instead.
     */
    public int[] popBatch() {
        // A null result means the schedule is spent. Every generator here passes one-element
        // arrays, so a non-null result from these stages has length 1.
        int[] batch = null;
        // Uses the same bound test as the two read-ahead methods, so all three agree on the moment
        // the schedule is over.
        if (BatchIndex<Batches.length){
            // Returns the array held in the batch's own field, with no copy made here, so writing
            // into the result changes that batch's Wolves array.
            batch = Batches[BatchIndex].Wolves;
            // Moving the cursor only after the read keeps the returned array and the next
            // read-ahead results on consecutive entries. With genStage1's five entries, the cursor
            // goes from 0 to 5 over five pops, and a sixth pop returns null.
            BatchIndex++;
        }
        return batch;
    }


    /**
     * Turns a stage index into a newly built Stage. Every call runs the generator again, so two
     * calls with the same index give independent objects, each with its own cursor at 0 and its
     * own Batch array. Taking an entry from one therefore never affects the other.
     */
    public static Stage getStage(int index){
        Stage s;
        // Only indices 0 through 20 are accepted. Each case is an explicit call rather than a
        // table lookup, so a new stage needs both a new generator and a new case here. Several
        // neighbouring indices call different generators that build the same schedule: 2 and 3, 7
        // and 8, 9 and 10, 11 and 12, 13 and 14, 15 and 16, 17 and 18.
        switch (index){
            case 0: s = genStage0(); break;
            case 1: s = genStage1(); break;
            case 2: s = genStage2(); break;
            case 3: s = genStage3(); break;
            case 4: s = genStage4(); break;
            case 5: s = genStage5(); break;
            case 6: s = genStage6(); break;
            case 7: s = genStage7(); break;
            case 8: s = genStage8(); break;
            case 9: s = genStage9(); break;
            case 10: s = genStage10(); break;
            case 11: s = genStage11(); break;
            case 12: s = genStage12(); break;
            case 13: s = genStage13(); break;
            case 14: s = genStage14(); break;
            case 15: s = genStage15(); break;
            case 16: s = genStage16(); break;
            case 17: s = genStage17(); break;
            case 18: s = genStage18(); break;
            case 19: s = genStage19(); break;
            case 20: s = genStage20(); break;
            // Any other index, negative or above 20, gives null, so a caller has to test the
            // result before using it.
            default: s = null; break;
        }
        // The result is null only through the default branch. Every listed case returns the
        // non-null Stage its generator builds.
        return s;
    }

    // -1 when the stage unlocks nothing
    public static int getUnlock(int stage_index){
        // Only the odd indices 1 to 19 have cases. Every even index, including 0 and 20, and every
        // index that getStage rejects, keeps the starting -1.
        int i = -1;
        // The ten values returned here are 1 through 10, each exactly once, so no two stages give
        // the same number. For example, index 13 gives 10, index 17 gives 3 and index 19 gives 2.
        // In each pair of indices that share a schedule, exactly one index has a case here: 3, 7,
        // 9, 11, 13, 15, 17 and 19 have one, and their partners 2, 8, 10, 12, 14, 16, 18 and 20 do
        // not.
        switch (stage_index){
            case 1: i = 4; break;
            case 3: i = 1; break;
            case 5: i = 5; break;
            case 7: i = 6; break;
            case 9: i = 7; break;
            case 11: i = 8; break;
            case 13: i = 10; break;
            case 15: i = 9; break;
            case 17: i = 3; break;
            case 19: i = 2; break;
            // Indices without a case fall through to here silently, with no exception, leaving the
            // -1 start value as the answer.
            default: break;
        }
        return i;
    }
    /**
     * Runs in parallel with getUnlock, with the same ten case labels, but returns an ImageHandle
     * constant instead of a number. Only hand editing keeps the two switches in step. A case
     * added, removed or moved in one must be repeated in the other, or a stage would report a
     * number without a matching ImageHandle value, or the reverse.
     */
    public static int getUnlockIcon(int stage_index){
        // -1 stays the answer for every index without a case, the same as in getUnlock, so both
        // lookups agree on which stages give nothing.
        int i = -1;
        switch (stage_index){
            // Matches getUnlock case by case. Index 1 gives 4 there and uiSheep1 here, and index 3
            // gives 1 there and uiSkill1 here.
            case 1: i = ImageHandle.uiSheep1; break;
            case 3: i = ImageHandle.uiSkill1; break;
            case 5: i = ImageHandle.uiSheep2; break;
            case 7: i = ImageHandle.uiSheep3; break;
            case 9: i = ImageHandle.uiSheep4; break;
            case 11: i = ImageHandle.uiSheep5; break;
            // Index 13 is the stage for which getUnlock returns 10, the largest value in that
            // table.
            case 13: i = ImageHandle.uiToushiche; break;
            case 15: i = ImageHandle.uiSheep6; break;
            case 17: i = ImageHandle.uiSkill3; break;
            case 19: i = ImageHandle.uiSkill2; break;
            default: break;
        }
        // The value is passed through unchanged, so a caller that treats -1 as having no icon
        // relies on the default above being the only source of -1.
        return i;
    }

    /**
     * Shortest schedule: a single Batch and StageTime 5.
     */
    private static Stage genStage0(){
        Stage s = new Stage();
        s.StageTime = 5;

        // Every Batch in this file is built from a boolean, an int and an int array. In every
        // generator the ints rise strictly with the array index and each array has exactly one
        // element.
        s.Batches = new Batch[1];
        // new int[1] is a one-element array that holds 0, the Java default for int. After one
        // popBatch this stage is spent, and getNextBatchTime switches to its fallback.
        s.Batches[0] = new Batch(true, 1, new int[1]);

        // The Stage is returned with its cursor still at 0, so a caller receives it before any
        // entry has been taken.
        return s;
    }

    /**
     * Five entries built with 0, 2, 17, 19 and 34: pairs two apart, with a gap of 15 between
     * pairs. Most later generators reuse this spacing. Only the first entry has its boolean set,
     * and only the last carries a nonzero element, 6.
     */
    private static Stage genStage1(){
        Stage s = new Stage();
        s.StageTime = 34;

        s.Batches = new Batch[5];
        // Index 0 built with true and 0 opens every generator from genStage1 through genStage20.
        // Only genStage0 opens with 1 instead.
        s.Batches[0] = new Batch(true, 0, new int[1]);
        s.Batches[1] = new Batch(false, 2, new int[1]);
        s.Batches[2] = new Batch(false, 17, new int[1]);
        s.Batches[3] = new Batch(false, 19, new int[1]);
        // The final int, 34, equals StageTime. This is the only generator that uses the element 6.
        s.Batches[4] = new Batch(false, 34, new int[]{6});

        return s;
    }

    /**
     * Ten entries over 57, in groups two apart: 0 and 2, 17 and 19, 34 and 36, then 51 to 57.
     * genStage3 builds the same schedule entry for entry. They are separate methods, so an edit to
     * one does not reach the other.
     */
    private static Stage genStage2(){
        Stage s = new Stage();
        s.StageTime = 57;

        // The declared size of 10 has to match the indices 0 to 9 written below, or the stage
        // either throws while it is built or leaves a null slot.
        s.Batches = new Batch[10];
        s.Batches[0] = new Batch(true, 0, new int[1]);
        s.Batches[1] = new Batch(false, 2, new int[1]);
        s.Batches[2] = new Batch(false, 17, new int[1]);
        s.Batches[3] = new Batch(false, 19, new int[1]);
        s.Batches[4] = new Batch(false, 34, new int[1]);
        s.Batches[5] = new Batch(false, 36, new int[1]);
        // First nonzero element in this schedule, 1. The six entries before it all hold 0.
        s.Batches[6] = new Batch(false, 51, new int[]{1});
        s.Batches[7] = new Batch(false, 53, new int[1]);
        s.Batches[8] = new Batch(false, 55, new int[]{1});
        s.Batches[9] = new Batch(false, 57, new int[]{1});

        return s;
    }

    /**
     * Same ten entries and same StageTime as genStage2. The two indices differ only in the unlock
     * lookups, where index 3 has a case and index 2 does not.
     */
    private static Stage genStage3(){
        Stage s = new Stage();
        s.StageTime = 57;

        s.Batches = new Batch[10];
        s.Batches[0] = new Batch(true, 0, new int[1]);
        s.Batches[1] = new Batch(false, 2, new int[1]);
        s.Batches[2] = new Batch(false, 17, new int[1]);
        s.Batches[3] = new Batch(false, 19, new int[1]);
        s.Batches[4] = new Batch(false, 34, new int[1]);
        s.Batches[5] = new Batch(false, 36, new int[1]);
        s.Batches[6] = new Batch(false, 51, new int[]{1});
        s.Batches[7] = new Batch(false, 53, new int[1]);
        s.Batches[8] = new Batch(false, 55, new int[]{1});
        s.Batches[9] = new Batch(false, 57, new int[]{1});

        return s;
    }

    /**
     * Eighteen entries over 99, in groups that step by 2, with gaps of 15 between groups: 0 and 2,
     * 17 and 19, 34 to 40, 55 to 61, 76 to 80, then 95 to 99. Only index 0 has its boolean set.
     */
    private static Stage genStage4(){
        Stage s = new Stage();
        s.StageTime = 99;

        // Size 18 covers indices 0 to 17. An entry added to any group means raising this number
        // and renumbering every index after it.
        s.Batches = new Batch[18];
        // The blank lines below split the array into its timed groups. They have no effect on the
        // code.
        s.Batches[0] = new Batch(true, 0, new int[1]);
        s.Batches[1] = new Batch(false, 2, new int[1]);
        s.Batches[2] = new Batch(false, 17, new int[1]);
        s.Batches[3] = new Batch(false, 19, new int[1]);

        s.Batches[4] = new Batch(false, 34, new int[1]);
        s.Batches[5] = new Batch(false, 36, new int[]{1});
        s.Batches[6] = new Batch(false, 38, new int[1]);
        s.Batches[7] = new Batch(false, 40, new int[]{1});

        // Third group, four entries from 55 to 61, mixing 0 and 1.
        s.Batches[8] = new Batch(false, 55, new int[1]);
        s.Batches[9] = new Batch(false, 57, new int[1]);
        s.Batches[10] = new Batch(false, 59, new int[]{1});
        s.Batches[11] = new Batch(false, 61, new int[]{1});

        // First element 2 in this schedule. The last two groups both open with 2, then hold 0 and
        // 1.
        s.Batches[12] = new Batch(false, 76, new int[]{2});
        s.Batches[13] = new Batch(false, 78, new int[1]);
        s.Batches[14] = new Batch(false, 80, new int[]{1});
        s.Batches[15] = new Batch(false, 95, new int[]{2});
        s.Batches[16] = new Batch(false, 97, new int[1]);
        s.Batches[17] = new Batch(false, 99, new int[]{1});

        return s;
    }

    /**
     * Twenty-three entries over 100, with the boolean set at two places, index 0 and index 8.
     * isNextBatchClear therefore answers true twice while this stage runs. The first six entries
     * all carry 3 or 1, instead of the 0 that most schedules open with.
     */
    private static Stage genStage5(){
        Stage s = new Stage();
        // StageTime 100 equals the int given to the last entry, even though that entry sits 6
        // after the one before it rather than 2.
        s.StageTime = 100;

        s.Batches = new Batch[23];
        // Opens with element 3 instead of 0, the only schedule that opens with 3.
        s.Batches[0] = new Batch(true, 0, new int[]{3});
        s.Batches[1] = new Batch(false, 2, new int[]{3});
        s.Batches[2] = new Batch(false, 17, new int[]{3});
        s.Batches[3] = new Batch(false, 19, new int[]{3});
        s.Batches[4] = new Batch(false, 21, new int[]{1});
        s.Batches[5] = new Batch(false, 23, new int[]{3});

        s.Batches[6] = new Batch(false, 38, new int[]{1});
        s.Batches[7] = new Batch(false, 40, new int[]{1});
        // The second entry with its boolean set sits in the middle of the 38 to 48 group, not at
        // its start. Entries before and after it run on without a gap.
        s.Batches[8] = new Batch(true, 42, new int[1]);
        s.Batches[9] = new Batch(false, 44, new int[]{1});
        s.Batches[10] = new Batch(false, 46, new int[]{1});
        s.Batches[11] = new Batch(false, 48, new int[1]);

        s.Batches[12] = new Batch(false, 63, new int[]{2});
        s.Batches[13] = new Batch(false, 65, new int[1]);
        s.Batches[14] = new Batch(false, 67, new int[]{2});
        s.Batches[15] = new Batch(false, 69, new int[1]);
        s.Batches[16] = new Batch(false, 84, new int[]{3});
        s.Batches[17] = new Batch(false, 86, new int[]{2});
        s.Batches[18] = new Batch(false, 88, new int[1]);
        s.Batches[19] = new Batch(false, 90, new int[]{3});
        s.Batches[20] = new Batch(false, 92, new int[]{2});
        s.Batches[21] = new Batch(false, 94, new int[1]);

        // Gap of 6 after 94, and the only element 7 in this file.
        s.Batches[22] = new Batch(false, 100, new int[]{7});
        return s;
    }

    /**
     * Matches genStage5 exactly in entries 6 through 21, including the set boolean at index 8. It
     * has a different first group, 22 entries instead of 23, and no closing entry at 100, so its
     * last int and StageTime are both 94.
     */
    private static Stage genStage6(){
        Stage s = new Stage();
        // The 94 here is tied to the last entry below. Adding an entry past 94 would leave
        // StageTime smaller than the schedule unless both change together.
        s.StageTime = 94;

        s.Batches = new Batch[22];
        // Unlike genStage5, the first group here is mostly 0, with 2 and 1 mixed in.
        s.Batches[0] = new Batch(true, 0, new int[1]);
        s.Batches[1] = new Batch(false, 2, new int[1]);
        s.Batches[2] = new Batch(false, 17, new int[]{2});
        s.Batches[3] = new Batch(false, 19, new int[1]);
        s.Batches[4] = new Batch(false, 21, new int[]{1});
        s.Batches[5] = new Batch(false, 23, new int[1]);

        s.Batches[6] = new Batch(false, 38, new int[]{1});
        s.Batches[7] = new Batch(false, 40, new int[]{1});
        // Second entry with its boolean set, at the same index and with the same values as in
        // genStage5.
        s.Batches[8] = new Batch(true, 42, new int[1]);
        s.Batches[9] = new Batch(false, 44, new int[]{1});
        s.Batches[10] = new Batch(false, 46, new int[]{1});
        s.Batches[11] = new Batch(false, 48, new int[1]);

        s.Batches[12] = new Batch(false, 63, new int[]{2});
        s.Batches[13] = new Batch(false, 65, new int[1]);
        s.Batches[14] = new Batch(false, 67, new int[]{2});
        s.Batches[15] = new Batch(false, 69, new int[1]);
        s.Batches[16] = new Batch(false, 84, new int[]{3});
        s.Batches[17] = new Batch(false, 86, new int[]{2});
        s.Batches[18] = new Batch(false, 88, new int[1]);
        s.Batches[19] = new Batch(false, 90, new int[]{3});
        s.Batches[20] = new Batch(false, 92, new int[]{2});
        s.Batches[21] = new Batch(false, 94, new int[1]);

        return s;
    }

    /**
     * Nineteen entries over 75: 0 and 2, then 17 to 23, 38 to 46 and 61 to 73, stepping by 2, then
     * a single closing entry at 75 holding 4. Only index 0 has its boolean set. genStage8 repeats
     * this schedule exactly.
     */
    private static Stage genStage7(){
        Stage s = new Stage();
        s.StageTime = 75;

        // Size 19, which matches indices 0 to 18 below.
        s.Batches = new Batch[19];
        s.Batches[0] = new Batch(true, 0, new int[1]);
        s.Batches[1] = new Batch(false, 2, new int[1]);
        s.Batches[2] = new Batch(false, 17, new int[]{2});
        s.Batches[3] = new Batch(false, 19, new int[]{1});
        s.Batches[4] = new Batch(false, 21, new int[]{2});
        s.Batches[5] = new Batch(false, 23, new int[]{1});

        // From here on, every element is set explicitly and none is 0.
        s.Batches[6] = new Batch(false, 38, new int[]{3});
        s.Batches[7] = new Batch(false, 40, new int[]{1});
        s.Batches[8] = new Batch(false, 42, new int[]{3});
        s.Batches[9] = new Batch(false, 44, new int[]{1});
        s.Batches[10] = new Batch(false, 46, new int[]{3});

        s.Batches[11] = new Batch(false, 61, new int[]{2});
        s.Batches[12] = new Batch(false, 63, new int[]{1});
        s.Batches[13] = new Batch(false, 65, new int[]{3});
        s.Batches[14] = new Batch(false, 67, new int[]{2});
        s.Batches[15] = new Batch(false, 69, new int[]{1});
        s.Batches[16] = new Batch(false, 71, new int[]{3});
        s.Batches[17] = new Batch(false, 73, new int[]{3});

        // The closing entry directly follows 73, with no gap of 15 before it, and is the only 4 in
        // this schedule.
        s.Batches[18] = new Batch(false, 75, new int[]{4});

        return s;
    }

    /**
     * Same nineteen entries and StageTime 75 as genStage7. Index 7 has an unlock case and index 8
     * does not.
     */
    private static Stage genStage8(){
        Stage s = new Stage();
        s.StageTime = 75;

        s.Batches = new Batch[19];
        s.Batches[0] = new Batch(true, 0, new int[1]);
        s.Batches[1] = new Batch(false, 2, new int[1]);
        s.Batches[2] = new Batch(false, 17, new int[]{2});
        s.Batches[3] = new Batch(false, 19, new int[]{1});
        s.Batches[4] = new Batch(false, 21, new int[]{2});
        s.Batches[5] = new Batch(false, 23, new int[]{1});

        s.Batches[6] = new Batch(false, 38, new int[]{3});
        s.Batches[7] = new Batch(false, 40, new int[]{1});
        s.Batches[8] = new Batch(false, 42, new int[]{3});
        s.Batches[9] = new Batch(false, 44, new int[]{1});
        s.Batches[10] = new Batch(false, 46, new int[]{3});

        s.Batches[11] = new Batch(false, 61, new int[]{2});
        s.Batches[12] = new Batch(false, 63, new int[]{1});
        s.Batches[13] = new Batch(false, 65, new int[]{3});
        s.Batches[14] = new Batch(false, 67, new int[]{2});
        s.Batches[15] = new Batch(false, 69, new int[]{1});
        s.Batches[16] = new Batch(false, 71, new int[]{3});
        s.Batches[17] = new Batch(false, 73, new int[]{3});

        s.Batches[18] = new Batch(false, 75, new int[]{4});

        return s;
    }

    /**
     * Twenty-four entries over 85. From 63 to 85 the entries step by 2 with no gap, a run of
     * twelve. Only index 0 has its boolean set. genStage10 repeats this schedule exactly.
     */
    private static Stage genStage9(){
        Stage s = new Stage();
        s.StageTime = 85;

        // Size 24 matches indices 0 to 23.
        s.Batches = new Batch[24];
        s.Batches[0] = new Batch(true, 0, new int[1]);
        s.Batches[1] = new Batch(false, 2, new int[1]);
        s.Batches[2] = new Batch(false, 17, new int[]{1});
        s.Batches[3] = new Batch(false, 19, new int[1]);
        s.Batches[4] = new Batch(false, 21, new int[]{1});
        s.Batches[5] = new Batch(false, 23, new int[1]);

        s.Batches[6] = new Batch(false, 38, new int[]{2});
        s.Batches[7] = new Batch(false, 40, new int[1]);
        s.Batches[8] = new Batch(false, 42, new int[]{1});
        s.Batches[9] = new Batch(false, 44, new int[]{2});
        s.Batches[10] = new Batch(false, 46, new int[1]);
        s.Batches[11] = new Batch(false, 48, new int[]{1});

        s.Batches[12] = new Batch(false, 63, new int[]{2});
        // First element 4 in this schedule, inside the closing run of twelve, where 2, 4, 3, 3, 0,
        // 0 appear twice in a row.
        s.Batches[13] = new Batch(false, 65, new int[]{4});
        s.Batches[14] = new Batch(false, 67, new int[]{3});
        s.Batches[15] = new Batch(false, 69, new int[]{3});
        s.Batches[16] = new Batch(false, 71, new int[1]);
        s.Batches[17] = new Batch(false, 73, new int[1]);
        s.Batches[18] = new Batch(false, 75, new int[]{2});
        s.Batches[19] = new Batch(false, 77, new int[]{4});
        s.Batches[20] = new Batch(false, 79, new int[]{3});
        s.Batches[21] = new Batch(false, 81, new int[]{3});
        s.Batches[22] = new Batch(false, 83, new int[1]);
        s.Batches[23] = new Batch(false, 85, new int[1]);

        return s;
    }

    /**
     * Same twenty-four entries and StageTime 85 as genStage9. Index 9 has an unlock case and index
     * 10 does not.
     */
    private static Stage genStage10(){
        Stage s = new Stage();
        s.StageTime = 85;

        s.Batches = new Batch[24];
        s.Batches[0] = new Batch(true, 0, new int[1]);
        s.Batches[1] = new Batch(false, 2, new int[1]);
        s.Batches[2] = new Batch(false, 17, new int[]{1});
        s.Batches[3] = new Batch(false, 19, new int[1]);
        s.Batches[4] = new Batch(false, 21, new int[]{1});
        s.Batches[5] = new Batch(false, 23, new int[1]);

        s.Batches[6] = new Batch(false, 38, new int[]{2});
        s.Batches[7] = new Batch(false, 40, new int[1]);
        s.Batches[8] = new Batch(false, 42, new int[]{1});
        s.Batches[9] = new Batch(false, 44, new int[]{2});
        s.Batches[10] = new Batch(false, 46, new int[1]);
        s.Batches[11] = new Batch(false, 48, new int[]{1});

        s.Batches[12] = new Batch(false, 63, new int[]{2});
        s.Batches[13] = new Batch(false, 65, new int[]{4});
        s.Batches[14] = new Batch(false, 67, new int[]{3});
        s.Batches[15] = new Batch(false, 69, new int[]{3});
        s.Batches[16] = new Batch(false, 71, new int[1]);
        s.Batches[17] = new Batch(false, 73, new int[1]);
        s.Batches[18] = new Batch(false, 75, new int[]{2});
        s.Batches[19] = new Batch(false, 77, new int[]{4});
        s.Batches[20] = new Batch(false, 79, new int[]{3});
        s.Batches[21] = new Batch(false, 81, new int[]{3});
        s.Batches[22] = new Batch(false, 83, new int[1]);
        s.Batches[23] = new Batch(false, 85, new int[1]);

        return s;
    }

    /**
     * Thirty-three entries over 116, in groups 0 to 4, 19 to 27, 42 to 56, 71 to 85 and 100 to
     * 116, with the boolean set at index 0 and index 7. genStage12 repeats this schedule exactly.
     */
    private static Stage genStage11(){
        Stage s = new Stage();
        s.StageTime = 116;

        // Size 33 matches indices 0 to 32.
        s.Batches = new Batch[33];
        // Opens with element 2 instead of 0.
        s.Batches[0] = new Batch(true, 0, new int[]{2});
        s.Batches[1] = new Batch(false, 2, new int[1]);
        s.Batches[2] = new Batch(false, 4, new int[1]);
        s.Batches[3] = new Batch(false, 19, new int[]{2});
        s.Batches[4] = new Batch(false, 21, new int[]{1});
        s.Batches[5] = new Batch(false, 23, new int[1]);
        s.Batches[6] = new Batch(false, 25, new int[]{1});

        // The second entry with its boolean set, at 27, closes the 19 to 27 group, right before
        // the gap of 15 to 42.
        s.Batches[7] = new Batch(true, 27, new int[1]);
        s.Batches[8] = new Batch(false, 42, new int[]{2});
        s.Batches[9] = new Batch(false, 44, new int[]{1});
        s.Batches[10] = new Batch(false, 46, new int[1]);
        s.Batches[11] = new Batch(false, 48, new int[]{3});
        s.Batches[12] = new Batch(false, 50, new int[]{4});
        s.Batches[13] = new Batch(false, 52, new int[]{1});
        s.Batches[14] = new Batch(false, 54, new int[1]);
        s.Batches[15] = new Batch(false, 56, new int[]{3});

        s.Batches[16] = new Batch(false, 71, new int[]{2});
        s.Batches[17] = new Batch(false, 73, new int[]{1});
        s.Batches[18] = new Batch(false, 75, new int[1]);
        s.Batches[19] = new Batch(false, 77, new int[]{3});
        s.Batches[20] = new Batch(false, 79, new int[]{1});
        s.Batches[21] = new Batch(false, 81, new int[]{1});
        s.Batches[22] = new Batch(false, 83, new int[1]);
        s.Batches[23] = new Batch(false, 85, new int[]{3});

        // Final run of nine entries from 100 to 116. The last int equals StageTime.
        s.Batches[24] = new Batch(false, 100, new int[]{2});
        s.Batches[25] = new Batch(false, 102, new int[]{3});
        s.Batches[26] = new Batch(false, 104, new int[1]);
        s.Batches[27] = new Batch(false, 106, new int[]{4});
        s.Batches[28] = new Batch(false, 108, new int[1]);
        s.Batches[29] = new Batch(false, 110, new int[]{3});
        s.Batches[30] = new Batch(false, 112, new int[]{3});
        s.Batches[31] = new Batch(false, 114, new int[]{4});
        s.Batches[32] = new Batch(false, 116, new int[]{4});

        return s;
    }

    /**
     * Same thirty-three entries and StageTime 116 as genStage11. Index 11 has an unlock case and
     * index 12 does not.
     */
    private static Stage genStage12(){
        Stage s = new Stage();
        s.StageTime = 116;

        s.Batches = new Batch[33];
        s.Batches[0] = new Batch(true, 0, new int[]{2});
        s.Batches[1] = new Batch(false, 2, new int[1]);
        s.Batches[2] = new Batch(false, 4, new int[1]);
        s.Batches[3] = new Batch(false, 19, new int[]{2});
        s.Batches[4] = new Batch(false, 21, new int[]{1});
        s.Batches[5] = new Batch(false, 23, new int[1]);
        s.Batches[6] = new Batch(false, 25, new int[]{1});

        s.Batches[7] = new Batch(true, 27, new int[1]);
        s.Batches[8] = new Batch(false, 42, new int[]{2});
        s.Batches[9] = new Batch(false, 44, new int[]{1});
        s.Batches[10] = new Batch(false, 46, new int[1]);
        s.Batches[11] = new Batch(false, 48, new int[]{3});
        s.Batches[12] = new Batch(false, 50, new int[]{4});
        s.Batches[13] = new Batch(false, 52, new int[]{1});
        s.Batches[14] = new Batch(false, 54, new int[1]);
        s.Batches[15] = new Batch(false, 56, new int[]{3});

        s.Batches[16] = new Batch(false, 71, new int[]{2});
        s.Batches[17] = new Batch(false, 73, new int[]{1});
        s.Batches[18] = new Batch(false, 75, new int[1]);
        s.Batches[19] = new Batch(false, 77, new int[]{3});
        s.Batches[20] = new Batch(false, 79, new int[]{1});
        s.Batches[21] = new Batch(false, 81, new int[]{1});
        s.Batches[22] = new Batch(false, 83, new int[1]);
        s.Batches[23] = new Batch(false, 85, new int[]{3});

        s.Batches[24] = new Batch(false, 100, new int[]{2});
        s.Batches[25] = new Batch(false, 102, new int[]{3});
        s.Batches[26] = new Batch(false, 104, new int[1]);
        s.Batches[27] = new Batch(false, 106, new int[]{4});
        s.Batches[28] = new Batch(false, 108, new int[1]);
        s.Batches[29] = new Batch(false, 110, new int[]{3});
        s.Batches[30] = new Batch(false, 112, new int[]{3});
        s.Batches[31] = new Batch(false, 114, new int[]{4});
        s.Batches[32] = new Batch(false, 116, new int[]{4});

        return s;
    }

    /**
     * Sixty-three entries over 176, with the boolean set at index 0 and index 22. Every element is
     * written explicitly and none is 0, unlike earlier schedules that use new int[1]. genStage14
     * repeats this schedule exactly.
     */
    private static Stage genStage13(){
        Stage s = new Stage();
        s.StageTime = 176;

        // Size 63 matches indices 0 to 62.
        s.Batches = new Batch[63];
        s.Batches[0] = new Batch(true, 0, new int[]{2});
        s.Batches[1] = new Batch(false, 2, new int[]{2});
        s.Batches[2] = new Batch(false, 4, new int[]{3});
        s.Batches[3] = new Batch(false, 6, new int[]{3});

        s.Batches[4] = new Batch(false, 21, new int[]{2});
        s.Batches[5] = new Batch(false, 23, new int[]{2});
        s.Batches[6] = new Batch(false, 25, new int[]{4});
        s.Batches[7] = new Batch(false, 27, new int[]{4});
        s.Batches[8] = new Batch(false, 29, new int[]{3});
        s.Batches[9] = new Batch(false, 31, new int[]{3});

        s.Batches[10] = new Batch(false, 46, new int[]{4});
        s.Batches[11] = new Batch(false, 48, new int[]{2});
        s.Batches[12] = new Batch(false, 50, new int[]{1});
        s.Batches[13] = new Batch(false, 52, new int[]{3});
        s.Batches[14] = new Batch(false, 54, new int[]{2});
        s.Batches[15] = new Batch(false, 56, new int[]{1});
        s.Batches[16] = new Batch(false, 58, new int[]{3});
        s.Batches[17] = new Batch(false, 60, new int[]{2});
        s.Batches[18] = new Batch(false, 62, new int[]{3});
        s.Batches[19] = new Batch(false, 64, new int[]{3});

        s.Batches[20] = new Batch(false, 79, new int[]{1});
        s.Batches[21] = new Batch(false, 81, new int[]{1});

        // The boolean is set partway through a run that began at 79, with no gap before this
        // entry. The run continues by 2 up to 103.
        s.Batches[22] = new Batch(true, 83, new int[]{4});
        s.Batches[23] = new Batch(false, 85, new int[]{4});
        s.Batches[24] = new Batch(false, 87, new int[]{3});
        s.Batches[25] = new Batch(false, 89, new int[]{3});
        s.Batches[26] = new Batch(false, 91, new int[]{1});
        s.Batches[27] = new Batch(false, 93, new int[]{1});
        s.Batches[28] = new Batch(false, 95, new int[]{1});
        s.Batches[29] = new Batch(false, 97, new int[]{4});
        s.Batches[30] = new Batch(false, 99, new int[]{3});
        s.Batches[31] = new Batch(false, 101, new int[]{3});
        s.Batches[32] = new Batch(false, 103, new int[]{1});

        // Final run of thirty entries from 118 to 176, stepping by 2 and ending on StageTime.
        s.Batches[33] = new Batch(false, 118, new int[]{2});
        s.Batches[34] = new Batch(false, 120, new int[]{2});
        s.Batches[35] = new Batch(false, 122, new int[]{3});
        s.Batches[36] = new Batch(false, 124, new int[]{3});
        s.Batches[37] = new Batch(false, 126, new int[]{4});
        s.Batches[38] = new Batch(false, 128, new int[]{4});
        s.Batches[39] = new Batch(false, 130, new int[]{1});
        s.Batches[40] = new Batch(false, 132, new int[]{3});
        s.Batches[41] = new Batch(false, 134, new int[]{3});
        s.Batches[42] = new Batch(false, 136, new int[]{4});
        s.Batches[43] = new Batch(false, 138, new int[]{1});
        s.Batches[44] = new Batch(false, 140, new int[]{3});
        s.Batches[45] = new Batch(false, 142, new int[]{3});
        s.Batches[46] = new Batch(false, 144, new int[]{4});
        s.Batches[47] = new Batch(false, 146, new int[]{4});
        s.Batches[48] = new Batch(false, 148, new int[]{2});
        s.Batches[49] = new Batch(false, 150, new int[]{3});
        s.Batches[50] = new Batch(false, 152, new int[]{2});
        s.Batches[51] = new Batch(false, 154, new int[]{3});
        s.Batches[52] = new Batch(false, 156, new int[]{1});
        s.Batches[53] = new Batch(false, 158, new int[]{1});
        s.Batches[54] = new Batch(false, 160, new int[]{1});
        s.Batches[55] = new Batch(false, 162, new int[]{3});
        s.Batches[56] = new Batch(false, 164, new int[]{3});
        s.Batches[57] = new Batch(false, 166, new int[]{4});
        s.Batches[58] = new Batch(false, 168, new int[]{1});
        s.Batches[59] = new Batch(false, 170, new int[]{3});
        s.Batches[60] = new Batch(false, 172, new int[]{3});
        s.Batches[61] = new Batch(false, 174, new int[]{4});
        s.Batches[62] = new Batch(false, 176, new int[]{4});

        return s;
    }

    /**
     * Same sixty-three entries and StageTime 176 as genStage13. Index 13 has an unlock case and
     * index 14 does not.
     */
    private static Stage genStage14(){
        Stage s = new Stage();
        s.StageTime = 176;

        s.Batches = new Batch[63];
        s.Batches[0] = new Batch(true, 0, new int[]{2});
        s.Batches[1] = new Batch(false, 2, new int[]{2});
        s.Batches[2] = new Batch(false, 4, new int[]{3});
        s.Batches[3] = new Batch(false, 6, new int[]{3});

        s.Batches[4] = new Batch(false, 21, new int[]{2});
        s.Batches[5] = new Batch(false, 23, new int[]{2});
        s.Batches[6] = new Batch(false, 25, new int[]{4});
        s.Batches[7] = new Batch(false, 27, new int[]{4});
        s.Batches[8] = new Batch(false, 29, new int[]{3});
        s.Batches[9] = new Batch(false, 31, new int[]{3});

        s.Batches[10] = new Batch(false, 46, new int[]{4});
        s.Batches[11] = new Batch(false, 48, new int[]{2});
        s.Batches[12] = new Batch(false, 50, new int[]{1});
        s.Batches[13] = new Batch(false, 52, new int[]{3});
        s.Batches[14] = new Batch(false, 54, new int[]{2});
        s.Batches[15] = new Batch(false, 56, new int[]{1});
        s.Batches[16] = new Batch(false, 58, new int[]{3});
        s.Batches[17] = new Batch(false, 60, new int[]{2});
        s.Batches[18] = new Batch(false, 62, new int[]{3});
        s.Batches[19] = new Batch(false, 64, new int[]{3});

        s.Batches[20] = new Batch(false, 79, new int[]{1});
        s.Batches[21] = new Batch(false, 81, new int[]{1});

        s.Batches[22] = new Batch(true, 83, new int[]{4});
        s.Batches[23] = new Batch(false, 85, new int[]{4});
        s.Batches[24] = new Batch(false, 87, new int[]{3});
        s.Batches[25] = new Batch(false, 89, new int[]{3});
        s.Batches[26] = new Batch(false, 91, new int[]{1});
        s.Batches[27] = new Batch(false, 93, new int[]{1});
        s.Batches[28] = new Batch(false, 95, new int[]{1});
        s.Batches[29] = new Batch(false, 97, new int[]{4});
        s.Batches[30] = new Batch(false, 99, new int[]{3});
        s.Batches[31] = new Batch(false, 101, new int[]{3});
        s.Batches[32] = new Batch(false, 103, new int[]{1});

        s.Batches[33] = new Batch(false, 118, new int[]{2});
        s.Batches[34] = new Batch(false, 120, new int[]{2});
        s.Batches[35] = new Batch(false, 122, new int[]{3});
        s.Batches[36] = new Batch(false, 124, new int[]{3});
        s.Batches[37] = new Batch(false, 126, new int[]{4});
        s.Batches[38] = new Batch(false, 128, new int[]{4});
        s.Batches[39] = new Batch(false, 130, new int[]{1});
        s.Batches[40] = new Batch(false, 132, new int[]{3});
        s.Batches[41] = new Batch(false, 134, new int[]{3});
        s.Batches[42] = new Batch(false, 136, new int[]{4});
        s.Batches[43] = new Batch(false, 138, new int[]{1});
        s.Batches[44] = new Batch(false, 140, new int[]{3});
        s.Batches[45] = new Batch(false, 142, new int[]{3});
        s.Batches[46] = new Batch(false, 144, new int[]{4});
        s.Batches[47] = new Batch(false, 146, new int[]{4});
        s.Batches[48] = new Batch(false, 148, new int[]{2});
        s.Batches[49] = new Batch(false, 150, new int[]{3});
        s.Batches[50] = new Batch(false, 152, new int[]{2});
        s.Batches[51] = new Batch(false, 154, new int[]{3});
        s.Batches[52] = new Batch(false, 156, new int[]{1});
        s.Batches[53] = new Batch(false, 158, new int[]{1});
        s.Batches[54] = new Batch(false, 160, new int[]{1});
        s.Batches[55] = new Batch(false, 162, new int[]{3});
        s.Batches[56] = new Batch(false, 164, new int[]{3});
        s.Batches[57] = new Batch(false, 166, new int[]{4});
        s.Batches[58] = new Batch(false, 168, new int[]{1});
        s.Batches[59] = new Batch(false, 170, new int[]{3});
        s.Batches[60] = new Batch(false, 172, new int[]{3});
        s.Batches[61] = new Batch(false, 174, new int[]{4});
        s.Batches[62] = new Batch(false, 176, new int[]{4});

        return s;
    }

    /**
     * Eighty-two entries over 216, with only index 0 flagged. Entries 0 to 18 and 33 to 51 each
     * repeat the element pattern 0, 0, 1, 2, 2 twice. Later groups are mostly long runs of 3.
     * genStage16 repeats this schedule exactly.
     */
    private static Stage genStage15(){
        Stage s = new Stage();
        s.StageTime = 216;

        // Size 82 matches indices 0 to 81.
        s.Batches = new Batch[82];
        s.Batches[0] = new Batch(true, 0, new int[1]);
        s.Batches[1] = new Batch(false, 2, new int[1]);
        s.Batches[2] = new Batch(false, 4, new int[]{1});
        s.Batches[3] = new Batch(false, 6, new int[]{2});
        s.Batches[4] = new Batch(false, 8, new int[]{2});
        s.Batches[5] = new Batch(false, 10, new int[1]);
        s.Batches[6] = new Batch(false, 12, new int[1]);
        s.Batches[7] = new Batch(false, 14, new int[]{1});
        s.Batches[8] = new Batch(false, 16, new int[]{2});
        s.Batches[9] = new Batch(false, 18, new int[]{2});
        s.Batches[10] = new Batch(false, 33, new int[1]);
        s.Batches[11] = new Batch(false, 35, new int[1]);
        s.Batches[12] = new Batch(false, 37, new int[]{1});
        s.Batches[13] = new Batch(false, 39, new int[]{2});
        s.Batches[14] = new Batch(false, 41, new int[]{2});
        s.Batches[15] = new Batch(false, 43, new int[1]);
        s.Batches[16] = new Batch(false, 45, new int[1]);
        s.Batches[17] = new Batch(false, 47, new int[]{1});
        s.Batches[18] = new Batch(false, 49, new int[]{2});
        s.Batches[19] = new Batch(false, 51, new int[]{2});

        // The third group opens at 66, 15 after 51, and steps by 2 to 102. Three entries holding 4
        // lead it.
        s.Batches[20] = new Batch(false, 66, new int[]{4});
        s.Batches[21] = new Batch(false, 68, new int[]{4});
        s.Batches[22] = new Batch(false, 70, new int[]{4});
        s.Batches[23] = new Batch(false, 72, new int[1]);
        s.Batches[24] = new Batch(false, 74, new int[]{2});
        s.Batches[25] = new Batch(false, 76, new int[]{2});
        s.Batches[26] = new Batch(false, 78, new int[]{2});
        s.Batches[27] = new Batch(false, 80, new int[]{2});
        s.Batches[28] = new Batch(false, 82, new int[]{1});
        s.Batches[29] = new Batch(false, 84, new int[]{1});
        s.Batches[30] = new Batch(false, 86, new int[]{3});
        s.Batches[31] = new Batch(false, 88, new int[]{3});
        s.Batches[32] = new Batch(false, 90, new int[]{3});
        s.Batches[33] = new Batch(false, 92, new int[]{3});
        s.Batches[34] = new Batch(false, 94, new int[]{3});
        s.Batches[35] = new Batch(false, 96, new int[]{3});
        s.Batches[36] = new Batch(false, 98, new int[]{3});
        s.Batches[37] = new Batch(false, 100, new int[]{3});
        s.Batches[38] = new Batch(false, 102, new int[]{3});

        s.Batches[39] = new Batch(false, 117, new int[]{2});
        s.Batches[40] = new Batch(false, 119, new int[]{2});
        s.Batches[41] = new Batch(false, 121, new int[]{4});
        s.Batches[42] = new Batch(false, 123, new int[]{4});
        s.Batches[43] = new Batch(false, 125, new int[]{2});
        s.Batches[44] = new Batch(false, 127, new int[]{2});
        s.Batches[45] = new Batch(false, 129, new int[]{2});
        s.Batches[46] = new Batch(false, 131, new int[]{2});
        s.Batches[47] = new Batch(false, 133, new int[]{1});
        s.Batches[48] = new Batch(false, 135, new int[]{1});
        s.Batches[49] = new Batch(false, 137, new int[]{3});
        s.Batches[50] = new Batch(false, 139, new int[]{3});
        s.Batches[51] = new Batch(false, 141, new int[]{3});
        s.Batches[52] = new Batch(false, 143, new int[]{3});
        s.Batches[53] = new Batch(false, 145, new int[]{3});
        s.Batches[54] = new Batch(false, 147, new int[]{3});

        // Gap of 4 after 147 instead of 2, giving a run of three entries, 151 to 155, before the
        // usual gap of 15 to 170.
        s.Batches[55] = new Batch(false, 151, new int[]{3});
        s.Batches[56] = new Batch(false, 153, new int[]{3});
        s.Batches[57] = new Batch(false, 155, new int[]{3});

        // Last group of twenty-four entries, stepping by 2 from 170 to 216, with the final one
        // matching StageTime.
        s.Batches[58] = new Batch(false, 170, new int[]{2});
        s.Batches[59] = new Batch(false, 172, new int[]{4});
        s.Batches[60] = new Batch(false, 174, new int[]{2});
        s.Batches[61] = new Batch(false, 176, new int[]{4});
        s.Batches[62] = new Batch(false, 178, new int[]{2});
        s.Batches[63] = new Batch(false, 180, new int[]{4});
        s.Batches[64] = new Batch(false, 182, new int[]{2});
        s.Batches[65] = new Batch(false, 184, new int[]{2});
        s.Batches[66] = new Batch(false, 186, new int[]{2});
        s.Batches[67] = new Batch(false, 188, new int[]{2});
        s.Batches[68] = new Batch(false, 190, new int[]{1});
        s.Batches[69] = new Batch(false, 192, new int[]{1});
        s.Batches[70] = new Batch(false, 194, new int[]{3});
        s.Batches[71] = new Batch(false, 196, new int[]{3});
        s.Batches[72] = new Batch(false, 198, new int[]{3});
        s.Batches[73] = new Batch(false, 200, new int[]{3});
        s.Batches[74] = new Batch(false, 202, new int[]{3});
        s.Batches[75] = new Batch(false, 204, new int[]{3});
        s.Batches[76] = new Batch(false, 206, new int[]{3});
        s.Batches[77] = new Batch(false, 208, new int[]{3});
        s.Batches[78] = new Batch(false, 210, new int[]{3});
        s.Batches[79] = new Batch(false, 212, new int[]{3});
        s.Batches[80] = new Batch(false, 214, new int[]{3});
        s.Batches[81] = new Batch(false, 216, new int[]{3});

        return s;
    }

    /**
     * Same eighty-two entries and StageTime 216 as genStage15. Index 15 has an unlock case and
     * index 16 does not.
     */
    private static Stage genStage16(){
        Stage s = new Stage();
        s.StageTime = 216;

        s.Batches = new Batch[82];
        s.Batches[0] = new Batch(true, 0, new int[1]);
        s.Batches[1] = new Batch(false, 2, new int[1]);
        s.Batches[2] = new Batch(false, 4, new int[]{1});
        s.Batches[3] = new Batch(false, 6, new int[]{2});
        s.Batches[4] = new Batch(false, 8, new int[]{2});
        s.Batches[5] = new Batch(false, 10, new int[1]);
        s.Batches[6] = new Batch(false, 12, new int[1]);
        s.Batches[7] = new Batch(false, 14, new int[]{1});
        s.Batches[8] = new Batch(false, 16, new int[]{2});
        s.Batches[9] = new Batch(false, 18, new int[]{2});
        s.Batches[10] = new Batch(false, 33, new int[1]);
        s.Batches[11] = new Batch(false, 35, new int[1]);
        s.Batches[12] = new Batch(false, 37, new int[]{1});
        s.Batches[13] = new Batch(false, 39, new int[]{2});
        s.Batches[14] = new Batch(false, 41, new int[]{2});
        s.Batches[15] = new Batch(false, 43, new int[1]);
        s.Batches[16] = new Batch(false, 45, new int[1]);
        s.Batches[17] = new Batch(false, 47, new int[]{1});
        s.Batches[18] = new Batch(false, 49, new int[]{2});
        s.Batches[19] = new Batch(false, 51, new int[]{2});

        s.Batches[20] = new Batch(false, 66, new int[]{4});
        s.Batches[21] = new Batch(false, 68, new int[]{4});
        s.Batches[22] = new Batch(false, 70, new int[]{4});
        s.Batches[23] = new Batch(false, 72, new int[1]);
        s.Batches[24] = new Batch(false, 74, new int[]{2});
        s.Batches[25] = new Batch(false, 76, new int[]{2});
        s.Batches[26] = new Batch(false, 78, new int[]{2});
        s.Batches[27] = new Batch(false, 80, new int[]{2});
        s.Batches[28] = new Batch(false, 82, new int[]{1});
        s.Batches[29] = new Batch(false, 84, new int[]{1});
        s.Batches[30] = new Batch(false, 86, new int[]{3});
        s.Batches[31] = new Batch(false, 88, new int[]{3});
        s.Batches[32] = new Batch(false, 90, new int[]{3});
        s.Batches[33] = new Batch(false, 92, new int[]{3});
        s.Batches[34] = new Batch(false, 94, new int[]{3});
        s.Batches[35] = new Batch(false, 96, new int[]{3});
        s.Batches[36] = new Batch(false, 98, new int[]{3});
        s.Batches[37] = new Batch(false, 100, new int[]{3});
        s.Batches[38] = new Batch(false, 102, new int[]{3});

        s.Batches[39] = new Batch(false, 117, new int[]{2});
        s.Batches[40] = new Batch(false, 119, new int[]{2});
        s.Batches[41] = new Batch(false, 121, new int[]{4});
        s.Batches[42] = new Batch(false, 123, new int[]{4});
        s.Batches[43] = new Batch(false, 125, new int[]{2});
        s.Batches[44] = new Batch(false, 127, new int[]{2});
        s.Batches[45] = new Batch(false, 129, new int[]{2});
        s.Batches[46] = new Batch(false, 131, new int[]{2});
        s.Batches[47] = new Batch(false, 133, new int[]{1});
        s.Batches[48] = new Batch(false, 135, new int[]{1});
        s.Batches[49] = new Batch(false, 137, new int[]{3});
        s.Batches[50] = new Batch(false, 139, new int[]{3});
        s.Batches[51] = new Batch(false, 141, new int[]{3});
        s.Batches[52] = new Batch(false, 143, new int[]{3});
        s.Batches[53] = new Batch(false, 145, new int[]{3});
        s.Batches[54] = new Batch(false, 147, new int[]{3});

        s.Batches[55] = new Batch(false, 151, new int[]{3});
        s.Batches[56] = new Batch(false, 153, new int[]{3});
        s.Batches[57] = new Batch(false, 155, new int[]{3});

        s.Batches[58] = new Batch(false, 170, new int[]{2});
        s.Batches[59] = new Batch(false, 172, new int[]{4});
        s.Batches[60] = new Batch(false, 174, new int[]{2});
        s.Batches[61] = new Batch(false, 176, new int[]{4});
        s.Batches[62] = new Batch(false, 178, new int[]{2});
        s.Batches[63] = new Batch(false, 180, new int[]{4});
        s.Batches[64] = new Batch(false, 182, new int[]{2});
        s.Batches[65] = new Batch(false, 184, new int[]{2});
        s.Batches[66] = new Batch(false, 186, new int[]{2});
        s.Batches[67] = new Batch(false, 188, new int[]{2});
        s.Batches[68] = new Batch(false, 190, new int[]{1});
        s.Batches[69] = new Batch(false, 192, new int[]{1});
        s.Batches[70] = new Batch(false, 194, new int[]{3});
        s.Batches[71] = new Batch(false, 196, new int[]{3});
        s.Batches[72] = new Batch(false, 198, new int[]{3});
        s.Batches[73] = new Batch(false, 200, new int[]{3});
        s.Batches[74] = new Batch(false, 202, new int[]{3});
        s.Batches[75] = new Batch(false, 204, new int[]{3});
        s.Batches[76] = new Batch(false, 206, new int[]{3});
        s.Batches[77] = new Batch(false, 208, new int[]{3});
        s.Batches[78] = new Batch(false, 210, new int[]{3});
        s.Batches[79] = new Batch(false, 212, new int[]{3});
        s.Batches[80] = new Batch(false, 214, new int[]{3});
        s.Batches[81] = new Batch(false, 216, new int[]{3});

        return s;
    }

    /**
     * Ninety-seven entries over 247, the largest StageTime in this file, with only index 0
     * flagged. All elements are written explicitly and range from 1 to 4. genStage18 repeats this
     * schedule exactly.
     */
    private static Stage genStage17(){
        Stage s = new Stage();
        s.StageTime = 247;

        // Size 97 matches indices 0 to 96.
        s.Batches = new Batch[97];
        s.Batches[0] = new Batch(true, 0, new int[]{2});
        s.Batches[1] = new Batch(false, 2, new int[]{2});
        s.Batches[2] = new Batch(false, 4, new int[]{4});
        s.Batches[3] = new Batch(false, 6, new int[]{4});
        s.Batches[4] = new Batch(false, 8, new int[]{4});
        s.Batches[5] = new Batch(false, 10, new int[]{4});
        s.Batches[6] = new Batch(false, 12, new int[]{3});
        s.Batches[7] = new Batch(false, 14, new int[]{3});

        // Step of 3 from 14 to 17, then back to 2. Not every group here is separated by the gap of
        // 15.
        s.Batches[8] = new Batch(false, 17, new int[]{2});
        s.Batches[9] = new Batch(false, 19, new int[]{2});
        s.Batches[10] = new Batch(false, 21, new int[]{3});
        s.Batches[11] = new Batch(false, 23, new int[]{3});

        s.Batches[12] = new Batch(false, 38, new int[]{2});
        s.Batches[13] = new Batch(false, 40, new int[]{2});
        s.Batches[14] = new Batch(false, 42, new int[]{4});
        s.Batches[15] = new Batch(false, 44, new int[]{4});
        s.Batches[16] = new Batch(false, 46, new int[]{3});
        s.Batches[17] = new Batch(false, 48, new int[]{3});
        s.Batches[18] = new Batch(false, 50, new int[]{2});
        s.Batches[19] = new Batch(false, 52, new int[]{2});
        s.Batches[20] = new Batch(false, 54, new int[]{4});
        // Step of 4 from 54 to 58 inside a run, so the ints are not always 2 apart even within a
        // group.
        s.Batches[21] = new Batch(false, 58, new int[]{4});
        s.Batches[22] = new Batch(false, 60, new int[]{4});
        s.Batches[23] = new Batch(false, 62, new int[]{3});
        s.Batches[24] = new Batch(false, 64, new int[]{3});
        s.Batches[25] = new Batch(false, 66, new int[]{3});
        s.Batches[26] = new Batch(false, 68, new int[]{3});
        s.Batches[27] = new Batch(false, 70, new int[]{3});
        s.Batches[28] = new Batch(false, 72, new int[]{3});

        s.Batches[29] = new Batch(false, 87, new int[]{4});
        s.Batches[30] = new Batch(false, 89, new int[]{4});
        s.Batches[31] = new Batch(false, 91, new int[]{3});
        s.Batches[32] = new Batch(false, 93, new int[]{3});
        s.Batches[33] = new Batch(false, 95, new int[]{4});
        s.Batches[34] = new Batch(false, 97, new int[]{4});
        s.Batches[35] = new Batch(false, 99, new int[]{1});
        s.Batches[36] = new Batch(false, 101, new int[]{1});
        s.Batches[37] = new Batch(false, 103, new int[]{4});
        s.Batches[38] = new Batch(false, 105, new int[]{4});
        s.Batches[39] = new Batch(false, 107, new int[]{2});
        s.Batches[40] = new Batch(false, 109, new int[]{2});
        s.Batches[41] = new Batch(false, 111, new int[]{3});
        s.Batches[42] = new Batch(false, 113, new int[]{3});
        s.Batches[43] = new Batch(false, 115, new int[]{4});
        s.Batches[44] = new Batch(false, 117, new int[]{4});
        s.Batches[45] = new Batch(false, 119, new int[]{4});
        s.Batches[46] = new Batch(false, 121, new int[]{3});

        s.Batches[47] = new Batch(false, 136, new int[]{2});
        s.Batches[48] = new Batch(false, 138, new int[]{2});
        s.Batches[49] = new Batch(false, 140, new int[]{3});
        s.Batches[50] = new Batch(false, 142, new int[]{4});
        s.Batches[51] = new Batch(false, 144, new int[]{4});
        s.Batches[52] = new Batch(false, 146, new int[]{4});
        s.Batches[53] = new Batch(false, 148, new int[]{3});
        s.Batches[54] = new Batch(false, 150, new int[]{4});
        s.Batches[55] = new Batch(false, 152, new int[]{3});
        s.Batches[56] = new Batch(false, 154, new int[]{4});
        s.Batches[57] = new Batch(false, 156, new int[]{3});
        s.Batches[58] = new Batch(false, 158, new int[]{4});
        s.Batches[59] = new Batch(false, 160, new int[]{2});
        s.Batches[60] = new Batch(false, 162, new int[]{2});
        s.Batches[61] = new Batch(false, 164, new int[]{3});
        s.Batches[62] = new Batch(false, 166, new int[]{4});
        s.Batches[63] = new Batch(false, 168, new int[]{4});
        s.Batches[64] = new Batch(false, 170, new int[]{4});
        s.Batches[65] = new Batch(false, 172, new int[]{3});
        s.Batches[66] = new Batch(false, 174, new int[]{4});
        s.Batches[67] = new Batch(false, 176, new int[]{3});
        s.Batches[68] = new Batch(false, 178, new int[]{4});
        s.Batches[69] = new Batch(false, 180, new int[]{3});
        s.Batches[70] = new Batch(false, 182, new int[]{4});

        // Group from 197 to 233, opening 15 after 182, where elements 1 and 4 alternate before
        // runs of 3.
        s.Batches[71] = new Batch(false, 197, new int[]{2});
        s.Batches[72] = new Batch(false, 199, new int[]{2});
        s.Batches[73] = new Batch(false, 201, new int[]{1});
        s.Batches[74] = new Batch(false, 203, new int[]{1});
        s.Batches[75] = new Batch(false, 205, new int[]{4});
        s.Batches[76] = new Batch(false, 207, new int[]{4});
        s.Batches[77] = new Batch(false, 209, new int[]{1});
        s.Batches[78] = new Batch(false, 211, new int[]{4});
        s.Batches[79] = new Batch(false, 213, new int[]{1});
        s.Batches[80] = new Batch(false, 215, new int[]{4});
        s.Batches[81] = new Batch(false, 217, new int[]{3});
        s.Batches[82] = new Batch(false, 219, new int[]{3});
        s.Batches[83] = new Batch(false, 221, new int[]{3});
        s.Batches[84] = new Batch(false, 223, new int[]{3});
        s.Batches[85] = new Batch(false, 225, new int[]{2});
        s.Batches[86] = new Batch(false, 227, new int[]{4});
        s.Batches[87] = new Batch(false, 229, new int[]{2});
        s.Batches[88] = new Batch(false, 231, new int[]{4});
        s.Batches[89] = new Batch(false, 233, new int[]{2});

        // The closing seven entries all carry 4 and end at 247, equal to StageTime.
        s.Batches[90] = new Batch(false, 235, new int[]{4});
        s.Batches[91] = new Batch(false, 237, new int[]{4});
        s.Batches[92] = new Batch(false, 239, new int[]{4});
        s.Batches[93] = new Batch(false, 241, new int[]{4});
        s.Batches[94] = new Batch(false, 243, new int[]{4});
        s.Batches[95] = new Batch(false, 245, new int[]{4});
        s.Batches[96] = new Batch(false, 247, new int[]{4});

        return s;
    }

    /**
     * Same ninety-seven entries and StageTime 247 as genStage17. Index 17 has an unlock case and
     * index 18 does not.
     */
    private static Stage genStage18(){
        Stage s = new Stage();
        s.StageTime = 247;

        s.Batches = new Batch[97];
        s.Batches[0] = new Batch(true, 0, new int[]{2});
        s.Batches[1] = new Batch(false, 2, new int[]{2});
        s.Batches[2] = new Batch(false, 4, new int[]{4});
        s.Batches[3] = new Batch(false, 6, new int[]{4});
        s.Batches[4] = new Batch(false, 8, new int[]{4});
        s.Batches[5] = new Batch(false, 10, new int[]{4});
        s.Batches[6] = new Batch(false, 12, new int[]{3});
        s.Batches[7] = new Batch(false, 14, new int[]{3});

        s.Batches[8] = new Batch(false, 17, new int[]{2});
        s.Batches[9] = new Batch(false, 19, new int[]{2});
        s.Batches[10] = new Batch(false, 21, new int[]{3});
        s.Batches[11] = new Batch(false, 23, new int[]{3});

        s.Batches[12] = new Batch(false, 38, new int[]{2});
        s.Batches[13] = new Batch(false, 40, new int[]{2});
        s.Batches[14] = new Batch(false, 42, new int[]{4});
        s.Batches[15] = new Batch(false, 44, new int[]{4});
        s.Batches[16] = new Batch(false, 46, new int[]{3});
        s.Batches[17] = new Batch(false, 48, new int[]{3});
        s.Batches[18] = new Batch(false, 50, new int[]{2});
        s.Batches[19] = new Batch(false, 52, new int[]{2});
        s.Batches[20] = new Batch(false, 54, new int[]{4});
        s.Batches[21] = new Batch(false, 58, new int[]{4});
        s.Batches[22] = new Batch(false, 60, new int[]{4});
        s.Batches[23] = new Batch(false, 62, new int[]{3});
        s.Batches[24] = new Batch(false, 64, new int[]{3});
        s.Batches[25] = new Batch(false, 66, new int[]{3});
        s.Batches[26] = new Batch(false, 68, new int[]{3});
        s.Batches[27] = new Batch(false, 70, new int[]{3});
        s.Batches[28] = new Batch(false, 72, new int[]{3});

        s.Batches[29] = new Batch(false, 87, new int[]{4});
        s.Batches[30] = new Batch(false, 89, new int[]{4});
        s.Batches[31] = new Batch(false, 91, new int[]{3});
        s.Batches[32] = new Batch(false, 93, new int[]{3});
        s.Batches[33] = new Batch(false, 95, new int[]{4});
        s.Batches[34] = new Batch(false, 97, new int[]{4});
        s.Batches[35] = new Batch(false, 99, new int[]{1});
        s.Batches[36] = new Batch(false, 101, new int[]{1});
        s.Batches[37] = new Batch(false, 103, new int[]{4});
        s.Batches[38] = new Batch(false, 105, new int[]{4});
        s.Batches[39] = new Batch(false, 107, new int[]{2});
        s.Batches[40] = new Batch(false, 109, new int[]{2});
        s.Batches[41] = new Batch(false, 111, new int[]{3});
        s.Batches[42] = new Batch(false, 113, new int[]{3});
        s.Batches[43] = new Batch(false, 115, new int[]{4});
        s.Batches[44] = new Batch(false, 117, new int[]{4});
        s.Batches[45] = new Batch(false, 119, new int[]{4});
        s.Batches[46] = new Batch(false, 121, new int[]{3});

        s.Batches[47] = new Batch(false, 136, new int[]{2});
        s.Batches[48] = new Batch(false, 138, new int[]{2});
        s.Batches[49] = new Batch(false, 140, new int[]{3});
        s.Batches[50] = new Batch(false, 142, new int[]{4});
        s.Batches[51] = new Batch(false, 144, new int[]{4});
        s.Batches[52] = new Batch(false, 146, new int[]{4});
        s.Batches[53] = new Batch(false, 148, new int[]{3});
        s.Batches[54] = new Batch(false, 150, new int[]{4});
        s.Batches[55] = new Batch(false, 152, new int[]{3});
        s.Batches[56] = new Batch(false, 154, new int[]{4});
        s.Batches[57] = new Batch(false, 156, new int[]{3});
        s.Batches[58] = new Batch(false, 158, new int[]{4});
        s.Batches[59] = new Batch(false, 160, new int[]{2});
        s.Batches[60] = new Batch(false, 162, new int[]{2});
        s.Batches[61] = new Batch(false, 164, new int[]{3});
        s.Batches[62] = new Batch(false, 166, new int[]{4});
        s.Batches[63] = new Batch(false, 168, new int[]{4});
        s.Batches[64] = new Batch(false, 170, new int[]{4});
        s.Batches[65] = new Batch(false, 172, new int[]{3});
        s.Batches[66] = new Batch(false, 174, new int[]{4});
        s.Batches[67] = new Batch(false, 176, new int[]{3});
        s.Batches[68] = new Batch(false, 178, new int[]{4});
        s.Batches[69] = new Batch(false, 180, new int[]{3});
        s.Batches[70] = new Batch(false, 182, new int[]{4});

        s.Batches[71] = new Batch(false, 197, new int[]{2});
        s.Batches[72] = new Batch(false, 199, new int[]{2});
        s.Batches[73] = new Batch(false, 201, new int[]{1});
        s.Batches[74] = new Batch(false, 203, new int[]{1});
        s.Batches[75] = new Batch(false, 205, new int[]{4});
        s.Batches[76] = new Batch(false, 207, new int[]{4});
        s.Batches[77] = new Batch(false, 209, new int[]{1});
        s.Batches[78] = new Batch(false, 211, new int[]{4});
        s.Batches[79] = new Batch(false, 213, new int[]{1});
        s.Batches[80] = new Batch(false, 215, new int[]{4});
        s.Batches[81] = new Batch(false, 217, new int[]{3});
        s.Batches[82] = new Batch(false, 219, new int[]{3});
        s.Batches[83] = new Batch(false, 221, new int[]{3});
        s.Batches[84] = new Batch(false, 223, new int[]{3});
        s.Batches[85] = new Batch(false, 225, new int[]{2});
        s.Batches[86] = new Batch(false, 227, new int[]{4});
        s.Batches[87] = new Batch(false, 229, new int[]{2});
        s.Batches[88] = new Batch(false, 231, new int[]{4});
        s.Batches[89] = new Batch(false, 233, new int[]{2});

        s.Batches[90] = new Batch(false, 235, new int[]{4});
        s.Batches[91] = new Batch(false, 237, new int[]{4});
        s.Batches[92] = new Batch(false, 239, new int[]{4});
        s.Batches[93] = new Batch(false, 241, new int[]{4});
        s.Batches[94] = new Batch(false, 243, new int[]{4});
        s.Batches[95] = new Batch(false, 245, new int[]{4});
        s.Batches[96] = new Batch(false, 247, new int[]{4});

        return s;
    }

    /**
     * One hundred entries over 233, with only index 0 flagged. Most gaps between groups are 5 (10
     * to 15, 33 to 38, 129 to 134). Only 72 to 87 and 170 to 185 are 15. genStage20 differs from
     * this schedule only in its last element and its StageTime.
     */
    private static Stage genStage19(){
        Stage s = new Stage();
        s.StageTime = 233;

        // Size 100 matches indices 0 to 99 and ties with genStage20 as the largest array here.
        s.Batches = new Batch[100];
        s.Batches[0] = new Batch(true, 0, new int[]{2});
        s.Batches[1] = new Batch(false, 2, new int[]{2});
        s.Batches[2] = new Batch(false, 4, new int[]{4});
        s.Batches[3] = new Batch(false, 6, new int[]{4});
        s.Batches[4] = new Batch(false, 8, new int[]{4});
        s.Batches[5] = new Batch(false, 10, new int[]{4});

        // Group that opens 5 after 10, where 2 and 4 alternate for the first five entries.
        s.Batches[6] = new Batch(false, 15, new int[]{2});
        s.Batches[7] = new Batch(false, 17, new int[]{4});
        s.Batches[8] = new Batch(false, 19, new int[]{2});
        s.Batches[9] = new Batch(false, 21, new int[]{4});
        s.Batches[10] = new Batch(false, 23, new int[]{2});
        s.Batches[11] = new Batch(false, 25, new int[]{4});
        s.Batches[12] = new Batch(false, 27, new int[]{4});
        s.Batches[13] = new Batch(false, 29, new int[]{2});
        s.Batches[14] = new Batch(false, 31, new int[]{3});
        s.Batches[15] = new Batch(false, 33, new int[]{3});

        s.Batches[16] = new Batch(false, 38, new int[]{2});
        s.Batches[17] = new Batch(false, 40, new int[]{2});
        s.Batches[18] = new Batch(false, 42, new int[]{3});
        s.Batches[19] = new Batch(false, 44, new int[]{3});
        s.Batches[20] = new Batch(false, 46, new int[]{3});
        s.Batches[21] = new Batch(false, 48, new int[]{3});
        s.Batches[22] = new Batch(false, 50, new int[]{4});
        s.Batches[23] = new Batch(false, 52, new int[]{4});
        s.Batches[24] = new Batch(false, 54, new int[]{4});
        s.Batches[25] = new Batch(false, 56, new int[]{3});
        s.Batches[26] = new Batch(false, 58, new int[]{3});
        s.Batches[27] = new Batch(false, 60, new int[]{4});
        s.Batches[28] = new Batch(false, 62, new int[]{4});
        s.Batches[29] = new Batch(false, 64, new int[]{2});
        s.Batches[30] = new Batch(false, 66, new int[]{3});
        s.Batches[31] = new Batch(false, 68, new int[]{3});
        s.Batches[32] = new Batch(false, 70, new int[]{4});
        s.Batches[33] = new Batch(false, 72, new int[]{4});

        s.Batches[34] = new Batch(false, 87, new int[]{3});
        s.Batches[35] = new Batch(false, 89, new int[]{3});
        s.Batches[36] = new Batch(false, 91, new int[]{3});
        s.Batches[37] = new Batch(false, 93, new int[]{4});
        s.Batches[38] = new Batch(false, 95, new int[]{4});
        s.Batches[39] = new Batch(false, 97, new int[]{3});
        s.Batches[40] = new Batch(false, 99, new int[]{3});
        s.Batches[41] = new Batch(false, 101, new int[]{3});
        s.Batches[42] = new Batch(false, 103, new int[]{4});
        s.Batches[43] = new Batch(false, 105, new int[]{4});
        s.Batches[44] = new Batch(false, 107, new int[]{3});
        s.Batches[45] = new Batch(false, 109, new int[]{3});
        s.Batches[46] = new Batch(false, 111, new int[]{3});
        s.Batches[47] = new Batch(false, 113, new int[]{3});
        s.Batches[48] = new Batch(false, 115, new int[]{4});
        s.Batches[49] = new Batch(false, 117, new int[]{4});
        s.Batches[50] = new Batch(false, 119, new int[]{3});
        s.Batches[51] = new Batch(false, 121, new int[]{3});
        s.Batches[52] = new Batch(false, 123, new int[]{3});
        s.Batches[53] = new Batch(false, 125, new int[]{3});
        s.Batches[54] = new Batch(false, 127, new int[]{4});
        s.Batches[55] = new Batch(false, 129, new int[]{4});

        s.Batches[56] = new Batch(false, 134, new int[]{2});
        s.Batches[57] = new Batch(false, 136, new int[]{4});
        s.Batches[58] = new Batch(false, 138, new int[]{2});
        s.Batches[59] = new Batch(false, 140, new int[]{4});
        s.Batches[60] = new Batch(false, 142, new int[]{4});
        s.Batches[61] = new Batch(false, 144, new int[]{3});
        s.Batches[62] = new Batch(false, 146, new int[]{2});
        s.Batches[63] = new Batch(false, 148, new int[]{3});
        s.Batches[64] = new Batch(false, 150, new int[]{2});
        s.Batches[65] = new Batch(false, 152, new int[]{3});
        s.Batches[66] = new Batch(false, 154, new int[]{4});
        s.Batches[67] = new Batch(false, 156, new int[]{4});
        s.Batches[68] = new Batch(false, 158, new int[]{4});
        s.Batches[69] = new Batch(false, 160, new int[]{3});
        s.Batches[70] = new Batch(false, 162, new int[]{3});
        s.Batches[71] = new Batch(false, 164, new int[]{3});
        s.Batches[72] = new Batch(false, 166, new int[]{3});
        s.Batches[73] = new Batch(false, 168, new int[]{4});
        s.Batches[74] = new Batch(false, 170, new int[]{4});

        s.Batches[75] = new Batch(false, 185, new int[]{3});
        s.Batches[76] = new Batch(false, 187, new int[]{3});
        s.Batches[77] = new Batch(false, 189, new int[]{3});
        s.Batches[78] = new Batch(false, 191, new int[]{4});
        s.Batches[79] = new Batch(false, 193, new int[]{4});
        s.Batches[80] = new Batch(false, 195, new int[]{3});
        s.Batches[81] = new Batch(false, 197, new int[]{3});
        s.Batches[82] = new Batch(false, 199, new int[]{3});
        s.Batches[83] = new Batch(false, 201, new int[]{4});
        s.Batches[84] = new Batch(false, 203, new int[]{4});
        s.Batches[85] = new Batch(false, 205, new int[]{3});
        s.Batches[86] = new Batch(false, 207, new int[]{3});
        s.Batches[87] = new Batch(false, 209, new int[]{3});
        s.Batches[88] = new Batch(false, 211, new int[]{3});
        s.Batches[89] = new Batch(false, 213, new int[]{4});
        s.Batches[90] = new Batch(false, 215, new int[]{4});
        s.Batches[91] = new Batch(false, 217, new int[]{3});
        s.Batches[92] = new Batch(false, 219, new int[]{3});
        s.Batches[93] = new Batch(false, 221, new int[]{3});
        s.Batches[94] = new Batch(false, 223, new int[]{3});
        s.Batches[95] = new Batch(false, 225, new int[]{4});
        s.Batches[96] = new Batch(false, 227, new int[]{4});

        // Final three entries, from 229 to 233, with the last int equal to StageTime.
        s.Batches[97] = new Batch(false, 229, new int[]{2});
        s.Batches[98] = new Batch(false, 231, new int[]{4});
        s.Batches[99] = new Batch(false, 233, new int[]{4});

        return s;
    }

    /**
     * Same as genStage19 in every entry except the last element, 5 instead of 4. StageTime here is
     * 240, while the last entry's int is 233, so in this schedule the two do not match.
     */
    private static Stage genStage20(){
        Stage s = new Stage();
        // 240 is 7 more than the final int below. This class never reads StageTime, so the
        // difference matters only to callers.
        s.StageTime = 240;

        s.Batches = new Batch[100];
        s.Batches[0] = new Batch(true, 0, new int[]{2});
        s.Batches[1] = new Batch(false, 2, new int[]{2});
        s.Batches[2] = new Batch(false, 4, new int[]{4});
        s.Batches[3] = new Batch(false, 6, new int[]{4});
        s.Batches[4] = new Batch(false, 8, new int[]{4});
        s.Batches[5] = new Batch(false, 10, new int[]{4});

        s.Batches[6] = new Batch(false, 15, new int[]{2});
        s.Batches[7] = new Batch(false, 17, new int[]{4});
        s.Batches[8] = new Batch(false, 19, new int[]{2});
        s.Batches[9] = new Batch(false, 21, new int[]{4});
        s.Batches[10] = new Batch(false, 23, new int[]{2});
        s.Batches[11] = new Batch(false, 25, new int[]{4});
        s.Batches[12] = new Batch(false, 27, new int[]{4});
        s.Batches[13] = new Batch(false, 29, new int[]{2});
        s.Batches[14] = new Batch(false, 31, new int[]{3});
        s.Batches[15] = new Batch(false, 33, new int[]{3});

        s.Batches[16] = new Batch(false, 38, new int[]{2});
        s.Batches[17] = new Batch(false, 40, new int[]{2});
        s.Batches[18] = new Batch(false, 42, new int[]{3});
        s.Batches[19] = new Batch(false, 44, new int[]{3});
        s.Batches[20] = new Batch(false, 46, new int[]{3});
        s.Batches[21] = new Batch(false, 48, new int[]{3});
        s.Batches[22] = new Batch(false, 50, new int[]{4});
        s.Batches[23] = new Batch(false, 52, new int[]{4});
        s.Batches[24] = new Batch(false, 54, new int[]{4});
        s.Batches[25] = new Batch(false, 56, new int[]{3});
        s.Batches[26] = new Batch(false, 58, new int[]{3});
        s.Batches[27] = new Batch(false, 60, new int[]{4});
        s.Batches[28] = new Batch(false, 62, new int[]{4});
        s.Batches[29] = new Batch(false, 64, new int[]{2});
        s.Batches[30] = new Batch(false, 66, new int[]{3});
        s.Batches[31] = new Batch(false, 68, new int[]{3});
        s.Batches[32] = new Batch(false, 70, new int[]{4});
        s.Batches[33] = new Batch(false, 72, new int[]{4});

        s.Batches[34] = new Batch(false, 87, new int[]{3});
        s.Batches[35] = new Batch(false, 89, new int[]{3});
        s.Batches[36] = new Batch(false, 91, new int[]{3});
        s.Batches[37] = new Batch(false, 93, new int[]{4});
        s.Batches[38] = new Batch(false, 95, new int[]{4});
        s.Batches[39] = new Batch(false, 97, new int[]{3});
        s.Batches[40] = new Batch(false, 99, new int[]{3});
        s.Batches[41] = new Batch(false, 101, new int[]{3});
        s.Batches[42] = new Batch(false, 103, new int[]{4});
        s.Batches[43] = new Batch(false, 105, new int[]{4});
        s.Batches[44] = new Batch(false, 107, new int[]{3});
        s.Batches[45] = new Batch(false, 109, new int[]{3});
        s.Batches[46] = new Batch(false, 111, new int[]{3});
        s.Batches[47] = new Batch(false, 113, new int[]{3});
        s.Batches[48] = new Batch(false, 115, new int[]{4});
        s.Batches[49] = new Batch(false, 117, new int[]{4});
        s.Batches[50] = new Batch(false, 119, new int[]{3});
        s.Batches[51] = new Batch(false, 121, new int[]{3});
        s.Batches[52] = new Batch(false, 123, new int[]{3});
        s.Batches[53] = new Batch(false, 125, new int[]{3});
        s.Batches[54] = new Batch(false, 127, new int[]{4});
        s.Batches[55] = new Batch(false, 129, new int[]{4});

        s.Batches[56] = new Batch(false, 134, new int[]{2});
        s.Batches[57] = new Batch(false, 136, new int[]{4});
        s.Batches[58] = new Batch(false, 138, new int[]{2});
        s.Batches[59] = new Batch(false, 140, new int[]{4});
        s.Batches[60] = new Batch(false, 142, new int[]{4});
        s.Batches[61] = new Batch(false, 144, new int[]{3});
        s.Batches[62] = new Batch(false, 146, new int[]{2});
        s.Batches[63] = new Batch(false, 148, new int[]{3});
        s.Batches[64] = new Batch(false, 150, new int[]{2});
        s.Batches[65] = new Batch(false, 152, new int[]{3});
        s.Batches[66] = new Batch(false, 154, new int[]{4});
        s.Batches[67] = new Batch(false, 156, new int[]{4});
        s.Batches[68] = new Batch(false, 158, new int[]{4});
        s.Batches[69] = new Batch(false, 160, new int[]{3});
        s.Batches[70] = new Batch(false, 162, new int[]{3});
        s.Batches[71] = new Batch(false, 164, new int[]{3});
        s.Batches[72] = new Batch(false, 166, new int[]{3});
        s.Batches[73] = new Batch(false, 168, new int[]{4});
        s.Batches[74] = new Batch(false, 170, new int[]{4});

        s.Batches[75] = new Batch(false, 185, new int[]{3});
        s.Batches[76] = new Batch(false, 187, new int[]{3});
        s.Batches[77] = new Batch(false, 189, new int[]{3});
        s.Batches[78] = new Batch(false, 191, new int[]{4});
        s.Batches[79] = new Batch(false, 193, new int[]{4});
        s.Batches[80] = new Batch(false, 195, new int[]{3});
        s.Batches[81] = new Batch(false, 197, new int[]{3});
        s.Batches[82] = new Batch(false, 199, new int[]{3});
        s.Batches[83] = new Batch(false, 201, new int[]{4});
        s.Batches[84] = new Batch(false, 203, new int[]{4});
        s.Batches[85] = new Batch(false, 205, new int[]{3});
        s.Batches[86] = new Batch(false, 207, new int[]{3});
        s.Batches[87] = new Batch(false, 209, new int[]{3});
        s.Batches[88] = new Batch(false, 211, new int[]{3});
        s.Batches[89] = new Batch(false, 213, new int[]{4});
        s.Batches[90] = new Batch(false, 215, new int[]{4});
        s.Batches[91] = new Batch(false, 217, new int[]{3});
        s.Batches[92] = new Batch(false, 219, new int[]{3});
        s.Batches[93] = new Batch(false, 221, new int[]{3});
        s.Batches[94] = new Batch(false, 223, new int[]{3});
        s.Batches[95] = new Batch(false, 225, new int[]{4});
        s.Batches[96] = new Batch(false, 227, new int[]{4});

        s.Batches[97] = new Batch(false, 229, new int[]{2});
        s.Batches[98] = new Batch(false, 231, new int[]{4});
        // The only element 5 in this file, and the one entry that sets this schedule apart from
        // genStage19's.
        s.Batches[99] = new Batch(false, 233, new int[]{5});

        return s;
    }

}
