package colorspace;

/**
 * Connects a color space to itself, so the components are passed through unchanged.
 */
public final class SelfColorTransform extends i_2 {
  public SelfColorTransform(d_2 colorModel) {
    super(colorModel, colorModel, 1);
  }

  @Override
  public final long a(float r, float g, float b, float a) {
    // Components are packed directly with a_2, with no conversion step.
    return androidx.compose.ui.graphics.a.a(r, g, b, a, this.a_2);
  }
}
