/*
 * Decodes a Data Matrix symbol from the bit matrix of a BinaryBitmap into a ZXing Result. Without
 * the PURE_BARCODE hint, corner points from a CornerFinder are reordered, corrected and shifted
 * through TunnelController helpers, then a perspective grid is sampled. With the hint, modules are
 * read straight from an axis-aligned symbol sized by its top-left run. Both paths hand a BitMatrix
 * to the shared Decoder, and any exception leaves unchecked through sneakyThrow.
 */
package app.datamatrix;

import barcode.BitMatrix;
import barcode.DecoderResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import common.PerspectiveTransform;

import core.BinaryBitmap;
import core.DetectorResult;
import core.TunnelController;

import corners.CornerFinder;

import decoding.Decoder;

import sampling.ViewFinder;

import java.util.List;
import java.util.Map;

public final class DataMatrixReader implements Reader {
    /**
     * Shared empty array used as the result points of the pure-barcode path, which locates no
     * corners.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * Created once per reader and reused by every decode call on it.
     */
    public final Decoder decoder = new Decoder(0);

    @Override
    public final Result decode(BinaryBitmap image) {
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map hints) {
        try {
            DecoderResult decoderResult;
            ResultPoint[] points;
            Decoder decoder = this.decoder;
            // Only the presence of the PURE_BARCODE key counts; its value is never read, so even a
            // mapping to false selects the pure path.
            if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
                TunnelController detector = new TunnelController(image.getMatrix());
                // A finder that is not a CornerFinder fails the cast, and the returned array needs
                // at least four entries.
                ResultPoint[] findVertices = ((CornerFinder) detector.finder).getPoints();
                ResultPoint resultPoint = findVertices[0];
                ResultPoint resultPoint2 = findVertices[1];
                ResultPoint resultPoint3 = findVertices[3];
                ResultPoint resultPoint4 = findVertices[2];
                // The vertices form a cycle in index order 0, 1, 3, 2; this default order assumes
                // the edge from vertex 0 to vertex 1 is shortest, with its ends in slots 1 and 2.
                ResultPoint[] resultPointArr = new ResultPoint[4];
                resultPointArr[0] = resultPoint4;
                resultPointArr[1] = resultPoint;
                resultPointArr[2] = resultPoint2;
                resultPointArr[3] = resultPoint3;
                int distance = detector.distance(resultPoint, resultPoint2);
                int distance2 = detector.distance(resultPoint2, resultPoint3);
                int distance3 = detector.distance(resultPoint3, resultPoint4);
                int distance4 = detector.distance(resultPoint4, resultPoint);
                // These tests rotate the cycle so slots 1 and 2 hold the ends of the edge with the
                // smallest distance, and the earlier edge wins ties; for example, edge distances
                // 10, 7, 9, 7 select the second edge.
                if (distance > distance2) {
                    resultPointArr[0] = resultPoint;
                    resultPointArr[1] = resultPoint2;
                    resultPointArr[2] = resultPoint3;
                    resultPointArr[3] = resultPoint4;
                    distance = distance2;
                }
                if (distance > distance3) {
                    resultPointArr[0] = resultPoint2;
                    resultPointArr[1] = resultPoint3;
                    resultPointArr[2] = resultPoint4;
                    resultPointArr[3] = resultPoint;
                } else {
                    distance3 = distance;
                }
                if (distance3 > distance4) {
                    resultPointArr[0] = resultPoint3;
                    resultPointArr[1] = resultPoint4;
                    resultPointArr[2] = resultPoint;
                    resultPointArr[3] = resultPoint2;
                }
                ResultPoint resultPoint6 = resultPointArr[0];
                ResultPoint resultPoint7 = resultPointArr[1];
                ResultPoint resultPoint8 = resultPointArr[2];
                ResultPoint resultPoint9 = resultPointArr[3];
                // The shift is (distance + 1) × 4, so a distance of 9 gives 40; the order rotates
                // one slot unless the first moved point is strictly closer to slot 0 than the
                // second is to slot 3.
                int edgeShift = (detector.distance(resultPoint6, resultPoint9) + 1) << 2;
                ResultPoint moveToEdge = TunnelController.moveToEdge(resultPoint7, resultPoint8, edgeShift);
                ResultPoint moveToEdge2 = TunnelController.moveToEdge(resultPoint8, resultPoint7, edgeShift);
                if (detector.distance(moveToEdge, resultPoint6) < detector.distance(moveToEdge2, resultPoint9)) {
                    resultPointArr[0] = resultPoint6;
                    resultPointArr[1] = resultPoint7;
                    resultPointArr[2] = resultPoint8;
                    resultPointArr[3] = resultPoint9;
                } else {
                    resultPointArr[0] = resultPoint7;
                    resultPointArr[1] = resultPoint8;
                    resultPointArr[2] = resultPoint9;
                    resultPointArr[3] = resultPoint6;
                }
                ResultPoint resultPoint10 = resultPointArr[0];
                ResultPoint resultPoint11 = resultPointArr[1];
                ResultPoint resultPoint12 = resultPointArr[2];
                ResultPoint resultPoint13 = resultPointArr[3];
                // Slot 3 is replaced by a corrected corner: two candidates offset the old slot 3
                // point by the slot 1 to slot 2 edge and the slot 1 to slot 0 edge, each divided
                // by a measured distance plus one.
                ResultPoint moveToEdge3 = TunnelController.moveToEdge(resultPoint10, resultPoint11, (detector.distance(resultPoint11, resultPoint13) + 1) << 2);
                ResultPoint moveToEdge4 = TunnelController.moveToEdge(resultPoint12, resultPoint11, (detector.distance(resultPoint10, resultPoint13) + 1) << 2);
                int distance5 = detector.distance(moveToEdge3, resultPoint13);
                int distance6 = detector.distance(moveToEdge4, resultPoint13);
                // For example, slot 1 at x 0, slot 2 at x 20 and a distance5 of 9 put the first
                // candidate 20 / 10 = 2 to the right of the old corner; the + 1 keeps a zero
                // distance from dividing by zero.
                ResultPoint resultPoint14 = new ResultPoint(((resultPoint12.x - resultPoint11.x) / (distance5 + 1)) + resultPoint13.x, ((resultPoint12.y - resultPoint11.y) / (distance5 + 1)) + resultPoint13.y);
                ResultPoint resultPoint15 = new ResultPoint(((resultPoint10.x - resultPoint11.x) / (distance6 + 1)) + resultPoint13.x, ((resultPoint10.y - resultPoint11.y) / (distance6 + 1)) + resultPoint13.y);
                // Candidates failing isInside are dropped; if both pass, the first stays only when
                // its summed distance is strictly greater, and otherwise the second wins; if
                // neither passes, detection ends with NotFoundException.
                if (detector.isInside(resultPoint14)) {
                    if (detector.isInside(resultPoint15)) {
                        if (detector.distance(moveToEdge3, resultPoint14) + detector.distance(moveToEdge4, resultPoint14) <= detector.distance(moveToEdge3, resultPoint15) + detector.distance(moveToEdge4, resultPoint15)) {
                            resultPoint14 = resultPoint15;
                        }
                    }
                } else if (detector.isInside(resultPoint15)) {
                    resultPoint14 = resultPoint15;
                } else {
                    resultPoint14 = null;
                }
                resultPointArr[3] = resultPoint14;
                if (resultPoint14 == null) {
                    throw NotFoundException.getNotFoundInstance();
                }
                ResultPoint resultPoint16 = resultPointArr[0];
                ResultPoint resultPoint17 = resultPointArr[1];
                ResultPoint resultPoint18 = resultPointArr[2];
                int distance7 = detector.distance(resultPoint16, resultPoint14);
                int distance8 = detector.distance(resultPoint18, resultPoint14);
                ResultPoint moveToEdge5 = TunnelController.moveToEdge(resultPoint16, resultPoint17, (distance8 + 1) << 2);
                ResultPoint moveToEdge6 = TunnelController.moveToEdge(resultPoint18, resultPoint17, (distance7 + 1) << 2);
                // Adding one and rounding odd values up keeps each count even, so a distance of 16
                // becomes 17 and then 18, while 17 becomes 18.
                int distance9 = detector.distance(moveToEdge5, resultPoint14) + 1;
                int distance10 = detector.distance(moveToEdge6, resultPoint14) + 1;
                if ((distance9 & 1) == 1) {
                    distance9++;
                }
                if ((distance10 & 1) == 1) {
                    distance10++;
                }
                ResultPoint[] resultPointArr2 = new ResultPoint[4];
                // Every corner goes through scalePoint relative to the plain average of all four
                // corners before the final shifts.
                float f = ((resultPoint16.x + resultPoint17.x) + resultPoint18.x + resultPoint14.x) / 4.0f;
                float f2 = ((resultPoint16.y + resultPoint17.y) + resultPoint18.y + resultPoint14.y) / 4.0f;
                ResultPoint scaled16 = TunnelController.scalePoint(resultPoint16, f, f2);
                ResultPoint scaled17 = TunnelController.scalePoint(resultPoint17, f, f2);
                ResultPoint scaled18 = TunnelController.scalePoint(resultPoint18, f, f2);
                ResultPoint scaled14 = TunnelController.scalePoint(resultPoint14, f, f2);
                // Each corner passes through moveToEdge twice, once with one neighbour and
                // distance10 × 4, then with the other neighbour and distance9 × 4; a count of 18
                // gives 72.
                int i = distance10 << 2;
                ResultPoint scalePoint = TunnelController.moveToEdge(scaled16, scaled17, i);
                int i2 = distance9 << 2;
                resultPointArr2[0] = TunnelController.moveToEdge(scalePoint, scaled14, i2);
                resultPointArr2[1] = TunnelController.moveToEdge(TunnelController.moveToEdge(scaled17, scaled16, i), scaled18, i2);
                resultPointArr2[2] = TunnelController.moveToEdge(TunnelController.moveToEdge(scaled18, scaled14, i), scaled17, i2);
                resultPointArr2[3] = TunnelController.moveToEdge(TunnelController.moveToEdge(scaled14, scaled18, i), scaled16, i2);
                ResultPoint resultPoint19 = resultPointArr2[0];
                ResultPoint resultPoint20 = resultPointArr2[1];
                ResultPoint resultPoint21 = resultPointArr2[2];
                ResultPoint resultPoint22 = resultPointArr2[3];
                // The grid is measured again on the shifted corners, slot 0 to 3 giving the x
                // extent and slot 2 to 3 the y extent, and both are made even the same way.
                int distance11 = detector.distance(resultPoint19, resultPoint22) + 1;
                int distance12 = detector.distance(resultPoint21, resultPoint22) + 1;
                if ((distance11 & 1) == 1) {
                    distance11++;
                }
                if ((distance12 & 1) == 1) {
                    distance12++;
                }
                int i3 = distance11;
                int i4 = distance12;
                // Nearly square symbols are sampled as squares.
                if (distance11 * 4 < 7 * distance12) {
                    if (distance12 * 4 < distance11 * 7) {
                        // Here each side is under 7/4 of the other: 20 and 24 pass (80 < 168, 96 <
                        // 140) and become 24 by 24, while 12 and 26 fail (104 ≥ 84) and stay
                        // rectangular.
                        i4 = Math.max(distance11, distance12);
                        i3 = i4;
                    }
                }
                BitMatrix image2 = (BitMatrix) detector.image;
                float f3 = 0.5f;
                // The transform maps the centres of the grid's corner cells, 0.5 to size − 0.5 on
                // each axis, onto the shifted corners in slot order 0, 3, 2, 1.
                DetectorResult detectorResult = new DetectorResult(10, ViewFinder.sampleGrid(image2, i3, i4, PerspectiveTransform.quadrilateralToQuadrilateral(0.5f, 0.5f, i3 - 0.5f, f3, i3 - 0.5f, i4 - 0.5f, f3, i4 - 0.5f, resultPointArr2[0].x, resultPointArr2[0].y, resultPointArr2[3].x, resultPointArr2[3].y, resultPointArr2[2].x, resultPointArr2[2].y, resultPointArr2[1].x, resultPointArr2[1].y)), new ResultPoint[]{resultPoint19, resultPoint20, resultPoint21, resultPoint22});
                DecoderResult decode = decoder.decode((BitMatrix) detectorResult.bits);
                points = (ResultPoint[]) detectorResult.points;
                decoderResult = decode;
            } else {
                BitMatrix matrix = image.getMatrix();
                // Index 0 is the x coordinate and index 1 the row, as the get calls below use
                // them.
                int[] topLeftOnBit = matrix.getTopLeftOnBit();
                int[] bottomRightOnBit = matrix.getBottomRightOnBit();
                if (topLeftOnBit == null || bottomRightOnBit == null) {
                    throw NotFoundException.getNotFoundInstance();
                }
                int i5 = topLeftOnBit[1];
                int i6 = topLeftOnBit[0];
                int i7 = i6;
                int i8;
                // Walk along the first row to measure the module size.
                while (true) {
                    i8 = matrix.width;
                    if (i7 >= i8 || !matrix.get(i7, i5)) {
                        break;
                    }
                    i7++;
                }
                // A run that reaches the right edge gives no module boundary, and a zero-length
                // run is refused so the divisions below cannot divide by zero.
                if (i7 == i8) {
                    throw NotFoundException.getNotFoundInstance();
                }
                int i9 = i7 - i6;
                if (i9 == 0) {
                    throw NotFoundException.getNotFoundInstance();
                }
                int i10 = topLeftOnBit[1];
                // Each span divided by the module size, remainder dropped, gives the grid size; x
                // 10 to 49 with modules of 4 gives 40 / 4 = 10 columns.
                int i11 = ((bottomRightOnBit[0] - i6) + 1) / i9;
                int i12 = ((bottomRightOnBit[1] - i10) + 1) / i9;
                if (i11 <= 0 || i12 <= 0) {
                    throw NotFoundException.getNotFoundInstance();
                }
                // Reads start half a module in so each lands at a module centre; in that example
                // the columns are read at x 12, 16, 20.
                int i13 = i9 / 2;
                int i14 = i10 + i13;
                int i15 = i6 + i13;
                BitMatrix bitMatrix = new BitMatrix(i11, i12);
                for (int i16 = 0; i16 < i12; i16++) {
                    int i17 = (i16 * i9) + i14;
                    for (int i18 = 0; i18 < i11; i18++) {
                        if (matrix.get((i18 * i9) + i15, i17)) {
                            bitMatrix.set(i18, i16);
                        }
                    }
                }
                DecoderResult decode2 = decoder.decode(bitMatrix);
                decoderResult = decode2;
                points = NO_POINTS;
            }
            // Both paths meet here; byte segments and the error-correction level are attached only
            // when they are non-null.
            Result result = new Result((String) decoderResult.text, (byte[]) decoderResult.rawBytes, points, BarcodeFormat.DATA_MATRIX);
            List list = (List) decoderResult.byteSegments;
            if (list != null) {
                result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, list);
            }
            String str = (String) decoderResult.ecLevel;
            if (str != null) {
                result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, str);
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw only satisfies the compiler; the caught
            // throwable leaves unchanged, whether checked or not.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Nothing is cleared between calls.
     */
    @Override
    public final void reset() {}

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is to an erased type variable, so nothing is checked at runtime and the
        // throwable propagates as is.
        throw (T) thrown;
    }
}
