/**
 * Base vertex transform that editors re-aim from a cursor point via update(pt).
 */
public abstract class TFVert extends Tform{
    public abstract void update(double[] pt);
}
