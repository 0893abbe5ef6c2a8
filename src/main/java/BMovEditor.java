/**
 * Moves a selected block of objects from a base point to a target point. The base class gathers
 * the objects and block corners first. In mode 0 a click fixes the base point and starts a move
 * preview; in mode 1 the next click updates the preview and commits it.
 */
class BMovEditor extends BlockEditor {
	double[] basePoint = new double[3];
	int mode = 0;

	void onLButtonDw(int flags, double[] point) {
		if(mode == 0) {
			applyObjectSnap(point);

			basePoint[0] = point[0];
			basePoint[1] = point[1];
			basePoint[2] = point[2];

			// The base point is passed as both start and end, so the preview begins with zero
			// displacement.
			tf = new TFBMove(ctxt, fPoint, sPoint, point, point);

			setEditTransf(tf);
			setEditObjects(objects);

			mode = 1;

			setStatusString(bCAD.stringTable.getString(Strings.IDS_SECOND_POINT));
		} else if(mode == 1) {
			applyObjectSnap(point);

			tf.update(point);

			if(bCAD.transform(ctxt, objects, false, tf) != 0)
				onCancel();
			else
				onOk();
		}
	}

	BMovEditor(long ctxt) {
		super(ctxt);
	}

	void onRestore(Editor editor, int code) {
		super.onRestore(editor, code);

		if(code == 0 && editor instanceof SelBlock) {
			setStatusString(bCAD.stringTable.getString(Strings.IDS_BASE_POINT));
			setOnKeyboardDlg(onKeybVertex);
		}
	}

	void drawCursor(int x, int y) {
		super.drawCursor(x, y);

		drawLine(x - 4000, y, x + 4000, y);
		drawLine(x, y - 4000, x, y + 4000);

		if(mode == 1) {
			Tform viewTransf = bCAD.getViewTform(ctxt);
			Tform winTransf = bCAD.getScreenTform(ctxt);

			drawFantom(x, y);

			double[] point = new double[3];

			viewTransf.tform_Vector(point, basePoint, false);
			winTransf.tform_Vector(point, point, false);

			drawLine((int)point[0], (int)point[1], x, y);
		}
	}
}
