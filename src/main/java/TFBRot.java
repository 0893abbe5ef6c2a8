/**
 * Restricts the inherited rotation to vertices whose view-space x and y lie inside the rectangle
 * spanned by fc and lc; the rest are copied unchanged.
 */
public class TFBRot extends TFVRot
{
	double x0, y0, x1, y1;
	double[] fc = new double[3], lc = new double[3];

	Tform vt;

	public void update(Tform vt, double ang)
	{
		// The view transform is kept for the box test in tformVector, which needs update to have
		// run because vt is null before that.
		this.vt = vt;
		super.update(vt, ang);
		double[] a = new double[3], b = new double[3];
		vt.tform_Vector(a, fc, false);
		vt.tform_Vector(b, lc, false);
		x0 = Math.min(a[0], b[0]);
		y0 = Math.min(a[1], b[1]);
		x1 = Math.max(a[0], b[0]);
		y1 = Math.max(a[1], b[1]);
	}

	public void tformVector(double[] out, double[] vect)
	{
		double[] v = new double[3];
		vt.tform_Vector(v, vect, false);
		if(v[0] >= x0 && v[0] <= x1 && v[1] >= y0 && v[1] <= y1)
		{
			tform_Vector(out, vect, false);
		}
		else
		{
			out[0] = vect[0];
			out[1] = vect[1];
			out[2] = vect[2];
		}
	}

	public TFBRot(long ctxt, double[] fc, double[] lc, double[] centre, double[] sx)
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
