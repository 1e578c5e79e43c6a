/*
 * Precomputes one matrix in the constructor and applies it to each color. a decodes each component
 * with the source's p curve, combines the three values with matrix, encodes the results with the
 * destination's m curve, and packs them with alpha. When ea.l_2.L finds the two white points
 * equal, the matrix combines only the destination's j with the source's i. Otherwise, each side
 * whose white differs from the y_2.c reference is first adapted with the b_2.b.a table.
 */
package colorspace;

import java.util.Arrays;

import p7.y_2;

/**
 * Converts colors between two color spaces through one precomputed matrix, adapting the source
 * white point to the destination white point when they differ.
 */
public final class ChromaticAdaptationTransform extends i_2 {
  public final q_2 destination;
  public final q_2 source;
  public final float[] matrix;

  public ChromaticAdaptationTransform(q_2 mSource, q_2 mDestination, int intent) {
    super(mSource, mDestination, mSource, mDestination, null);
    this.source = mSource;
    this.destination = mDestination;
    s_2 catWhitePoint = mSource.d;
    s_2 dstWhitePoint = mDestination.d;
    float[] m;
    // Shortcut, identical white points
    if (ea.l_2.L(catWhitePoint, dstWhitePoint)) {
      //noinspection UnnecessaryLocalVariable
      float[] d = mDestination.j;
      //noinspection UnnecessaryLocalVariable
      float[] sToD = mSource.i;
      m = ea.l_2.i0(d, sToD);
    } else {
      final float[] srcWhitePoint = catWhitePoint.a();
      final float[] dstWhitePoint2 = dstWhitePoint.a();

      final float[] sToD = mSource.i;
      float[] r;

      s_2 referenceWhite = y_2.c;
      float[] srcTransform;
      float[] blah = sToD;
      // This step is skipped when the source white already equals y_2.c. Each call to K gets a
      // fresh copy of the first three values of y_2.f, so y_2.f itself is never passed.
      if (!ea.l_2.L(catWhitePoint, referenceWhite)) {
        r = Arrays.copyOf(y_2.f, 3);
        float[] bradford = b_2.b.a;
        float[] cat = ea.l_2.K(bradford, srcWhitePoint, r);
        srcTransform = ea.l_2.i0(cat, sToD);
      } else {
        srcTransform = blah;
      }

      float[] inverseDestination = mDestination.j;
      if (!ea.l_2.L(dstWhitePoint, referenceWhite)) {
        r = Arrays.copyOf(y_2.f, 3);
        float[] bradford = b_2.b.a;
        float[] cat = ea.l_2.K(bradford, dstWhitePoint2, r);
        float[] dToS = ea.l_2.i0(cat, mDestination.i);
        // The adapted destination is rebuilt from its own i array and then inverted with f0, which
        // takes the place of its stored j.
        inverseDestination = ea.l_2.f0(dToS);
      }

      // XYZ scaling of the source white to the destination white
      final float[] catTransform =
          ((intent == 3) ? true : false)
              ? ea.l_2.j0(
                  new float[] {
                    srcWhitePoint[0] / dstWhitePoint2[0],
                    srcWhitePoint[1] / dstWhitePoint2[1],
                    srcWhitePoint[2] / dstWhitePoint2[2]
                  },
                  srcTransform)
              : srcTransform;

      // Only intent 3 adds the white ratio for each component; a source x of 0.95 over a
      // destination x of 0.96 gives 0.9896.
      m = ea.l_2.i0(inverseDestination, catTransform);
    }
    matrix = m;
  }

  @Override
  public final long a(float bb, float gb, float rb, float alpha) {
    float r = (float) source.p.c(bb);
    float g = (float) source.p.c(gb);
    float b = (float) source.p.c(rb);

    float x = ea.l_2.l0(r, g, b, matrix);
    float y = ea.l_2.m0(r, g, b, matrix);
    float z = ea.l_2.n0(r, g, b, matrix);

    return androidx.compose.ui.graphics.a.a((float) destination.m.c(x), (float) destination.m.c(y), (float) destination.m.c(z), alpha, this.destination);
  }
}
