/*
 * Calls SimpleSqliteQuery.ArgBinder.bindArgs against a recording SqliteProgram whose bind methods
 * append "index type value" strings to calls, then checks the type mapping, the positions and the
 * behaviour on null and on an unsupported argument by comparing that list.
 */
package app.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SimpleSqliteQueryTest {
    private final List<String> calls = new ArrayList<>();

    private final SqliteProgram program = new SqliteProgram() {
        public void bindBlob(int index, byte[] input) { calls.add(index + " blob " + input.length); }
        public void bindDouble(int index, double input) { calls.add(index + " double " + input); }
        public void bindLong(int index, long input) { calls.add(index + " long " + input); }
        public void bindNull(int index) { calls.add(index + " null"); }
        public void bindString(String input, int index) { calls.add(index + " string " + input); }
        public void close() { }
    };

    @Test
    public void bindsEachSupportedTypeAtPositionsFromOne() {
        SimpleSqliteQuery.ArgBinder.bindArgs(program, new Object[] {
                null, new byte[2], 1.5f, 2.5d, 3L, 4, (short) 5, (byte) 6, "seven", true, false});
        // Positions start at 1. float and double go to bindDouble; long, int, short and byte to
        // bindLong; booleans to bindLong as 1 for true and 0 for false; a byte array to bindBlob
        // with its length recorded.
        assertEquals(Arrays.asList("1 null", "2 blob 2", "3 double 1.5", "4 double 2.5", "5 long 3", "6 long 4",
                "7 long 5", "8 long 6", "9 string seven", "10 long 1", "11 long 0"), calls);

        // A null argument array binds nothing, so the list still holds the eleven calls from
        // above.
        SimpleSqliteQuery.ArgBinder.bindArgs(program, null);
        assertEquals(11, calls.size());
    }

    @Test
    public void throwsForOtherTypesAfterBindingTheEarlierOnes() {
        assertThrows(IllegalArgumentException.class,
                () -> SimpleSqliteQuery.ArgBinder.bindArgs(program, new Object[] {"a", new Object(), 3}));
        // Only "a" at position 1 was bound before the plain Object threw, so earlier bindings stay
        // and 3 is never reached.
        assertEquals(Arrays.asList("1 string a"), calls);
    }
}
