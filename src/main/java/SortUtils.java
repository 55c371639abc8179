/*
 * Static helpers for generic array sorting code: swapping, comparing through Comparable,
 * median-of-three ordering, copying, compact printing and a sortedness check, plus builders of
 * Double test inputs. generateArray(size, order) mostly builds runs of consecutive values from 1
 * with the private list builder and rearranges them by order name. Two of the names go to
 * recursive builders that permute a sorted array in place. Elements given to compare, median3 and
 * isSorted must be Comparable to each other, since compare casts its first argument. No state is
 * shared between calls.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.swing.JOptionPane;

/**
 * 无状态方法的集合
 * 方法可以是泛型的
 *
 */
public class SortUtils {

    private SortUtils() {
    } // 私有构造器，阻止实例化和继承

    public static <E> void swap(E[] array, int i, int j) {
        E temp = array[i];
        array[i] = array[j];
        array[j] = temp;
    }

    @SuppressWarnings("unchecked") // 屏蔽强制转换的警告
    public static <E> int compare(E a, E b) {
        // Throws ClassCastException if a is not Comparable and NullPointerException if a is null.
        return  ((Comparable<E>) a).compareTo(b);
    }

    /**
     * Sorts the three cells in place so the median of the three sits at mid; e.g. 3,1,2 at low,
     * mid, high becomes 1,3,2, then 1,2,3, and the third check changes nothing.
     */
    public static <E> void median3(E[] array, int low, int high) {
        int mid = (low + high) / 2;
        if (compare(array[low], array[mid]) > 0) {
            swap(array, low, mid);
        }
        if (compare(array[mid], array[high]) > 0) {
            swap(array, mid, high);
        }
        if (compare(array[low], array[mid]) > 0) {
            swap(array, low, mid);
        }
    }

    @SuppressWarnings("unchecked")
    public static <E> E[] copyCell(E[] array, int index) {
        // Copying one cell keeps the runtime component type of array, so the result can hold
        // array[index]; index must be a valid position.
        E[] result = arrayAs(array, 1);
        result[0] = array[index];
        return result;
    }

    // Same length array
    private static <E> E[] arrayAs(E[] array) {
        return arrayAs(array, array.length);
    }

    // Return a brand new array as Arrays.copyOf
    @SuppressWarnings("unchecked")
    public static <E> E[] arrayAs(E[] array, int length) {
        return Arrays.copyOf(array, length);
    }

    // Copy part of the original array into another existed array
    public static <E> void copyRange(E[] src, int srcPos, E[] dest, int destPos, int length) {
        System.arraycopy( src, srcPos, dest, destPos, length);
    }

    public static <E> String toString(E[] array, int length) {
        // Text such as [1.0, 2.0] loses each dot with the digits after it and then every comma,
        // giving [1 2]; fractional parts are dropped, so 2.5 prints as 2.
        return Arrays.asList(array).subList(0, length).toString().replaceAll("\\.\\d*", "").replaceAll
                (",", "");
    }

    public static <E> String toString(E[] array) {
        return toString(array, array.length);
    }

    private static ArrayList<Double> generateArray(int size, double start) {
        ArrayList<Double> list = new ArrayList<>();
        double next = start;
        for (int k = 0; k < size; k++) {
            list.add(next);
            next = next + 1;
        }
        return list;
    }

    // Reverse an entire array
    private static <E> E[] reverse(E[] array) {
        int i = 0, j = array.length - 1;
        while (i < j) {
            swap(array, i++, j--);
        }
        return array;
    }

    /**
     * Both bounds are inclusive.
     */
    private static <E> E[] reverse(E[] array, int from, int to) {
        int i = from, j = to;
        while (i < j) {
            swap(array, i++, j--);
        }
        return array;
    }

