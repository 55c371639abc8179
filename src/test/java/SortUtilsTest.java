/*
 * Unit tests that pin down the observable behaviour of SortUtils. They cover the fixed pattern
 * produced for each order name, the error path for an unknown name, isSorted, swap, compare and
 * median3, the copy helpers and toString. Each test builds its own arrays through d, so no state
 * is shared between tests.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;

class SortUtilsTest {

    /**
     * Boxes the values into a Double[] so that assertArrayEquals compares them element by element
     * with generateArray's Double[] results; calling it with no arguments gives an empty array.
     */
    private static Double[] d(double... values) {
        return Arrays.stream(values).boxed().toArray(Double[]::new);
    }

    @Test
    void generateArrayGivesEachOrder() {
        assertArrayEquals(d(1, 2, 3, 4), SortUtils.generateArray(4, "sorted"));
        assertArrayEquals(d(4, 3, 2, 1), SortUtils.generateArray(4, "reverse"));
        assertArrayEquals(d(4, 4, 4, 4), SortUtils.generateArray(4, "all-equal"));
        assertArrayEquals(d(1, 2, 3, 1, 2, 3), SortUtils.generateArray(6, "even-odd"));
        assertArrayEquals(d(3, 2, 1, 3, 2, 1), SortUtils.generateArray(6, "reverse-even-odd"));
        assertArrayEquals(d(1, 2, 3, 3, 2, 1), SortUtils.generateArray(6, "pipe-organ"));
        // Odd sizes: the first run takes the extra value, so no cell is left null.
        assertArrayEquals(d(1, 2, 3, 1, 2), SortUtils.generateArray(5, "even-odd"));
        assertArrayEquals(d(1, 2, 3, 2, 1), SortUtils.generateArray(5, "pipe-organ"));
        assertArrayEquals(d(2, 3, 4, 1), SortUtils.generateArray(4, "push-front"));
        assertArrayEquals(d(1, 2, 4, 3), SortUtils.generateArray(4, "push-middle"));
        assertArrayEquals(d(1, 5, 3, 7, 2, 6, 4, 8), SortUtils.generateArray(8, "ms-worst"));
        assertArrayEquals(d(3, 4, 2, 1), SortUtils.generateArray(4, "qs-worst-balanced"));

        Double[] random = SortUtils.generateArray(8, "random");
        // Two calls with the same size must give equal arrays, so the random order has to be
        // repeatable from call to call; sorting a clone then shows it is a permutation of 1 to 8.
        assertArrayEquals(random, SortUtils.generateArray(8, "random"));
        Double[] sorted = random.clone();
        Arrays.sort(sorted);
        assertArrayEquals(d(1, 2, 3, 4, 5, 6, 7, 8), sorted);
    }

    @Test
    void generateArrayShowsErrorDialogAndReturnsNullOnUnknownOrder() {
        String[] seen = new String[1];
        // Every 100 ms the timer disposes any showing JDialog and records its title, so the call
        // under test can return without a person closing the dialog; seen is a one-element array
        // because the lambda can only capture effectively final locals.
        Timer closer = new Timer(100, e -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog dialog && dialog.isShowing()) {
                    seen[0] = dialog.getTitle();
                    dialog.dispose();
                }
            }
        });
        closer.start();
        try {
            assertNull(SortUtils.generateArray(4, "no-such-order"));
        } finally {
            // Stopping the timer in finally keeps it from running on into later tests, even when
            // the assertion fails.
            closer.stop();
        }
        assertEquals("generateArray error", seen[0]);
    }

    @Test
    void isSortedAllowsEqualNeighboursAndEmptyButNotADescent() {
        assertTrue(SortUtils.isSorted(d(1, 1, 2)));
        // An empty array counts as sorted.
        assertTrue(SortUtils.isSorted(d()));
        assertFalse(SortUtils.isSorted(d(1, 3, 2)));
    }

    @Test
    void swapCompareAndMedian3() {
        Double[] array = d(1, 2, 3);
        SortUtils.swap(array, 0, 2);
        assertArrayEquals(d(3, 2, 1), array);
        assertTrue(SortUtils.compare(1.0, 2.0) < 0);
        assertTrue(SortUtils.compare(2.0, 1.0) > 0);
        assertEquals(0, SortUtils.compare(2.0, 2.0));
        // [3 2 1]: the second compare-swap moves 1 into the middle, so the third is needed.
        SortUtils.median3(array, 0, 2);
        assertArrayEquals(d(1, 2, 3), array);
    }

    @Test
    void copiesKeepRuntimeType() {
        Double[] array = d(1, 2, 3);
        // When the new length is longer, the extra cells are null, and the class check shows the
        // copy is still a Double[] rather than an Object[].
        Double[] longer = SortUtils.arrayAs(array, 5);
        assertSame(Double[].class, longer.getClass());
        assertArrayEquals(new Double[] {1.0, 2.0, 3.0, null, null}, longer);
        assertArrayEquals(d(1, 2), SortUtils.arrayAs(array, 2));
        assertArrayEquals(d(2), SortUtils.copyCell(array, 1));
        Double[] dest = d(0, 0, 0, 0);
        // The two source cells starting at index 1, holding 2 and 3, land at dest[2] and dest[3].
        SortUtils.copyRange(array, 1, dest, 2, 2);
        assertArrayEquals(d(0, 0, 2, 3), dest);
    }

    @Test
    void toStringDropsDecimalsAndCommas() {
        assertEquals("[1 2 3]", SortUtils.toString(d(1, 2, 3)));
        // The second argument limits the output to the first two elements.
        assertEquals("[1 2]", SortUtils.toString(d(1, 2, 3), 2));
    }
}
