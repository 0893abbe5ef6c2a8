/*
 * Stand-in for the host CAD program: loads a drawing file, starts the plug-in on a thread of its
 * own, plays mouse and keyboard events from standard input to the editor on top, prints what the
 * editors draw and, at the end, the result and every object.
 *
 *   java -Djava.library.path=target -cp target/classes Host LETTER DRAWING [LANGUAGE-ID-HEX]
 *
 * Drawing lines: box X Y Z DX DY DZ | points X Y Z X Y Z ... | select ID ... | # comment
 * Event lines (world coordinates): click X Y Z | right X Y Z | move X Y Z | esc | type A [B [C]]
 */
import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public class Host
{
	static final ArrayList<Editor> stack = new ArrayList<>();
	static final HashMap<Editor, Integer> dialog = new HashMap<>();
	static Tform editTransf;
	static int[] editObjects;
	static boolean ran;
	static Integer result;

	public static void main(String[] args) throws Exception
	{
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		System.loadLibrary("editor");
		for(String line : Files.readAllLines(Path.of(args[1])))
			load(line.trim().split("\\s+"));
		bCAD.arguments = args[0];
		if(args.length > 2)
			bCAD.languageID = Integer.parseInt(args[2], 16);
		bCAD.loadStrings();
		tedit plugin = new tedit();
		System.out.println("plug-in version: " + plugin.getVersion());
		Thread t = new Thread(() -> plugin.bcadmain(1));
		t.setDaemon(true);
		t.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while(result == null && settle(t) && (line = in.readLine()) != null)
			play(line.trim().split("\\s+"));
		System.out.println(result != null ? "result: " + result : ran ? "result: unfinished" : "no editor");
		for(int id = 1; id <= bCAD.objects.size(); id++)
			if(bCAD.object(id) != null)
				System.out.println("object " + id + ": " + vertices(bCAD.object(id), null));
		System.exit(0);
	}

	static double[] numbers(String[] w, int n)
	{
		double[] v = new double[Math.max(n, w.length - 1)];
		for(int i = 1; i < w.length; i++)
			v[i - 1] = Double.parseDouble(w[i]);
		return v;
	}

	static void load(String[] w)
	{
		if(w[0].equals("box"))
		{
			double[] v = numbers(w, 6);
			bCAD.createBox(1, v, v[3], v[4], v[5], 0, 0, 0);
		}
		else if(w[0].equals("points"))
		{
			double[] v = numbers(w, 0);
			double[][] o = new double[v.length / 3][];
			for(int i = 0; i < o.length; i++)
				o[i] = Arrays.copyOfRange(v, i * 3, i * 3 + 3);
			bCAD.addObject(o);
		}
		else if(w[0].equals("select"))
			bCAD.selected = Arrays.stream(w, 1, w.length).mapToInt(Integer::parseInt).toArray();
	}

	// waits until the plug-in's thread waits or has ended; false once it has ended
	static boolean settle(Thread t) throws InterruptedException
	{
		while(t.getState() != Thread.State.WAITING && t.isAlive())
			Thread.sleep(1);
		return t.isAlive();
	}

	static void play(String[] w)
	{
		if(stack.isEmpty())
			return;
		Editor ed = stack.get(stack.size() - 1);
		try
		{
			double[] v = numbers(w, 3);
			if(w[0].equals("click"))
				ed.onLButtonDw(0, v);
			else if(w[0].equals("right"))
				ed.onRButtonDw(0, v);
			else if(w[0].equals("esc"))
				ed.onChar((char)27);
			else if(w[0].equals("move"))
			{
				ed.onMouseMove(0, v);
				cursor(ed, v, bCAD.editView);
				cursor(ed, v, bCAD.frontView);
			}
			else if(w[0].equals("type"))
			{
				int code = dialog.getOrDefault(ed, 0);
				if(code == 1)
					ed.onLButtonDw(0, v);
				else if(code == 2)
					ed.onKeyboard(v, w.length - 1);
			}
		}
		catch(Exception e)
		{
			bCAD.traceMessage("" + e);
		}
	}

	// the point's pixel position in the given view
	static double[] pixel(Tform view, double[] point)
	{
		double[] p = new double[3];
		view.tform_Vector(p, point, false);
		bCAD.screen.tform_Vector(p, p, false);
		return p;
	}

	static void cursor(Editor ed, double[] point, Tform view)
	{
		double[] p = pixel(view, point);
		bCAD.view = view;
		try
		{
			ed.drawCursor((int)p[0], (int)p[1]);
		}
		finally
		{
			bCAD.view = bCAD.editView;
		}
	}

	static String vertices(double[][] o, Tform tf)
	{
		StringBuilder s = new StringBuilder();
		for(double[] v : o)
		{
			double[] p = v;
			if(tf != null)
				tf.tformVector(p = new double[3], v);
			s.append(s.length() == 0 ? "" : ", ").append(String.format(Locale.ROOT, "%.3f %.3f %.3f", p[0], p[1], p[2]));
		}
		return s.toString();
	}

	static String viewName()
	{
		return bCAD.view == bCAD.editView ? "top" : "front";
	}

	// the native methods of Editor

	static void runEditor(Editor ed)
	{
		ran = true;
		stack.add(ed);
		ed.onInit();
	}

	static void pushEditor(Editor ed, Editor child)
	{
		stack.add(child);
		child.onInit();
	}

	static void exit(Editor ed, int code)
	{
		stack.remove(ed);
		if(stack.isEmpty())
			result = code;
		else
			stack.get(stack.size() - 1).onRestore(ed, code);
	}

	static void setEditTransf(Editor ed, Tform tf)
	{
		editTransf = tf;
	}

	static void setEditObjects(Editor ed, int[] objects)
	{
		editObjects = objects;
	}

	static void setOnKeyboardDlg(Editor ed, int code)
	{
		dialog.put(ed, code);
	}

	static void drawLine(Editor ed, int x1, int y1, int x2, int y2)
	{
		System.out.println("line " + viewName() + " " + x1 + " " + y1 + " " + x2 + " " + y2);
	}

	static void drawFantom(Editor ed, int x, int y)
	{
		StringBuilder s = new StringBuilder("fantom " + viewName() + ":");
		if(editTransf != null && editObjects != null)
			for(int id : editObjects)
				if(bCAD.object(id) != null)
					s.append(" ").append(vertices(bCAD.object(id), editTransf));
		System.out.println(s);
	}

	static boolean isEditorView(Editor ed)
	{
		return bCAD.view == bCAD.editView;
	}

	// moves point onto the nearest vertex (3D) among those within 5 pixels in the editing view
	static boolean applyObjectSnap(Editor ed, double[] point)
	{
		double[] p = pixel(bCAD.editView, point), best = null;
		double d = Double.MAX_VALUE;
		for(double[][] o : bCAD.objects)
			for(int i = 0; o != null && i < o.length; i++)
			{
				double[] q = pixel(bCAD.editView, o[i]);
				double e = Math.hypot(Math.hypot(o[i][0] - point[0], o[i][1] - point[1]), o[i][2] - point[2]);
				if(Math.hypot(q[0] - p[0], q[1] - p[1]) <= 5 && e < d)
				{
					d = e;
					best = o[i];
				}
			}
		if(best != null)
			System.arraycopy(best, 0, point, 0, 3);
		return best != null;
	}

	static void setStatusString(Editor ed, String str)
	{
		System.out.println("status: " + str);
	}
}
