/*
 * Models a fixed set of thirty symbol sizes as immutable records, kept in VERSIONS in ascending
 * versionNumber order from 1 to 30. Each record carries an overall width and height, a data-region
 * width and height, and an i_2 value with codeword counts. From that value the constructor derives
 * totalCodewords once, so readers get it as a plain field. toString prints only the version
 * number.
 */
package qrcode;

import androidx.appcompat.app.i_2;

import barcode.Segment;

public final class Version {

    /**
     * Entries 1 to 24 are square (width equals height and dataWidth equals dataHeight) and grow
     * from 10 to 144, while entries 25 to 30 have a width different from their height. Every row
     * sits at index versionNumber minus one, so a lookup by number depends on keeping the rows in
     * this order.
     */
    public static final Version[] VERSIONS = {
            new Version(1, 10, 10, 8, 8,
                    new i_2(5, new Segment(1, 3))),
            new Version(2, 12, 12, 10, 10,
                    new i_2(7, new Segment(1, 5))),
            new Version(3, 14, 14, 12, 12,
                    new i_2(10, new Segment(1, 8))),
            new Version(4, 16, 16, 14, 14,
                    new i_2(12, new Segment(1, 12))),
            new Version(5, 18, 18, 16, 16,
                    new i_2(14, new Segment(1, 18))),
            new Version(6, 20, 20, 18, 18,
                    new i_2(18, new Segment(1, 22))),
            new Version(7, 22, 22, 20, 20,
                    new i_2(20, new Segment(1, 30))),
            new Version(8, 24, 24, 22, 22,
                    new i_2(24, new Segment(1, 36))),
            new Version(9, 26, 26, 24, 24,
                    new i_2(28, new Segment(1, 44))),
            new Version(10, 32, 32, 14, 14,
                    new i_2(36, new Segment(1, 62))),
            new Version(11, 36, 36, 16, 16,
                    new i_2(42, new Segment(1, 86))),
            new Version(12, 40, 40, 18, 18,
                    new i_2(48, new Segment(1, 114))),
            new Version(13, 44, 44, 20, 20,
                    new i_2(56, new Segment(1, 144))),
            new Version(14, 48, 48, 22, 22,
                    new i_2(68, new Segment(1, 174))),
            new Version(15, 52, 52, 24, 24,
                    new i_2(42, new Segment(2, 102))),
            new Version(16, 64, 64, 14, 14,
                    new i_2(56, new Segment(2, 140))),
            new Version(17, 72, 72, 16, 16,
                    new i_2(36, new Segment(4, 92))),
            new Version(18, 80, 80, 18, 18,
                    new i_2(48, new Segment(4, 114))),
            new Version(19, 88, 88, 20, 20,
                    new i_2(56, new Segment(4, 144))),
            new Version(20, 96, 96, 22, 22,
                    new i_2(68, new Segment(4, 174))),
            new Version(21, 104, 104, 24, 24,
                    new i_2(56, new Segment(6, 136))),
            new Version(22, 120, 120, 18, 18,
                    new i_2(68, new Segment(6, 175))),
            new Version(23, 132, 132, 20, 20,
                    new i_2(62, new Segment(8, 163))),
            new Version(24, 144, 144, 22, 22,
                    new i_2(62, new Segment(8, 156), new Segment(2, 155))),
            new Version(25, 8, 18, 6, 16,
                    new i_2(7, new Segment(1, 5))),
            new Version(26, 8, 32, 6, 14,
                    new i_2(11, new Segment(1, 10))),
            new Version(27, 12, 26, 10, 24,
                    new i_2(14, new Segment(1, 16))),
            new Version(28, 12, 36, 10, 16,
                    new i_2(18, new Segment(1, 22))),
            new Version(29, 16, 36, 14, 16,
                    new i_2(24, new Segment(1, 32))),
            new Version(30, 16, 48, 14, 22,
                    new i_2(28, new Segment(1, 49)))
    };

    public final int versionNumber;
    public final int width;
    public final int height;
    public final int dataWidth;
    public final int dataHeight;
    public final i_2 ecBlocks;
    /**
     * Derived from ecBlocks in the constructor rather than passed in, and never recomputed
     * afterwards.
     */
    public final int totalCodewords;

    public Version(
            final int versionNumber,
            final int width,
            final int height,
            final int dataWidth,
            final int dataHeight,
            final i_2 ecBlocks) {
        this.versionNumber = versionNumber;
        this.width = width;
        this.height = height;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.ecBlocks = ecBlocks;
        // Each block holds its data codewords plus the shared error-correction codewords.
        int total = 0;
        // The same ecBlocks.c count is added once for every block of every segment.
        int ecCodewords = ecBlocks.c;
        // The cast throws ClassCastException if ecBlocks.e does not hold a Segment array.
        Segment[] segs = (Segment[]) ecBlocks.e;
        for (Segment s : segs) {
            int count = s.count;
            // Worked example: one segment with count 8 and dataCodewords 156 plus one with count 2
            // and dataCodewords 155, with c = 62, gives 8 × 218 + 2 × 217 = 1744 + 434 = 2178. An
            // empty segment array leaves the total at 0.
            total += count * (s.dataCodewords + ecCodewords);
        }
        this.totalCodewords = total;
    }

    /**
     * Prints just the number, for example "24" for the 24th entry, with no size information.
     */
    @Override
    public final String toString() {
        return String.valueOf(this.versionNumber);
    }
}
