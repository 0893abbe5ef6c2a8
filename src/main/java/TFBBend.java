/**
 * Applies the inherited bend only to vertices whose view-space x and y fall inside the rectangle
 * spanned by corners fc and lc; all other vertices pass through unchanged.
 */
public class TFBBend extends TFVBend
{
	double x0, y0, x1, y1;
	double[] fc = new double[3], lc = new double[3];

	Tform vt;

	public void update()
	{
		// update must run before tformVector, since vt stays null until then; the rectangle is
		// rebuilt from the current view on each call.
		super.update();
		vt = bCAD.getViewTform(ctxt);
		double[] a = new double[3], b = new double[3];
		vt.tform_Vector(a, fc, false);
		vt.tform_Vector(b, lc, false);
		x0 = Math.min(a[0], b[0]);
		y0 = Math.min(a[1], b[1]);
		x1 = Math.max(a[0], b[0]);
		y1 = Math.max(a[1], b[1]);
	}

	// only vertices inside the view-space box are transformed
	public void tformVector(double[] out, double[] vect)
	{
		double[] v = new double[3];
		vt.tform_Vector(v, vect, false);
		if(v[0] >= x0 && v[0] <= x1 && v[1] >= y0 && v[1] <= y1)
		{
			tfVector(out, vect);
		}
		else
		{
			out[0] = vect[0];
			out[1] = vect[1];
			out[2] = vect[2];
		}
	}

	public TFBBend(long ctxt, double[] fc, double[] lc, double[] centre, double[] sx)
	{
		super(ctxt, null, centre, sx);
		this.fc[0] = fc[0];
		this.fc[1] = fc[1];
		this.fc[2] = fc[2];
		this.lc[0] = lc[0];
		this.lc[1] = lc[1];
		this.lc[2] = lc[2];
	}
}
