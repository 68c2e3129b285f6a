package app.protect.util;

/**
 * BitUtils class
 * public methods : bitOr ,bitClear ,hasNoBits.
 */
public class BitUtils {

    /**
     * bit or opertion.
     *
     * @param flags1 int a
     * @param flags2 int b
     * @return flags a | b
     */
    public static int bitOr(int flags1, int flags2) {
        return flags1 | flags2;
    }

    /**
     * bit clear opertion.
     *
     * @param flags1 flags a
     * @param flags2 flags b
     * @return flags a & ~flags b
     */
    public static int bitClear(int flags1, int flags2) {
        // Clears every bit set in flags2, e.g. bitClear(0b0111, 0b0010) = 0b0101.
        return flags1 & ~flags2;
    }

    /**
     * has not bits judgement.
     *
     * @param value int
     * @param bits  int
     * @return boolean result
     */
    public static boolean hasNoBits(int value, int bits) {
        // Always true when bits is 0.
        return (value & bits) == 0;
    }
}
