/**
 * Translates by dist only the vertices whose view-space x and y lie within the rectangle spanned
 * by corners fc and lc, copying the others unchanged. The constructor calls update, so the
 * rectangle and offset are ready at once.
 */
public class TFBMove extends TFVert
{
	long ctxt;
	Tform vt;
	double x0, y0, x1, y1;
	double[] from = new double[3];
	double[] dist = new double[3];
	double[] fc = new double[3], lc = new double[3];


	public void tformVector(double[] out, double[] vect)
	{
		double[] v = new double[3];
		vt.tform_Vector(v, vect, false);
		out[0] = vect[0];
		out[1] = vect[1];
		out[2] = vect[2];
		if(v[0] >= x0 && v[0] <= x1 && v[1] >= y0 && v[1] <= y1)
		{
			out[0] += dist[0];
			out[1] += dist[1];
			out[2] += dist[2];
		}
	}

	public void update(double[] tp)
	{
		vt = bCAD.getViewTform(ctxt);
		double[] a = new double[3], b = new double[3];
		vt.tform_Vector(a, fc, false);
		vt.tform_Vector(b, lc, false);
		x0 = Math.min(a[0], b[0]);
		y0 = Math.min(a[1], b[1]);
		x1 = Math.max(a[0], b[0]);
		y1 = Math.max(a[1], b[1]);
		// The offset is taken directly between world points without constraint: from (1,2,3) to
		// (4,2,0) gives dist (3,0,-3).
		dist[0] = tp[0] - from[0];
		dist[1] = tp[1] - from[1];
		dist[2] = tp[2] - from[2];
	}

	public TFBMove(long ctxt, double[] fc, double[] lc, double[] from, double[] to)
	{
		this.ctxt = ctxt;
		this.from[0] = from[0];
		this.from[1] = from[1];
		this.from[2] = from[2];
		this.fc[0] = fc[0];
		this.fc[1] = fc[1];
		this.fc[2] = fc[2];
		this.lc[0] = lc[0];
		this.lc[1] = lc[1];
		this.lc[2] = lc[2];
		update(to);
	}
}
