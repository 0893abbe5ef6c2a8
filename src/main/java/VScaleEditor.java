/**
 * Scales selected vertices about a base point in two stages tracked by mode. The first click fixes
 * the base point and builds a TFVScale. The second click or a keyboard entry sets the factors and
 * applies them.
 */
class VScaleEditor extends VertEditor {

	double[] basePoint = new double[3];
	
	int mode = 0;
	
	void onLButtonDw(int but, double[] coord) {
		if (mode == 0) {
			applyObjectSnap(coord);
			basePoint[0] = coord[0];
			basePoint[1] = coord[1];
			basePoint[2] = coord[2];
			tf = new TFVScale(ctxt, cverts, coord);
			setEditTransf(tf);
			setEditObjects(objects);
			setOnKeyboardDlg(onKeybValue);
			// From here on, clicks apply the scale instead of setting a new base point.
			mode = 1;
			setStatusString(bCAD.stringTable.getString(Strings.IDS_SCALE));
		} else if (mode == 1) {
			bCAD.fixState(ctxt, -1);
			applyObjectSnap(coord);
			tf.update(coord);
			if (bCAD.transform(ctxt, objects, false, tf) == 0)
				onOk();
			else
				onCancel();

		}
	}

	VScaleEditor(long ctxt) {
		super(ctxt);
	}

	void onKeyboard(double[] val, int count) {
		bCAD.fixState(ctxt, -1);
		// count is the number of entered values: one gives a uniform scale, and two scale x and y
		// with z left at 1, e.g. 2 and 3 give (2,3,1).
		if (count == 1)
			((TFVScale) tf).update(val[0], val[0], val[0]);
		else if (count == 2)
			((TFVScale) tf).update(val[0], val[1], 1.0);
		else if (count == 3)
			((TFVScale) tf).update(val[0], val[1], val[2]);
		if (bCAD.transform(ctxt, objects, false, tf) == 0)
			onOk();
		else
			onCancel();

	}

	void onRestore(Editor ed, int error) {
		super.onRestore(ed, error);
		if (error == 0 && ed instanceof SelVerts) {
			setStatusString(bCAD.stringTable.getString(Strings.IDS_BASE_POINT));
			setOnKeyboardDlg(onKeybVertex);
		}
	}

	void drawCursor(int x, int y) {
		super.drawCursor(x, y);
		drawLine(x - 4000, y, x + 4000, y);
		drawLine(x, y - 4000, x, y + 4000);
		if (mode == 1)
			drawFantom(x, y);
	}

}