    public static Double[] generateArray(int size, String order) {
        // ds has exactly size slots, so each toArray call below fills and returns this same array.
        Double[] ds = new Double[size];
        switch (order) {
            case "ms-worst":
                return mergeSortWorstCase(size);
            case "qs-worst-balanced":
                return quickSortWorstCase(size);
            case "all-equal":
                Arrays.fill(ds, (double) size);
                return ds;
            case "sorted":
                return generateArray(size, 1).toArray(ds);

            case "reverse": {
                List<Double> list = generateArray(size, 1);
                Collections.reverse(list);
                return list.toArray(ds);
            }
            case "even-odd": {
                // Two runs, the first one longer on an odd size, so size 6 gives 1 2 3 1 2 3 and
                // size 7 gives 1 2 3 4 1 2 3.
                List<Double> list = generateArray((size + 1) / 2, 1);
                list.addAll(generateArray(size / 2, 1));
                return list.toArray(ds);

            }
            case "reverse-even-odd":
                return reverse(generateArray(size, "even-odd"));

            case "pipe-organ": {
                // size 6 gives 1 2 3 3 2 1 and size 7 gives 1 2 3 4 3 2 1.
                List<Double> list = generateArray((size + 1) / 2, 1);
                ArrayList<Double> descending = generateArray(size / 2, 1);
                Collections.reverse(descending);
                list.addAll(descending);
                return list.toArray(ds);

            }
            case "push-front": {
                List<Double> list = generateArray(size, 1);
                // remove(int) works by index, so size 5 gives 2 3 4 5 1; size 0 throws
                // IndexOutOfBoundsException.
                list.add(list.remove(0));
                return list.toArray(ds);

            }
            case "push-middle": {
                List<Double> list = generateArray(size, 1);
                list.add(list.remove(size / 2));
                return list.toArray(ds);
            }
            case "random": {
                // Seeding with size gives the same permutation for a given size on every run.
                Random random = new Random(size);
                List<Double> list = generateArray(size, 1);
                Collections.shuffle(list, random);
                return list.toArray(ds);

            }
            default:
                // Unknown names show a modal error dialog and return null.
                JOptionPane.showMessageDialog(null, "generateArray: invalid order given " + order,
                        "generateArray error", JOptionPane.ERROR_MESSAGE);
                return null;
        }
    }

    private static Double[] mergeSortWorstCase(int size) {
        Double[] ds = generateArray(size, "sorted");
        mergeSortWorstCase(ds, 0, ds.length - 1);
        return ds;
    }

    /**
     * Starting from 1..size, puts the elements at even offsets of each range in its first half and
     * those at odd offsets in its second half, recursively; size 4 gives 1 3 2 4, so merging 1 3
     * with 2 4 alternates between the halves.
     */
    private static void mergeSortWorstCase(Double[] ds, int low, int high) {

        if (low >= high) {
            return;
        }
        int mid = (low + high) / 2;
        // move elements at even offsets into the first half and those at odd offsets into the second half
        Double[] temp = new Double[high - low + 1];
        // Copied first because the scatter overwrites cells that are still to be read.
        System.arraycopy(ds, low, temp, 0, temp.length);
        for (int k = 0; k < temp.length; k += 2) {
            ds[low + k / 2] = temp[k];
        }
        for (int k = 1; k < temp.length; k += 2) {
            ds[mid + 1 + k / 2] = temp[k];
        }
        mergeSortWorstCase(ds, low, mid);
        mergeSortWorstCase(ds, mid + 1, high);
    }

    private static Double[] quickSortWorstCase(int size) {
        Double[] ds = generateArray(size, "sorted");
        quickSortWorstCase(ds, 0, ds.length - 1);
        return ds;
    }

    /**
     * Reverses the range, then repeats on each side of the rounded-up midpoint, which stays in
     * place; size 4 gives 4 3 2 1, then 3 4 2 1.
     */
    private static void quickSortWorstCase(Double[] ds, int low, int high) {
        if (low >= high) {
            return;
        }
        int mid = (low + high) / 2;
        // Rounds the midpoint up for even-length ranges, e.g. low 0 and high 3 give mid 2.
        if ((low + high) % 2 == 1) {
            mid++;
        }
        reverse(ds, low, high);
        quickSortWorstCase(ds, low, mid - 1);
        quickSortWorstCase(ds, mid + 1, high);
    }


    //Return true if array is sorted in non-descending order
    public static <E> boolean isSorted(E[] array) {
        // Empty and one-element arrays count as sorted; equal neighbours pass, and the first
        // descending pair ends the scan.
        for (int i = 0; i < array.length - 1; i++) {
            if (compare(array[i], array[i + 1]) > 0) {
                return false;
            }
        }
        return true;
    }
}
