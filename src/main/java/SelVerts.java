/**
 * Collects picked 3D points: each left click removes a picked point lying within tolerance of the
 * click, or else adds the click with a small box marker. cverts holds three coordinates per point
 * and cobjs the matching marker ids, and only the first ncv entries are live. A right click ends
 * with exit code 0 if any point is held, else 1, and Escape always exits with 1.
 */
class SelVerts extends Editor
{
	int[] objects = null;

	void onLButtonDw(int flags, double[] point)
	{
		applyObjectSnap(point);

		Tform t = bCAD.getScreenTform(ctxt);
		// The marker half-size r and the hit tolerance e shrink as t.dir[0] grows; with t.dir[0] =
		// 0.5, r is 4 and e is 4.2, so a click anywhere on a marker box hits it.
		double r = 2.0 / t.dir[0];
		double e = 2.1 / t.dir[0];
		boolean f = false;

		// clicking an already selected vertex deselects it
		for(int i = 0; i < ncv; i++)
		{
			if
			(
				Math.abs(cverts[i * 3] - point[0]) <= e &&
				Math.abs(cverts[i * 3 + 1] - point[1]) <= e &&
				Math.abs(cverts[i * 3 + 2] - point[2]) <= e
			)
			{
				bCAD.deleteObject(ctxt, cobjs[i]);

				// Shifts later entries down one slot so the live entries stay packed and in pick
				// order.
				for(int j = i; j < ncv - 1; j++)
				{
					cverts[j * 3] = cverts[(j + 1) * 3];
					cverts[j * 3 + 1] = cverts[(j + 1) * 3 + 1];
					cverts[j * 3 + 2] = cverts[(j + 1) * 3 + 2];
					cobjs[j] = cobjs[j + 1];
				}

				ncv--;
				f = true;

				break;
			}
		}

		if(!f)
		{
			ncv++;

			// Grows capacity by exactly one only when full; after removals the arrays can be
			// longer than ncv.
			if(cobjs == null || cobjs.length < ncv)
			{
				int[] obj = new int[ncv];
				double[] ver = new double[ncv * 3];

				for(int i = 0; i < ncv - 1; i++)
				{
					obj[i] = cobjs[i];
					ver[i * 3] = cverts[i * 3];
					ver[i * 3 + 1] = cverts[i * 3 + 1];
					ver[i * 3 + 2] = cverts[i * 3 + 2];
				}

				cobjs = obj;
				cverts = ver;
			}

			// mark the selected vertex with a small box
			double[] v2 = { point[0] - r, point[1] - r, point[2] - r };
			cobjs[ncv - 1] = bCAD.createBox(ctxt, v2, r * 2.0, r * 2.0, r * 2.0, 1, 1, 1);
			cverts[(ncv - 1) * 3] = point[0];
			cverts[(ncv - 1) * 3 + 1] = point[1];
			cverts[(ncv - 1) * 3 + 2] = point[2];
		}
	}

	SelVerts(long ctxt, int[] objects)
	{
		super(ctxt);
		this.objects = objects;
	}

	void onRButtonDw(int flags, double[] point)
	{
		// Trims both arrays to exactly ncv entries, which the length test below relies on to tell
		// zero picks from some.
		if(cobjs != null && cobjs.length != ncv)
		{
			int[] obj = new int[ncv];
			double[] ver = new double[ncv * 3];

			for(int i = 0; i < ncv; i++)
			{
				obj[i] = cobjs[i];
				ver[i * 3] = cverts[i * 3];
				ver[i * 3 + 1] = cverts[i * 3 + 1];
				ver[i * 3 + 2] = cverts[i * 3 + 2];
			}

			cobjs = obj;
			cverts = ver;
		}

		bCAD.fetchEditor(ctxt);

		if(cverts != null && cverts.length != 0)
		{
			onOk();
		}
		else
		{
			onCancel();
		}
	}

	void onOk()
	{
		onExit(0);
	}

	int[] cobjs = null;
	double[] cverts = null;
	int ncv = 0;

	void onChar(char c)
	{
		if(c == 27)
		{
			bCAD.fetchEditor(ctxt);
			onCancel();
		}
	}

	void onInit()
	{
		bCAD.fixState(ctxt, 0);
		bCAD.holdEditor(ctxt);
		bCAD.setTformIdentity(ctxt);
		bCAD.setColor(ctxt, 1);
		setOnKeyboardDlg(onKeybVertex);
		setStatusString(bCAD.stringTable.getString(Strings.IDS_SELECT_VERTS));
	}

	void onExit(int code)
	{
		exit(code);
	}

	void onCancel()
	{
		onExit(1);
	}

	void drawCursor(int pointx, int pointy)
	{
		drawLine(pointx + 3 , pointy - 3 , pointx + 3 , pointy + 3);
		drawLine(pointx + 3 , pointy + 3 , pointx - 3 , pointy + 3);
		drawLine ( pointx - 3 , pointy + 3 , pointx - 3 , pointy - 3);
		drawLine (pointx - 3 , pointy - 3 , pointx + 3 , pointy - 3);
	}
}
