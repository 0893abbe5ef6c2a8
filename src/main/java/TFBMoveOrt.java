/**
 * Moves the vertices inside the view-space rectangle of fc and lc like a box move, but limits the
 * offset to the horizontal or vertical screen direction.
 */
public class TFBMoveOrt extends TFVert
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

		// constrain the move to the dominant screen axis
		double[] v = new double[3], p = new double[3];
		vt.tform_Vector(p, from, false);
		vt.tform_Vector(v, tp, false);
		// Keeps the depth of the start point so only screen x and y can change.
		v[2] = p[2];
		// Ties go horizontal: with the start at view (0,0) and the target at (5,2), y is reset and
		// the move becomes (5,0).
		if(Math.abs(v[1] - p[1]) > Math.abs(v[0] - p[0]))
		{
			v[0] = p[0];
		}
		else
		{
			v[1] = p[1];
		}
		// Both points go back through the flag-true transform, so dist is a difference in the same
		// space as the vertices it is added to.
		vt.tform_Vector(v, v, true);
		vt.tform_Vector(p, p, true);

		dist[0] = v[0] - p[0];
		dist[1] = v[1] - p[1];
		dist[2] = v[2] - p[2];
	}

	public TFBMoveOrt(long ctxt, double[] fc, double[] lc, double[] from, double[] to)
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
