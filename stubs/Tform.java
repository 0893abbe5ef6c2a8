/*
 * Stand-in for the host CAD program's Tform class: a 4x4 affine transform on row vectors
 * (p' = p * dir), row-major, translation in entries 12..14, with inv its inverse.
 */
public class Tform
{
	public double[] dir = identity();
	public double[] inv = identity();

	public Tform()
	{
	}

	static double[] identity()
	{
		return new double[] { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };
	}

	// maps the point in by dir, or by inv when inverse is true; out may be in
	public void tform_Vector(double[] out, double[] in, boolean inverse)
	{
		double[] m = inverse ? inv : dir;
		double x = in[0] * m[0] + in[1] * m[4] + in[2] * m[8] + m[12];
		double y = in[0] * m[1] + in[1] * m[5] + in[2] * m[9] + m[13];
		double z = in[0] * m[2] + in[1] * m[6] + in[2] * m[10] + m[14];
		out[0] = x;
		out[1] = y;
		out[2] = z;
	}

	public void tformVector(double[] out, double[] in)
	{
		tform_Vector(out, in, false);
	}

	// m becomes the 3x3 matrix a applied about the fixed point c, then moved by t
	static void load(double[] m, double[] a, double[] c, double[] t)
	{
		for(int r = 0; r < 3; r++)
		{
			for(int k = 0; k < 3; k++)
				m[r * 4 + k] = a[r * 3 + k];
			m[r * 4 + 3] = 0;
		}
		for(int k = 0; k < 3; k++)
			m[12 + k] = c[k] + t[k] - c[0] * a[k] - c[1] * a[3 + k] - c[2] * a[6 + k];
		m[15] = 1;
	}

	public void shift(double dx, double dy, double dz)
	{
		double[] i = { 1, 0, 0, 0, 1, 0, 0, 0, 1 }, o = new double[3];
		load(dir, i, o, new double[] { dx, dy, dz });
		load(inv, i, o, new double[] { -dx, -dy, -dz });
	}

	public void scale(double[] centre, double mx, double my, double mz)
	{
		double[] o = new double[3];
		load(dir, new double[] { mx, 0, 0, 0, my, 0, 0, 0, mz }, centre, o);
		load(inv, new double[] { 1 / mx, 0, 0, 0, 1 / my, 0, 0, 0, 1 / mz }, centre, o);
	}

	// right-handed rotation by angle radians about the axis from p1 to p2
	public void rotate(double[] p1, double[] p2, double angle)
	{
		double ux = p2[0] - p1[0], uy = p2[1] - p1[1], uz = p2[2] - p1[2];
		double l = Math.sqrt(ux * ux + uy * uy + uz * uz);
		ux /= l;
		uy /= l;
		uz /= l;
		double c = Math.cos(angle), s = Math.sin(angle), d = 1 - c;
		// r maps column vectors; its transpose maps row vectors
		double[] r = {
			c + ux * ux * d, ux * uy * d - uz * s, ux * uz * d + uy * s,
			uy * ux * d + uz * s, c + uy * uy * d, uy * uz * d - ux * s,
			uz * ux * d - uy * s, uz * uy * d + ux * s, c + uz * uz * d };
		double[] rt = { r[0], r[3], r[6], r[1], r[4], r[7], r[2], r[5], r[8] };
		double[] o = new double[3];
		load(dir, rt, p1, o);
		load(inv, r, p1, o);
	}

	// out becomes "apply b, then this"; out may be this or b
	public void tformTform(Tform out, Tform b)
	{
		double[] d = new double[16], i = new double[16];
		matr_matrix(d, b.dir, dir);
		matr_matrix(i, inv, b.inv);
		System.arraycopy(d, 0, out.dir, 0, 16);
		System.arraycopy(i, 0, out.inv, 0, 16);
	}

	// out = a * b; out may be a or b
	public void matr_matrix(double[] out, double[] a, double[] b)
	{
		double[] m = new double[16];
		for(int r = 0; r < 4; r++)
			for(int k = 0; k < 4; k++)
				for(int j = 0; j < 4; j++)
					m[r * 4 + k] += a[r * 4 + j] * b[j * 4 + k];
		System.arraycopy(m, 0, out, 0, 16);
	}
}
