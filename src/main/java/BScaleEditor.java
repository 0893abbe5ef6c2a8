/**
 * Scales a selected block of objects about a base point. Once the base class has the objects and
 * block corners, the first click fixes the base point and starts a TFBScale preview. A second
 * click or typed factors then update the preview and commit it.
 */
class BScaleEditor extends BlockEditor {
	double[] basePoint = new double[3];
	int mode = 0;

	void onLButtonDw(int flags, double[] point) {
		if(mode == 0) {
			applyObjectSnap(point);

			basePoint[0] = point[0];
			basePoint[1] = point[1];
			basePoint[2] = point[2];

			tf = new TFBScale(ctxt, fPoint, sPoint, point);

			setEditTransf(tf);
			setEditObjects(objects);
			setOnKeyboardDlg(onKeybValue);

			mode = 1;

			setStatusString(bCAD.stringTable.getString(Strings.IDS_SCALE));
		} else if(mode == 1) {
			applyObjectSnap(point);

			tf.update(point);

			if(bCAD.transform(ctxt, objects, false, tf) != 0)
				onCancel();
			else
				onOk();
		}
	}

	BScaleEditor(long ctxt) {
		super(ctxt);
	}

	/**
	 * One typed factor scales all axes equally, and two set x and y while keeping z at 1.0, so 2
	 * and 3 give (2, 3, 1). Any other count commits the transform without updating it.
	 */
	void onKeyboard(double[] values, int count) {
		if(count == 1)
			((TFBScale)tf).update(values[0], values[0], values[0]);
		else if(count == 2)
			((TFBScale)tf).update(values[0], values[1], 1.0);
		else if(count == 3)
			((TFBScale)tf).update(values[0], values[1], values[2]);

		if(bCAD.transform(ctxt, objects, false, tf) != 0)
			onCancel();
		else
			onOk();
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

		if(mode == 1)
			drawFantom(x, y);
	}
}
