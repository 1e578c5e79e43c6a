/*
 * Names this adaptation "Bradford"; its constructor passes null to the parent.
 */
package colorspace;

public final class BradfordAdaptation extends b_2 {
  @Override
  public final String toString() {
    return "Bradford";
  }

  protected BradfordAdaptation() {
    super(null);
  }
}
