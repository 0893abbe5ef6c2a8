/*
 * Stand-in for the host CAD program's bCAD class: the host's side as static state in memory.
 * Objects have ids from 1, each a list of world vertices. The editing view is a top view
 * (identity); the front view shows world x across and world z up. The screen has 2 pixels per
 * unit, origin at (400,300), y pointing down.
 */
import java.util.ArrayList;

public abstract class bCAD
{
	static StringTable stringTable;
	static String arguments = "";
	static int languageID = 0x409;
	static int[] selected;

	// index id - 1; null once deleted
	static ArrayList<double[][]> objects = new ArrayList<>();
	static ArrayList<double[][]> saved;

	static final Tform editView = new Tform(), frontView = new Tform(), screen = new Tform();
	// the view being drawn; the editing view outside drawing
	static Tform view = editView;

	static
	{
		frontView.rotate(new double[3], new double[] { 1, 0, 0 }, -Math.PI / 2);
		screen.scale(new double[3], 2, -2, 2);
		Tform s = new Tform();
		s.shift(400, 300, 0);
		s.tformTform(screen, screen);
	}

	public abstract long getVersion();

	public abstract void bcadmain(long ctxt);

	static String getArguments()
	{
		return arguments;
	}

	static int getLanguageID()
	{
		return languageID;
	}

	static void traceMessage(String s)
	{
		System.out.println("trace: " + s);
	}

	// builds the table from the plug-in's language classes tedit + four hex digits of the id
	static void loadStrings()
	{
		stringTable = new StringTable();
		for(int id : StringTable.langIDs)
		{
			try
			{
				Class<?> c = Class.forName(String.format("tedit%04x", id));
				StringTable.putLang = id & 0x3FF;
				StringTable.putSubLang = id >> 10;
				c.getMethod("init", StringTable.class).invoke(null, stringTable);
			}
			catch(ReflectiveOperationException e)
			{
			}
		}
	}

	static int addObject(double[][] verts)
	{
		objects.add(verts);
		return objects.size();
	}

	static int createBox(long ctxt, double[] c, double dx, double dy, double dz, int a, int b, int d)
	{
		double[][] v = new double[8][];
		for(int i = 0; i < 8; i++)
			v[i] = new double[] { c[0] + (i & 1) * dx, c[1] + (i >> 1 & 1) * dy, c[2] + (i >> 2) * dz };
		return addObject(v);
	}

	static double[][] object(int id)
	{
		return id >= 1 && id <= objects.size() ? objects.get(id - 1) : null;
	}

	static void deleteObject(long ctxt, int id)
	{
		if(object(id) != null)
			objects.set(id - 1, null);
	}

	static int transform(long ctxt, int[] ids, boolean flag, Tform tf)
	{
		for(int id : ids)
			if(object(id) == null)
				return 1;
		for(int id : ids)
		{
			double[][] v = object(id);
			for(int i = 0; i < v.length; i++)
			{
				double[] out = new double[3];
				tf.tformVector(out, v[i]);
				v[i] = out;
			}
		}
		return 0;
	}

	static ArrayList<double[][]> copy(ArrayList<double[][]> from)
	{
		ArrayList<double[][]> to = new ArrayList<>();
		for(double[][] o : from)
		{
			double[][] c = null;
			if(o != null)
			{
				c = new double[o.length][];
				for(int i = 0; i < o.length; i++)
					c[i] = o[i].clone();
			}
			to.add(c);
		}
		return to;
	}

	// 0 saves the drawing, -1 restores the saved copy
	static void fixState(long ctxt, int code)
	{
		if(code == 0)
			saved = copy(objects);
		else if(code == -1 && saved != null)
			objects = copy(saved);
	}

	static int[] getSelectedObjects(long ctxt)
	{
		return selected;
	}

	// objects whose editing-view box, grown by 5 pixels, meets the rectangle c0..c1
	static int[] getObjectsInArea(long ctxt, double[] c0, double[] c1, boolean flag, int mode)
	{
		double[] a = new double[3], b = new double[3], p = new double[3];
		editView.tform_Vector(a, c0, false);
		editView.tform_Vector(b, c1, false);
		double g = 5 / screen.dir[0];
		ArrayList<Integer> found = new ArrayList<>();
		for(int id = 1; id <= objects.size(); id++)
		{
			double[][] o = object(id);
			if(o == null || o.length == 0)
				continue;
			double x0 = Double.MAX_VALUE, y0 = x0, x1 = -x0, y1 = -x0;
			for(double[] v : o)
			{
				editView.tform_Vector(p, v, false);
				x0 = Math.min(x0, p[0]);
				y0 = Math.min(y0, p[1]);
				x1 = Math.max(x1, p[0]);
				y1 = Math.max(y1, p[1]);
			}
			if(x0 - g <= Math.max(a[0], b[0]) && x1 + g >= Math.min(a[0], b[0])
				&& y0 - g <= Math.max(a[1], b[1]) && y1 + g >= Math.min(a[1], b[1]))
				found.add(id);
		}
		return found.isEmpty() ? null : found.stream().mapToInt(Integer::intValue).toArray();
	}

	static Tform getViewTform(long ctxt)
	{
		return view;
	}

	static Tform getScreenTform(long ctxt)
	{
		return screen;
	}

	// the host's editor bookkeeping and drawing state; nothing to do here
	static void holdEditor(long ctxt)
	{
	}

	static void fetchEditor(long ctxt)
	{
	}

	static void setTformIdentity(long ctxt)
	{
	}

	static void setColor(long ctxt, int color)
	{
	}
}
