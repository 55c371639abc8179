/**
 * Prints an array from SortUtils.generateArray and whether it is sorted.
 * Usage: java -cp target/classes examples/GenerateArray.java <size> <order>
 */
public class GenerateArray {

    public static void main(String[] args) {
        Double[] array = SortUtils.generateArray(Integer.parseInt(args[0]), args[1]);
        if (array == null) {
            // Unknown order: SortUtils has shown its error dialog.
            System.exit(1);
        }
        System.out.println(SortUtils.toString(array));
        System.out.println(SortUtils.isSorted(array));
    }
}
